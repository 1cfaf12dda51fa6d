/*
 * Bundles up to ten optional criteria: three location codes, price, floorage and traits strings,
 * an order, a keyword and two Integers. Callers fill it by chaining setters that assign the field
 * and return this, so calling one twice keeps the second value. The no-argument methods return
 * fields unchanged, with no default or validation.
 */
package com.hg.api.param;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and a field
 * change alters it.
 */
public class RealEstatesListParam implements Serializable{
	private String cityCode;
	private String districtCode;
	private String streetCode;
	/**
	 * price is kept as a String and is not parsed or range-checked here.
	 */
	private String price;
	private String floorage;
	private String traits;
	private String order;
	private String keyword;
	/**
	 * offset and count are boxed Integers, so null, zero or negative values are all accepted as
	 * given.
	 */
	private Integer offset;
	private Integer count;
	
	public RealEstatesListParam cityCode(String cityCode) {
		this.cityCode = cityCode;
		return this;
	}
	
	public String cityCode() {
		return this.cityCode;
	}
	
	public RealEstatesListParam districtCode(String districtCode) {
		this.districtCode = districtCode;
		return this;
	}
	
	public String districtCode() {
		return this.districtCode;
	}
	
	public RealEstatesListParam streetCode(String streetCode) {
		this.streetCode = streetCode;
		return this;
	}
	
	public String streetCode() {
		return this.streetCode;
	}
	
	public RealEstatesListParam price(String price) {
		this.price = price;
		return this;
	}
	
	public String price() {
		return this.price;
	}
	
	public RealEstatesListParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public RealEstatesListParam traits(String traits) {
		this.traits = traits;
		return this;
	}
	
	public String traits() {
		return this.traits;
	}
	
	public RealEstatesListParam order(String order) {
		this.order = order;
		return this;
	}
	
	public String order() {
		return this.order;
	}
	
	public RealEstatesListParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
	
	public RealEstatesListParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public RealEstatesListParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
