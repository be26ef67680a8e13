/*
 * Dialog listener with three callbacks: a confirm that carries two strings, a plain confirm and a
 * cancel.
 */
package com.brivotra.infoustils;

public interface CallBackForDialog {

	void yes_click(String str1, String str2);

	void yes_click();

	void no_click();

}
