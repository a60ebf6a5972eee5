/*
 * Wires the home screen: onCreate gives each of the four game tiles a click that starts that
 * game's activity through openOnClick, then sets up a vertical list and observes
 * PostViewModel.FinalGet(). Each time a MainClass value arrives, the callback builds two parallel
 * lists of image and link strings from it and installs a new Ad_articles adapter built from them.
 * The list stays empty until the first value arrives.
 */
package com.ixneren.rewardsapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixneren.rewardsapp.Adapters.Ad_articles;
import com.ixneren.rewardsapp.Models.Images2;
import com.ixneren.rewardsapp.Models.MainClass;
import com.ixneren.rewardsapp.R;
import com.ixneren.rewardsapp.ViewModel.PostViewModel;

import java.util.ArrayList;

/**
 * Home screen: a tile for each game, and the app data's articles, each an image that opens its link.
 */
public class Act_Home extends AppCompatActivity {
    PostViewModel postViewModel = new PostViewModel();
    RecyclerView rv_dialyTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_home);

        openOnClick(R.id.spinandearn, Act_spin.class);
        openOnClick(R.id.scratch, Act_scratch.class);
        openOnClick(R.id.lucky, Act_lucky.class);
        openOnClick(R.id.math, Act_math.class);

        rv_dialyTask = findViewById(R.id.rv_dialyTask);
        rv_dialyTask.setLayoutManager(new LinearLayoutManager(this));
        // Observing with the activity as lifecycle owner delivers values only while it is started.
        // Each new value replaces the adapter instead of updating it.
        postViewModel.FinalGet().observe(this, new Observer<MainClass>() {
            @Override
            public void onChanged(MainClass mainClass) {
                ArrayList<String> images = new ArrayList<>();
                ArrayList<String> links = new ArrayList<>();
                // Only the first images1 entry is read, so the reply must hold at least one. Index
                // i of images and of links then belongs to the same article.
                for (Images2 images2 : mainClass.getMessage().getImages1().get(0).getImages2()) {
                    images.add(images2.getImage());
                    links.add(images2.getLink());
                }
                rv_dialyTask.setAdapter(new Ad_articles(Act_Home.this, images, links));
            }
        });
    }

    private void openOnClick(int id, Class<?> game) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Act_Home.this, game));
            }
        });
    }
}
