/*
 * Holds a contact's name, phone and gender code for Gson to map to and from JSON, with a reader
 * and a chaining setter per field.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contact implements Serializable {
    @SerializedName("name") private String name;
    @SerializedName("phone") private String phone;
    /**
     * A plain int whose values this class does not define; an absent key leaves it 0.
     */
    @SerializedName("gender") private int gender;

    public String name() {
        return name;
    }

    public Contact name(String name) {
        this.name = name;
        return this;
    }

    public String phone() {
        return phone;
    }

    public Contact phone(String phone) {
        this.phone = phone;
        return this;
    }

    public int gender() {
        return gender;
    }

    public Contact gender(int gender) {
        this.gender = gender;
        return this;
    }
}
