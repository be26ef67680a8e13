/*
 * Error panel: it inflates erro_view into a vertical, centred layout and gives callers its message
 * text and retry button. showGif picks the no-data or the network image, and pauGif clears it.
 */
package com.brivotra.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mocuz.enping.R;

public class ErroView extends LinearLayout {

	private ImageView myImg;
	private TextView text1;
	private Button myBtn;

	public ErroView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// With this as root the inflated children are attached directly, so the findViewById calls
		// below find them.
		LayoutInflater.from(context).inflate(R.layout.erro_view, this);
		myImg = findViewById(R.id.erro_img);
		text1 = findViewById(R.id.erro_text);
		myBtn = findViewById(R.id.erro_btn);
	}

	// kind 4: no data; any other kind: a failed request
	public void showGif(int kind) {
		myImg.setImageResource(kind == 4 ? R.drawable.erro_nodata : R.drawable.erro_net);
	}

	public void pauGif() {
		myImg.setImageDrawable(null);
	}

	public Button getMyBtn() {
		return myBtn;
	}

	public TextView getText1() {
		return text1;
	}

}
