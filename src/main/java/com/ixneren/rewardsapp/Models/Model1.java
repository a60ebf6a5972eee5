/*
 * Holds a single app identifier as a plain value object, without serialization annotations.
 */
package com.ixneren.rewardsapp.Models;

public class Model1 {

    private String AppId;

    public Model1(String appId) {
        AppId = appId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
