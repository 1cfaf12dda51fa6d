/*
 * Holds the criteria for a map-area query: a sell flag, price, area and trait strings, a
 * screen-area string, a level and a keyword. Callers fill it with chained setters that return
 * this. Unlike the list parameter classes alongside it, it has no offset or count fields.
 */
package com.hg.api.param;

import java.io.Serializable;

public class OfficesMapScreenParam implements Serializable{
	private Boolean isSell;
	private String totalPrice;
	private String floorage;
	private String traits;
	/**
	 * screenArea is an opaque String that the class neither parses nor checks.
	 */
	private String screenArea;
	/**
	 * level is a boxed Integer with no bounds enforced here, and null means it was never set.
	 */
	private Integer level;
	private String keyword;
	
	public OfficesMapScreenParam isSell(Boolean isSell) {
		this.isSell = isSell;
		return this;
	}
	
	public Boolean isSell() {
		return this.isSell;
	}
	
	public OfficesMapScreenParam totalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
		return this;
	}
	
	public String totalPrice() {
		return this.totalPrice;
	}
	
	public OfficesMapScreenParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public OfficesMapScreenParam traits(String traits) {
		this.traits = traits;
		return this;
	}
	
	public String traits() {
		return this.traits;
	}
	
	public OfficesMapScreenParam screenArea(String screenArea) {
		this.screenArea = screenArea;
		return this;
	}
	
	public String screenArea() {
		return this.screenArea;
	}
	
	public OfficesMapScreenParam level(Integer level) {
		this.level = level;
		return this;
	}
	
	public Integer level() {
		return this.level;
	}
	
	public OfficesMapScreenParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
}
