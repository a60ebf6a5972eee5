/*
 * Drives the scratch game under Robolectric by sending touch strokes to the ScratchView. Too
 * little scratching keeps the prize hidden, while full coverage shows it with the collect button.
 * Collecting uses one of five scratches, adds the prize and masks the card again. A second test
 * covers the retry after a failed login.
 */
package com.ixneren.rewardsapp.Activities;

import static com.ixneren.rewardsapp.AppHost.shownDialog;
import static com.ixneren.rewardsapp.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixneren.rewardsapp.AppHost;
import com.ixneren.rewardsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {

    @Test
    public void scratchingTheCardRevealsThePrizeAndCollectAddsIt() throws Exception {
        AppHost.newDevice();
        Act_scratch scratch = Robolectric.buildActivity(Act_scratch.class).setup().get();
        TextView score = scratch.findViewById(R.id.tv_scratchcoins);
        TextView left = scratch.findViewById(R.id.tv_remainingCount);
        TextView prize = scratch.findViewById(R.id.ScratchCoins);
        View card = scratch.findViewById(R.id.scratch_view);
        // Five scratches left shows that the login has answered.
        waitFor(() -> "5".equals(left.getText().toString()));

        // One stroke across the top is not enough
        stroke(card, 0);
        // Until enough is cleared, the prize text asks for more and collect stays hidden.
        assertEquals("Scratch Completely", prize.getText().toString());
        assertEquals(View.GONE, scratch.findViewById(R.id.Btn_Collect).getVisibility());
        // Strokes at y = 36, 72 and so on, until y reaches 12 pixels past the bottom, cover the
        // card in horizontal bands.
        for (int y = 36; y < card.getHeight() + 12; y += 36) {
            stroke(card, y);
        }
        // The reveal reaches the screen through posted work, so the test polls.
        waitFor(() -> scratch.findViewById(R.id.Btn_Collect).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, scratch.findViewById(R.id.congratulations).getVisibility());
        Matcher won = Pattern.compile("You Win (\\d+) Gems").matcher(prize.getText());
        assertTrue(won.matches());

        scratch.findViewById(R.id.Btn_Collect).performClick();
        waitFor(() -> "4".equals(left.getText().toString()));
        assertEquals(won.group(1), score.getText().toString());
        // Collect hides its button again after using a scratch, 5 to 4.
        assertEquals(View.GONE, scratch.findViewById(R.id.Btn_Collect).getVisibility());
        // The card is masked again: a new stroke rubs only a little away
        stroke(card, 0);
        // Runs posted work so that any pending reveal would have shown before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scratch Completely", prize.getText().toString());
    }

    @Test
    public void aFailedLoginHidesTheProgressAndOffersTheRetry() throws Exception {
        AppHost.newDevice();
        // Turned off before setup so that the opening login fails, hides the progress bar and
        // shows the retry dialog.
        AppHost.backend(false);
        Act_scratch scratch = Robolectric.buildActivity(Act_scratch.class).setup().get();
        waitFor(() -> shownDialog(scratch, R.id.no) != null);
        assertEquals(View.GONE, scratch.findViewById(R.id.progressBar).getVisibility());
        AppHost.tapBannerThenRetry(scratch);
        TextView left = scratch.findViewById(R.id.tv_remainingCount);
        waitFor(() -> "5".equals(left.getText().toString()));
    }

    // A finger drawn across the card at height y
    private static void stroke(View card, float y) {
        // All three events share one timestamp. DOWN lands at the left edge, one MOVE goes to the
        // right edge and ScratchView fills the line in step by step, and UP makes the view report
        // the cleared share.
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
    }
}
