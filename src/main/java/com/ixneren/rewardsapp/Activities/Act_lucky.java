/*
 * Runs a lucky-wheel screen. On creation it fetches the user's score and remaining spins from the
 * backend login endpoint. The user then spins an image wheel, and the angle it stops at picks a
 * gem prize. Collecting the prize lowers the local spin count, adds the prize to the shown score
 * and posts both to the updatePoints endpoint, whose reply refreshes the two counters. The fields
 * isSpin, spin_coins and the progress bar's visibility together decide whether a spin is allowed,
 * and ad SDKs show rewarded and interstitial ads on collect and on leaving.
 */
package com.ixneren.rewardsapp.Activities;

import android.annotation.SuppressLint;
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
import com.applovin.sdk.AppLovinMediationProvider;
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

public class Act_lucky extends AppCompatActivity implements MaxAdListener, MaxRewardedAdListener {
    ImageView iv;
    LinearLayout btn_spin;
    /**
     * Prize labels, one per sector; their count sets the sector size used by getdegreesforsectors.
     */
    String[] sectors = {"5000", "3000", "1500", "750", "2500", "1000", "3500", "7000"};
    /**
     * One angle per sector, filled by getdegreesforsectors; with eight sectors the values are 45,
     * 90, up to 360.
     */
    int[] sectordegrees = new int[sectors.length];
    Random random = new Random();
    int degree = 0;
    /**
     * True from the moment a spin starts until its animation ends, so taps during the rotation are
     * ignored.
     */
    Boolean isSpin = false;
    String appId="0";
    String deviceID="0";
    /**
     * Prize chosen when the animation ends; the collect handler reads it to build the new score.
     */
    int spinnedcoins=0;
    ProgressBar progressBar;
    TextView tv_jackcoins,tv_remainingCount;
    ProgressDialog dialog;
    coinsModel coinsModel;
    String currentDateandTime;
    /**
     * Remaining spins. It is set from the server's jackpot value and lowered by one on each
     * collect; below 1 the spin button is hidden.
     */
    int spin_coins = 0;
    PostViewModel postViewModel = new PostViewModel();
    RequestQueue queue;
    ImageView gamebanner , headericon,setting1;
    /**
     * Empty until the footer image data arrives, so tapping the banner earlier passes an empty
     * string to intentToLink.
     */
    String GameBannerlink = "";
    SharedPreferences sharedpref ;
    private Dialog dialogb;
    // Ads
    private MaxInterstitialAd interstitialAd;
    String interstitial_android = "Interstitial_Android";
    MaxRewardedAd rewardedAd;
    private Dialog wifidialog;
    String unityGameID;
    // firebase event
    FirebaseAnalytics analytics ;
    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_lucky);


        // Unity ads id
        unityGameID = getString(R.string.UnityGameId);

        // Sent as DeviceId in both backend requests.
        deviceID= Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        appId=getString(R.string.appId);
        queue = Volley.newRequestQueue(this);


        // Sent as "today" in the login request, as a day.month.year string with two-digit day and
        // month.
        currentDateandTime = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        Log.d("currentDateandTime","currentDateandTime  "+currentDateandTime+","+deviceID+","+appId);

        iv = findViewById(R.id.spinner_wheel);
        setting1=findViewById(R.id.setting1);
        headericon=findViewById(R.id.headericon);
        progressBar = findViewById(R.id.progressBar);
        tv_jackcoins= findViewById(R.id.tv_jackcoins);
        tv_remainingCount= findViewById(R.id.tv_remainingCount);
        // Needs sectors and sectordegrees already sized, which the field initializers guarantee.
        getdegreesforsectors();
        //intialize progress dialog
        dialog =new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The limit dialog shown whenever spins drop below 1; its only button leaves the screen
        // through onBackPressed.
        dialogb = new Dialog(this);
        dialogb.setContentView(R.layout.dialog_limit_exceeded);
        dialogb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogb.setCancelable(false);
        TextView button = dialogb.findViewById(R.id.button);
        interstitial();
        // Must run before any collect or back press, because addorLinkListner and onBackPressed
        // both call rewardedAd.isReady.
        createRewardedAd();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // One shared, non-cancelable dialog for every network or parse failure, so the user must
        // either retry the login request or leave.
        wifidialog = new Dialog(Act_lucky.this);
        wifidialog.setContentView(R.layout.no_network);
        wifidialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wifidialog.setCancelable(false);
        Button tryagain = wifidialog.findViewById(R.id.no);
        Button cancel = wifidialog.findViewById(R.id.yes);
        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Retry resends the login request only when a connection exists; otherwise the
                // dialog stays up and a toast explains why.
                if (NetworkConnection.checkNetworkStatus(view.getContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                    makereq(view.getContext());
                    wifidialog.dismiss();
                }
                else {
                    wifidialog.show();
                    Toast.makeText(view.getContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getSpinFooterImg(this);

        // First load. The progress bar stays visible until the login response or error hides it,
        // and the spin button refuses to spin meanwhile.
        if (NetworkConnection.checkNetworkStatus(this)) {
            progressBar.setVisibility(View.VISIBLE);
            makereq(this);
            wifidialog.dismiss();
        }
        else {
            wifidialog.show();
            Toast.makeText(this, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        }



        // ads initialize
        UnityAds.initialize(getApplicationContext(), unityGameID, true, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {}

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {}
        });

        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        });


        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this );
        // This activity also listens for the rewarded ad, so both ads share the same callbacks;
        // onAdHidden reloads the rewarded ad whichever ad closes.
        interstitialAd.setListener( this );

        // Load the first ad
        interstitialAd.loadAd();

        gamebanner = findViewById(R.id.gamebanner);

        sharedpref = getSharedPreferences("Links", MODE_PRIVATE);
        // Opens the link saved by getSpinFooterImg.
        gamebanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToLink(GameBannerlink);
            }
        });

        btn_spin =findViewById(R.id.Btn_Spin);
        btn_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible progress bar means a login or updatePoints request is still pending,
                // so spinning is refused.
                if (progressBar.getVisibility() == View.VISIBLE){
                    Toast.makeText(Act_lucky.this, "Loading...", Toast.LENGTH_SHORT).show();

                }else{
                    if(!isSpin) {
                        if (NetworkConnection.checkNetworkStatus(view.getContext())) {
                            spin(view);
                            // Set after the animation starts; it is cleared only in the
                            // animation's end callback.
                            isSpin = true;
                        } else {
                            Toast.makeText(view.getContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                }




            }
        });

        // The "Links" preferences hold the header link URLs; a missing key yields an empty string
        // for intentToLink.
        SharedPreferences share = getSharedPreferences("Links", MODE_PRIVATE);
        setting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // add firebase event
                analytics = FirebaseAnalytics.getInstance(view.getContext());
                Bundle bundle = new Bundle();
                String event = "Users_Clicking_On_Header_Top_Left";
                // The event name is used both as the bundle key and as its value.
                bundle.putString(event, event);
                analytics.logEvent(event, bundle);
                String link=share.getString("headertopleft-link","");
                intentToLink(link);
            }
        });
        headericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // add firebase event
                analytics = FirebaseAnalytics.getInstance(view.getContext());
                Bundle bundle = new Bundle();
                String event = "Users_Clicking_On_Header_Top_Right";
                bundle.putString(event, event);
                analytics.logEvent(event, bundle);
                String link=share.getString("headertopright-link","");
                intentToLink(link);
            }
        });
    }


    /**
     * Picks one of seven stop angles with equal chance. The wheel turns from 0 to 2880 degrees
     * (eight full turns) plus that angle over 4.5 seconds, slowing down as it goes. When it stops,
     * the same angle sets the prize. For example, if index 3 is drawn the angle is 180, the wheel
     * rotates to 3060 degrees and the prize is 2500 gems.
     */
    private void spin(View view) {
        List<Integer> degrees = new ArrayList<>();
        degrees.add(135);
        degrees.add(90);
        degrees.add(360);
        degrees.add(180);
        degrees.add(225);
        degrees.add(315);
        degrees.add(270);
        Random indexRandom = new Random();
        int index = indexRandom.nextInt(degrees.size());
        final int randomDegree = degrees.get(index);
        degree = random.nextInt(sectors.length - 1);
        RotateAnimation rotateAnimation = new RotateAnimation(0, randomDegree + 2880,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Log.d("xeeee",String.valueOf(randomDegree));
        rotateAnimation.setDuration(4500);
        // Keeps the wheel at its final angle after the animation, so the visible sector matches
        // the prize; the next spin starts again from 0.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isSpin = false;
                // The prize board can only be closed through its collect button.
                Dialog board = new Dialog(view.getContext());
                board.setContentView(R.layout.dialog_collect);
                board.setCanceledOnTouchOutside(false);
                board.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                board.setCancelable(false);

                TextView collect = board.findViewById(R.id.collect);
                TextView cooins = board.findViewById(R.id.cooins);

                // Prize for the angle the wheel stopped at
                switch (randomDegree){
                    case 135:spinnedcoins = 1000;break;
                    case 90: spinnedcoins = 3500;break;
                    case 360: spinnedcoins = 5000;break;
                    case 180: spinnedcoins = 2500;break;
                    case 225: spinnedcoins = 750;break;
                    case 315: spinnedcoins = 3000;break;
                    case 270: spinnedcoins = 1500;break;
                    // Each angle in the degrees list has a case here; both lists must change
                    // together, or the default prize of 0 applies.
                    default: spinnedcoins = 0;
                }

                cooins.setText("You Win "+spinnedcoins+" Gems");

                collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // Ads are requested before the network check, so they can appear even when
                        // the collect then fails offline.
                        addorLinkListner();

                        if (NetworkConnection.checkNetworkStatus(view.getContext())) {

                            // The count is lowered locally before the request. For example, 1
                            // becomes 0, which hides the spin button and shows the limit dialog.
                            spin_coins = spin_coins - 1;
                            if (spin_coins < 1) {
                                btn_spin.setVisibility(View.GONE);
                                dialogb.show();
                            } else {
                                btn_spin.setVisibility(View.VISIBLE);
                                dialogb.dismiss();
                            }
                            board.dismiss();
                            // Adds the prize to the displayed score, so tv_jackcoins must hold an
                            // integer string. For example, 1200 + 2500 sends 3700 as Score.
                            int sumofCoins = Integer.parseInt(tv_jackcoins.getText().toString()) + spinnedcoins;
                            Log.d("coins", String.valueOf(spin_coins));
                            progressBar.setVisibility(View.VISIBLE);
                            // The remaining spins go in as the jackpot argument and the new total
                            // as the score argument.
                            makereqw(view.getContext(), String.valueOf(spin_coins), String.valueOf(sumofCoins));
                        } else {
                            // When offline the board stays open and the count is unchanged, so
                            // collect can be tapped again after reconnecting.
                            wifidialog.show();
                            Toast.makeText(view.getContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
                        }
                    }

                });



                board.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv.startAnimation(rotateAnimation);

    }


    /**
     * Divides the circle evenly with integer division: 360 / 8 gives 45, so sector i gets (i + 1)
     * * 45.
     */
    private void getdegreesforsectors() {
        int degreesperSector = 360 / sectors.length;
        for (int i = 0; i < sectors.length; i++) {
            sectordegrees[i] = (i + 1) * degreesperSector;
        }
    }

    /**
     * Opens the link with any app that handles a view intent. If no app can handle it, the
     * ActivityNotFoundException is only printed.
     */
    public void intentToLink(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * Posts AppId, DeviceId and today as form parameters to the login endpoint. On success it
     * reads the userData object into coinsModel with Gson, then shows the score and remaining
     * spins. It sets spin_coins and toggles the spin button and the limit dialog only when both
     * values are non-empty.
     */
    private void makereq(Context context) {
        if (NetworkConnection.checkNetworkStatus(context)) {
            final StringRequest stringRequest = new StringRequest(Request.Method.POST, BuildConfig.BACKEND_URL + "login", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    Log.d("Tag",response);
                    dialog.dismiss();

                    try {
                        JSONObject obj = new JSONObject(response);
                        obj = obj.getJSONObject("userData");
                        Gson gson = new Gson();
                        coinsModel = gson.fromJson(String.valueOf(obj),coinsModel.class);

                        if (!coinsModel.getJackpot().isEmpty() && !coinsModel.getScore().isEmpty()){
                            tv_jackcoins.setText(coinsModel.getScore());
                            tv_remainingCount.setText(coinsModel.getJackpot());
                            // The jackpot string must parse as an integer to become the spin
                            // count.
                            spin_coins = Integer.parseInt(coinsModel.getJackpot());
                            Log.d("spin_coins","" + spin_coins);

                            if (spin_coins < 1){
                                btn_spin.setVisibility(View.GONE);
                                dialogb.show();
                            }else {
                                btn_spin.setVisibility(View.VISIBLE);
                                dialogb.dismiss();
                            }
                            Log.d("Tag", coinsModel.getScore());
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
                    // Some Volley errors carry no message, so the toast is skipped for those.
                    if (error != null && error.getMessage() != null) {
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> m = new HashMap<>();

                    m.put("AppId", appId);
                    m.put("DeviceId", deviceID);
                    m.put("today",currentDateandTime);

                    return m;
                }
            };
            queue.add(stringRequest);
        } else {
            Toast.makeText(context, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Posts DeviceId, Score, jackpot and AppId to the updatePoints endpoint. The reply's
     * updatedCount object then replaces the displayed score and remaining count. spin_coins is not
     * read back from the reply, so it keeps the value set locally on collect.
     */
    private void makereqw(Context context,String jackcoins,String score) {
        if (NetworkConnection.checkNetworkStatus(context)){

            final StringRequest stringRequest = new StringRequest(Request.Method.POST, BuildConfig.BACKEND_URL + "updatePoints", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    dialog.dismiss();

                    try {
                        JSONObject obj = new JSONObject(response);
                        obj = obj.getJSONObject("updatedCount");
                        // getString throws JSONException when a key is missing; the catch below
                        // then shows the no-network dialog.
                        if (!obj.getString("Score").isEmpty()) {
                            tv_jackcoins.setText(obj.getString("Score"));
                            tv_remainingCount.setText(obj.getString("jackpot"));
                            Log.d("Tag", obj.getString("Score"));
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
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> m = new HashMap<>();

                    m.put("DeviceId", deviceID);
                    m.put("Score", score);
                    m.put("jackpot",jackcoins);
                    m.put("AppId",appId);

                    return m;
                }
            };
            queue.add(stringRequest);
        }else{
            Toast.makeText(context, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        }
    }
    // Loads the footer game banner image and its link
    public void getSpinFooterImg(Context context) {
        // The observer is tied to this activity's lifecycle. On each emission it scans the first
        // Images1 entry's Images2 list for the entry with the fixed unique id, stores that entry's
        // link and loads its image into the banner with Glide, caching on disk. If several entries
        // match, the last one wins.
        postViewModel.FinalGet().observe(this, new Observer<MainClass>() {
            @Override
            public void onChanged(MainClass mainClass) {
                for (int i = 0; i < mainClass.getMessage().getImages1().get(0).getImages2().size(); i++) {
                    if (mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("165873846088")) {
                        Log.d("Image", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        GameBannerlink = mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink();
                        Glide.with(context).load(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(gamebanner);
                    }
                }
            }
        });

    }


    /**
     * When Unity Ads is ready it loads and shows the interstitial at once. Otherwise it only loads
     * it after a 2-second delay and shows nothing. It is called on creation, on collect and on
     * back.
     */
    public void interstitial() {

        if (UnityAds.isInitialized()) {
            UnityAds.load(interstitial_android);
            UnityAds.show(this, interstitial_android);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(interstitial_android);
                }
            }, 2000);
        }
    }
    /**
     * Shows the rewarded ad if one has loaded, then also runs the interstitial path, so both ads
     * can appear on one collect.
     */
    public void addorLinkListner() {

        if(rewardedAd.isReady()) {
            rewardedAd.showAd();
        }

        interstitial();
    }

    /**
     * The ad unit ID comes from a string resource. The listener is set before the first load so
     * load results reach this activity.
     */
    void createRewardedAd()
    {
        rewardedAd = MaxRewardedAd.getInstance( getString(R.string.Applovinrewarded), this );
        rewardedAd.setListener( this );

        // Load the first ad
        rewardedAd.loadAd();
    }

    @Override public void onAdLoaded(final MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {

    }

    @Override public void onAdDisplayed(final MaxAd maxAd) {}
    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Loads the next rewarded ad once one closes, so a later collect or back press finds one
        // ready; an interstitial closing also triggers this, since both ads share this listener.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd maxAd)
    {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError){}

    @Override public void onRewardedVideoStarted(final MaxAd maxAd) {}
    @Override public void onRewardedVideoCompleted(final MaxAd maxAd) {}
    @Override public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {}



    /**
     * Reads the "back" type from the AddType preferences; only "link" acts here, opening the saved
     * back-link. Ads are then shown, Act_Home is started, and finishAffinity closes this task's
     * activities instead of calling the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences share = getSharedPreferences("AddType", MODE_PRIVATE);
        if(share.getString("back", "").equalsIgnoreCase("applovin") ){

        } else if(share.getString("back", "").equalsIgnoreCase("unity") ){

        } else if(share.getString("back", "").equalsIgnoreCase("link") ){
            intentToLink(getSharedPreferences("Links", MODE_PRIVATE).getString("back-link",""));

        }

        if(rewardedAd.isReady()) {
            rewardedAd.showAd();
        }

        interstitial();

        startActivity(new Intent(Act_lucky.this,Act_Home.class));
        finishAffinity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connects the Tenjin SDK on every resume, using the API key from resources.
        TenjinSDK instance = TenjinSDK.getInstance(this, getString(R.string.tenjinapikey));
        instance.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue's dispatchers, so requests still waiting in the queue are not
        // sent after the screen is gone.
        queue.stop();
    }
}
