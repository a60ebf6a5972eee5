// Stand-in for AppLovin MAX, an ad service: not the real SDK.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";
}
