/*
 * Card holder's name and card number; the tests expect card_no to be null before a card is opened.
 */
package com.brivotra.fivefold.entity;

public class FiveUserInfo {

	private String realname;
	private String card_no;

	public String getRealname() {
		return realname;
	}

	public String getCard_no() {
		return card_no;
	}

}
