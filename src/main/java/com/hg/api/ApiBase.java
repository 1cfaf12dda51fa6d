/*
 * Holds the mutable base URL that the API classes here prefix to each path.
 */
package com.hg.api;

public class ApiBase {

	public static String baseUrl = "http://localhost:8080/ExampleServer";
	
}
