/*
 * Drives the spin game screen under Robolectric through its main paths: a spin and collect, the
 * limit when no spins remain, the no-network dialog, the header and banner links, and failed
 * backend calls. Before building the activity, tests set up state through AppHost, either by
 * posting straight to the backend or by turning wifi or the backend off. They poll with waitFor
 * wherever the screen updates after a network reply.
 */
package com.ixneren.rewardsapp.Activities;

import static com.ixneren.rewardsapp.AppHost.shownDialog;
import static com.ixneren.rewardsapp.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.rewardsapp.AppHost;
import com.ixneren.rewardsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    @Test
    public void spinAndCollectAddsTheGemsAndUsesASpin() throws Exception {
        AppHost.newDevice();
        Act_spin spin = Robolectric.buildActivity(Act_spin.class).setup().get();
        TextView score = spin.findViewById(R.id.tv_spincoins);
        TextView left = spin.findViewById(R.id.tv_remainingCount);
        // Five spins and a zero score show that a fresh device's login has answered.
        waitFor(() -> "5".equals(left.getText().toString()));
        assertEquals("0", score.getText().toString());

        spin.findViewById(R.id.Btn_Spin).performClick();
        // Five seconds of main-looper time let the wheel stop and the collect dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Dialog collect = shownDialog(spin, R.id.collect);
        assertNotNull(collect);
        Matcher won = Pattern.compile("You Win (\\d+) Gems").matcher(((TextView) collect.findViewById(R.id.cooins)).getText());
        assertTrue(won.matches());

        collect.findViewById(R.id.collect).performClick();
        waitFor(() -> "4".equals(left.getText().toString()));
        // Collecting uses a spin, 5 to 4, sets the score to the prize won and shows the spin
        // button again.
        assertEquals(won.group(1), score.getText().toString());
        assertEquals(View.VISIBLE, spin.findViewById(R.id.Btn_Spin).getVisibility());
    }

    @Test
    public void noSpinsLeftShowsTheLimitWhoseButtonGoesHome() throws Exception {
        String device = AppHost.newDevice();
        // The login for this device is posted first with today's date as dd.MM.yyyy. The update
        // then sets a score of 300 and zero spins left.
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        AppHost.post("login", "AppId=9&DeviceId=" + device + "&today=" + today);
        AppHost.post("updatePoints", "AppId=9&DeviceId=" + device + "&Score=300&spin=0");
        Act_spin spin = Robolectric.buildActivity(Act_spin.class).setup().get();
        waitFor(() -> shownDialog(spin, R.id.button) != null);
        // With no spins, the screen hides the spin button, still shows the stored score and shows
        // the limit dialog.
        assertEquals(View.GONE, spin.findViewById(R.id.Btn_Spin).getVisibility());
        assertEquals("300", ((TextView) spin.findViewById(R.id.tv_spincoins)).getText().toString());

        // The limit dialog's button starts the home screen and closes this one.
        shownDialog(spin, R.id.button).findViewById(R.id.button).performClick();
        assertEquals(Act_Home.class.getName(), shadowOf(spin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(spin.isFinishing());
    }

    @Test
    public void withoutANetworkTheDialogRetriesOrGoesBack() throws Exception {
        AppHost.newDevice();
        // Without wifi, the screen shows the no-network dialog at once, and its yes button leaves
        // for home.
        AppHost.wifi(false);
        Act_spin leaving = Robolectric.buildActivity(Act_spin.class).setup().get();
        shownDialog(leaving, R.id.yes).findViewById(R.id.yes).performClick();
        assertEquals(Act_Home.class.getName(), shadowOf(leaving).getNextStartedActivity().getComponent().getClassName());

        Act_spin spin = Robolectric.buildActivity(Act_spin.class).setup().get();
        Dialog noNetwork = shownDialog(spin, R.id.no);
        // The no button retries: while still offline the dialog stays, and once wifi is back it
        // closes and the screen loads five spins.
        noNetwork.findViewById(R.id.no).performClick();
        assertTrue(noNetwork.isShowing());
        AppHost.wifi(true);
        noNetwork.findViewById(R.id.no).performClick();
        assertFalse(noNetwork.isShowing());
        TextView left = spin.findViewById(R.id.tv_remainingCount);
        waitFor(() -> "5".equals(left.getText().toString()));
    }

    @Test
    public void headerIconsAndBannerOpenTheirLinks() throws Exception {
        AppHost.newDevice();
        Act_spin spin = Robolectric.buildActivity(Act_spin.class).setup().get();
        // Written after setup, so each header click must read its link when tapped.
        spin.getSharedPreferences("Links", Context.MODE_PRIVATE).edit()
                .putString("headertopleft-link", "https://rewards.example/help")
                .putString("headertopright-link", "https://rewards.example/offers").commit();

        spin.findViewById(R.id.setting1).performClick();
        assertEquals(Uri.parse("https://rewards.example/help"), shadowOf(spin).getNextStartedActivity().getData());
        spin.findViewById(R.id.headericon).performClick();
        assertEquals(Uri.parse("https://rewards.example/offers"), shadowOf(spin).getNextStartedActivity().getData());
        // The top-right click also logs an analytics event whose message starts with the click's
        // name.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("Users_Clicking_On_Header_Top_Right")));

        ImageView banner = spin.findViewById(R.id.gamebanner);
        // The banner image loads after setup, so the test waits for it before tapping.
        waitFor(() -> banner.getDrawable() != null);
        banner.performClick();
        Intent link = shadowOf(spin).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://rewards.example/spin"), link.getData());
    }

    @Test
    public void aFailedLoginOrUpdateHidesTheProgressAndOffersTheRetry() throws Exception {
        AppHost.newDevice();
        // Failing backend calls before setup make the opening login fail; the retry dialog must
        // then show with the progress bar hidden.
        AppHost.backend(false);
        Act_spin spin = Robolectric.buildActivity(Act_spin.class).setup().get();
        View progress = spin.findViewById(R.id.progressBar);
        waitFor(() -> shownDialog(spin, R.id.no) != null);
        assertEquals(View.GONE, progress.getVisibility());
        AppHost.tapBannerThenRetry(spin);
        TextView left = spin.findViewById(R.id.tv_remainingCount);
        waitFor(() -> "5".equals(left.getText().toString()));
        spin.findViewById(R.id.Btn_Spin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Failing again after the spin makes only the update on collect fail, and it must end the
        // same way.
        AppHost.backend(false);
        shownDialog(spin, R.id.collect).findViewById(R.id.collect).performClick();
        waitFor(() -> shownDialog(spin, R.id.no) != null);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
