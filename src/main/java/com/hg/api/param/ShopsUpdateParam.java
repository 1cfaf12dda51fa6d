/*
 * Bundles a shop id, a Shop object and a phone number with its verification code for an update
 * request; setters return this for chaining.
 */
package com.hg.api.param;

import com.hg.api.model.Shop;

import java.io.Serializable;

public class ShopsUpdateParam implements Serializable {
	private Integer id;

	public ShopsUpdateParam id(Integer id) {
		this.id = id;
		return this;
	}

	public Integer id() {
		return this.id;
	}

	/**
	 * The Shop reference is stored as passed, not copied, so later changes to that object show up
	 * here.
	 */
	private Shop shop;

	public ShopsUpdateParam shop(Shop shop) {
		this.shop = shop;
		return this;
	}

	public Shop shop() {
		return this.shop;
	}

	private String verifyPhone;

	public ShopsUpdateParam verifyPhone(String verifyPhone) {
		this.verifyPhone = verifyPhone;
		return this;
	}

	public String verifyPhone() {
		return this.verifyPhone;
	}

	private String verifyCode;

	public ShopsUpdateParam verifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
		return this;
	}

	public String verifyCode() {
		return this.verifyCode;
	}
}
