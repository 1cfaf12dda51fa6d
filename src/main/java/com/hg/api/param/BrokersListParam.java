/*
 * Holds six optional broker filter values in one mutable object. Each name has two methods: a
 * setter that stores its argument and returns the same instance, so calls chain as in new
 * BrokersListParam().cityCode(c).offset(0), and a no-argument method that reads the field back.
 * Nothing is checked or defaulted, so an unset field reads as null.
 */
package com.hg.api.param;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class structure, and adding or renaming a field changes it.
 */
public class BrokersListParam implements Serializable{
	private String cityCode;
	private String districtCode;
	private String keyword;
	/**
	 * workYears is kept as a String rather than a number, so no parsing or range check happens
	 * here.
	 */
	private String workYears;
	private Integer offset;
	private Integer count;
	
	public BrokersListParam cityCode(String cityCode) {
		this.cityCode = cityCode;
		return this;
	}
	
	public String cityCode() {
		return this.cityCode;
	}
	
	
	public BrokersListParam districtCode(String districtCode) {
		this.districtCode = districtCode;
		return this;
	}
	
	public String districtCode() {
		return this.districtCode;
	}
	
	public BrokersListParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
	
	public BrokersListParam workYears(String workYears) {
		this.workYears = workYears;
		return this;
	}
	
	public String workYears() {
		return this.workYears;
	}
	
	public BrokersListParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public BrokersListParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
