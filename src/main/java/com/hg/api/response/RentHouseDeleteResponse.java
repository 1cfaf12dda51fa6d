/*
 * Adds no fields to ApiInvoker.ApiResponse; only the inherited members carry data.
 */
package com.hg.api.response;

import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class RentHouseDeleteResponse extends ApiInvoker.ApiResponse implements Serializable {

}
