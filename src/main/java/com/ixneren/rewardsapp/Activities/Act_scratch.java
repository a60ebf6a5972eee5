/*
 * A scratch-card reward screen. On creation it wires the header and banner links, builds the
 * dialogs, starts the ad SDKs, then posts to the "login" endpoint to fill in the user's score and
 * remaining scratches. Scratching past 70% reveals the card and draws a random prize. Collect adds
 * the prize to the shown score, lowers the scratch count and posts both totals to "updatePoints",
 * whose reply rewrites the two counters. The visible progress bar doubles as a busy flag. Back
 * shows ads and returns to the home screen.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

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
import com.ixneren.rewardsapp.ScratchView;
import com.ixneren.rewardsapp.ViewModel.PostViewModel;
import com.ixneren.rewardsapp.utils.NetworkConnection;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.tenjin.android.TenjinSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both the rewarded ad and the interstitial ad, so the single set of
 * callbacks below serves both.
 */
public class Act_scratch extends AppCompatActivity implements MaxAdListener, MaxRewardedAdListener {
    TextView scratchCoins;
    TextView tv_remainingCount;
    /**
     * Prize from the most recent reveal; it stays 0 until the first reveal and is only read when
     * collect is tapped.
     */
    int result = 0;
    String currentDateandTime;
    ImageView img;
    ProgressDialog dialog;
    int spinnumber = 0;
    int RemainingCountNumber = 40;
    /**
     * Both ids start as "0" and are replaced in onCreate before any request is built; they are
     * sent with every API call.
     */
    String appId = "0";
    String deviceID = "0";
    coinsModel coinsModel;
    TextView tv_scratchcoins;
    /**
     * Remaining scratches: set from the login response, decremented locally on each collect, and
     * below 1 it triggers the limit dialog.
     */
    int scratch_coins = 0;
    ImageView headericon;
    Button btn_collect;
    ScratchView scratchView;
    CardView congrat;
    private Dialog dialogb;
    SharedPreferences sharedPreferences;
    String unityGameID;
    FirebaseAnalytics analytics;
    ProgressBar progressBar;
    PostViewModel postViewModel = new PostViewModel();
    RequestQueue queue;
    ImageView setting1;
    SharedPreferences sp;
    ImageView gamebanner;
    /**
     * Empty until the banner observer finds its matching image, so a banner tap before then passes
     * an empty link to intentToLink.
     */
    String GameBannerlink = "";
    private Dialog wifidialog;
    private int retryAttempt;
    Boolean testMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_scratch);
        unityGameID = getString(R.string.UnityGameId);
        gamebanner = findViewById(R.id.gamebanner);


        // ANDROID_ID is what identifies this device to the rewards API as DeviceId.
        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        appId = getString(R.string.appId);
        queue = Volley.newRequestQueue(this);
        // Day, month and four-digit year separated by dots, computed once here, so a screen left
        // open past midnight keeps sending the earlier day as "today".
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
         currentDateandTime = formatter.format(new Date());
        setting1 = findViewById(R.id.setting1);
        headericon = findViewById(R.id.headericon);
        progressBar = findViewById(R.id.progressBar);
        // The "Links" preferences hold the header and back URLs, read lazily at click time so
        // newer values are picked up.
        sp = getSharedPreferences("Links", MODE_PRIVATE);

        setting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics = FirebaseAnalytics.getInstance(view.getContext());
                Bundle bundle = new Bundle();
                bundle.putString("Users_Clicking_On_Header_Top_Left", "Users_Clicking_On_Header_Top_Left");
                analytics.logEvent("Users_Clicking_On_Header_Top_Left", bundle);
                // A missing key falls back to an empty string, which is still handed to
                // intentToLink.
                String HeaderTopLeftlink = sp.getString("headertopleft-link", "");
                intentToLink(HeaderTopLeftlink);
            }
        });

        headericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics = FirebaseAnalytics.getInstance(view.getContext());
                Bundle bundle = new Bundle();
                bundle.putString("Users_Clicking_On_Header_Top_Right", "Users_Clicking_On_Header_Top_Right");
                analytics.logEvent("Users_Clicking_On_Header_Top_Right", bundle);
                String HeaderTopRightlink = sp.getString("headertopright-link", "");
                intentToLink(HeaderTopRightlink);

            }
        });

        scratchView = findViewById(R.id.scratch_view);
        congrat = findViewById(R.id.congratulations);
        btn_collect = findViewById(R.id.Btn_Collect);
        tv_remainingCount = findViewById(R.id.tv_remainingCount);
        scratchCoins = findViewById(R.id.ScratchCoins);
        tv_scratchcoins = findViewById(R.id.tv_scratchcoins);
        scratchView.setStrokeWidth(4);

        //dialog progressbar
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //if scratch limit exceeded
        dialogb = new Dialog(this);
        dialogb.setContentView(R.layout.dialog_limit_exceeded);
        dialogb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogb.setCancelable(false);

        // Non-cancelable network dialog, reused by every request failure and JSON parse error in
        // this screen.
        wifidialog = new Dialog(this);
        wifidialog.setContentView(R.layout.no_network);
        wifidialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wifidialog.setCancelable(false);

        // The view with id "no" acts as try-again and the one with id "yes" as go-back, as the
        // listeners below show.
        Button tryagain = wifidialog.findViewById(R.id.no);
        Button cancel = wifidialog.findViewById(R.id.yes);

        getSpinFooterImg(this);

        // Load ads

        createRewardedAd();


        // Try again
        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                // Retry rechecks connectivity first; on success it shows the busy bar and reloads
                // the user data, otherwise the dialog stays up with a toast.
                if(NetworkConnection.checkNetworkStatus(view.getContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                    makeVolleyRequest(view.getContext());
                    wifidialog.dismiss();
                }
                else {
                    wifidialog.show();
                    Toast.makeText(view.getContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Go back
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });


        TextView button = dialogb.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        //Unity Ads
        IUnityAdsInitializationListener listener = new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

            }
        };

        // The third argument enables Unity test mode; initialization runs asynchronously and the
        // listener ignores both outcomes.
        UnityAds.initialize(getApplicationContext(), unityGameID, true, listener);

        // Called right after initialize, so if Unity has not finished starting, this only
        // schedules a delayed load and shows nothing.
        interstitial();
        // AppLovin
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {






            }
        } );

        interstitialAd = new MaxInterstitialAd( "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener( this );

        interstitialAd.loadAd();

        // Initial data load; the progress bar is made visible first so collect taps are refused
        // until the login reply arrives.
        if(NetworkConnection.checkNetworkStatus(this)) {
            progressBar.setVisibility(View.VISIBLE);
            makeVolleyRequest(this);
            wifidialog.dismiss();
        }
        else wifidialog.show();
        gamebanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToLink(GameBannerlink);
            }
        });

        scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {


                congrat.setVisibility(View.VISIBLE);
                btn_collect.setVisibility(View.VISIBLE);
                Random r = new Random();
                // nextInt(250) yields 0..249, so the prize ranges 50..299; e.g. a draw of 87 gives
                // 137 gems.
                result = r.nextInt(250) + 50;
                scratchCoins.setText("You Win " + result + " Gems");
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                // percent is a fraction, so once more than 70% is scratched the whole card is
                // revealed programmatically, which leads to onRevealed.
                if (percent > 0.7) {
                    scratchView.reveal();
                }


                // Every progress update resets the prompt text while the user scratches.
                scratchCoins.setText("Scratch Completely");

            }
        });

        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ads are requested on every collect tap, before the busy and network checks, so
                // they show even when the tap is then refused.
                addorLinkListner();

                // A visible bar means a load or update is still pending, so the tap only toasts
                // instead of submitting a second time.
                if(progressBar.getVisibility() == View.VISIBLE) {

                    Toast.makeText(view.getContext(), "Loading...", Toast.LENGTH_LONG).show();
                }
                else if(NetworkConnection.checkNetworkStatus(view.getContext())) {
                        RemainingCountNumber = RemainingCountNumber - spinnumber;
                        // The new score is built from the displayed counter, so that text must
                        // hold a whole-number string, as written by the login and update
                        // responses.
                        int score = Integer.parseInt(tv_scratchcoins.getText().toString());
                        // For example, a shown score of 1200 and a prize of 137 send 1337 as
                        // Score.
                        score = score + result;

                        //if scratch limit exceeded
                        scratch_coins = scratch_coins - 1;
                        if (scratch_coins < 1) {
                            dialogb.show();
                        } else dialogb.dismiss();

                        progressBar.setVisibility(View.VISIBLE);
                        // Sends the new totals as strings; the response then overwrites both
                        // on-screen counters with the server's values.
                        makereqw(view.getContext(), String.valueOf(scratch_coins), String.valueOf(score));
                        btn_collect.setVisibility(View.GONE);
                        // Re-covers the card for another round; collect stays hidden until the
                        // next reveal brings it back.
                        scratchView.mask();



                    }
                else wifidialog.show();


                    }

        });

    }

    public void getSpinFooterImg(Context context) {
        // The observer is bound to this activity's lifecycle and runs again each time the data
        // changes, reapplying the banner.
        postViewModel.FinalGet().observe(this, new Observer<MainClass>() {
            @Override
            public void onChanged(MainClass mainClass) {

                // Only the first images1 group is searched, walking every entry of its images2
                // list.
                for(int i = 0; i < mainClass.getMessage().getImages1().get(0).getImages2().size(); i++)
                {

                    // Matches a fixed unique id; on a match it stores the click link and loads the
                    // image with full disk caching, and if several match, the last one wins.
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587384604786"))
                    {
                        Log.d("Image", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());

                        GameBannerlink = mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink();

                        Glide.with(context).load(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(gamebanner);

                    }

                }
            }
        });
    }

    public void intentToLink(String link) {
        // A link with no handling app is caught and logged so the tap does nothing instead of
        // crashing; other exceptions are not caught.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

        }
    }

    private void makereqw(Context context, String scratchcoins, String score) {
        if (NetworkConnection.checkNetworkStatus(context)) {
            // POST with form fields supplied by getParams below; the full URL is the build-time
            // API base plus the endpoint name.
            StringRequest sr = new StringRequest(Request.Method.POST, BuildConfig.REWARDS_API_URL + "updatePoints", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Hiding the bar on every outcome clears the busy flag that the collect button
                    // checks.
                    progressBar.setVisibility(View.GONE);
                    //dismiss dialog
                    dialog.dismiss();
                    try {
                        // Expects an "updatedCount" object with "Score" and "scratch"; bad JSON or
                        // a missing key lands in the catch and shows the network dialog.
                        JSONObject user_data = new JSONObject(response).getJSONObject("updatedCount");
                        // An empty Score leaves both counters unchanged.
                        if (!user_data.getString("Score").isEmpty()) {

                            tv_scratchcoins.setText(user_data.getString("Score"));
                            // Only the text is updated here; scratch_coins keeps the value
                            // decremented locally on collect.
                            tv_remainingCount.setText(user_data.getString("scratch"));

                            Log.d("Tag", user_data.getString("Score"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        wifidialog.show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any failure shows the network dialog and toasts the error message only when
                    // one exists.
                    progressBar.setVisibility(View.GONE);
                    wifidialog.show();
                    if (error != null && error.getMessage() != null) {
                        Toast.makeText(Act_scratch.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            })
            {
                @Override
                protected Map<String, String> getParams() {

                    Map<String,String> params = new HashMap<>();
                    params.put("DeviceId",deviceID);
                    params.put("Score",score);
                    params.put("AppId",appId);
                    params.put("scratch",scratchcoins);

                    return params;
                }

            };
            queue.add(sr);
        }
        else wifidialog.show();
    }
    // request volley scratch card
    public void makeVolleyRequest(Context context)
    {
        if(NetworkConnection.checkNetworkStatus(context)) {
            // The "login" endpoint returns the user's current score and scratch allowance for this
            // device and app.
            StringRequest sr = new StringRequest(Request.Method.POST, BuildConfig.REWARDS_API_URL + "login", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        Log.d("jsonresponse", response);
                        // The "userData" object is re-serialized and mapped by Gson onto
                        // coinsModel.
                        JSONObject user_data = new JSONObject(response).getJSONObject("userData");

                        Gson gson = new Gson();
                        coinsModel = gson.fromJson(String.valueOf(user_data), coinsModel.class);
                        // -1 serves as a flag for "no score received", leaving the score counter
                        // as it was.
                        float floatCoin = -1;
                        if (!coinsModel.getScore().isEmpty()) {
                            // Score and scratch must be whole-number strings for Integer.parseInt;
                            // the value is then widened to float only for formatting.
                            floatCoin = Integer.parseInt(coinsModel.getScore());

                            scratch_coins = Integer.parseInt(coinsModel.getScratch());

                            //if scratch limit exceeded
                            if (scratch_coins < 1) {
                                dialogb.show();
                            } else dialogb.dismiss();

                            tv_remainingCount.setText(coinsModel.getScratch());

                        }
                        if(floatCoin != -1) {
                            // For example, 1200 stored as 1200.0 prints as "1200".
                            tv_scratchcoins.setText(String.format("%.0f", floatCoin));
                        } // rounding to a whole number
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
                        Toast.makeText(Act_scratch.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            })
            {
                @Override
                protected Map<String, String> getParams() {

                    Map<String,String> params = new HashMap<>();
                    params.put("AppId",appId);
                    params.put("DeviceId",deviceID);
                    // Sends the date captured in onCreate as "today".
                    params.put("today",currentDateandTime);



                    return params;
                }

            };
            queue.add(sr);
        }
        else  Toast.makeText(context, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
    }

    //////////////////////////////     UNITY              /////////////////////////////////////////////


    String interstitial_android = "Interstitial_Android";

    public void interstitial() {
        // When Unity is ready, it loads and immediately asks to show the interstitial placement.
        if (UnityAds.isInitialized()) {
            //loading and showing initially
            UnityAds.load(interstitial_android);
            UnityAds.show(this, interstitial_android);
        } else {
            // When Unity is not ready, a load is scheduled after 2000 ms and nothing is shown on
            // this path.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //loading only
                    UnityAds.load(interstitial_android);


                }
            }, 2000L);
        }

    }

    public void addorLinkListner() {
        // The rewarded ad is shown only once it has loaded; the Unity interstitial is tried
        // afterwards regardless, so both can be requested on one tap.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
        //Unity
        interstitial();

    }

    @Override
    public void onBackPressed() {


        // The "back" value in "AddType" picks the extra back action; only "link" has an effect,
        // opening the stored "back-link" URL.
        SharedPreferences sharedPreferences = getSharedPreferences("AddType", MODE_PRIVATE);

        if (sharedPreferences.getString("back", "").equalsIgnoreCase("applovin")) {
            // nothing extra for this ad type
        } else if (sharedPreferences.getString("back", "").equalsIgnoreCase("unity")) {
            // nothing extra for this ad type
        } else if (sharedPreferences.getString("back", "").equalsIgnoreCase("link")) {
            intentToLink(getSharedPreferences("Links", MODE_PRIVATE).getString("back-link", ""));

        }

        // Ads are requested after any back link, and before the screen change.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }

        interstitial();

        // finishAffinity closes this task's activities, so backing out of the home screen does not
        // return here.
        startActivity(new Intent(this, Act_Home.class));
        finishAffinity();
    }

    /////////////////////////////  APPLOVIN REWARDED  ///////////////////

    MaxRewardedAd rewardedAd;

    void createRewardedAd() {
        // The ad unit id comes from resources; this activity receives the callbacks, and loading
        // starts at once.
        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.Applovinrewarded), this);

        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Rewarded ad is ready to be shown.
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public void onAdClicked(MaxAd maxAd) {}

    /**
     * Reloading after each close keeps an ad ready for the next collect or back press.
     */
    @Override
    public void onAdHidden(final MaxAd maxAd) {
        // Rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Rewarded ad failed to load

    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
    }

    private MaxInterstitialAd interstitialAd;

    /////////////////////////// APPLOVIN REWARDED END //////////////////////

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
        // The Tenjin session is connected again on every resume, using the API key from resources.
        super.onResume();
        //tenjin sdk
        TenjinSDK tenjin = TenjinSDK.getInstance(this, getString(R.string.tenjinapikey));
        tenjin.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatching once the screen is destroyed, so responses
        // still queued are not delivered to views that no longer exist.
        queue.stop();
    }
}
