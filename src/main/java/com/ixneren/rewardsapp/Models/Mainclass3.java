/*
 * Reply wrapper whose "updatedCount" key Gson reads, as the same UserData type that userData uses.
 */
package com.ixneren.rewardsapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mainclass3 {

@Expose
@SerializedName("updatedCount")
private UserData updatedCount;

public UserData getUpdatedCount() {
    return updatedCount;
}
}
