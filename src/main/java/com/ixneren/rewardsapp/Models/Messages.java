/*
 * Top level of a Gson-mapped response whose images key holds a list of Images1 objects, each with
 * its own images list.
 */
package com.ixneren.rewardsapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Messages {

@Expose
@SerializedName("images")
private List<Images1> images1;

public Messages(List<Images1> images1) {
    this.images1 = images1;
}

public List<Images1> getImages1() {
    return images1;
}

public void setImages1(List<Images1> images1) {
    this.images1 = images1;
}
}
