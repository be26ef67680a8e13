/*
 * Signed-in user state: only the merchant sauth token, which is null until set.
 */
package com.iappa.app;

public class UserItem {

	private String sauth;

	public String getSauth() {
		return sauth;
	}

	public void setSauth(String sauth) {
		this.sauth = sauth;
	}

}
