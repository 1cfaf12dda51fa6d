/*
 * Holds the criteria for a map-area query: price, floorage and traits strings, a screen-area
 * string, a level and a keyword. Callers fill it with chained setters that each return this. It
 * has no offset or count fields.
 */
package com.hg.api.param;

import java.io.Serializable;

public class RealEstatesMapScreenParam implements Serializable{
	private String price;
	private String floorage;
	private String traits;
	/**
	 * screenArea is an opaque String that the class neither parses nor checks.
	 */
	private String screenArea;
	/**
	 * level is a boxed Integer with no bounds check, and it stays null until set.
	 */
	private Integer level;
	private String keyword;
	
	public RealEstatesMapScreenParam price(String price) {
		this.price = price;
		return this;
	}
	
	public String price() {
		return this.price;
	}
	
	public RealEstatesMapScreenParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public RealEstatesMapScreenParam traits(String traits) {
		this.traits = traits;
		return this;
	}
	
	public String traits() {
		return this.traits;
	}
	
	public RealEstatesMapScreenParam screenArea(String screenArea) {
		this.screenArea = screenArea;
		return this;
	}
	
	public String screenArea() {
		return this.screenArea;
	}
	
	public RealEstatesMapScreenParam level(Integer level) {
		this.level = level;
		return this;
	}
	
	public Integer level() {
		return this.level;
	}
	
	public RealEstatesMapScreenParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
}
