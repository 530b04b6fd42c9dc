/*
 * Keeps one process-wide SDK object, built by reflection from a chosen subclass on the first
 * getInstance call. The first call fixes the class, and later calls return that same object
 * whatever class they pass. init and unInit set and clear the stored Application.
 */
package com.galnotra.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class LilithSDK {

    private static LilithSDK sInstance;
    private Application mApplication;

    public static synchronized LilithSDK getInstance(Class<? extends LilithSDK> entry) {
        if (sInstance == null) {
            try {
                sInstance = entry.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return sInstance;
    }

    public static LilithSDK getInstance() {
        return getInstance(LilithSDK.class);
    }

    public void init(Application application) {
        mApplication = application;
    }

    public void unInit() {
        mApplication = null;
    }

    public void killSDKProcess(long delayMillis) {
        // The kill is posted to the main looper, so it runs only after delayMillis and once that
        // thread is free.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> Process.killProcess(Process.myPid()), delayMillis);
    }
}
