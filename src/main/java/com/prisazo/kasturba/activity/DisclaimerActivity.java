/*
 * Shows a swipeable disclaimer under a toolbar titled "Disclaimer" whose search controls are
 * hidden. A ViewPager is fed by DisclaimerAdapter through the support fragment manager, and a
 * TabLayout mirrors its pages; the back handler just finishes the screen.
 */
package com.prisazo.kasturba.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.Adapter.DisclaimerAdapter;
import com.prisazo.kasturba.R;

public class DisclaimerActivity extends AppCompatActivity {

    ViewPager viewPager;         //To swipe between screens.
    DisclaimerAdapter viewPagerAdapter;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_disclaimer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        toolbar.findViewById(R.id.toolbar_editTextSearch).setVisibility(View.GONE);
        tv_title.setText("Disclaimer");

        //initializing
        viewPager = findViewById(R.id.viewPager);
        // Setting the adapter first lets setupWithViewPager build one tab per adapter page
        // straight away.
        viewPagerAdapter = new DisclaimerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);

        //tab layout initializing
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void OnBackButtonPressed(View view)
    {
        // Returns to whatever screen started this one, unlike the dashboard restart used on the
        // summary screen.
        finish();
    }

}
