/*
 * Declares one POST to getAppData that sends a Model1 body and expects a Model2 reply.
 * ApiRepo.get() is its caller.
 */
package com.ixneren.rewardsapp.api;

import com.ixneren.rewardsapp.Models.Model1;
import com.ixneren.rewardsapp.Models.Model2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RetrofitAPI {

    @POST("getAppData")
    Call<Model2> createPost(@Body Model1 model);
}
