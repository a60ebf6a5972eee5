// Stand-in for Tenjin, an install-attribution service: not the real SDK. It sends nothing.
package com.tenjin.android;

import android.content.Context;

public class TenjinSDK {
    private static final TenjinSDK INSTANCE = new TenjinSDK();

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return INSTANCE;
    }

    public void connect() {
    }
}
