/*
 * Drives the lucky game screen under Robolectric: a spin and collect, the back button when the
 * stored back type is the link kind, and recovery from failed backend calls. Each test starts with
 * AppHost.newDevice(), and the waits poll until the screen shows what the backend returned.
 */
package com.ixneren.rewardsapp.Activities;

import static com.ixneren.rewardsapp.AppHost.shownDialog;
import static com.ixneren.rewardsapp.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixneren.rewardsapp.AppHost;
import com.ixneren.rewardsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LuckyTest {

    @Test
    public void spinAndCollectAddsTheJackpotPrizeAndUsesASpin() throws Exception {
        AppHost.newDevice();
        Act_lucky lucky = Robolectric.buildActivity(Act_lucky.class).setup().get();
        TextView score = lucky.findViewById(R.id.tv_jackcoins);
        TextView left = lucky.findViewById(R.id.tv_remainingCount);
        // Three spins left shows that the login has answered.
        waitFor(() -> "3".equals(left.getText().toString()));

        lucky.findViewById(R.id.Btn_Spin).performClick();
        // Advances the paused main looper five seconds so the spin finishes and its dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Dialog collect = shownDialog(lucky, R.id.collect);
        Matcher won = Pattern.compile("You Win (\\d+) Gems").matcher(((TextView) collect.findViewById(R.id.cooins)).getText());
        assertTrue(won.matches());
        int prize = Integer.parseInt(won.group(1));
        // The prize must fall between 750 and 5000 inclusive.
        assertTrue(prize >= 750 && prize <= 5000);

        collect.findViewById(R.id.collect).performClick();
        // Collecting uses one spin, 3 to 2, and the score shown equals the prize, so it started
        // from zero.
        waitFor(() -> "2".equals(left.getText().toString()));
        assertEquals(won.group(1), score.getText().toString());
    }

    @Test
    public void backWithTheLinkTypeOpensTheBackLinkThenHome() throws Exception {
        AppHost.newDevice();
        Act_lucky lucky = Robolectric.buildActivity(Act_lucky.class).setup().get();
        // Written after setup, so the screen must read these when back is pressed, not when it
        // opens.
        lucky.getSharedPreferences("AddType", Context.MODE_PRIVATE).edit().putString("back", "link").commit();
        lucky.getSharedPreferences("Links", Context.MODE_PRIVATE).edit().putString("back-link", "https://rewards.example/more").commit();

        lucky.onBackPressed();
        // Robolectric hands the started activities back newest first
        assertEquals(Act_Home.class.getName(), shadowOf(lucky).getNextStartedActivity().getComponent().getClassName());
        // The older start is the view intent for the stored back link.
        Intent link = shadowOf(lucky).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://rewards.example/more"), link.getData());
        // The screen closes itself after starting both.
        assertTrue(lucky.isFinishing());
    }

    @Test
    public void aFailedLoginOrUpdateHidesTheProgressAndOffersTheRetry() throws Exception {
        AppHost.newDevice();
        // Turned off before setup so that the first login fails and the retry dialog appears.
        AppHost.backend(false);
        Act_lucky lucky = Robolectric.buildActivity(Act_lucky.class).setup().get();
        View progress = lucky.findViewById(R.id.progressBar);
        waitFor(() -> shownDialog(lucky, R.id.no) != null);
        assertEquals(View.GONE, progress.getVisibility());
        // The retry brings the screen up to three spins left.
        AppHost.tapBannerThenRetry(lucky);
        TextView left = lucky.findViewById(R.id.tv_remainingCount);
        waitFor(() -> "3".equals(left.getText().toString()));
        lucky.findViewById(R.id.Btn_Spin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Failing again only now makes the update sent on collect fail. That failure must also
        // hide the progress bar and offer the retry.
        AppHost.backend(false);
        shownDialog(lucky, R.id.collect).findViewById(R.id.collect).performClick();
        waitFor(() -> shownDialog(lucky, R.id.no) != null);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
