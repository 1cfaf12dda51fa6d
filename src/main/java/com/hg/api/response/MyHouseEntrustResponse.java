/*
 * Has no fields of its own, so only the inherited ApiResponse data is available.
 */
package com.hg.api.response;

import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class MyHouseEntrustResponse extends ApiInvoker.ApiResponse implements Serializable {

}
