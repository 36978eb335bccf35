/*
 * Reads the saved theme from shared preferences when the activity is created and sets the
 * navigation bar to a dark or white colour with matching icon contrast.
 */
package com.velnevex.app;

import android.os.Bundle;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    private static final String PREFS = "CapacitorStorage";
    private static final String THEME_KEY = "riffa.theme";
    private static final int BAR_DARK = 0xFF1B0A24;
    private static final int BAR_LIGHT = 0xFFFFFFFF;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the window already exists; the bar is painted only here,
        // so a later theme change appears on the next creation.
        paintNavigationBar();
    }

    private void paintNavigationBar() {
        try {
            String theme = getSharedPreferences(PREFS, MODE_PRIVATE)
                    .getString(THEME_KEY, "light");
            // Only the exact string dark selects the dark bar; a missing key falls back to light.
            boolean dark = "dark".equals(theme);

            WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            insets.setAppearanceLightNavigationBars(!dark); // dark icons only on the light bar
            getWindow().setNavigationBarColor(dark ? BAR_DARK : BAR_LIGHT);
        } catch (Throwable t) {
            // never let this break startup
        }
    }
}
