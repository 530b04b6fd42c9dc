/*
 * Subclasses the Unity player activity unchanged, giving it a class name in this package.
 */
package com.galnotra.sdk.unity;

import com.unity3d.player.UnityPlayerActivity;

public class LilithUnityPlayerActivity extends UnityPlayerActivity {
}
