package com.ixneren.rewardsapp.Models;

// The reply of getAppData, as RetrofitAPI reads it: the same as MainClass.
public class Model2 extends MainClass {
}
