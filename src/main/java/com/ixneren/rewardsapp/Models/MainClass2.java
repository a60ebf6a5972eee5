/*
 * Reply wrapper whose "userData" key Gson reads into a UserData object.
 */
package com.ixneren.rewardsapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainClass2 {

@Expose
@SerializedName("userData")
private UserData userData;

public UserData getUserData() {
    return userData;
}
}
