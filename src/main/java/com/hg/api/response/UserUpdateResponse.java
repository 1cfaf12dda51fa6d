/*
 * Wraps the User decoded from the user key of an update response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.User;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class UserUpdateResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null if the response JSON has no user key.
     */
    @SerializedName("user")
    private User user;

    @SuppressWarnings("unused")
    public User user() {
        return user;
    }

    @SuppressWarnings("unused")
    public UserUpdateResponse user(User user) {
        this.user = user;
        return this;
    }

}
