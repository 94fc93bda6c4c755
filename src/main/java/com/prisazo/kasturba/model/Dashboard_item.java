/*
 * Holds a title, an int icon value and an int count for one dashboard entry. The getters box the
 * ints, so they never return null.
 */
package com.prisazo.kasturba.model;

public class Dashboard_item {

    String dashboardTitle;
    int dashboardIcon;
    int dashboardCount=0;

            public Dashboard_item(int icon, String name,int count) {
        dashboardIcon = icon;
        dashboardTitle = name;
        dashboardCount = count;
    }

    public Integer getDashboardIcon() {

        return dashboardIcon;
    }

    public void setDashboardIcon(Integer icon) {
        dashboardIcon = icon;
    }

    public String getDashboardTitle() {
        return dashboardTitle;
    }

    public void setDashboardTitle(String title) {
        dashboardTitle = title;
    }

    public Integer getDashboardCount() {
        return dashboardCount;
    }

    public void setDashboardCount(int count) {
        dashboardCount = count;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException. An int argument selects
     * the int overload above instead.
     */
    public void setDashboardCount(Integer count) {
        dashboardCount = count;
    }

}
