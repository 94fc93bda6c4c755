/*
 * Gson model for one dashboard entry in a response: a field name plus two integer counters read
 * from "exists" and "new_count".
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dashboard {

    @SerializedName("field_name")
    @Expose
    private String fieldName;
    /**
     * This is a boxed Integer rather than an int, so a key absent from the JSON leaves null
     * instead of 0. Callers must check for null before unboxing.
     */
    @SerializedName("exists")
    @Expose
    private Integer exists;
    @SerializedName("new_count")
    @Expose
    private Integer newCount;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Integer getExists() {
        return exists;
    }

    public void setExists(Integer exists) {
        this.exists = exists;
    }

    public Integer getNewCount() {
        return newCount;
    }

    public void setNewCount(Integer newCount) {
        this.newCount = newCount;
    }

}
