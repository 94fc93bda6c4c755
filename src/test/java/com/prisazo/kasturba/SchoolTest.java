/*
 * Base for Robolectric tests: before each test it starts the server and stores its address in
 * base_url, so ApiClient rebuilds its client to reach it, and after each test it stops the server.
 * Helpers act as a user does, typing a phone and tapping sign-in or tapping list rows with
 * synthetic touches, and wait by pumping the main looper, where Retrofit posts its answers. Others
 * cut the network and search the view tree for shown text.
 */
package com.prisazo.kasturba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prisazo.kasturba.activity.LoginActivityNew;

import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import schoolserver.SchoolServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Starts the school server stand-in on a free port and points the app's base URL at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class SchoolTest {

    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        // The schoolData property picks the JSON the server answers from; getPort then gives the
        // port actually used.
        server = SchoolServer.start(System.getProperty("schoolData", "stubs/server/school.json"), 0);
        // The trailing slash is needed because Retrofit resolves the relative endpoint paths
        // against this base.
        PrefUtils.putString("base_url", "http://localhost:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on it), or fails after 10 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            // A RuntimeException in the condition, for instance a NullPointerException before a
            // view exists, counts as not yet met.
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException ignored) {
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    protected LoginActivityNew typeAndSignIn(String phone) {
        LoginActivityNew login = start(LoginActivityNew.class, new Intent());
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Signs in through the login screen, as a user does. */
    protected void signIn(String phone) throws Exception {
        typeAndSignIn(phone);
        // typeAndSignIn returns before any answer arrives; this waits on the islogin preference
        // instead.
        waitFor(() -> PrefUtils.getBoolean("islogin", false));
    }

    /** Scrolls the list to the row at this adapter position and lays it out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A layout pass at a fixed 480 by 800 makes the layout manager create the row; without it
        // findViewByPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // Taps at x 10 and the row's vertical middle; a down and an up 50 ms apart at one point is
        // a single tap for RecyclerTouchListener's detector, which fires onClick on the up.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    protected void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtil.isNetworkAvailable returns false for the rest of the
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next activity the given one started. */
    protected Intent nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so a second call gives the following one or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** True when some visible TextView under the view shows the text (or contains it). */
    protected static boolean shows(View view, String text) {
        // Matching is by substring, so shows(view, "5") holds for "15 Jun"; hidden subtrees are
        // skipped, but visible views scrolled off screen still count.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        // Starts at this activity's decor view, so views in other windows, such as a dialog's, are
        // not searched.
        return shows(activity.getWindow().getDecorView(), text);
    }
}
