/*
 * Pairs an id with an Office object and a phone and code pair in one mutable, chainable holder.
 * Each setter stores its value and returns this.
 */
package com.hg.api.param;

import com.hg.api.model.Office;

import java.io.Serializable;

public class OfficesUpdateParam implements Serializable{
	private Integer id;
	/**
	 * The Office is stored by reference, so later changes the caller makes to it show through this
	 * holder. Serializing this object also needs Office to be serializable.
	 */
	private Office office;
	private String verifyPhone;
	private String verifyCode;
	
	public OfficesUpdateParam id(Integer id) {
		this.id = id;
		return this;
	}
	
	public Integer id() {
		return this.id;
	}
	
	public OfficesUpdateParam office(Office office) {
		this.office = office;
		return this;
	}
	
	public Office office() {
		return this.office;
	}
	
	public OfficesUpdateParam verifyPhone(String verifyPhone) {
		this.verifyPhone = verifyPhone;
		return this;
	}
	
	public String verifyPhone() {
		return this.verifyPhone;
	}
	
	public OfficesUpdateParam verifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
		return this;
	}
	
	public String verifyCode() {
		return this.verifyCode;
	}
}
