/*
 * Opens the splash screen under Robolectric and checks what it stores from the app data before
 * moving on. AddType must hold one ad type per game and one for the back button, and Links must
 * hold links and image paths for the header, banners and back button. The test then checks that
 * home starts only after a delay and that the splash closes.
 */
package com.ixneren.rewardsapp.Activities;

import static com.ixneren.rewardsapp.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ixneren.rewardsapp.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void storesTheAdTypesAndLinksThenOpensHome() throws Exception {
        AppHost.newDevice();
        Act_splash splash = Robolectric.buildActivity(Act_splash.class).setup().get();
        SharedPreferences addType = splash.getSharedPreferences("AddType", Context.MODE_PRIVATE);
        SharedPreferences links = splash.getSharedPreferences("Links", Context.MODE_PRIVATE);
        // The values come from a network reply, so the test polls until both files hold a key it
        // needs.
        waitFor(() -> links.contains("jackpot-img") && addType.contains("back"));

        assertEquals("applovin", addType.getString("spin", null));
        assertEquals("unity", addType.getString("scratch", null));
        assertEquals("applovin", addType.getString("lucky", null));
        assertEquals("unity", addType.getString("math", null));
        assertEquals("link", addType.getString("back", null));
        assertEquals("https://rewards.example/more", links.getString("back-link", null));
        assertEquals("https://rewards.example/help", links.getString("headertopleft-link", null));
        assertEquals("https://rewards.example/offers", links.getString("headertopright-link", null));
        // Image entries are checked by the ending of their path only.
        assertTrue(links.getString("headertopright-img", "").endsWith("/images/header-right.png"));
        assertEquals("https://rewards.example/spin", links.getString("spintowin-link", null));
        assertTrue(links.getString("scratchtowin-img", "").endsWith("/images/scratch.png"));

        // Nothing has started before the delay passes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 4.3 seconds of main-looper time is enough for the timed start of home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4300));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Act_Home.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
