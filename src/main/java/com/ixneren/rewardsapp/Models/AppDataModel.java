/*
 * Wraps one app identifier that Gson maps to the JSON key AppId; @Expose keeps it when Gson is set
 * to skip unannotated fields.
 */
package com.ixneren.rewardsapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDataModel {
@Expose
@SerializedName("AppId")
private String AppId;

public AppDataModel(String appId) {
    AppId = appId;
}

public String getAppId() {
    return AppId;
}

public void setAppId(String appId) {
    AppId = appId;
}
}
