/*
 * One sale row from the merchant order list; the fields carry the JSON key names as strings.
 */
package com.brivotra.fivefold.entity;

public class CardBuyInfo {

	private String price;
	private String discount_price;
	private String number;

	public String getDiscount_price() {
		return discount_price;
	}

	public String getNumber() {
		return number;
	}

}
