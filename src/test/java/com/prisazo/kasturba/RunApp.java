/*
 * Drives the real login and dashboard screens under Robolectric against a live server and prints
 * what the dashboard shows, with no assertions. It types the phone property, taps sign-in and
 * pumps the main looper until login starts another activity, then builds the dashboard from that
 * intent, lets its answers arrive and prints each row's visible text.
 */
package com.prisazo.kasturba;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.activity.DashboardActivity;
import com.prisazo.kasturba.activity.LoginActivityNew;
import com.prisazo.kasturba.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's way to start the app under Robolectric against a running school server.
 * mvn test -Dtest=RunApp -Dphone=NUMBER [-DbaseUrl=http://localhost:PORT/]
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Set before the login screen exists, so ApiClient picks up the new address on its first
        // call.
        if (System.getProperty("baseUrl") != null) {
            PrefUtils.putString("base_url", System.getProperty("baseUrl"));
        }
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        ((TextView) login.findViewById(R.id.login_phone)).setText(System.getProperty("phone", ""));
        login.findViewById(R.id.login_button).performClick();
        Intent next = null;
        // Up to 500 rounds of 20 ms, about ten seconds plus idle time; each idle delivers the
        // Retrofit callbacks posted to the main looper.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(getMainLooper()).idle();
            next = shadowOf(login).getNextStartedActivity();
            Thread.sleep(20);
        }
        // No started activity means the sign-in failed or timed out; the latest toast, possibly
        // null, hints why.
        if (next == null) {
            System.out.println("Not signed in: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return;
        }
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // A fixed 100 rounds, about two seconds, for the dashboard's calls; it waits on no
        // condition.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Dashboard: " + ((TextView) dashboard.findViewById(R.id.toolbar_title)).getText());
        RecyclerView list = (RecyclerView) dashboard.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound per position, so every row prints even when it
            // is off screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            System.out.println("  " + texts(holder.itemView, new StringBuilder()).toString().trim());
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Hidden or gone views are skipped with all their children; non-empty TextView text is
        // appended depth-first, two spaces apart.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append("  ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
