/*
 * Bundles a user id and a time string with a map of Dashboard_item entries keyed by string and a
 * separate list of titles. The constructor stores all four references as given, without copying
 * them.
 */
package com.prisazo.kasturba.model;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardList {

    String uid;
    HashMap<String,Dashboard_item> dashboardList;
    String time;
    ArrayList<String> dashboardTitle;

    public DashboardList(String uid, HashMap<String,Dashboard_item> dashboardList, ArrayList<String> dashboardTitle, String time) {
        this.uid = uid;
        this.dashboardList = dashboardList;
        this.dashboardTitle = dashboardTitle;
        this.time = time;
    }

    /**
     * Returns the live map, so changes the caller makes to it show up in this object too.
     */
    public HashMap<String,Dashboard_item> getDashboardItemList() {
        return dashboardList;
    }

    public void setDashboardItemList(HashMap<String,Dashboard_item> dashboardList) {
        this.dashboardList = dashboardList;
    }

    public ArrayList<String> getDashboardTitle() {
        return dashboardTitle;
    }
    public String getDashBoardTime(){return time;}

}
