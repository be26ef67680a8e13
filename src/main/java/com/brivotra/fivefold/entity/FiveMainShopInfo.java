/*
 * One shop entry on the card home page, holding only its name.
 */
package com.brivotra.fivefold.entity;

public class FiveMainShopInfo {

	private String name;

	public String getName() {
		return name;
	}

}
