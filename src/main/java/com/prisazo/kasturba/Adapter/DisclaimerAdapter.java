/*
 * Supplies three fixed pages to a fragment pager (disclaimer, privacy policy, terms and
 * conditions), building a new fragment for each position and giving the matching tab title from
 * getPageTitle.
 */
package com.prisazo.kasturba.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prisazo.kasturba.fragment.FragmentDisclaimer;
import com.prisazo.kasturba.fragment.FragmentPrivacyPolicy;
import com.prisazo.kasturba.fragment.TermsandConditions;

/*
 * Provides the child views for the disclaimer viewpager
 */

public class DisclaimerAdapter extends FragmentPagerAdapter {
    public DisclaimerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new FragmentDisclaimer();
        } else if (position == 1) {
            return new FragmentPrivacyPolicy();
        } else if (position == 2) {
            return new TermsandConditions();
        } else {
            // getCount returns 3, so the pager asks only for positions 0 to 2 and this null branch
            // is not reached through it.
            return null;
        }

    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Disclaimer";
        } else if (position == 1) {
            return "Privacy Policy";
        } else if (position == 2) {
            return "Terms and Conditions";
        } else {
            return null;
        }
    }
}
