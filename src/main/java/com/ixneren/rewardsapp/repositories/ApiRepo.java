/*
 * Wraps each Retrofit endpoint in a method that starts an asynchronous call and returns a LiveData
 * for the caller to observe. Every method takes the same path: build the request body, create the
 * service from a RetroClient instance, enqueue the call, and publish the response body into a
 * fresh MutableLiveData when that body is non-null. No state is shared between calls, so each
 * invocation issues its own request and fills its own holder.
 */
package com.ixneren.rewardsapp.repositories;

import androidx.lifecycle.MutableLiveData;

import com.ixneren.rewardsapp.Models.AppDataModel;
import com.ixneren.rewardsapp.Models.MainClass;
import com.ixneren.rewardsapp.Models.MainClass2;
import com.ixneren.rewardsapp.Models.Mainclass3;
import com.ixneren.rewardsapp.Models.Model1;
import com.ixneren.rewardsapp.Models.Model2;
import com.ixneren.rewardsapp.Models.Model3;
import com.ixneren.rewardsapp.Models.Model4;
import com.ixneren.rewardsapp.Models.ModelAppData;
import com.ixneren.rewardsapp.Models.PostModel;
import com.ixneren.rewardsapp.RetrofitClient.RetroClient;
import com.ixneren.rewardsapp.api.ApiInterface;
import com.ixneren.rewardsapp.api.RetrofitAPI;
import com.ixneren.rewardsapp.api.finalinterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRepo {

    //get method
    public MutableLiveData<List<PostModel>> getPostData() {

        // A new holder is created for each call, so two calls never share results. It starts with
        // no value.
        MutableLiveData<List<PostModel>> postModel = new MutableLiveData<>();

        // enqueue runs the request asynchronously and returns at once, so the holder is still
        // empty when it is returned below.
        RetroClient.getInstance()
                .create(ApiInterface.class)
                .getPosts()
                .enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {

                        // Retrofit gives a null body for non-2xx responses. In that case the
                        // holder keeps no value and observers are never notified.
                        if(response.body()!=null)
                        {
                            postModel.setValue(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {

                    }
                });

        // This returns before the response arrives, so callers must observe the holder rather than
        // read getValue() straight away.
        return postModel;
    }



    public MutableLiveData<ModelAppData> getAppData() {

        MutableLiveData<ModelAppData> appData = new MutableLiveData<>();

        // The request body is built from a fixed string rather than a parameter, so every call
        // sends the same request.
        AppDataModel appDataModel=new AppDataModel("9");


        // This goes through getInstance2() rather than getInstance(). Which server it reaches
        // depends on how RetroClient configures that instance.
        RetroClient.getInstance2()
                .create(ApiInterface.class)
                .createPost(appDataModel)
                .enqueue(new Callback<ModelAppData>() {
                    @Override
                    public void onResponse(Call<ModelAppData> call, Response<ModelAppData> response) {

                        if(response.body()!=null)
                        {
                            appData.setValue(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<ModelAppData> call, Throwable t) {
                    }
                });

        return appData;
    }




    /**
     * Sends the same getAppData request as getAppData(), but through RetrofitAPI, with Model1 as
     * the body and Model2 as the result type.
     */
    public MutableLiveData<Model2> get() {

        MutableLiveData<Model2> postModel = new MutableLiveData<>();

        Model1 m=new Model1("9");

        RetroClient.getInstance2()
                .create(RetrofitAPI.class)
                .createPost(m)
                .enqueue(new Callback<Model2>() {
                    @Override
                    public void onResponse(Call<Model2> call, Response<Model2> response) {

                        if(response.body()!=null)
                        {
                            postModel.setValue(response.body());
                        }

                    }
                    @Override
                    public void onFailure(Call<Model2> call, Throwable t) {

                    }
                });

        return postModel;
    }


    /**
     * A third variant of the getAppData request, sent through finalinterface on the getInstance3()
     * client and yielding MainClass.
     */
    public MutableLiveData<MainClass> FinalGet() {

        MutableLiveData<MainClass> postModel = new MutableLiveData<>();

        Model1 m=new Model1("9");

        RetroClient.getInstance3()
                .create(finalinterface.class)
                .createPost(m)
                .enqueue(new Callback<MainClass>() {
                    @Override
                    public void onResponse(Call<MainClass> call, Response<MainClass> response) {

                        if(response.body()!=null)
                        {
                            postModel.setValue(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<MainClass> call, Throwable t) {

                    }
                });

        return postModel;
    }


    /**
     * Posts the login request. appId, deviceId and today are passed into Model3 without any
     * checks.
     */
    public MutableLiveData<MainClass2> Userget(String appId, String deviceId, String today) {

        MutableLiveData<MainClass2> postModel = new MutableLiveData<>();

        Model3 m=new Model3(appId,deviceId,today);

        RetroClient.getInstance3()
                .create(finalinterface.class)
                .getUserData(m)
                .enqueue(new Callback<MainClass2>() {
                    @Override
                    public void onResponse(Call<MainClass2> call, Response<MainClass2> response) {

                        if(response.body()!=null)
                        {
                            postModel.setValue(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<MainClass2> call, Throwable t) {

                    }
                });

        return postModel;
    }


    /**
     * Posts to updatePoints with the four arguments wrapped in Model4. Like the other methods it
     * returns before the server replies, so an observer sees the updated data only once a non-null
     * response body arrives.
     */
    public MutableLiveData<Mainclass3> UserpostPoints(String appId, String deviceId,String today,String type) {

        MutableLiveData<Mainclass3> postModel = new MutableLiveData<>();

        Model4 m=new Model4(appId,deviceId,today,type);

        RetroClient.getInstance3()
                .create(finalinterface.class)
                .getupdateddata(m)
                .enqueue(new Callback<Mainclass3>() {
                    @Override
                    public void onResponse(Call<Mainclass3> call, Response<Mainclass3> response) {

                        if(response.body()!=null)
                        {
                            postModel.setValue(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<Mainclass3> call, Throwable t) {

                    }
                });

        return postModel;
    }
}
