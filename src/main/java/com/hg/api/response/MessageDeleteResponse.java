/*
 * Adds nothing to the base ApiResponse, so only the inherited fields come back.
 */
package com.hg.api.response;

import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class MessageDeleteResponse extends ApiInvoker.ApiResponse implements Serializable {

}
