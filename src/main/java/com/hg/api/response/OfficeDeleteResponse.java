/*
 * Extends ApiResponse without adding fields, so a reply carries only the base content.
 */
package com.hg.api.response;

import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class OfficeDeleteResponse extends ApiInvoker.ApiResponse implements Serializable {

}
