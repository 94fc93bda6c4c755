/*
 * Holds one staffsection string, set only through the constructor and with no getter.
 */
package com.prisazo.kasturba.model;

public class ConsolidatedPost {

    String staffsection;

    public ConsolidatedPost(String staffsection){
        this.staffsection = staffsection;
    }
}
