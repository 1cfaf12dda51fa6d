/*
 * Holds the token string and user object decoded from the token and user keys of a login response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.User;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class UserLoginResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the token key is absent; decoding sets it independently of user, so either can be
     * present alone.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private User user;

    @SuppressWarnings("unused")
    public String token() {
        return token;
    }

    @SuppressWarnings("unused")
    public UserLoginResponse token(String token) {
        this.token = token;
        return this;
    }

    @SuppressWarnings("unused")
    public User user() {
        return user;
    }

    @SuppressWarnings("unused")
    public UserLoginResponse user(User user) {
        this.user = user;
        return this;
    }

}
