/*
 * Groups an app id, a device id and a today value as three strings, the same three values that
 * PostViewModel.userget takes.
 */
package com.ixneren.rewardsapp.Models;

public class Model3 {

private String AppId;

private String DeviceId;

/**
 * Kept in whatever text format the caller supplies; nothing here checks or parses it.
 */
private String today;

public Model3(String appId, String deviceId, String today) {
    AppId = appId;
    DeviceId = deviceId;
    this.today = today;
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
