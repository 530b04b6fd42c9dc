/*
 * An Activity that extends the Unity player activity and hands most lifecycle, intent, permission,
 * configuration, key and activity-result callbacks to the static LilithChat API, after calling the
 * superclass. On creation it maps the requested screen orientation to an integer code for
 * LilithChat.preInit, then calls init and onCreate. Back presses go only to LilithChat, and key-up
 * events reach the superclass only when LilithChat does not consume them.
 */
package sh.lilith.lilithchat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galnotra.sdk.unity.LilithUnityPlayerActivity;

import sh.lilith.lilithchat.open.LilithChat;

public class LilithChatUnityPlayerActivity extends LilithUnityPlayerActivity{


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int orientation;
        // The requested orientation is read after super.onCreate, and each listed constant maps to
        // a fixed code: for example, SENSOR_LANDSCAPE gives 5 and REVERSE_LANDSCAPE gives 4.
        // UNSPECIFIED and every constant not listed, such as SENSOR, fall through to 6, the same
        // code as FULL_SENSOR.
        switch (getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                orientation = 1;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                orientation = 3;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                orientation = 5;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
                orientation = 6;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                orientation = 4;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                orientation = 2;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
            default:
                orientation = 6;
                break;
        }
        // preInit receives the orientation code, and it runs before init and onCreate.
        LilithChat.preInit(this, orientation);
        LilithChat.init(this);
        LilithChat.onCreate(savedInstanceState);
    }

    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        LilithChat.onNewIntent(intent);
    }

    protected void onStart() {
        super.onStart();
        LilithChat.onStart();
    }

    protected void onResume() {
        super.onResume();
        LilithChat.onResume();
    }

    protected void onPause() {
        super.onPause();
        LilithChat.onPause();
    }

    protected void onStop() {
        super.onStop();
        LilithChat.onStop();
    }

    protected void onDestroy() {
        super.onDestroy();
        LilithChat.onDestroy();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LilithChat.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void attachBaseContext(Context newBase) {
        // The incoming context goes through LilithChat first, and whatever context it returns
        // becomes this activity's base context.
        super.attachBaseContext(LilithChat.attachBaseContext(newBase));
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LilithChat.onConfigurationChanged(newConfig);
    }

    /**
     * super.onBackPressed is never called here, so the default back behaviour of the activity does
     * not run and LilithChat alone decides what a back press does.
     */
    public void onBackPressed() {
        LilithChat.onBackPressed();
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // This short-circuits: if LilithChat returns true, the key is treated as consumed and the
        // superclass never sees it; otherwise the superclass's result is returned.
        return LilithChat.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LilithChat.onActivityResult(requestCode, resultCode, data);
    }
}
