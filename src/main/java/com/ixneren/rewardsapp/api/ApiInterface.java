/*
 * Declares two Retrofit endpoints that ApiRepo turns into LiveData: a GET for the post list and a
 * POST for app data.
 */
package com.ixneren.rewardsapp.api;

import com.ixneren.rewardsapp.Models.AppDataModel;
import com.ixneren.rewardsapp.Models.ModelAppData;
import com.ixneren.rewardsapp.Models.PostModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

// Retrofit url&path
public interface ApiInterface {

    //get method
    @GET("posts")
    Call<List<PostModel>> getPosts();

    /**
     * The AppDataModel argument is sent as the request body.
     */
    @POST("getAppData")
    Call<ModelAppData> createPost(@Body AppDataModel app);

}
