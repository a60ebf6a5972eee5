/*
 * One article entry that Gson reads from the keys unique_id, link and image; Act_Home puts each
 * image and link into its article list.
 */
package com.ixneren.rewardsapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Images2 {

@Expose
@SerializedName("unique_id")
private String unique_id;

@Expose
@SerializedName("link")
private String link;

@Expose
@SerializedName("image")
private String image;

public String getUnique_id() {
    return unique_id;
}

public String getLink() {
    return link;
}

public String getImage() {
    return image;
}
}
