/*
 * Top of the app-data reply: Gson fills message from its "message" key.
 */
package com.ixneren.rewardsapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainClass {

@Expose
@SerializedName("message")
private Messages message;

public Messages getMessage() {
    return message;
}
}
