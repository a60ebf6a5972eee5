/*
 * Runs a math quiz screen: it fetches multiple-choice questions from the rewards API and adds
 * coins to the user's score for each correct answer. onCreate sets up views, ads, dialogs and
 * click listeners, then requests a question (makereq) and the user's score and remaining quiz
 * count (makereqq). Tapping an option colours it, locks all four options and opens the collect
 * dialog. That dialog's Next button shows ads, raises a per-day answer counter in the "Spincoinsn"
 * preferences, posts the new score and count through makereqw, and loads the next question through
 * newqn. A limit dialog blocks play when the local counter passes RemainingCountNumber - 1 or the
 * server count drops below 1, and its only exit leads to the home activity through onBackPressed.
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
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.ixneren.rewardsapp.Model.QuestionModel;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_math extends AppCompatActivity implements MaxAdListener,MaxRewardedAdListener {
    TextView tv_optionA,tv_optionB,tv_optionC,tv_optionD,tv_question,tv_remainingCount,tv_cric;
    /**
     * spinnumber holds the answer count last written to preferences by collect.
     * RemainingCountNumber is the daily cap it is tested against: with 40, the limit dialog
     * appears once the stored count reaches 40 (count > 39).
     */
    int spinnumber=0 ,RemainingCountNumber =40  ;
    String userId="0";
    String appId="0";
    String deviceID="0";
    /**
     * Remaining quiz count, parsed from the server's "math" field in makereqq. collect lowers it
     * by one on each Next tap and sends the new value back as "math".
     */
    int cric_coins=0;
    /**
     * collect adds wincoins to the displayed score for a right answer and loosecoins (0) for a
     * wrong one. collect also picks its message by comparing against these two values, so they
     * must stay different.
     */
    int wincoins=500, loosecoins=0;
    /**
     * Ans is compared with the raw option strings using equals, so the server's right answer must
     * match one option's text exactly. currentDateandTime is sent as "today" in the login request.
     */
    String Ans,optionA,optionB,optionC,optionD, currentDateandTime;
    ProgressBar progressBar;
    private Dialog dialogb ,wifidialog;
    private MaxInterstitialAd interstitialAd;
    /**
     * The ProgressDialog is dismissed in every response handler. PostViewModel supplies the banner
     * data read by getSpinFooterImg.
     */
    ProgressDialog dialog;PostViewModel postViewModel=new PostViewModel(); ImageView gamebanner;
    RequestQueue requestQueue;
    ImageView setting1,headericon;  SharedPreferences sharedpref;
    FirebaseAnalytics analytics;
    /**
     * Stays empty until the banner observer finds a match, so an early tap on the banner passes an
     * empty string to intentToLink.
     */
    String GameBannerlink="";

    MaxRewardedAd rewardedAd;
    Boolean testMode=true;

    /**
     * The field shares its name with its type. The class literal coinsModel.class in makereqq
     * still resolves to the type, because a class literal always names a type.
     */
    coinsModel coinsModel;


    //Unity...
    String unityGameID;
    /**
     * The same placement id is used both to load and to show the Unity interstitial.
     */
    String interstitial_android= "Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_math);

        // Read before UnityAds.initialize below, which needs the game id.
        unityGameID = getString(R.string.UnityGameId);

        progressBar = findViewById(R.id.progressBar);
        // While the bar is visible, option taps are ignored. makereq hides it once a question
        // response is handled, so Ans and the options are set before any comparison runs.
        progressBar.setVisibility(View.VISIBLE);
        // ANDROID_ID is sent as DeviceId in both the login and the updatePoints requests.
        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        appId=getString(R.string.appId);
        // One queue carries all three API requests and is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);

        // Day.month.year with dots, so every request made on the same day sends the same "today"
        // value.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        currentDateandTime = dateFormat.format(new Date());

        Log.d("currentDateandTime","currentDateandTime  "+currentDateandTime+","+deviceID+","+appId);

        tv_optionA = findViewById(R.id.opta);
        tv_remainingCount = findViewById(R.id.tv_remainingCount);
        tv_optionB = findViewById(R.id.optb);
        tv_optionC = findViewById(R.id.optc);
        tv_optionD = findViewById(R.id.optd);
        tv_question = findViewById(R.id.quest);
        tv_cric = findViewById(R.id.tv_cric);
        // Created early because addorLinkListner and onBackPressed call rewardedAd.isReady()
        // without a null check.
        createRewardedAd();

        //Unity...
        interstitial();
        //

        if (NetworkConnection.checkNetworkStatus(Act_math.this)) {
            // Starts both loads: the question, and the user's score with remaining count.
            makereq(Act_math.this);
            makereqq(Act_math.this);
        } else {
            Toast.makeText(Act_math.this, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        }

        //Unity...
        UnityAds.initialize(getApplicationContext(), unityGameID, true,new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

            }
        });
        //


        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The init callback is empty, so ad loading below does not wait for it.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {

            }
        } );

        interstitialAd = new MaxInterstitialAd( "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", this );
        // This activity is the listener, so onAdHidden reloads both the interstitial and the
        // rewarded ad after either one closes.
        interstitialAd.setListener( Act_math.this );

        // Load the first ad
        interstitialAd.loadAd();

        // Answer option clicks

        if(tv_optionA.isClickable()){
            // Each of the four option listeners follows the same pattern. Mark the tapped option
            // green on a match or red otherwise, open collect with the matching coin value, then
            // make all four options unclickable so one question yields only one collect dialog.
            tv_optionA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the question is loading.
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        // Exact, case-sensitive match against the right answer taken from the
                        // server.
                        if (Ans.equals(optionA)) {
                            tv_optionA.setBackgroundColor(Color.GREEN);
                            tv_optionA.setTextColor(Color.BLACK);
                            // A right answer later adds wincoins to the score shown in tv_cric
                            // when Next is tapped.
                            collect(v, wincoins);
                        } else {

                            tv_optionA.setBackgroundColor(Color.RED);
                            collect(v, loosecoins);
                        }
                        // Locks every option until newqn makes them clickable again for the next
                        // question.
                        tv_optionB.setClickable(false);
                        tv_optionC.setClickable(false);
                        tv_optionD.setClickable(false);
                        tv_optionA.setClickable(false);
                    }
                }
            });
        }
        if(tv_optionB.isClickable()){
            // Same flow as option A, tested against optionB.
            tv_optionB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        if (Ans.equals(optionB)) {
                            tv_optionB.setBackgroundColor(Color.GREEN);
                            tv_optionB.setTextColor(Color.BLACK);
                            collect(v, wincoins);
                        } else {
                            tv_optionB.setBackgroundColor(Color.RED);
                            collect(v, loosecoins);
                        }
                        tv_optionA.setClickable(false);
                        tv_optionC.setClickable(false);
                        tv_optionD.setClickable(false);
                        tv_optionB.setClickable(false);
                    }
                }
            });
        }
        if(tv_optionC.isClickable()){
            // Same flow as option A, tested against optionC.
            tv_optionC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        if (Ans.equals(optionC)) {
                            tv_optionC.setBackgroundColor(Color.GREEN);
                            tv_optionC.setTextColor(Color.BLACK);
                            collect(v, wincoins);
                        } else {

                            tv_optionC.setBackgroundColor(Color.RED);
                            collect(v, loosecoins);
                        }
                        tv_optionB.setClickable(false);
                        tv_optionA.setClickable(false);
                        tv_optionD.setClickable(false);
                        tv_optionC.setClickable(false);
                    }
                }
            });
        }
        if(tv_optionD.isClickable()){
            // Same flow as option A, tested against optionD.
            tv_optionD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        if (Ans.equals(optionD)) {
                            tv_optionD.setBackgroundColor(Color.GREEN);
                            tv_optionD.setTextColor(Color.BLACK);
                            collect(v, wincoins);
                        } else {
                            tv_optionD.setBackgroundColor(Color.RED);
                            collect(v, loosecoins);
                        }
                        tv_optionB.setClickable(false);
                        tv_optionC.setClickable(false);
                        tv_optionA.setClickable(false);
                        tv_optionD.setClickable(false);
                    }
                }
            });
        }


        // Header and banner links
        setting1 = findViewById(R.id.setting1);
        headericon = findViewById(R.id.headericon);
        gamebanner = findViewById(R.id.gamebanner);


        // The "Links" preferences hold the header link URLs. The key is read on each click, so the
        // latest stored value is used; a missing key yields an empty string.
        sharedpref = getSharedPreferences("Links",MODE_PRIVATE);

        setting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs an analytics event under the same name as the parameter, then opens the
                // stored top-left link.
                analytics = FirebaseAnalytics.getInstance(v.getContext());
                Bundle bundle = new Bundle();
                bundle.putString("Users_Clicking_On_Header_Top_Left", "Users_Clicking_On_Header_Top_Left");
                analytics.logEvent("Users_Clicking_On_Header_Top_Left", bundle);

                String link = sharedpref.getString("headertopleft-link","");
                intentToLink(link);

            }
        });

        headericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the top-left header, using the top-right event name and link key.
                analytics = FirebaseAnalytics.getInstance(v.getContext());
                Bundle bundle = new Bundle();
                bundle.putString("Users_Clicking_On_Header_Top_Right", "Users_Clicking_On_Header_Top_Right");
                analytics.logEvent("Users_Clicking_On_Header_Top_Right", bundle);

                String link = sharedpref.getString("headertopright-link","");
                intentToLink(link);

            }
        });


        gamebanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever link getSpinFooterImg last captured.
                intentToLink(GameBannerlink);
            }
        });

        // Starts observing banner data; the observer fills gamebanner and GameBannerlink when data
        // arrives.
        getSpinFooterImg(this);

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        // The user cannot dismiss it; only the response handlers do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        // The limit dialog cannot be cancelled, so its button, which calls onBackPressed, is the
        // only way out.
        dialogb = new Dialog(this);
        dialogb.setContentView(R.layout.dialog_limit_exceeded);
        dialogb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogb.setCancelable(false);
        TextView button = dialogb.findViewById(R.id.button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Network Con Dialog Box

        wifidialog = new Dialog(this);
        // The network dialog also cannot be cancelled. "Try again" reloads and closes it only when
        // the network is back; the other button leaves the screen.
        wifidialog.setContentView(R.layout.no_network);
        wifidialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wifidialog.setCancelable(false);
        Button tryagain = wifidialog.findViewById(R.id.no);
        Button cancel = wifidialog.findViewById(R.id.yes);

        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network is re-checked at tap time, so the dialog stays up while still
                // offline.
                if (NetworkConnection.checkNetworkStatus(v.getContext())){
                    makereq(v.getContext());
                    makereqq(v.getContext());
                    wifidialog.dismiss();
                }
                else{
                    wifidialog.show();
                    Toast.makeText(v.getContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();

                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs after the dialogs exist, so the offline case can show wifidialog here.
        if (NetworkConnection.checkNetworkStatus(Act_math.this)){
            makereq(this);
            makereqq(this);
            wifidialog.dismiss();
        }
        else{
            wifidialog.show();
            Toast.makeText(this, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();

        }

        // "Spincoinsn" stores the per-day answer counter ("cricnumber") and the time of the last
        // Next tap ("millis").
        SharedPreferences sharedPreferences = getSharedPreferences("Spincoinsn", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        int spinno = sharedPreferences.getInt("cricnumber",0);
        // millis is 0 when Next has never been tapped, which places the stored day at the epoch.
        long millis = sharedPreferences.getLong("millis",0);

        // Both calendars are set to 01:01:01.001 on their own day, so comparing them compares days
        // only. For example, today vs. a Next tap yesterday at 22:00 gives "after", and the
        // counter resets.
        Calendar previousEarnCalendar = Calendar.getInstance();
        previousEarnCalendar.set(Calendar.MINUTE,1);
        previousEarnCalendar.set(Calendar.HOUR_OF_DAY,1);
        previousEarnCalendar.set(Calendar.SECOND,1);
        previousEarnCalendar.set(Calendar.MILLISECOND,1);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.MINUTE,1);
        calendar.set(Calendar.HOUR_OF_DAY,1);
        calendar.set(Calendar.SECOND,1);
        calendar.set(Calendar.MILLISECOND,1);


        // A new day (or no stored time) resets the counter to 0 and clears the limit. If the
        // stored day is later than today, neither branch runs.
        if(previousEarnCalendar.getTime().after(calendar.getTime())){

            editor.putInt("cricnumber", 0);
            editor.commit();

            dialogb.dismiss();

        }else if(previousEarnCalendar.getTime().equals(calendar.getTime())){

            // Same day: with the cap at 40, a stored count of 40 or more shows the limit dialog at
            // once.
            if (spinno>RemainingCountNumber-1){
                dialogb.show();
            }
        }

    }



    /**
     * Posts question_type "math" with AppId to getQuestion. The response must hold a "question"
     * object, which Gson maps to QuestionModel; its fields fill the option strings, Ans and the
     * views.
     */
    private void makereq(Context context) {
        if (NetworkConnection.checkNetworkStatus(context)) {

            StringRequest quesReq = new StringRequest(Request.Method.POST, BuildConfig.REWARDS_API_URL + "getQuestion",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissed on every response, including the error paths below.
                            dialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A missing "question" key throws JSONException and leads to the
                                // network dialog.
                                JSONObject question = jsonObject.getJSONObject("question");


                                Gson gson = new Gson();
                                QuestionModel questionModel = gson.fromJson(String.valueOf(question), QuestionModel.class);

                                // Every option and the right answer must be non-null. Otherwise
                                // the options become " " and Ans becomes three spaces, so no tap
                                // can match and any answer counts as wrong; the views keep the
                                // previous question's text.
                                if (questionModel!=null&&questionModel.getA() !=null & questionModel.getB() !=null &questionModel.getC() !=null &questionModel.getD() !=null &questionModel.getRightAns() != null) {

                                    optionA =questionModel.getA();
                                    optionB =questionModel.getB();
                                    optionC =questionModel.getC();
                                    optionD =questionModel.getD();
                                    Ans = questionModel.getRightAns();
                                    Log.d("Answer"," "+Ans);

                                    // The letter and tab prefix is for display only; comparisons
                                    // use the raw option strings.
                                    tv_optionA.setText("\t A \t\t\t" + optionA);
                                    tv_optionB.setText("\t B \t\t\t" + optionB);
                                    tv_optionC.setText("\t C \t\t\t" + optionC);
                                    tv_optionD.setText("\t D \t\t\t" + optionD);
                                    tv_question.setText(questionModel.getQuation());

                                }
                                else {

                                    optionA =" ";
                                    optionB =" ";
                                    optionC =" ";
                                    optionD =" ";
                                    Ans = "   ";
                                }

                                // Runs on both branches, which enables option taps.
                                progressBar.setVisibility(View.GONE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                wifidialog.show();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    wifidialog.show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Request body: the question type and the app id.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("question_type", "math");
                    map.put("AppId", appId);
                    return map;

                }
            };
            requestQueue.add(quesReq);

        } else {
            Toast.makeText(context, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the result dialog for one answer. coins is wincoins or loosecoins. The Next button
     * commits the daily counter, checks both limits, sends the new score and count, and loads the
     * next question.
     */
    public void collect(View view, int coins) {

        Dialog dialog = new Dialog(view.getContext());
        dialog.setContentView(R.layout.dialog_collect);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);


        TextView next = dialog.findViewById(R.id.collect);

        TextView congr = dialog.findViewById(R.id.congr);

        next.setText("Next");
        TextView cooins = dialog.findViewById(R.id.cooins);

        // loosecoins is checked first, so a coin value equal to both would show the loss message.
        if(coins==loosecoins) {
            cooins.setText("OOPS\nTry Next Question");
            congr.setVisibility(View.GONE);
        }
        else if(coins==wincoins) {
            cooins.setText("You Win "+ coins+" Coins");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("Spincoinsn", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        Calendar calendar = Calendar.getInstance();
        // The count and the timestamp are captured when the dialog is built, not when Next is
        // tapped; the stored millis is therefore the time of the answer.
        int spinno = sharedPreferences.getInt("cricnumber",0);
        long millis = calendar.getTimeInMillis();


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ads are triggered before the network check, so they run even when offline.
                addorLinkListner();

                if (NetworkConnection.checkNetworkStatus(view.getContext())){


                    // For example, stored 39 becomes 40. Then 40 > 39 shows the limit dialog.
                    spinnumber = spinno + 1;
                    //remaining count updation/local..
                    mEditor.putLong("millis", millis);
                    mEditor.putInt("cricnumber",spinnumber);
                    mEditor.commit();
                    if (spinnumber>RemainingCountNumber-1){
                        dialogb.show(); }
                    else{ dialogb.dismiss();}

                    // New score = shown score + coins, for example "1200" + 500 = 1700. This needs
                    // tv_cric to hold plain integer text, as set by makereqq or makereqw.
                    int s_cric= Integer.parseInt(tv_cric.getText().toString())+coins;
                    // For example, a remaining count of 10 is sent as 9.
                    cric_coins--;

                    // This check runs last, so it decides whether the limit dialog stays shown.
                    // With cric_coins at 5 it dismisses the dialog even if the daily count just
                    // hit the cap.
                    if(cric_coins<1){
                        dialogb.show();
                    }
                    else{dialogb.dismiss(); }

                    // Sends the remaining count and the new score; the server's reply updates both
                    // views.
                    makereqw(view.getContext(),String.valueOf(cric_coins),String.valueOf(s_cric));

                    dialog.dismiss();
                    // Fetches the next question and resets the four options.
                    newqn();

                }
                else{
                    wifidialog.show();
                    Toast.makeText(view.getContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();

                }

            }
        });


        // The dialog appears 200 ms after the tap, on the main thread, so the green or red option
        // colour is visible first.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        }, 200);

    }

    /**
     * Requests a new question when online, then unlocks and restyles the options whether or not
     * the request was sent.
     */
    public void newqn(){

        if (NetworkConnection.checkNetworkStatus(this)){
            makereq(this);
            wifidialog.dismiss();
        }
        else{
            wifidialog.show();
            Toast.makeText(this, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();

        }

        tv_optionA.setClickable(true);
        tv_optionB.setClickable(true);
        tv_optionC.setClickable(true);
        tv_optionD.setClickable(true);

        // Replaces the solid green or red background set by the option click with the normal
        // drawable.
        tv_optionA.setBackground(getResources().getDrawable(R.drawable.mathbg));
        tv_optionB.setBackground(getResources().getDrawable(R.drawable.mathbg));
        tv_optionC.setBackground(getResources().getDrawable(R.drawable.mathbg));
        tv_optionD.setBackground(getResources().getDrawable(R.drawable.mathbg));

        // Undoes the black text set on a right answer.
        tv_optionA.setTextColor(Color.WHITE);
        tv_optionB.setTextColor(Color.WHITE);
        tv_optionC.setTextColor(Color.WHITE);
        tv_optionD.setTextColor(Color.WHITE);

    }

    /**
     * Posts AppId, DeviceId and today to login. The "userData" object, mapped to coinsModel,
     * supplies the score and remaining count shown on screen.
     */
    private void makereqq(Context context) {

        if (NetworkConnection.checkNetworkStatus(context)){
            StringRequest stringRequest = new StringRequest(Request.Method.POST,BuildConfig.REWARDS_API_URL + "login",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Tag",response);
                            dialog.dismiss();

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject userData = jsonObject.getJSONObject("userData");



                                Gson g = new Gson();
                                coinsModel = g.fromJson(String.valueOf(userData), coinsModel.class);
                                // Updates the views only when both strings are non-empty. getMath
                                // must then be integer text for parseInt below.
                                if (!coinsModel.getMath().isEmpty() && !coinsModel.getScore().isEmpty()) {
                                    tv_cric.setText(coinsModel.getScore());
                                    tv_remainingCount.setText(coinsModel.getMath());
                                    // The limit dialog shows when the server reports fewer than 1
                                    // remaining; for example, "0" shows it.
                                    cric_coins=Integer.parseInt(coinsModel.getMath());
                                    if(cric_coins<1){
                                        dialogb.show();
                                    }
                                    else{dialogb.dismiss(); }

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
                    wifidialog.show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("AppId", appId);
                    map.put("DeviceId", deviceID);
                    map.put("today", currentDateandTime);

                    return map;
                }
            };
            requestQueue.add(stringRequest);
        }
        else{
            Toast.makeText(context, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * cric is the new remaining count and s_cric the new score, both already worked out by
     * collect. The reply's "updatedCount" object refreshes both text views.
     */
    private void makereqw(Context context, String cric, String s_cric) {
        if (NetworkConnection.checkNetworkStatus(context)){

            StringRequest stringRequest = new StringRequest(Request.Method.POST,BuildConfig.REWARDS_API_URL + "updatePoints",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject updatedCount = jsonObject.getJSONObject("updatedCount");
                                // Only the views are refreshed; cric_coins keeps the value collect
                                // gave it.
                                if (!updatedCount.getString("Score").isEmpty()) {
                                    tv_cric.setText(updatedCount.getString("Score"));
                                    tv_remainingCount.setText(updatedCount.getString("math"));
                                    Log.d("Tag", updatedCount.getString("Score"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                wifidialog.show();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    wifidialog.show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Field names match what login returns: "Score" and "math".
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("DeviceId", deviceID);
                    map.put("Score", s_cric);
                    map.put("AppId", appId);
                    map.put("math", cric);
                    return map;
                }
            };
            requestQueue.add(stringRequest);
        }
        else{
            Toast.makeText(context, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();

        }
    }

    public void getSpinFooterImg(Context context){
        // Observed with this activity's lifecycle, so updates stop when it is destroyed.
        postViewModel.FinalGet().observe(this, new Observer<MainClass>() {
            @Override
            public void onChanged(MainClass mainClass) {
                // Scans the images of the first top-level entry for one fixed unique id. If more
                // than one entry matches, the last one's link and image win.
                for(int i=0; i<mainClass.getMessage().getImages1().get(0).getImages2().size(); i++){
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587384604190")){
                        Log.d("Image",mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        GameBannerlink = mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink();
                        // Glide caches both the original and the transformed image on disk.
                        Glide.with(context).load(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(gamebanner);
                    }
                }
            }
        });
    }

    public void intentToLink(String link){
        // Opens the link with any app that handles ACTION_VIEW. When none does, the exception is
        // caught and only logged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
        }

    }

    //Unity
    public void interstitial(){
        // When Unity Ads is ready, it loads and shows right away. Otherwise it only schedules a
        // load 2 s later on this thread's looper, so that loaded ad can be shown on a later call.
        if (UnityAds.isInitialized()) {
            UnityAds.load(interstitial_android);
            UnityAds.show(Act_math.this, interstitial_android);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(interstitial_android);
                }
            }, 2000);
        }
    }

    public void addorLinkListner(){

        // Shows the rewarded ad if loaded, then tries the Unity interstitial and the AppLovin
        // interstitial. One tap can therefore trigger more than one ad.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }

        interstitial();

        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

        // Both ads are reloaded so isReady can be true again by the next tap; the same handler
        // serves both ad types.
        rewardedAd.loadAd();
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    void createRewardedAd(){

        // The ad unit id comes from resources, and this activity receives the rewarded ad
        // callbacks.
        rewardedAd = MaxRewardedAd.getInstance( getString(R.string.Applovinrewarded), this );
        rewardedAd.setListener( this );
        rewardedAd.loadAd();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Connects Tenjin on every resume, with the API key from resources.
        TenjinSDK instance = TenjinSDK.getInstance( Act_math.this, getString(R.string.tenjinapikey));
        instance.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue means responses still pending are not delivered to the handlers
        // above.
        requestQueue.stop();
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
    public void onBackPressed() {

        // The "back" preference in "AddType" picks a back-press action. Only "link" does anything
        // here: it opens the stored "back-link" URL.
        SharedPreferences sharedPreferences = getSharedPreferences("AddType",MODE_PRIVATE);

        if(sharedPreferences.getString("back", "").equalsIgnoreCase("applovin")){

        }else if(sharedPreferences.getString("back", "").equalsIgnoreCase("unity")){

        }else if(sharedPreferences.getString("back", "").equalsIgnoreCase("link")){

            String link = getSharedPreferences("Links",MODE_PRIVATE).getString("back-link", "");
            intentToLink(link);
        }

        // Shows the rewarded ad when ready; otherwise it tries the Unity interstitial.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }else{
            interstitial();
        }

            // Always ends on the home screen. finishAffinity closes this task's activities, so
            // back does not return to the quiz.
            startActivity(new Intent(Act_math.this,Act_Home.class));
            finishAffinity();

    }

}
