/*
 * Checks that each PostViewModel getter publishes a parsed reply, running against the local
 * backend replacement that AppHost starts. Each test first takes a new device id, so the backend
 * sees a new account. It then asks for the LiveData and blocks in waitFor until every value is
 * non-null. The second test sets up two accounts by posting straight to the backend. It then
 * checks that calls for the second device return that device's own score, not the first device's.
 */
package com.ixneren.rewardsapp.ViewModel;

import static com.ixneren.rewardsapp.AppHost.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.ixneren.rewardsapp.AppHost;
import com.ixneren.rewardsapp.Models.Images2;
import com.ixneren.rewardsapp.Models.MainClass;
import com.ixneren.rewardsapp.Models.MainClass2;
import com.ixneren.rewardsapp.Models.Mainclass3;
import com.ixneren.rewardsapp.Models.Model2;
import com.ixneren.rewardsapp.Models.ModelAppData;
import com.ixneren.rewardsapp.Models.PostModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostViewModelTest {

    @Test
    public void eachCallPublishesTheParsedReply() throws Exception {
        // newDevice starts the backend if none is running, stores the id as ANDROID_ID and turns
        // Wi-Fi on; each id is new, so the backend holds no record for it beforehand.
        String device = AppHost.newDevice();
        PostViewModel viewModel = new PostViewModel();
        LiveData<List<PostModel>> posts = viewModel.getPostData();
        LiveData<ModelAppData> appData = viewModel.getAppData();
        LiveData<Model2> model2 = viewModel.get();
        LiveData<MainClass> mainClass = viewModel.FinalGet();
        LiveData<MainClass2> user = viewModel.userget("9", device, "17.12.2026");
        // All five calls are in flight at once. Retrofit answers on the main looper here, because
        // AppHost sets the VM name to Dalvik, so waitFor's idling is what delivers the values; it
        // throws an AssertionError after ten seconds.
        waitFor(() -> posts.getValue() != null && appData.getValue() != null && model2.getValue() != null
                && mainClass.getValue() != null && user.getValue() != null);

        assertEquals(2, posts.getValue().size());
        assertEquals("success", appData.getValue().getStatus());
        assertEquals(7, model2.getValue().getMessage().getImages1().get(0).getImages2().size());
        Images2 spin = mainClass.getValue().getMessage().getImages1().get(0).getImages2().get(3);
        assertEquals("16587384609298", spin.getUnique_id());
        assertEquals("https://rewards.example/spin", spin.getLink());
        // The backend replacement creates a new device with score "0" at its first login.
        assertEquals("0", user.getValue().getUserData().getScore());
        assertEquals("5", user.getValue().getUserData().getSpin());

        LiveData<Mainclass3> updated = viewModel.usergetupdateddata("9", device, "17.12.2026", "spin");
        waitFor(() -> updated.getValue() != null);
        assertEquals("3", updated.getValue().getUpdatedCount().getJackpot());
    }

    @Test
    public void aLoginOrUpdateForAnotherDeviceIsSentAgain() throws Exception {
        String first = AppHost.newDevice();
        String second = AppHost.newDevice();
        AppHost.post("login", "AppId=9&DeviceId=" + first + "&today=17.12.2026");
        // The backend answers updatePoints with 404 for a device that has not logged in, and post
        // then throws, so this login has to come before the update.
        AppHost.post("login", "AppId=9&DeviceId=" + second + "&today=17.12.2026");
        AppHost.post("updatePoints", "AppId=9&DeviceId=" + second + "&Score=300");
        PostViewModel viewModel = new PostViewModel();
        LiveData<MainClass2> user = viewModel.userget("9", first, "17.12.2026");
        LiveData<Mainclass3> updated = viewModel.usergetupdateddata("9", first, "17.12.2026", "spin");
        waitFor(() -> user.getValue() != null && updated.getValue() != null);

        // These calls start only after the first device's replies are in. The first device has
        // score "0" and only the second was given 300, so a reply meant for the first device would
        // fail the asserts below.
        LiveData<MainClass2> secondUser = viewModel.userget("9", second, "17.12.2026");
        LiveData<Mainclass3> secondUpdated = viewModel.usergetupdateddata("9", second, "17.12.2026", "spin");
        waitFor(() -> secondUser.getValue() != null && secondUpdated.getValue() != null);
        assertEquals("300", secondUser.getValue().getUserData().getScore());
        assertEquals("300", secondUpdated.getValue().getUpdatedCount().getScore());
    }
}
