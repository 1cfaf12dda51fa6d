/*
 * Holds an id, a Boolean flag and two Integers. Each is set by a chained setter that returns this
 * and read by a same-named method that takes no arguments.
 */
package com.hg.api.param;

import java.io.Serializable;

public class OfficesSimilarListParam implements Serializable{
	private Boolean isSell;
	/**
	 * id is not required here, so if it is never set it stays null.
	 */
	private Integer id;
	private Integer offset;
	private Integer count;
	
	public OfficesSimilarListParam id(Integer id) {
		this.id = id;
		return this;
	}
	
	public Integer id() {
		return this.id;
	}
	
	public OfficesSimilarListParam isSell(Boolean isSell) {
		this.isSell = isSell;
		return this;
	}
	
	public Boolean isSell() {
		return this.isSell;
	}
	
	public OfficesSimilarListParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public OfficesSimilarListParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
