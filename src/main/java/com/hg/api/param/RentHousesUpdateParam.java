/*
 * Pairs an id with a RentHouse object and a phone and code pair in one mutable, chainable holder.
 * Each setter stores its value and returns this.
 */
package com.hg.api.param;

import com.hg.api.model.RentHouse;

import java.io.Serializable;

public class RentHousesUpdateParam implements Serializable{
	private Integer id;
	/**
	 * The RentHouse is held by reference, not copied, so the caller's later changes to it are
	 * visible here. Serializing this object also needs RentHouse to be serializable.
	 */
	private RentHouse house;
	private String verifyPhone;
	private String verifyCode;
	
	public RentHousesUpdateParam id(Integer id) {
		this.id = id;
		return this;
	}
	
	public Integer id() {
		return this.id;
	}
	
	public RentHousesUpdateParam house(RentHouse house) {
		this.house = house;
		return this;
	}
	
	public RentHouse house() {
		return this.house;
	}
	
	public RentHousesUpdateParam verifyPhone(String verifyPhone) {
		this.verifyPhone = verifyPhone;
		return this;
	}
	
	public String verifyPhone() {
		return this.verifyPhone;
	}
	
	public RentHousesUpdateParam verifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
		return this;
	}
	
	public String verifyCode() {
		return this.verifyCode;
	}
}
