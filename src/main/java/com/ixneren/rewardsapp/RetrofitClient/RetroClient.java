/*
 * Lazily builds one shared Retrofit for BuildConfig.BACKEND_URL with a Gson converter. The
 * synchronized getter keeps two threads from building two, and both other getters return that same
 * instance.
 */
package com.ixneren.rewardsapp.RetrofitClient;

import com.ixneren.rewardsapp.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        // Built on the first call only; later calls reuse it, so the base URL stays fixed for the
        // process.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BACKEND_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    // Every call goes to the one backend.
    public static Retrofit getInstance2() {
        return getInstance();
    }

    public static Retrofit getInstance3() {
        return getInstance();
    }
}
