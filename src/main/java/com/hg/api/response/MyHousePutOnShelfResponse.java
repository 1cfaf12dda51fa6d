/*
 * Declares no fields, so parsing it yields only the inherited ApiResponse content.
 */
package com.hg.api.response;

import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class MyHousePutOnShelfResponse extends ApiInvoker.ApiResponse implements Serializable {

}
