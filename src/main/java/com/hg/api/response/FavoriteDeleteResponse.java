/*
 * Declares no fields of its own, so it exposes only the base ApiResponse content.
 */
package com.hg.api.response;

import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class FavoriteDeleteResponse extends ApiInvoker.ApiResponse implements Serializable {

}
