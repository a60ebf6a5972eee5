/*
 * Runs a prize-wheel screen. On start it posts the device id and today's date to the backend login
 * endpoint, which returns the user's score and remaining spins. Each spin animates the wheel to
 * one of six fixed stop angles and maps that angle to a gem reward. Collecting a reward shows ads,
 * lowers the local spin count, adds the reward to the shown score and posts both totals to the
 * updatePoints endpoint, whose reply refreshes the counters. The progress bar doubles as a busy
 * flag that the requests set and the spin button checks, and a limit dialog replaces the button
 * once spins run out.
 */
package com.ixneren.rewardsapp.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixneren.rewardsapp.BuildConfig;
import com.ixneren.rewardsapp.Model.coinsModel;
import com.ixneren.rewardsapp.Models.MainClass;
import com.ixneren.rewardsapp.R;
import com.ixneren.rewardsapp.ViewModel.PostViewModel;
import com.ixneren.rewardsapp.utils.NetworkConnection;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.tenjin.android.TenjinSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the single listener for both the AppLovin rewarded ad and the AppLovin interstitial,
 * so the ad callbacks below fire for either one.
 */
public class Act_spin extends AppCompatActivity implements MaxAdListener, MaxRewardedAdListener {


    /**
     * Eight reward labels; only their count is used, to size the wheel sectors and to bound the
     * random draw in spin.
     */
    String[] sectors={"50","100","150","200","250","300","350","400"};
    int[] sectordegrees=new int[sectors.length];
    Random random=new Random();
    int degree=0;
    Boolean isSpin=false;
    ImageView iv ,setting1,headericon,gamebanner;
    ProgressBar progressBar;
    LinearLayout btn_spin;
    TextView tv_spincoins,tv_remainingCount;
    ProgressDialog dialog;
    String userId="0",Tag="Tag",currentDateandTime,appId="0",deviceID="0",unityGameID;
    /**
     * spin_coins is the remaining-spin count parsed from the login reply and lowered by one per
     * collect; spinnedcoins holds the reward of the last finished spin.
     */
    int spin_coins=0,spinnedcoins=0;
    coinsModel coinsModel;
    PostViewModel postViewModel = new PostViewModel();
    RequestQueue requestQueue;
    private Dialog dialogb,wifidialog;
    String GameBannerlink="",interstitial_android="Interstitial_Android";
    SharedPreferences sharedPreferences;
    MaxRewardedAd rewardedAd;
    private MaxInterstitialAd interstitialAd;
    FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_spin);

        // The ANDROID_ID string is sent as DeviceId in both backend requests, so it is what ties
        // the score to this device.
        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        appId = getString(R.string.appId);
        unityGameID=getString(R.string.UnityGameId);
        sharedPreferences=getSharedPreferences("Links", Context.MODE_PRIVATE);
        requestQueue = Volley.newRequestQueue(this);
        // Formats the date as day.month.year, e.g. 05.03.2024, and sends it as the today parameter
        // of the login request.
        SimpleDateFormat currentTime= new SimpleDateFormat("dd.MM.yyyy");
        Date date= new Date();
        currentDateandTime = currentTime.format(date);

        setting1 =findViewById(R.id.setting1);
        headericon=findViewById(R.id.headericon);
        progressBar =findViewById(R.id.progressBar);

        // Creates and starts loading the rewarded ad before the AppLovin SDK init callback below,
        // which reads rewardedAd.
        createRewardedAd();
        setting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics=FirebaseAnalytics.getInstance(view.getContext());
                Bundle bundle = new Bundle();
                bundle.putString("Users_Clicking_On_Header_Top_Left", "Users_Clicking_On_Header_Top_Left");
                analytics.logEvent("Users_Clicking_On_Header_Top_Left", bundle);

                // Reads the link from the Links preferences; the key falls back to an empty
                // default when nothing was stored.
                String settingUrl=sharedPreferences.getString("headertopleft-link","");
                intentToLink(settingUrl);
            }
        });

        headericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                analytics=FirebaseAnalytics.getInstance(view.getContext());
                Bundle bundle = new Bundle();
                bundle.putString("Users_Clicking_On_Header_Top_Right", "Users_Clicking_On_Header_Top_Right");
                analytics.logEvent("Users_Clicking_On_Header_Top_Right", bundle);

                String headericonUrl=sharedPreferences.getString("headertopright-link","");
                intentToLink(headericonUrl);
            }
        });


        iv=findViewById(R.id.spinner_wheel);
        gamebanner=findViewById(R.id.gamebanner);
        // Called after gamebanner is found, because the observer loads an image into that view.
        getSpinFooterImg(this);
        btn_spin=findViewById(R.id.Btn_Spin);
        tv_spincoins=findViewById(R.id.tv_spincoins);
        tv_remainingCount=findViewById(R.id.tv_remainingCount);


        // Fills sectordegrees with multiples of 45 for the eight sectors.
        getdegreesforsectors();

        dialog= new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        // Limit dialog shown when no spins remain; it cannot be cancelled, so its button is the
        // only way out, and that button leaves through onBackPressed.
        dialogb=new Dialog(this);
        dialogb.setContentView(R.layout.dialog_limit_exceeded);
        dialogb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogb.setCancelable(false);
        TextView button=dialogb.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        wifidialog= new Dialog(this);
        wifidialog.setContentView(R.layout.no_network);
        wifidialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wifidialog.setCancelable(false);
        // The button with id no is the retry action and the one with id yes is the cancel action.
        Button tryagain=wifidialog.findViewById(R.id.no);
        Button cancel=wifidialog.findViewById(R.id.yes);

        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the login only when the network is back; otherwise the dialog stays and
                // a toast repeats the warning.
                if (NetworkConnection.checkNetworkStatus(view.getContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                    makereq(view.getContext());
                    wifidialog.dismiss();
                }else {
                    wifidialog.show();
                    Toast.makeText(view.getContext(),"Please Check Your Network Connection",Toast.LENGTH_LONG).show();
                }
            }
        });


        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.d("Unity","Initialised");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                Log.d("Unity",message);
            }
        });



        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Once the SDK is ready, the rewarded ad is shown right away if it has already loaded.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                if(rewardedAd.isReady()){
                    rewardedAd.showAd();
                }
            }
        } );

        interstitialAd=new MaxInterstitialAd(getString(R.string.Applovininterstitial),this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();




        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Sets the progress bar visible before the login request so the spin button stays blocked
        // until a reply or error hides it again.
        if (NetworkConnection.checkNetworkStatus(this)) {
            progressBar.setVisibility(View.VISIBLE);
            makereq(this);
            wifidialog.dismiss();
        }else {
            wifidialog.show();
            Toast.makeText(this,"Please Check Your Network Connection",Toast.LENGTH_LONG).show();
        }

        gamebanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToLink(GameBannerlink);
            }
        });


        btn_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible progress bar means a request is in flight, so spinning is refused
                // until its callback hides the bar.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    Toast.makeText(Act_spin.this, "Loading...", Toast.LENGTH_SHORT).show();
                }else {
                    // isSpin blocks a second spin while the wheel is turning; onAnimationEnd
                    // clears it.
                    if (!isSpin) {
                        if (NetworkConnection.checkNetworkStatus(view.getContext())) {

                            spin(view);
                            isSpin = true;

                        } else {
                            Toast.makeText(view.getContext(),"Please Check Your Network Connection",Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }
        });
    }

    /**
     * Starts one spin: picks a stop angle, rotates the wheel eight full turns plus that angle, and
     * at the end shows a collect dialog whose reward depends on the angle.
     */
    private void spin(View view) {

        List<Integer> degrees = new ArrayList<>();
        degrees.add(135); degrees.add(360); degrees.add(180); degrees.add(225); degrees.add(315); degrees.add(270);

        // Each of the six angles has equal chance; the reward is later chosen from this angle, not
        // from sectors.
        int index = new Random().nextInt(degrees.size());
        int randomDegree = degrees.get(index);


        degree=this.random.nextInt(sectors.length-1);

        // The end angle is 360*8 plus the picked angle, e.g. 2880+135 = 3015 degrees, pivoting
        // around the view centre.
        RotateAnimation rotateAnimation=new RotateAnimation(0f,
                ((360*8)+randomDegree),
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        Log.d( "rotattionvalue",String.valueOf(randomDegree));
        rotateAnimation.setDuration(4500);
        // setFillAfter keeps the wheel at its final angle after the 4500 ms decelerating
        // animation, so the shown position matches the reward.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the spin guard before the collect dialog opens, but the dialog cannot be
                // cancelled, so the user must collect first.
                isSpin=false;
                final Dialog dialog=new Dialog(view.getContext());
                dialog.setContentView(R.layout.dialog_collect);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                TextView collect=dialog.findViewById(R.id.collect);
                TextView cooins=dialog.findViewById(R.id.cooins);


                // Reward depends on the angle the wheel stops at
                switch (randomDegree){
                    // Angle to reward mapping, e.g. a stop at 135 gives 300 gems and a stop at 360
                    // gives 50 gems.
                    case 270:
                        spinnedcoins=150;
                        break;
                    case 315:
                        spinnedcoins=100;
                        break;
                    case 225:
                        spinnedcoins=200;
                        break;
                    case 360:
                        spinnedcoins=50;
                        break;
                    case 135:
                        spinnedcoins=300;
                        break;
                    case 180:
                        spinnedcoins=250;
                        break;
                    default:
                        spinnedcoins=0;
                }
                cooins.setText("You Win "+spinnedcoins+" Gems");

                collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View collectView) {

                        // Ads are triggered before the network check, so they run even when the
                        // collect then fails for lack of network.
                        addorLinkListner();
                        if (NetworkConnection.checkNetworkStatus(view.getContext())) {
                            dialog.dismiss();
                            // The new score is the shown score plus the reward, e.g. 1200 + 150 =
                            // 1350; the label must hold a plain integer or parseInt throws.
                            int coins = Integer.parseInt(tv_spincoins.getText().toString()) + spinnedcoins;
                            // A spin is only used up on collect; going from 1 to 0 hides the spin
                            // button and opens the limit dialog.
                            spin_coins = spin_coins - 1;
                            if (spin_coins < 1) {
                                btn_spin.setVisibility(View.GONE);
                                dialogb.show();
                            } else {
                                btn_spin.setVisibility(View.VISIBLE);
                                dialogb.dismiss();
                            }
                            Log.d("coins", String.valueOf(spin_coins));
                            progressBar.setVisibility(View.VISIBLE);
                            // Sends the lowered spin count and the new score as strings, e.g. "2"
                            // and "1350".
                            makereqw(view.getContext(), String.valueOf(spin_coins), String.valueOf(coins));
                        }else {
                            wifidialog.show();
                            Toast.makeText(view.getContext(),"Please Check Your Network Connection",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        iv.startAnimation(rotateAnimation);
    }

    /**
     * Splits 360 degrees evenly over the sectors, 360/8 = 45, storing 45, 90, ... up to 360.
     */
    private void getdegreesforsectors() {

        int sectorsperdegree= 360/sectors.length;
        for(int i=0;i<sectors.length;i++)
            sectordegrees[i]=(i+1)*sectorsperdegree;
    }

    /**
     * Posts AppId, DeviceId and today to the login endpoint and fills the score and spin counters
     * from the userData object of the reply.
     */
    private void makereq(Context context){
        if (NetworkConnection.checkNetworkStatus(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, BuildConfig.BACKEND_URL + "login", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(Tag, response);
                    dialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject userdata = jsonObject.getJSONObject("userData");
                        Gson gson = new Gson();
                        // Gson maps the userData JSON onto coinsModel; both the spin and score
                        // strings must be non-empty for the screen to update.
                        coinsModel = gson.fromJson(String.valueOf(userdata), coinsModel.class);
                        if (!coinsModel.getSpin().isEmpty() && !coinsModel.getScore().isEmpty()) {

                            tv_spincoins.setText(coinsModel.getScore());
                            tv_remainingCount.setText(coinsModel.getSpin());
                            // The spin string must parse as an integer; a count below 1 hides the
                            // button and shows the limit dialog immediately.
                            spin_coins = Integer.parseInt(coinsModel.getSpin());
                            if (spin_coins < 1) {
                                btn_spin.setVisibility(View.GONE);
                                dialogb.show();
                            } else {
                                btn_spin.setVisibility(View.VISIBLE);
                                dialogb.dismiss();
                            }
                            Log.d(Tag, coinsModel.getScore());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        wifidialog.show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Hides the bar first so the spin button is usable again after retry, then
                    // shows the no-network dialog.
                    progressBar.setVisibility(View.GONE);
                    wifidialog.show();
                    if (error != null && error.getMessage() != null) {
                        Toast.makeText(Act_spin.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("AppId", appId);
                    params.put("DeviceId", deviceID);
                    params.put("today", currentDateandTime);
                    return params;
                }
            };
            requestQueue.add(stringRequest);
        }else {
            Toast.makeText(context,"Please Check Your Network Connection",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Posts the new spin count and score to updatePoints; the parameters are the strings built in
     * the collect handler.
     */
    private void makereqw(Context context, String spincoins, String score){
        if (NetworkConnection.checkNetworkStatus(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, BuildConfig.BACKEND_URL + "updatePoints", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    dialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Reads the updatedCount object and refreshes both labels only when its
                        // Score is non-empty; spin_coins itself is not read back, so it keeps the
                        // locally lowered value.
                        JSONObject userData = jsonObject.getJSONObject("updatedCount");
                        if (!userData.getString("Score").isEmpty()) {

                            tv_spincoins.setText(userData.getString("Score"));
                            tv_remainingCount.setText(userData.getString("spin"));
                            Log.d(Tag, userData.getString("Score"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        wifidialog.show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    wifidialog.show();
                    if (error != null && error.getMessage() != null) {
                        Toast.makeText(Act_spin.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("DeviceId", deviceID);
                    params.put("Score", score);
                    params.put("spin", spincoins);
                    params.put("AppId", appId);

                    return params;
                }
            };
            requestQueue.add(stringRequest);
        }else {
            Toast.makeText(context,"Please Check Your Network Connection",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the URL with ACTION_VIEW; if no app can handle it the exception is only printed and
     * nothing is shown.
     */
    public void intentToLink(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the rewarded ad when it has loaded, then always asks for a Unity interstitial.
     */
    public void addorLinkListner(){
        if(rewardedAd.isReady()){
            rewardedAd.showAd();
        }
        interstitial();
    }


    /**
     * Observes the view model's LiveData for this activity's lifecycle and, in the first images1
     * entry, finds the entries whose unique id matches the fixed value, taking its link for the
     * banner click and loading its image with Glide.
     */
    public void getSpinFooterImg(Context applicationContext){
        postViewModel.FinalGet().observe(this, new Observer<MainClass>() {
            @Override
            public void onChanged(MainClass mainClass) {
                // Expects images1 to hold at least one entry; every images2 entry is scanned, so a
                // later match overwrites an earlier link.
                for(int j=0;j<mainClass.getMessage().getImages1().get(0).getImages2().size();j++) {
                    if (mainClass.getMessage().getImages1().get(0).getImages2().get(j).getUnique_id().equalsIgnoreCase("16587384609298")) {
                        Log.d("Image", mainClass.getMessage().getImages1().get(0).getImages2().get(j).getImage());
                        GameBannerlink = mainClass.getMessage().getImages1().get(0).getImages2().get(j).getLink();
                        Glide.with(applicationContext).load(mainClass.getMessage().getImages1().get(0).getImages2().get(j).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(gamebanner);
                    }
                }
            }
        });
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("applovin",ad.getAdUnitId() );
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("applovin","shown" );
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Both ads share this listener, so hiding either one reloads both to have them ready for
        // the next collect or back press.
        rewardedAd.loadAd();
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("applovin","cl" );
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("applovin",error.getMessage() );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("applovin",error.getMessage() );
    }

    /**
     * If Unity Ads is initialized it loads and shows the placement at once; otherwise it only
     * schedules a load after 2000 ms and shows nothing this time.
     */
    public void interstitial(){
        if(UnityAds.isInitialized()){
            UnityAds.load(interstitial_android);
            UnityAds.show(this,interstitial_android);
        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(interstitial_android);
                }
            }, 2000);

        }
    }

    /**
     * Leaving always shows ads when available, then opens the home screen and finishes every
     * activity in the task via finishAffinity.
     */
    @Override
    public void onBackPressed() {
        if(rewardedAd.isReady()){
            rewardedAd.showAd();
        }
            interstitial();
            startActivity(new Intent(Act_spin.this, Act_Home.class));
            finishAffinity();

    }

    void createRewardedAd()
    {
        // Gets the rewarded ad instance for the unit id held in resources, with this activity as
        // context.
        rewardedAd = MaxRewardedAd.getInstance( getString(R.string.Applovinrewarded), this );
        rewardedAd.setListener( this );
        rewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Connects to Tenjin on every resume with the key held in resources.
        TenjinSDK instance = TenjinSDK.getInstance(this, getString(R.string.tenjinapikey));
        instance.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers created in onCreate when the activity is destroyed.
        requestQueue.stop();
    }

}
