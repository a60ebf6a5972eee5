// Stand-in for Unity Ads, an ad service: not the real SDK. It never finishes initialising, so no
// ad is ever shown.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public enum UnityAdsInitializationError {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void load(String placementId) {
    }

    public static void show(Activity activity, String placementId) {
    }
}
