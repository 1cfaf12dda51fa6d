/*
 * Gson-mapped account record: each field is filled from the JSON key named in its SerializedName,
 * and being Serializable it can travel in an Intent or Bundle. id and phone have only getters; the
 * other fields have fluent setters that return this.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("phone") private String phone;
    @SerializedName("username") private String username;
    @SerializedName("wechat") private String wechat;
    @SerializedName("email") private String email;
    /**
     * 1 male, 2 female.
     */
    @SerializedName("gender") private int gender;

    public int id() {
        return id;
    }

    public String phone() {
        return phone;
    }

    public String username() {
        return username;
    }

    /**
     * Because the setter returns this, calls chain: user.username(a).email(b) sets both on the
     * same object.
     */
    public User username(String username) {
        this.username = username;
        return this;
    }

    public String wechat() {
        return wechat;
    }

    public User wechat(String wechat) {
        this.wechat = wechat;
        return this;
    }

    public String email() {
        return email;
    }

    public User email(String email) {
        this.email = email;
        return this;
    }

    public int gender() {
        return gender;
    }

    public User gender(int gender) {
        this.gender = gender;
        return this;
    }
}
