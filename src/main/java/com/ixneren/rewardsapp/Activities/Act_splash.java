/*
 * Runs the app's launch screen. It starts five one-shot Firebase reads of ad settings into the
 * "AddType" preferences. It also subscribes to the view model's fetched data and copies selected
 * links and images into the "Links" preferences. After 4.3 seconds it opens Act_Home and finishes
 * itself. The fetches and the timer run independently, so when the timer fires the preferences may
 * still hold values from an earlier launch. Leaving the screen before the delay cancels the
 * pending navigation in onDestroy.
 */
package com.ixneren.rewardsapp.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.ixneren.rewardsapp.Models.MainClass;
import com.ixneren.rewardsapp.R;
import com.ixneren.rewardsapp.ViewModel.PostViewModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Splash screen that starts the ad-setting reads and the link and image fetch, then moves on to
 * Act_Home after a fixed delay, whether or not those results have arrived, unless it was left first.
 */
public class Act_splash extends AppCompatActivity {
    /**
     * Created directly rather than through a ViewModelProvider, so it lives and dies with this
     * activity instance and is not retained across configuration changes.
     */
    PostViewModel postViewModel = new PostViewModel();
    String appId;
    String deviceID;
    SharedPreferences sp;
    /**
     * A no-arg Handler binds to the Looper of the thread running field initialisation, the main
     * thread here, so the delayed navigation runs on the UI thread.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_splash);
        deviceID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        appId=getString(R.string.appId);
        // The five single reads go out in parallel. Each callback writes a distinct key, so the
        // order in which they arrive does not matter.
        addorLinkListner("Add For Spin Collect");
        addorLinkListner("Add For Scratch Collect");
        addorLinkListner("Add For Lucky Collect");
        addorLinkListner("Add For Math");
        addorLinkListner("Add For Back Button");
        // Registers the data observer. Whatever it stores must arrive before the timer below fires
        // and the activity stops, because the lifecycle-bound observer stops receiving updates
        // after that.
        saveAddData();
        // The 4300 ms wait is fixed and is not tied to any fetch completing. finish() then removes
        // the splash from the back stack, so Back from Act_Home does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i =new Intent(Act_splash.this, Act_Home.class);
                startActivity(i);
                finish();
            }
        },4300);

    }
    // Stores the links and images of the first image group under preference keys chosen by unique id
    public void saveAddData() {
        // One editor is reused for all matches, and each apply commits the edits made so far. The
        // in-memory values update immediately, so the getString logs right after each apply see
        // the new value.
        SharedPreferences prefrence = getSharedPreferences("Links", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = prefrence.edit();
        // Using this activity as the owner means updates are delivered only while it is started,
        // and the observer detaches on destroy. Data arriving after navigation is therefore never
        // written.
        postViewModel.FinalGet().observe(this, new Observer<MainClass>() {
            @Override
            public void onChanged(MainClass mainClass) {
                // Only the first group of images1 is scanned, so that list must be non-empty, and
                // every entry needs a non-null id because equalsIgnoreCase is called on it.
                // Separate ifs mean every block checks every entry. If an id appears twice in the
                // list, the later entry's values overwrite the earlier ones. Ids matching no block
                // are ignored. Keys whose id is absent keep whatever an earlier launch stored,
                // since nothing clears the file.
                for (int i = 0; i < mainClass.getMessage().getImages1().get(0).getImages2().size(); i++) {
                    // Matching is case-insensitive, and this entry supplies both the link and the
                    // image for the pop keys.
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16681682108584")){
                        myEdit.putString("pop-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.putString("pop-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.apply();
                    }
                    // Only the link is kept for this entry; its image is not stored.
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16592760904683")){
                        myEdit.putString("back-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("back-link",prefrence.getString("back-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587380038013")){
                        myEdit.putString("cornerleft-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("cornerleft-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("cornerleft-link",prefrence.getString("cornerleft-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587380032889")){
                        myEdit.putString("cornerright-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("cornerright-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("cornerright-link",prefrence.getString("cornerright-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16591711284155")){
                        myEdit.putString("dash9-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("dash9-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("dash9-link",prefrence.getString("dash9-link",""));
                    }
                    // This block and the three after it store links only, each under its own key.
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587402711641")){
                        myEdit.putString("EarnMore-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("thisone",prefrence.getString("EarnMore-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587402715135")){
                        myEdit.putString("DialyWin-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("this",prefrence.getString("DialyWin-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587402716034")){
                        myEdit.putString("playGames-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("this",prefrence.getString("playGames-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587402716156")){
                        myEdit.putString("transactions-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("this",prefrence.getString("transactions-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587402713857")){
                        myEdit.putString("withdrawl-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("withdrawl-link",prefrence.getString("withdrawl-link",""));
                    }
                    // This id is also matched by a block further down that stores
                    // headertopright-img. Both run for that entry: this one writes the link first,
                    // and the later one rewrites it together with the image.
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587356479471")){
                        myEdit.putString("headertopright-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("headertopright-link",prefrence.getString("headertopright-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587384609298")){
                        myEdit.putString("spintowin-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("spintowin-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("spintowin",prefrence.getString("spintowin-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587384604786")){
                        myEdit.putString("scratchtowin-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("scratchtowin-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("scratchtowin",prefrence.getString("scratchtowin-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587356477079")){
                        myEdit.putString("headertopleft-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("headertopleft-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("headertopleft-link",prefrence.getString("headertopleft-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16591796899879")){
                        myEdit.putString("icon3-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("icon3-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("icon3-link",prefrence.getString("icon3-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16591796897581")){
                        myEdit.putString("icon4-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("icon4-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        // The log tag differs from the key being read; the value logged is
                        // icon4-link.
                        Log.d("cornerleft-link2",prefrence.getString("icon4-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16587356479471")){
                        myEdit.putString("headertopright-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.putString("headertopright-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.apply();
                        Log.d("headertopright-link",prefrence.getString("headertopright-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("165873846088")){
                        myEdit.putString("jackpot-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("jackpot-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("jackpot-link",prefrence.getString("jackpot-link",""));
                    }
                    if(mainClass.getMessage().getImages1().get(0).getImages2().get(i).getUnique_id().equalsIgnoreCase("16613296888465")){
                        myEdit.putString("dash10-img", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getImage());
                        myEdit.putString("dash10-link", mainClass.getMessage().getImages1().get(0).getImages2().get(i).getLink());
                        myEdit.apply();
                        Log.d("dash10-link",prefrence.getString("dash10-link",""));
                    }
                }
            }
        });
    }

    // Reads the ad setting for the given type from Firebase and stores it in "AddType"
    public void addorLinkListner(String type){
        // Each call makes its own editor, so the five concurrent callbacks never share uncommitted
        // edits.
        SharedPreferences prefrence = getSharedPreferences("AddType", MODE_PRIVATE);
        SharedPreferences.Editor myEdit =prefrence.edit();
        // Reads the child at Ads/<type> once; the listener is dropped after the first result or
        // cancellation.
        FirebaseDatabase.getInstance().getReference().child("Ads").child(type)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing node writes nothing, so the key keeps its earlier value or
                        // stays unset.
                        if (snapshot.exists()) {
                            if(type.equalsIgnoreCase("Add For Spin Collect")){
                                // The stored value is converted with toString whatever its type,
                                // so a Boolean true becomes "true". The type text selects the
                                // short key, for example "Add For Spin Collect" maps to "spin".
                                myEdit.putString("spin",snapshot.getValue().toString());
                                myEdit.apply();
                                Log.i("appp",prefrence.getString("spin",""));
                            }
                            else if(type.equalsIgnoreCase("Add For Scratch Collect")){
                                myEdit.putString("scratch",snapshot.getValue().toString());
                                myEdit.apply();
                            }
                            else if(type.equalsIgnoreCase("Add For Lucky Collect")){
                                myEdit.putString("lucky",snapshot.getValue().toString());
                                myEdit.apply();
                            }
                            else if(type.equalsIgnoreCase("Add For Math")){
                                myEdit.putString("math",snapshot.getValue().toString());
                                myEdit.apply();
                            }
                            else if(type.equalsIgnoreCase("Add For Back Button")){
                                myEdit.putString("back",snapshot.getValue().toString());
                                myEdit.apply();
                            }
                        }
                    }

                    // Failed or denied reads are ignored, leaving any previously stored setting in
                    // place.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler. This stops the
        // delayed start of Act_Home from firing after the activity is destroyed, for example when
        // the user backs out during the wait.
        handler.removeCallbacksAndMessages(null);
    }
}
