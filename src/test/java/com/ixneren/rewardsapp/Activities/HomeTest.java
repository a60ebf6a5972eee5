/*
 * Opens the home screen under Robolectric and checks both ways out of it. Each game tile's click
 * must start its game's activity, in the order of the two arrays, and tapping an article must
 * start a view intent for that article's link.
 */
package com.ixneren.rewardsapp.Activities;

import static com.ixneren.rewardsapp.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneren.rewardsapp.AppHost;
import com.ixneren.rewardsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void tilesOpenTheGamesAndArticlesOpenTheirLinks() throws Exception {
        AppHost.newDevice();
        Act_Home home = Robolectric.buildActivity(Act_Home.class).setup().get();

        int[] tiles = {R.id.spinandearn, R.id.scratch, R.id.lucky, R.id.math};
        Class<?>[] games = {Act_spin.class, Act_scratch.class, Act_lucky.class, Act_math.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(games[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        RecyclerView articles = home.findViewById(R.id.rv_dialyTask);
        // The adapter is set only after the observed data arrives, so the test polls until rows
        // are laid out.
        waitFor(() -> articles.getChildCount() > 0);
        assertEquals(7, articles.getAdapter().getItemCount());
        // The second row is tapped, so the link checked is that article's.
        articles.getChildAt(1).findViewById(R.id.dialy_task_item).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://rewards.example/offers"), link.getData());
    }
}
