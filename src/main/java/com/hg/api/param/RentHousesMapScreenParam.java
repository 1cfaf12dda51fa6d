/*
 * Holds the criteria for a map-area query: price, floorage, facilities and model strings, a
 * screen-area string, a level and a keyword. Callers fill it with chained setters that each return
 * this. It carries no offset or count fields.
 */
package com.hg.api.param;

import java.io.Serializable;

public class RentHousesMapScreenParam implements Serializable{
	private String price;
	private String floorage;
	private String facilities;
	private String model;
	/**
	 * screenArea is an opaque String that the class neither parses nor checks.
	 */
	private String screenArea;
	/**
	 * level is a boxed Integer with no bounds enforced here, and it stays null until set.
	 */
	private Integer level;
	private String keyword;
	
	public RentHousesMapScreenParam price(String price) {
		this.price = price;
		return this;
	}
	
	public String price() {
		return this.price;
	}
	
	public RentHousesMapScreenParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public RentHousesMapScreenParam facilities(String facilities) {
		this.facilities = facilities;
		return this;
	}
	
	public String facilities() {
		return this.facilities;
	}
	
	public RentHousesMapScreenParam model(String model) {
		this.model = model;
		return this;
	}
	
	public String model() {
		return this.model;
	}
	
	public RentHousesMapScreenParam screenArea(String screenArea) {
		this.screenArea = screenArea;
		return this;
	}
	
	public String screenArea() {
		return this.screenArea;
	}
	
	public RentHousesMapScreenParam level(Integer level) {
		this.level = level;
		return this;
	}
	
	public Integer level() {
		return this.level;
	}
	
	public RentHousesMapScreenParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
}
