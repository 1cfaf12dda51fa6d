/*
 * Pairs an id with an OldHouse object and a phone and code pair in one mutable, chainable holder.
 * Each setter stores its value and returns this.
 */
package com.hg.api.param;

import com.hg.api.model.OldHouse;

import java.io.Serializable;

public class OldHousesUpdateParam implements Serializable{
	private Integer id;
	/**
	 * The OldHouse is held by reference, not copied, so the caller's later changes to it are
	 * visible here. Serializing this object also needs OldHouse to be serializable.
	 */
	private OldHouse house;
	private String verifyPhone;
	private String verifyCode;
	
	public OldHousesUpdateParam id(Integer id) {
		this.id = id;
		return this;
	}
	
	public Integer id() {
		return this.id;
	}
	
	public OldHousesUpdateParam house(OldHouse house) {
		this.house = house;
		return this;
	}
	
	public OldHouse house() {
		return this.house;
	}
	
	public OldHousesUpdateParam verifyPhone(String verifyPhone) {
		this.verifyPhone = verifyPhone;
		return this;
	}
	
	public String verifyPhone() {
		return this.verifyPhone;
	}
	
	public OldHousesUpdateParam verifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
		return this;
	}
	
	public String verifyCode() {
		return this.verifyCode;
	}
}
