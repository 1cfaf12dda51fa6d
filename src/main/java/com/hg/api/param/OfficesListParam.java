/*
 * Bundles up to eleven optional criteria in a single mutable object that callers fill by chaining.
 * Every setter assigns its field and returns the same instance, so a repeated call overwrites the
 * earlier value: offset(0).offset(20) leaves offset at 20. The no-argument methods return the
 * fields as stored, with no default, validation or copy.
 */
package com.hg.api.param;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and any field
 * change alters it.
 */
public class OfficesListParam implements Serializable{
	/**
	 * A Boolean rather than a boolean, so null stays distinguishable from false.
	 */
	private Boolean isSell;
	private String cityCode;
	private String districtCode;
	/**
	 * cityCode, districtCode and streetCode are independent fields. The class does not require a
	 * coarser code to be set before a finer one.
	 */
	private String streetCode;
	private String totalPrice;
	private String floorage;
	private String traits;
	/**
	 * order is an unchecked String, and any value, including null, is stored as given.
	 */
	private String order;
	private String keyword;
	private Integer offset;
	private Integer count;
	
	public OfficesListParam isSell(Boolean isSell) {
		this.isSell = isSell;
		return this;
	}
	
	public Boolean isSell() {
		return this.isSell;
	}
	
	public OfficesListParam cityCode(String cityCode) {
		this.cityCode = cityCode;
		return this;
	}
	
	public String cityCode() {
		return this.cityCode;
	}
	
	public OfficesListParam districtCode(String districtCode) {
		this.districtCode = districtCode;
		return this;
	}
	
	public String districtCode() {
		return this.districtCode;
	}
	
	public OfficesListParam streetCode(String streetCode) {
		this.streetCode = streetCode;
		return this;
	}
	
	public String streetCode() {
		return this.streetCode;
	}
	
	public OfficesListParam totalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
		return this;
	}
	
	public String totalPrice() {
		return this.totalPrice;
	}
	
	public OfficesListParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public OfficesListParam traits(String traits) {
		this.traits = traits;
		return this;
	}
	
	public String traits() {
		return this.traits;
	}
	
	public OfficesListParam order(String order) {
		this.order = order;
		return this;
	}
	
	public String order() {
		return this.order;
	}
	
	public OfficesListParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
	
	public OfficesListParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public OfficesListParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
