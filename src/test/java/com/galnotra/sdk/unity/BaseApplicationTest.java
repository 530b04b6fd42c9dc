/*
 * Checks, under Robolectric, what the application does on onCreate and onTerminate. On onCreate it
 * should read the entry class name from the lilith.sdk.entry metadata and init that LilithSDK
 * subclass with itself. It should fall back to plain LilithSDK when the name is unknown or not a
 * subclass. On onTerminate it should unInit the entry and kill the process.
 */
package com.galnotra.sdk.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import com.galnotra.sdk.LilithSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    /**
     * The Application is kept in a static field so tests can see whether init or unInit reached
     * this object.
     */
    public static class Entry extends LilithSDK {
        static Application app;
        public void init(Application application) { app = application; }
        public void unInit() { app = null; }
    }

    private BaseApplication start(String entry) throws Exception {
        var instance = LilithSDK.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // getInstance keeps its first object for the whole JVM. Without this reset, each start
        // would reuse the previous test's instance and skip creating the named entry.
        instance.set(null, null);
        var app = (BaseApplication) RuntimeEnvironment.getApplication();
        var metaData = new Bundle();
        metaData.putString("lilith.sdk.entry", entry);
        // The metadata must be in place before onCreate, which is where the entry name is read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        app.onCreate();
        return app;
    }

    @Test
    public void startCreatesAndInitsTheNamedEntry() throws Exception {
        assertSame(start(Entry.class.getName()), Entry.app);
    }

    @Test
    public void startWithoutAUsableEntryFallsBackToLilithSDK() throws Exception {
        for (String entry : new String[] {"no.such.Entry", "java.lang.String"}) {
            start(entry);
            assertEquals(LilithSDK.class, LilithSDK.getInstance().getClass());
        }
    }

    @Test
    public void endUnInitsAndKillsTheProcess() throws Exception {
        start(Entry.class.getName()).onTerminate();
        assertNull(Entry.app);
        // Running the main looper's pending tasks carries out the kill that onTerminate posted
        // there.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
