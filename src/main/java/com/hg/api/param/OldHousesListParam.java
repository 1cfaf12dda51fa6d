/*
 * Bundles up to eleven optional criteria, three location codes, four string filters, an order, a
 * keyword and two Integers, in one mutable object filled by chaining. Each setter assigns its
 * field and returns this, so count(10).count(30) leaves count at 30. The no-argument methods
 * return what was stored, with no default or check.
 */
package com.hg.api.param;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the runtime derives one from the fields, and
 * editing them changes it.
 */
public class OldHousesListParam implements Serializable{
	private String cityCode;
	private String districtCode;
	/**
	 * The three location codes are independent, and the class does not require a city before a
	 * district or a district before a street.
	 */
	private String streetCode;
	private String totalPrice;
	private String floorage;
	private String traits;
	/**
	 * order and keyword are plain Strings stored as given, including null or empty.
	 */
	private String order;
	private String keyword;
	private String model;
	/**
	 * offset and count are boxed, so unboxing an unset one throws a NullPointerException.
	 */
	private Integer offset;
	private Integer count;
	
	public OldHousesListParam cityCode(String cityCode) {
		this.cityCode = cityCode;
		return this;
	}
	
	public String cityCode() {
		return this.cityCode;
	}
	
	public OldHousesListParam districtCode(String districtCode) {
		this.districtCode = districtCode;
		return this;
	}
	
	public String districtCode() {
		return this.districtCode;
	}
	
	public OldHousesListParam streetCode(String streetCode) {
		this.streetCode = streetCode;
		return this;
	}
	
	public String streetCode() {
		return this.streetCode;
	}
	
	public OldHousesListParam totalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
		return this;
	}
	
	public String totalPrice() {
		return this.totalPrice;
	}
	
	public OldHousesListParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public OldHousesListParam traits(String traits) {
		this.traits = traits;
		return this;
	}
	
	public String traits() {
		return this.traits;
	}
	
	public OldHousesListParam order(String order) {
		this.order = order;
		return this;
	}
	
	public String order() {
		return this.order;
	}
	
	public OldHousesListParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
	
	public OldHousesListParam model(String model) {
		this.model = model;
		return this;
	}
	
	public String model() {
		return this.model;
	}
	
	public OldHousesListParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public OldHousesListParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
