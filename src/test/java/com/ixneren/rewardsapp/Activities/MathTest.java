/*
 * Drives the math quiz screen under Robolectric: one right and one wrong answer, the daily limit,
 * and a retry after a failed question. Option texts are checked against stubs/backend.json, and
 * each question fetch is counted through log entries under the Answer tag. The stored cricnumber
 * count in Spincoinsn rises with every answer, right or wrong.
 */
package com.ixneren.rewardsapp.Activities;

import static com.ixneren.rewardsapp.AppHost.shownDialog;
import static com.ixneren.rewardsapp.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixneren.rewardsapp.AppHost;
import com.ixneren.rewardsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileReader;
import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MathTest {
    /**
     * The four answer views, searched in this order by option().
     */
    private static final int[] OPTIONS = {R.id.opta, R.id.optb, R.id.optc, R.id.optd};

    @Test
    public void aRightAndAWrongAnswerEachGoOnToTheNextQuestion() throws Exception {
        AppHost.newDevice();
        Act_math math = Robolectric.buildActivity(Act_math.class).setup().get();
        TextView score = math.findViewById(R.id.tv_cric);
        TextView left = math.findViewById(R.id.tv_remainingCount);
        TextView question = math.findViewById(R.id.quest);
        // The screen asks for a question twice as it opens
        waitFor(() -> answered() == 2 && "40".equals(left.getText().toString()));

        TextView right = option(math, true);
        right.performClick();
        // A right answer turns its option green, and the result dialog offers 500 coins with a
        // Next button.
        assertEquals(Color.GREEN, ((ColorDrawable) right.getBackground()).getColor());
        Dialog result = next(math, "You Win 500 Coins");
        assertEquals(View.VISIBLE, result.findViewById(R.id.congr).getVisibility());
        String asked = question.getText().toString();
        result.findViewById(R.id.collect).performClick();
        // Next fetches a third question, uses one of the 40, from 40 to 39, adds 500 to the score
        // and changes the question text.
        waitFor(() -> answered() == 3 && "39".equals(left.getText().toString()));
        assertEquals("500", score.getText().toString());
        assertNotEquals(asked, question.getText().toString());
        assertEquals(1, math.getSharedPreferences("Spincoinsn", Context.MODE_PRIVATE).getInt("cricnumber", 0));

        // A wrong answer turns red, hides the congratulation view and leaves the score at 500.
        // Next still fetches a question, uses one of those remaining, 39 to 38, and raises the
        // stored count to 2.
        TextView wrong = option(math, false);
        wrong.performClick();
        assertEquals(Color.RED, ((ColorDrawable) wrong.getBackground()).getColor());
        result = next(math, "OOPS\nTry Next Question");
        assertEquals(View.GONE, result.findViewById(R.id.congr).getVisibility());
        result.findViewById(R.id.collect).performClick();
        waitFor(() -> answered() == 4 && "38".equals(left.getText().toString()));
        assertEquals("500", score.getText().toString());
        assertEquals(2, math.getSharedPreferences("Spincoinsn", Context.MODE_PRIVATE).getInt("cricnumber", 0));
    }

    @Test
    public void fortyAnswersSinceThisMorningShowTheLimit() throws Exception {
        AppHost.newDevice();
        // Sets the stored start time to 00:30 today; with cricnumber at 40, the screen counts the
        // day's answers as used up.
        Calendar morning = Calendar.getInstance();
        morning.set(Calendar.HOUR_OF_DAY, 0);
        morning.set(Calendar.MINUTE, 30);
        RuntimeEnvironment.getApplication().getSharedPreferences("Spincoinsn", Context.MODE_PRIVATE).edit()
                .putInt("cricnumber", 40).putLong("millis", morning.getTimeInMillis()).commit();
        // Offline, so that only the day's count decides
        AppHost.wifi(false);
        Act_math math = Robolectric.buildActivity(Act_math.class).setup().get();
        // The limit dialog, found by its R.id.button view, shows as the screen opens.
        assertNotNull(shownDialog(math, R.id.button));
    }

    @Test
    public void aFailedQuestionOffersTheRetry() throws Exception {
        AppHost.newDevice();
        // With backend calls failing, the first question fails and the retry dialog with R.id.no
        // appears.
        AppHost.backend(false);
        Act_math math = Robolectric.buildActivity(Act_math.class).setup().get();
        waitFor(() -> shownDialog(math, R.id.no) != null);
        AppHost.tapBannerThenRetry(math);
        // The hidden progress bar marks the retried question as loaded, and that question must
        // have filled the question text.
        waitFor(() -> math.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotEquals("", ((TextView) math.findViewById(R.id.quest)).getText().toString());
    }

    /**
     * Counts the log entries under the Answer tag; the waits use the count as the number of
     * questions fetched.
     */
    private static int answered() {
        return ShadowLog.getLogsForTag("Answer").size();
    }

    // The option on screen that is right, or one that is wrong, by the backend's data file
    private static TextView option(Act_math math, boolean right) throws Exception {
        String asked = ((TextView) math.findViewById(R.id.quest)).getText().toString();
        String answer = null;
        // Finds the question whose Quation text equals the one shown and takes its RightAns. If
        // several match, the last one wins; if none does, answer stays null.
        try (FileReader data = new FileReader("stubs/backend.json")) {
            for (JsonElement question : JsonParser.parseReader(data).getAsJsonObject()
                    .getAsJsonObject("questions").getAsJsonArray("math")) {
                JsonObject fields = question.getAsJsonObject();
                if (fields.get("Quation").getAsString().equals(asked)) {
                    answer = fields.get("RightAns").getAsString();
                }
            }
        }
        for (int id : OPTIONS) {
            TextView option = math.findViewById(id);
            // Option texts end in a tab and then the answer. The first option in OPTIONS order
            // whose ending matches is returned, or the first whose ending fails to match when
            // right is false.
            if (option.getText().toString().endsWith("\t" + answer) == right) {
                return option;
            }
        }
        // Reached only when no option fits the request.
        throw new AssertionError("no such option");
    }

    // The result dialog, shortly after a tap
    private static Dialog next(Act_math math, String says) {
        // 200 ms of main-looper time lets the result dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog result = shownDialog(math, R.id.collect);
        // The same dialog serves both outcomes: only its message differs, and in both calls its
        // button must read Next.
        assertEquals(says, ((TextView) result.findViewById(R.id.cooins)).getText().toString());
        assertEquals("Next", ((TextView) result.findViewById(R.id.collect)).getText().toString());
        return result;
    }
}
