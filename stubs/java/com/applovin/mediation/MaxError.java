// Stand-in for AppLovin MAX, an ad service: not the real SDK. No ad is ever ready.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
