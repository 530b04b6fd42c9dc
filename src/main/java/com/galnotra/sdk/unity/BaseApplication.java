/*
 * Reads an entry class name from the application's manifest meta-data when the application is
 * created, loads that class by reflection, and initializes the SDK instance built for it with this
 * application. If the meta-data is missing, the class cannot be found, or it is not a LilithSDK
 * subclass, LilithSDK itself is used. On termination the SDK is un-initialized, then
 * killSDKProcess is called with 0.
 */
package com.galnotra.sdk.unity;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.galnotra.sdk.LilithSDK;

public class BaseApplication extends Application {

    private static final String ENTRY_NAME = "lilith.sdk.entry";
    @Override
    public void onCreate() {
        super.onCreate();
        Class<? extends LilithSDK> entry = null;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // Without any meta-data the default entry class is used
            String entryClassName = info.metaData != null ? info.metaData.getString(ENTRY_NAME) : null;
            if (entryClassName != null) {
                Class<?> aClass = Class.forName(entryClassName);
                // A class that is not a LilithSDK subclass is silently ignored, which leaves entry
                // null.
                if (LilithSDK.class.isAssignableFrom(aClass)) {
                    entry = (Class<? extends LilithSDK>) aClass;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Entry is still null here after any caught lookup failure or rejected class.
        if (entry == null) {
            entry = LilithSDK.class;
        }
        LilithSDK.getInstance(entry).init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // UnInit runs before the process kill, so the SDK is shut down first.
        LilithSDK.getInstance().unInit();
        LilithSDK.getInstance().killSDKProcess(0L);
    }
}
