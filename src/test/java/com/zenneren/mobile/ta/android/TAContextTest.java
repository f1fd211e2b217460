/*
 * Checks the start path. Robolectric creates TAContext as the application, and its onCreate fills
 * the app context and the TAConfigurations instance. Constructing TAConfigurations loads a local
 * configuration into the "CONFIGS" preferences only when the stored storeVersion differs from
 * "48".
 */
package com.zenneren.mobile.ta.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenneren.mobile.ta.android.setup.TAContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TAContextTest {

    @After
    public void endProcess() {
        // Each test is a new start of the app, as a new process would be.
        TAConfigurations.instance = null;
        TAConfigurations.preferences = null;
    }

    @Test
    public void startLoadsLocalConfiguration() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TAContext);
        assertSame(app, TAContext.getAppContext());
        assertNotNull(TAConfigurations.instance);

        SharedPreferences preferences = TAConfigurations.getConfigurations();
        // The same object as the app's private "CONFIGS" preferences, so writes through either are
        // seen by the other.
        assertSame(app.getSharedPreferences("CONFIGS", Context.MODE_PRIVATE), preferences);
        assertNotNull(preferences.getString("config_url_v2", null));
        assertEquals("48", preferences.getString("storeVersion", null));
    }

    @Test
    public void localConfigurationLoadsOnlyForAnotherVersion() {
        SharedPreferences preferences = TAConfigurations.getConfigurations();
        String preset = preferences.getString("revision_v2", null);

        // An older storeVersion makes the constructor load the local configuration again,
        // restoring revision_v2 and writing storeVersion "48".
        preferences.edit().putString("storeVersion", "47").putString("revision_v2", "changed").commit();
        new TAConfigurations(TAContext.getAppContext());
        assertEquals(preset, preferences.getString("revision_v2", null));
        assertEquals("48", preferences.getString("storeVersion", null));

        // With storeVersion already "48", the constructor leaves the changed value alone.
        preferences.edit().putString("revision_v2", "changed").commit();
        new TAConfigurations(TAContext.getAppContext());
        assertEquals("changed", preferences.getString("revision_v2", null));
    }
}
