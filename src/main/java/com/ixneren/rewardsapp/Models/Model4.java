/*
 * Adds a type string to the app id, device id and today values, giving the same four values that
 * PostViewModel.usergetupdateddata takes.
 */
package com.ixneren.rewardsapp.Models;

public class Model4 {

private String AppId;

private String DeviceId;

private String today;

/**
 * Only the constructor writes this field, and the class offers no getter or setter for it.
 */
private String type;

public Model4(String appId, String deviceId, String today, String type) {
    AppId = appId;
    DeviceId = deviceId;
    this.today = today;
    this.type = type;
}

public String getAppId() {
    return AppId;
}

public void setAppId(String appId) {
    AppId = appId;
}

public String getDeviceId() {
    return DeviceId;
}

public void setDeviceId(String deviceId) {
    DeviceId = deviceId;
}

public String getToday() {
    return today;
}

public void setToday(String today) {
    this.today = today;
}
}
