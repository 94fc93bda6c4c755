package com.prisazo.kasturba.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application class (named in the manifest). getContext() gives the application context to
 * code that has no Context of its own.
 */
public class MainApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
