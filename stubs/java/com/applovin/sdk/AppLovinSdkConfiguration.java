// Stand-in for AppLovin MAX, an ad service: not the real SDK.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
