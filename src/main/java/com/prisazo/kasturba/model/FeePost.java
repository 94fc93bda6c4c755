/*
 * Wraps one uid string set at construction; its getter is named getuid, with a lowercase u.
 */
package com.prisazo.kasturba.model;

public class FeePost {


    String uid;

    public FeePost(String uid){
        this.uid = uid;
    }


    public String getuid() {
        return uid;
    }
}
