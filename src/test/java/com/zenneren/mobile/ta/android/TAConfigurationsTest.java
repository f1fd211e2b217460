/*
 * Checks through Robolectric how TAConfigurations keeps values in the preferences it returns.
 * Typed setters write encrypted text under the key plus "_v2", and getters read it back, giving
 * the caller's default when parsing or decryption fails. Long strings stay plain under the bare
 * key unless enable_force_string_encrypt is set. Plain non-string values left under bare keys move
 * to the encrypted keys when read. Each test takes the preferences before it runs, and the @After
 * step clears the static instance and preferences so no test sees another's cached state.
 */
package com.zenneren.mobile.ta.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenneren.mobile.ibilib.IBIEnvironment;
import com.zenneren.mobile.ibilib.IBISecurity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TAConfigurationsTest {

    private SharedPreferences preferences;

    @Before
    public void startedApp() {
        preferences = TAConfigurations.getConfigurations();
    }

    @After
    public void endProcess() {
        // Each test is a new start of the app, as a new process would be.
        TAConfigurations.instance = null;
        TAConfigurations.preferences = null;
    }

    /**
     * Passes only when the value exists just in encrypted form: the "_v2" key is present, its text
     * differs from the plain value, and the bare key is gone.
     */
    private void assertEncrypted(String key, String plain) {
        assertTrue(preferences.contains(key + "_v2"));
        assertNotEquals(plain, preferences.getString(key + "_v2", plain));
        assertFalse(preferences.contains(key));
    }

    @Test
    public void settersStoreEncryptedAndGettersReadBack() {
        // A stale plain value under the bare key, which the later assertEncrypted shows setString
        // removes.
        preferences.edit().putString("name", "old plain").commit();
        TAConfigurations.setString("name", "traffic");
        TAConfigurations.setBoolean("flag", true);
        TAConfigurations.setInt("count", 7);
        TAConfigurations.setFloat("ratio", 2.5f);
        TAConfigurations.setLong("time", 1234567890123L);

        assertEquals("traffic", TAConfigurations.getString("name", null));
        assertTrue(TAConfigurations.getBoolean("flag", false));
        assertEquals(7, TAConfigurations.getInt("count", 0));
        assertEquals(2.5f, TAConfigurations.getFloat("ratio", 0f), 0f);
        assertEquals(1234567890123L, TAConfigurations.getLong("time", 0L));
        assertEncrypted("name", "traffic");
        assertEncrypted("flag", "true");
        assertEncrypted("count", "7");
        assertEncrypted("ratio", "2.5");
        assertEncrypted("time", "1234567890123");
    }

    @Test
    public void gettersReturnDefaults() {
        assertEquals("none", TAConfigurations.getString("absent", "none"));
        assertEquals(3, TAConfigurations.getInt(null, 3));

        // "2.5" is not an int, so getInt falls back to 1 rather than rounding the float form.
        TAConfigurations.setString("count", "2.5");
        assertEquals(1, TAConfigurations.getInt("count", 1));
        TAConfigurations.setString("ratio", "abc");
        assertEquals(1.5f, TAConfigurations.getFloat("ratio", 1.5f), 0f);

        // Plain text stored as if encrypted fails to decrypt (the stub returns null for text that
        // is not hex), so getBoolean gives its default true.
        TAConfigurations.setEncryptedString("flag", "not encrypted");
        assertTrue(TAConfigurations.getBoolean("flag", true));

        TAConfigurations.setLong("time", 5L);
        // With the cached preferences cleared, getLong returns the default 9 instead of the stored
        // 5.
        TAConfigurations.preferences = null;
        assertEquals(9L, TAConfigurations.getLong("time", 9L));
    }

    @Test
    public void longStringsStayPlainUnlessForced() {
        // 5000 'x' characters, made by replacing the NUL characters of a new char array.
        String longValue = new String(new char[5000]).replace('\0', 'x');
        TAConfigurations.setString("route", "short");
        // Overwriting the short encrypted value with a long one leaves it plain under "route" and
        // removes "route_v2", so the length is checked on every set.
        TAConfigurations.setString("route", longValue);
        assertEquals(longValue, preferences.getString("route", null));
        assertFalse(preferences.contains("route_v2"));
        assertEquals(longValue, TAConfigurations.getString("route", null));

        // The force flag lives in the same preferences, so setting it there makes the same long
        // value go encrypted.
        preferences.edit().putBoolean("enable_force_string_encrypt", true).commit();
        TAConfigurations.setString("route", longValue);
        assertEncrypted("route", longValue);
        assertEquals(longValue, TAConfigurations.getString("route", null));
    }

    @Test
    public void legacyPlainValuesMoveToEncryptedKeysExceptStrings() {
        // Typed values under bare keys, as an older store kept them.
        preferences.edit().putBoolean("flag", true).putInt("count", 5).putFloat("ratio", 1.5f)
                .putLong("time", 9L).putString("name", "plain").commit();

        assertTrue(TAConfigurations.getBoolean("flag", false));
        assertEquals(5, TAConfigurations.getInt("count", 0));
        assertEquals(1.5f, TAConfigurations.getFloat("ratio", 0f), 0f);
        assertEquals(9L, TAConfigurations.getLong("time", 0L));
        assertEncrypted("flag", "true");
        assertEncrypted("count", "5");
        assertEncrypted("ratio", "1.5");
        assertEncrypted("time", "9");
        // A second read, now from the "_v2" key, still gives 5, so the moved value decrypts the
        // same.
        assertEquals(5, TAConfigurations.getInt("count", 0));

        // Strings are not moved: the plain name stays under its bare key and no "_v2" key is made.
        assertEquals("plain", TAConfigurations.getString("name", null));
        assertTrue(preferences.contains("name"));
        assertFalse(preferences.contains("name_v2"));
    }

    @Test
    public void setEncryptedStringKeepsIBISecurityForm() {
        // Encrypting directly with IBISecurity shows that setEncryptedString stores its argument
        // unchanged and that getString decrypts it back.
        String encrypted = new IBISecurity().encryptData("camera", IBIEnvironment.LOCAL);
        TAConfigurations.setEncryptedString("name", encrypted);
        assertEquals(encrypted, preferences.getString("name_v2", null));
        assertEquals("camera", TAConfigurations.getString("name", null));
    }
}
