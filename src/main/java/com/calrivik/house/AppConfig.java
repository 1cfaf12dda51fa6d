/*
 * Shared constants for paging, separators and retries, plus page urls that HouseApp.onCreate
 * overwrites at startup.
 */
package com.calrivik.house;

public class AppConfig {
	
	public static final int DEFAULT_PAGE_SIZE = 10;
	
	public static final int LARGE_PAGE_SIZE = 20;
	
	public static final String SEPARATOR = "|";
	
	public static final String PATH_SEPARATOR = "/";
	
	public static final int RETRY_COUNT = 3;

	public static String agreementUrl = "http://baidu.com";
	public static String aboutUsUrl = "http://bing.com";
	/**
	 * Stays null until HouseApp.onCreate sets it from the server url.
	 */
	public static String moneyUrl;
	
}
