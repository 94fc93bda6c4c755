/*
 * Wraps one uid string, fixed at construction and read back through getUid.
 */
package com.prisazo.kasturba.model;

public class EventPost {
    String uid;

    public EventPost(String uid){
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
