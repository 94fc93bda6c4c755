/*
 * Hands out one Retrofit instance shared by all callers, rebuilding it whenever the stored base
 * address differs from the one it was built with, so a changed preference takes effect on the next
 * getClient call.
 */
package com.prisazo.kasturba.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.PrefUtils;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the school's server. The address is the setting R.string.base_url,
 * which the preference "base_url" overrides; callbacks arrive on the main looper.
 */
public class ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // Needs MainApplication.onCreate to have run first; before that the context is null and
        // getString throws.
        Context context = MainApplication.getContext();
        String baseUrl = PrefUtils.getString("base_url", context.getString(R.string.base_url));
        // Compares the built client's URL text with the current setting; this is what lets RunApp
        // and SchoolTest point the app at another server without a restart.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posting each callback to a main-looper Handler lets Callback code touch views
            // directly; the tests deliver answers by idling the main looper.
            Executor mainThread = new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            };
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread)
                    .build();
        }
        return retrofit;
    }
}
