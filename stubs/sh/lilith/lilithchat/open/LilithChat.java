// Stand-in for the chat SDK: CALLS lists the calls it got, in order.
package sh.lilith.lilithchat.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class LilithChat {

    public static final List<String> CALLS = new ArrayList<>();

    public static void preInit(Activity activity, int code) { CALLS.add("preInit " + code); }
    public static void init(Activity activity) { CALLS.add("init"); }
    public static void onCreate(Bundle state) { CALLS.add("onCreate"); }
    public static void onNewIntent(Intent intent) { CALLS.add("onNewIntent"); }
    public static void onStart() { CALLS.add("onStart"); }
    public static void onResume() { CALLS.add("onResume"); }
    public static void onPause() { CALLS.add("onPause"); }
    public static void onStop() { CALLS.add("onStop"); }
    public static void onDestroy() { CALLS.add("onDestroy"); }
    public static void onBackPressed() { CALLS.add("onBackPressed"); }

    public static void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        CALLS.add("onRequestPermissionsResult");
    }

    public static Context attachBaseContext(Context base) {
        CALLS.add("attachBaseContext");
        return base;
    }

    public static void onConfigurationChanged(Configuration config) {
        CALLS.add("onConfigurationChanged");
    }

    public static boolean onKeyUp(int keyCode, KeyEvent event) {
        CALLS.add("onKeyUp");
        return false;
    }

    public static void onActivityResult(int code, int result, Intent data) {
        CALLS.add("onActivityResult");
    }
}
