/*
 * Merchant sign-in result, carrying the sauth token that the tests store in the shared UserItem.
 */
package com.brivotra.fivefold.entity;

public class MerchantsInfo {

	private String sauth;

	public String getSauth() {
		return sauth;
	}

}
