/*
 * Holds the criteria for a map-area query: price, floorage, traits and model strings, a
 * screen-area string, a level and a keyword. Callers fill it with chained setters that each return
 * this. It carries no offset or count fields.
 */
package com.hg.api.param;

import java.io.Serializable;

public class OldHousesMapScreenParam implements Serializable{
	private String totalPrice;
	private String floorage;
	private String traits;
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
	
	public OldHousesMapScreenParam totalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
		return this;
	}
	
	public String totalPrice() {
		return this.totalPrice;
	}
	
	public OldHousesMapScreenParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public OldHousesMapScreenParam traits(String traits) {
		this.traits = traits;
		return this;
	}
	
	public String traits() {
		return this.traits;
	}
	
	public OldHousesMapScreenParam model(String model) {
		this.model = model;
		return this;
	}
	
	public String model() {
		return this.model;
	}
	
	public OldHousesMapScreenParam screenArea(String screenArea) {
		this.screenArea = screenArea;
		return this;
	}
	
	public String screenArea() {
		return this.screenArea;
	}
	
	public OldHousesMapScreenParam level(Integer level) {
		this.level = level;
		return this;
	}
	
	public Integer level() {
		return this.level;
	}
	
	public OldHousesMapScreenParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
}
