/*
 * Checks that MainActivity colours the system navigation bar from a theme string stored in shared
 * preferences, writing the value first and then building a fresh activity for each case and
 * reading back the bar colour and icon appearance.
 */
package com.velnevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.Window;

import androidx.core.view.WindowCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void paintsNavigationBarFromStoredTheme() {
        // Registers a current WebView package with the shadow before any activity is built, so
        // both cases below run with one present.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);

        assertBar("dark", 0xFF1B0A24, false);
        // Only the exact lowercase value gets the dark bar; "Dark" gets the white bar with light
        // appearance, so the match is case-sensitive.
        assertBar("Dark", 0xFFFFFFFF, true);
    }

    private void assertBar(String theme, int colour, boolean lightAppearance) {
        // commit() writes synchronously, so the theme is stored before the activity built below
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("CapacitorStorage", Context.MODE_PRIVATE)
                .edit().putString("riffa.theme", theme).commit();
        // setup() drives the activity through create, start and resume, so the bar is already
        // painted when it is checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getBridge());
        Window window = activity.getWindow();
        assertEquals(colour, window.getNavigationBarColor());
        assertEquals(lightAppearance,
                WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightNavigationBars());
    }
}
