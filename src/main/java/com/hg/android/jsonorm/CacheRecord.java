/*
 * Holds one raw table row as plain fields, matching the _id, _json, _rank, _updateAt, _text1 and
 * _text2 columns; JsonDao fills it in readRecord and writes it through recordToValues.
 */
package com.hg.android.jsonorm;

public class CacheRecord {
	private String json;
	private String id;
	private long rank;
	/**
	 * In milliseconds. recordToValues ignores this value and writes the current time instead.
	 */
	private long updateAt;
	private String text1;
	private String text2;
	
	public String getJson() {
		return json;
	}
	public void setJson(String json) {
		this.json = json;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public long getRank() {
		return rank;
	}
	public void setRank(long rank) {
		this.rank = rank;
	}
	public long getUpdateAt() {
		return updateAt;
	}
	public void setUpdateAt(long updateAt) {
		this.updateAt = updateAt;
	}
	public String getText1() {
		return text1;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public String getText2() {
		return text2;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}
	
}
