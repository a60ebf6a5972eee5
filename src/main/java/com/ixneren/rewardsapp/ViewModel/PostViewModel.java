/*
 * Exposes server data to the UI as LiveData and sends every request through one ApiRepo created
 * with the ViewModel. The four getters without parameters fetch once and cache the result, so
 * later calls reuse the same LiveData, including calls made after a configuration change. The two
 * calls with parameters reach the repository every time and overwrite their field, so each call
 * returns a fresh LiveData and observers of an earlier one get no later results.
 */
package com.ixneren.rewardsapp.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixneren.rewardsapp.Models.MainClass;
import com.ixneren.rewardsapp.Models.MainClass2;
import com.ixneren.rewardsapp.Models.Mainclass3;
import com.ixneren.rewardsapp.Models.Model2;
import com.ixneren.rewardsapp.Models.ModelAppData;
import com.ixneren.rewardsapp.Models.PostModel;
import com.ixneren.rewardsapp.repositories.ApiRepo;

import java.util.List;

public class PostViewModel extends ViewModel {

ApiRepo apiRepo = new ApiRepo();
MutableLiveData<List<PostModel>> getPosts;
MutableLiveData<ModelAppData> getdata;
MutableLiveData<Model2> get;
MutableLiveData<MainClass> finget;
MutableLiveData<MainClass2> finget2;
MutableLiveData<Mainclass3> finget3;


public LiveData<List<PostModel>> getPostData() {
    if (getPosts == null) {
        getPosts = apiRepo.getPostData();
    }
    return getPosts;
}

public LiveData<ModelAppData> getAppData() {
    if (getdata == null) {
        getdata = apiRepo.getAppData();
    }
    return getdata;
}

public LiveData<Model2> get() {
    if (get == null) {
        get = apiRepo.get();
    }
    return get;
}

public LiveData<MainClass> FinalGet() {
    if (finget == null) {
        finget = apiRepo.FinalGet();
    }
    return finget;
}

/**
 * Not cached, because the arguments can differ; two calls with different today values give two
 * independent LiveData objects, and only the latter stays in finget2.
 */
public LiveData<MainClass2> userget(String appId, String deviceId, String today) {
    finget2 = apiRepo.Userget(appId, deviceId, today);
    return finget2;
}

public LiveData<Mainclass3> usergetupdateddata(String appId, String deviceId, String today, String type) {
    finget3 = apiRepo.UserpostPoints(appId, deviceId, today, type);
    return finget3;
}


}
