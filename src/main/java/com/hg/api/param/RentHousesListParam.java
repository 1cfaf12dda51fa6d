package com.hg.api.param;

import java.io.Serializable;

/**
 * Bundles up to eleven optional criteria: three location codes, price, floorage, facilities and
 * model strings, an order, a keyword and two Integers. Callers fill it by chaining setters that
 * assign the field and return this, so offset(0).offset(40) leaves offset at 40. The no-argument
 * methods return stored values with no default or check.
 */
public class RentHousesListParam implements Serializable{
	private String cityCode;
	private String districtCode;
	/**
	 * The three location codes are independent, and none requires another to be set first.
	 */
	private String streetCode;
	private String price;
	private String floorage;
	private String facilities;
	/**
	 * order and keyword are stored exactly as given, including null or empty.
	 */
	private String order;
	private String keyword;
	private String model;
	/**
	 * offset and count are boxed, so unboxing an unset one throws a NullPointerException.
	 */
	private Integer offset;
	private Integer count;
	
	public RentHousesListParam cityCode(String cityCode) {
		this.cityCode = cityCode;
		return this;
	}
	
	public String cityCode() {
		return this.cityCode;
	}
	
	public RentHousesListParam districtCode(String districtCode) {
		this.districtCode = districtCode;
		return this;
	}
	
	public String districtCode() {
		return this.districtCode;
	}
	
	public RentHousesListParam streetCode(String streetCode) {
		this.streetCode = streetCode;
		return this;
	}
	
	public String streetCode() {
		return this.streetCode;
	}
	
	public RentHousesListParam price(String price) {
		this.price = price;
		return this;
	}
	
	public String price() {
		return this.price;
	}
	
	public RentHousesListParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public RentHousesListParam facilities(String facilities) {
		this.facilities = facilities;
		return this;
	}
	
	public String facilities() {
		return this.facilities;
	}
	
	public RentHousesListParam order(String order) {
		this.order = order;
		return this;
	}
	
	public String order() {
		return this.order;
	}
	
	public RentHousesListParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
	
	public RentHousesListParam model(String model) {
		this.model = model;
		return this;
	}
	
	public String model() {
		return this.model;
	}
	
	public RentHousesListParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public RentHousesListParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
