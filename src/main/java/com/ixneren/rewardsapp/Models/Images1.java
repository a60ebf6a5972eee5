/*
 * Maps the JSON key images to a list of Images2 objects through Gson, forming the middle level of
 * a nested image response.
 */
package com.ixneren.rewardsapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Images1 {

@Expose
@SerializedName("images")
private List<Images2> images2;

public Images1(List<Images2> images2) {
    this.images2 = images2;
}

public List<Images2> getImages2() {
    return images2;
}

public void setImages2(List<Images2> images2) {
    this.images2 = images2;
}
}
