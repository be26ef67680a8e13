/*
 * Shows a dialog with a continuously rotating indicator and two buttons, end and cancel. Both
 * buttons dismiss the dialog and stop the rotation. End then calls the callback's yes_click and
 * cancel calls no_click. The constructor calls show(), so onCreate builds the views and attaches
 * the animation immediately. A callback set afterwards is still seen, since it is read only on
 * click.
 */
package com.brivotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotra.infoustils.CallBackForDialog;
import com.mocuz.enping.R;

public class LuyinDialog extends Dialog {

	private Context context;
	private TextView sayEnd;
	private TextView sayCancle;
	private CallBackForDialog myCallBack;
	private RotateAnimation animation;
	private ImageView runView;
	
	public LuyinDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		
		show();
	}
	
	
	public void setCallBackForDialog(CallBackForDialog myCallBack) {
		this.myCallBack = myCallBack;
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.luyin_dialog, null);

		setContentView(view,
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		sayEnd = view.findViewById(R.id.sayEnd);
		sayCancle = view.findViewById(R.id.sayCancle);
		runView = view.findViewById(R.id.runView);
		
		// Rotates 0 to 360 degrees about the view's centre, with 0.5 relative to its own width and
		// height as the pivot.
		animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		animation.setInterpolator(new LinearInterpolator());
		// With a linear interpolator, a 1000 ms duration and infinite repeat, the indicator turns
		// once per second at constant speed.
		animation.setRepeatCount(Animation.INFINITE);
		animation.setFillAfter(true);
		animation.setDuration(1000l);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// When the animation ends, the listener starts the same animation again on
				// runView.
				runView.startAnimation(LuyinDialog.this.animation);
			}
		});	
		
		// setAnimation only attaches the animation, and it begins when runView is next drawn.
		runView.setAnimation(animation);
			
			
			
		sayEnd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				LuyinDialog.this.dismiss();
				// The rotation is cleared after dismissal so it does not keep running on the
				// hidden view.
				runView.clearAnimation();
				
				try {
					if (myCallBack != null) {
						myCallBack.yes_click();
					}
				} catch (Exception e) {
					// Callback exceptions are caught, so a failing callback cannot undo the
					// dismissal already done.
					e.printStackTrace();
				}
				
				
			}
		});


		sayCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				LuyinDialog.this.dismiss();
				
				// Cancel stops the rotation in the same way as end; only the callback called
				// differs.
				runView.clearAnimation();
				
				try {
					if (myCallBack != null) {
						myCallBack.no_click();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
	}
	

}
