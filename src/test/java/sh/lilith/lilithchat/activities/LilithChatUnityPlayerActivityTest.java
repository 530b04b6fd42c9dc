/*
 * Drives the chat activity through Robolectric and checks which callbacks it forwards to
 * LilithChat, and in what order. It does this by reading the names in the stub's CALLS list.
 * create clears CALLS each time, so the list starts with that activity's four creation calls,
 * which is why later checks read from index 4.
 */
package sh.lilith.lilithchat.activities;

import static android.content.pm.ActivityInfo.*;
import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static sh.lilith.lilithchat.open.LilithChat.CALLS;

import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LilithChatUnityPlayerActivityTest {

    private ActivityController<LilithChatUnityPlayerActivity> create(int orientation) {
        CALLS.clear();
        var controller = Robolectric.buildActivity(LilithChatUnityPlayerActivity.class);
        // The orientation is set before create because creation passes an orientation code to
        // preInit.
        controller.get().setRequestedOrientation(orientation);
        return controller.create();
    }

    @Test
    public void createHandsTheOrientationCodeToLilithChat() {
        create(SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        assertEquals("[attachBaseContext, preInit 2, init, onCreate]", CALLS.toString());
        // The second create clears CALLS again, so index 1 holds preInit for the new activity.
        create(SCREEN_ORIENTATION_BEHIND);
        assertEquals("preInit 6", CALLS.get(1));
    }

    @Test
    public void lifeCycleReachesLilithChat() {
        var controller = create(SCREEN_ORIENTATION_LANDSCAPE).start().resume().newIntent(null);
        var activity = controller.get();
        activity.onConfigurationChanged(new Configuration());
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onActivityResult(1, 0, null);
        controller.pause().stop().destroy();
        assertEquals("[onStart, onResume, onNewIntent, onConfigurationChanged, "
                + "onRequestPermissionsResult, onActivityResult, onPause, onStop, onDestroy]",
                CALLS.subList(4, 13).toString());
    }

    @Test
    public void backGoesToLilithChatOnlyAndKeyUpToLilithChatFirst() {
        var activity = create(SCREEN_ORIENTATION_PORTRAIT).get();
        activity.onBackPressed();
        // The back press goes to LilithChat, but the activity must not finish, so Activity's
        // default back handling does not run.
        assertFalse(activity.isFinishing());
        // FLAG_TRACKING is set because Activity's default onKeyUp treats a back key-up as a back
        // press only for a tracked, uncanceled event.
        var back = new android.view.KeyEvent(0, 0, ACTION_UP, KEYCODE_BACK, 0, 0, 0, 0, FLAG_TRACKING);
        // The stub's onKeyUp returns false, and the activity then still handles the key itself.
        // That yields true and a second forwarded onBackPressed after onKeyUp.
        assertTrue(activity.onKeyUp(KEYCODE_BACK, back));
        assertEquals("[onBackPressed, onKeyUp, onBackPressed]", CALLS.subList(4, 7).toString());
    }
}
