/*
 * Holds the token string and user object decoded from the token and user keys of a register
 * response, the same shape as the login response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.User;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class UserRegisterResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private User user;

    @SuppressWarnings("unused")
    public String token() {
        return token;
    }

    @SuppressWarnings("unused")
    public UserRegisterResponse token(String token) {
        this.token = token;
        return this;
    }

    @SuppressWarnings("unused")
    public User user() {
        return user;
    }

    @SuppressWarnings("unused")
    public UserRegisterResponse user(User user) {
        this.user = user;
        return this;
    }

}
