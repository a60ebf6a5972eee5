/*
 * Declares the three POST endpoints that ApiRepo calls through the getInstance3() client: app
 * data, login and point updates. Each takes one request body and returns a typed reply.
 */
package com.ixneren.rewardsapp.api;

import com.ixneren.rewardsapp.Models.MainClass;
import com.ixneren.rewardsapp.Models.MainClass2;
import com.ixneren.rewardsapp.Models.Mainclass3;
import com.ixneren.rewardsapp.Models.Model1;
import com.ixneren.rewardsapp.Models.Model3;
import com.ixneren.rewardsapp.Models.Model4;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface finalinterface {

    @POST("getAppData")
    Call<MainClass> createPost(@Body Model1 model);

    /**
     * Sends the Model3 body that ApiRepo.Userget builds from app id, device id and date.
     */
    @POST("login")
    Call<MainClass2> getUserData(@Body Model3 model);

    @POST("updatePoints")
    Call<Mainclass3> getupdateddata(@Body Model4 model);
}
