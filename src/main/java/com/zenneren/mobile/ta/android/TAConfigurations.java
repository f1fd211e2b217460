/*
 * Keeps the app's settings in a private SharedPreferences file named CONFIGS, storing most values
 * as encrypted strings under the key plus a "_v2" suffix. getConfigurations lazily builds the
 * single instance. Its constructor opens the file and, whenever the stored version differs from
 * the installed package's versionCode, writes a block of pre-encrypted defaults. getBoolean,
 * getFloat, getInt and getLong decrypt and parse the suffixed entry, and on first read move an
 * older plain entry of the same name to the encrypted form. The setters encrypt through
 * putEncryptedValue and drop any plain entry, and all static methods use the shared static
 * preferences field, so the instance must be built first.
 */
package com.zenneren.mobile.ta.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.zenneren.mobile.ibilib.IBIEnvironment;
import com.zenneren.mobile.ibilib.IBISecurity;
import com.zenneren.mobile.ta.android.setup.TAContext;

/**
 * This class is used to get and set Configuration values that get persisted to the user's phone.
 * The getters and setters in this class handle the encryption of all data placed in the
 * preferences file.
 *
 * NOTE: <i>Instance of TAConfiguration must be initialized before get/set methods are called</i>
 */
public class TAConfigurations {

    // Singleton
    public static volatile TAConfigurations instance;
    /**
     * Set only by the constructor and shared by every static method. While it is null the getters
     * return their default, but the setters dereference it directly and would throw
     * NullPointerException, so call getConfigurations before any setter.
     */
    public static SharedPreferences preferences;


    /**
     * Runs once per process through getConfigurations, and it assigns the static preferences field
     * before any other work so that loadLocalConfigurations can use it.
     */
    public TAConfigurations(Context context) {
        preferences = context.getSharedPreferences("CONFIGS", Context.MODE_PRIVATE);

        try {
            // Flag 0 asks for no extra package details; only versionCode is read from the result.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The version is kept as plain text under "storeVersion" (no suffix), with an empty
            // default. On a first install "" never equals a number string, so the defaults are
            // always loaded; if "47" is stored and the package is 48, they are loaded again and
            // "48" is saved.
            if (!preferences.getString("storeVersion", "").equals(String.valueOf(packageInfo.versionCode))) {
                loadLocalConfigurations();
                // Saved only after loadLocalConfigurations has committed, so the defaults are not
                // rewritten on later launches until the versionCode changes; commit writes
                // synchronously, and its boolean result is ignored.
                preferences.edit().putString("storeVersion", String.valueOf(packageInfo.versionCode)).commit();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // preferences is already assigned at this point, so the object stays usable; the only
            // loss is that the version check and preload are skipped.
            e.printStackTrace();
        }
    }

    /**
     * Shared write path for every typed setter and for small strings: it encrypts the value with
     * the local environment and stores it under the suffixed key. Both changes go through one
     * editor, so the new entry and the removal of the plain entry are committed together.
     */
    public static void putEncryptedValue(@NonNull String key, @NonNull String value) {
        // The "_v2" suffix is what separates encrypted entries from plain ones; every getter and
        // setter here builds the same name, so it must stay identical across them.
        String encryptedKey = key + "_v2";
        IBISecurity ibiSecurity = new IBISecurity();

        SharedPreferences.Editor edit = preferences.edit();

        edit.putString(encryptedKey, ibiSecurity.encryptData(value, IBIEnvironment.LOCAL));

        // Removing the plain entry stops a later getString, or a migration branch, from reading a
        // stale unencrypted value for the same key.
        if (preferences.contains(key)) {
            edit.remove(key);
        }
        edit.commit();
    }

    /**
     * Lookup order: the encrypted entry first, then a plain legacy boolean, then the default. A
     * null key or an unset preferences field returns the default without touching storage.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        if (preferences == null || key == null) {
            return defaultValue;
        }
        String encryptedKey = key + "_v2";
        IBISecurity ibiSecurity = new IBISecurity();
        // Only the presence of the suffixed key is checked, so an encrypted entry always takes
        // priority over a plain one with the same name.
        if (preferences.contains(encryptedKey)) {
            String objectAsString = ibiSecurity.decryptData(preferences.getString(encryptedKey, ""), IBIEnvironment.LOCAL);
            // If decryption yields null, control falls out to return the caller's default rather
            // than a partial value.
            if (objectAsString != null) {
                try {
                    // Boolean.parseBoolean does not throw; any text other than "true" in any
                    // letter case gives false, so a corrupt entry reads as false rather than as
                    // the default.
                    return Boolean.parseBoolean(objectAsString);
                } catch (Exception e) {
                    e.printStackTrace();
                    return defaultValue;
                }
            }
        } else if (preferences.contains(key)) {
            // Migration step: the plain value is read with its own type, rewritten as an encrypted
            // string under the suffixed key, and the plain key removed in one commit. The value
            // read is then returned, so the first read after an upgrade already matches later
            // ones.
            defaultValue = preferences.getBoolean(key, defaultValue);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(encryptedKey, ibiSecurity.encryptData(String.valueOf(defaultValue), IBIEnvironment.LOCAL));
            edit.remove(key);
            edit.commit();
        }
        return defaultValue;
    }

    /**
     * Double-checked locking on the class object. instance is volatile, so a thread that sees it
     * non-null also sees the constructor's writes, including preferences. Returns the raw
     * preferences, whose values are still the encrypted strings.
     */
    public static SharedPreferences getConfigurations() {
        //Double check locking pattern
        if (instance == null) { //Check for the first time

            // The second null check inside the lock stops two threads that both passed the first
            // check from each running the constructor and reloading the defaults.
            synchronized (TAConfigurations.class) {   //Check for the second time.
                if (instance == null) {
                    // Needs TAContext to already hold the application context; the constructor
                    // reads that context's package manager and preferences.
                    instance = new TAConfigurations(TAContext.getAppContext());
                }
            }
        }
        // Reads the static field rather than the instance, so the same object is returned on every
        // call once it has been set.
        return preferences;
    }

    /**
     * Same lookup and migration order as getBoolean. Float.parseFloat throws NumberFormatException
     * on text such as "abc", and the catch turns that into the default.
     */
    public static float getFloat(String key, float defaultValue) {
        if (preferences == null || key == null) {
            return defaultValue;
        }
        String encryptedKey = key + "_v2";
        IBISecurity ibiSecurity = new IBISecurity();
        if (preferences.contains(encryptedKey)) {
            String objectAsString = ibiSecurity.decryptData(preferences.getString(encryptedKey, ""), IBIEnvironment.LOCAL);
            if (objectAsString != null) {
                try {
                    return Float.parseFloat(objectAsString);
                } catch (Exception e) {
                    e.printStackTrace();
                    return defaultValue;
                }
            }
        } else if (preferences.contains(key)) {
            // The legacy entry must have been stored with putFloat; SharedPreferences getFloat
            // throws ClassCastException if that key holds another type.
            defaultValue = preferences.getFloat(key, defaultValue);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(encryptedKey, ibiSecurity.encryptData(String.valueOf(defaultValue), IBIEnvironment.LOCAL));
            edit.remove(key);
            edit.commit();
        }
        return defaultValue;
    }

    /**
     * Same order as getBoolean. A decrypted "12" returns 12, while "12.5" or a value beyond the
     * int range makes Integer.parseInt throw, and the default is returned.
     */
    public static int getInt(String key, int defaultValue) {
        if (preferences == null || key == null) {
            return defaultValue;
        }
        String encryptedKey = key + "_v2";
        IBISecurity ibiSecurity = new IBISecurity();
        if (preferences.contains(encryptedKey)) {
            String objectAsString = ibiSecurity.decryptData(preferences.getString(encryptedKey, ""), IBIEnvironment.LOCAL);
            if (objectAsString != null) {
                try {
                    // A value saved through setLong that does not fit in an int fails here and
                    // falls back to the default.
                    return Integer.parseInt(objectAsString);
                } catch (Exception e) {
                    e.printStackTrace();
                    return defaultValue;
                }
            }
        } else if (preferences.contains(key)) {
            defaultValue = preferences.getInt(key, defaultValue);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(encryptedKey, ibiSecurity.encryptData(String.valueOf(defaultValue), IBIEnvironment.LOCAL));
            edit.remove(key);
            edit.commit();
        }
        return defaultValue;
    }

    /**
     * Same order as getBoolean, parsing with Long.parseLong; an unparsable or empty decrypted
     * string returns the default.
     */
    public static long getLong(String key, long defaultValue) {
        if (preferences == null || key == null) {
            return defaultValue;
        }
        String encryptedKey = key + "_v2";
        IBISecurity ibiSecurity = new IBISecurity();
        if (preferences.contains(encryptedKey)) {
            String objectAsString = ibiSecurity.decryptData(preferences.getString(encryptedKey, ""), IBIEnvironment.LOCAL);
            if (objectAsString != null) {
                try {
                    return Long.parseLong(objectAsString);
                } catch (Exception e) {
                    e.printStackTrace();
                    return defaultValue;
                }
            }
        } else if (preferences.contains(key)) {
            defaultValue = preferences.getLong(key, defaultValue);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(encryptedKey, ibiSecurity.encryptData(String.valueOf(defaultValue), IBIEnvironment.LOCAL));
            edit.remove(key);
            edit.commit();
        }
        return defaultValue;
    }

    /**
     * Unlike the typed getters, a plain entry is returned as is and not migrated. This matches
     * setString, which stores long values unencrypted on purpose.
     */
    public static String getString(String key, String defaultValue) {
        if (preferences == null || key == null) {
            return defaultValue;
        }
        String encryptedKey = key + "_v2";
        IBISecurity ibiSecurity = new IBISecurity();
        if (preferences.contains(encryptedKey)) {
            // No parsing is needed, so a successful decryption is returned directly; a null result
            // falls through to the default.
            String value = ibiSecurity.decryptData(preferences.getString(encryptedKey, ""), IBIEnvironment.LOCAL);
            if (value != null) {
                return value;
            }
        } else if (preferences.contains(key)) {
            // Plain entries come from setString for values over 4096 characters while the force
            // flag is off, or from data written before encryption was introduced.
            return preferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Pre-loads the local configurations; the values are stored already encrypted.
     *
     * @see IBISecurity
     */
    public static void loadLocalConfigurations() {
        // Local Configurations
        SharedPreferences.Editor edit = preferences.edit();
        // Each value is already encrypted and is stored as is under its suffixed key, so the
        // getters decrypt it like any value written by putEncryptedValue. A rerun after a version
        // change overwrites whatever the user or the server set for these keys, while keys not
        // listed here keep their values.
        edit.putString("default_config_url_v2", "4db564daf23f3903bc1b7c17752c6e7a1acec88c7d2c73351c2c94a49f7c3dd09b926c9c34dfa3346d490b50f80b3c43");
        edit.putString("config_url_v2", "4db564daf23f3903bc1b7c17752c6e7a1acec88c7d2c73351c2c94a49f7c3dd09b926c9c34dfa3346d490b50f80b3c43");
        edit.putString("config_server_api_key_v2", "0fe3fd4f68d834cc779251f351031dfed74c62ac0d0de250492810da56407141624942e472c95d3360d855ef2d4c9f31");
        edit.putString("revision_v2", "b22fea7b80d6c924260e1e8295aacd06");
        edit.putString("app_identifier_v2", "0390dbd7f23848820c3ecb41430ec4b5");
        edit.putString("DefaultCountry_v2", "24516db45a1ce66c09307225f09043b8");
        edit.putString("CountryCode_v2", "b4dd4da67f06c600adea83ef42668461");
        edit.putString("device_id_v2", "6d1992bed126cab51a9d503ba84b5e12");
        edit.putString("enable_feature_flurry_analytics_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("flurry_key_v2", "f0e6a51c8c5962fb5805068b34ee899667eaae0662dbc54be6780127a8fc7ab6");
        edit.putString("recent_alert_url_v2", "5a3fba07013afa9b8eb2843456d318bb433fb170f0188c295628ca13d4478b8877fcd2b44a5ab3b504bb14520ab77be954c77dd592733f41c5a257c67b29e93b");
        edit.putString("metric_system_enabled_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("TermsOfUseURL_v2", "");
        edit.putString("enable_locate_me_on_every_launch_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("avoid_toll_road_default_value_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("enable_feature_message_center_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("enable_web_view_load_sign_up_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("EnableFeatureOfflineMode_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("location_accuracy_radius_v2", "a40006ed2f9a6af7c3b894a1a3fb554b");
        edit.putString("enable_feature_ads_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("ad_unit_id_v2", "");
        edit.putString("enable_feature_google_analytics_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("enable_logger_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("enable_feature_follow_me_3d_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("EnableHFP_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("ShowPushNotificationSetting_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("enable_feature_push_notification_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("EnableCookies_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("enable_map_tiles_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("_NewAlertFrequency_v2", "adb0e2043dd5fc128223f5746d39db80");
        edit.putString("_PlayedAlertFrequency_v2", "e05837a850cf56e00b4e86fb97df30fe");
        edit.putString("_TrafficMapRefreshRate_v2", "f90dc7b29de87f60c921ba61f078c8d7");
        edit.putString("_MjrHwyMapRefreshRate_v2", "7c54b8a2a1032ca063c4b08d3171592b");
        edit.putString("incident_feed_refresh_rate_v2", "a36c9eeb944635368df6834086841d88");
        edit.putString("snowplow_feed_refresh_rate_v2", "f90dc7b29de87f60c921ba61f078c8d7");
        edit.putString("express_lanes_feed_refresh_rate_v2", "a36c9eeb944635368df6834086841d88");
        edit.putString("rest_area_feed_refresh_rate_v2", "a36c9eeb944635368df6834086841d88");
        edit.putString("enable_simulator_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("storeVersion_v2", "0c378a3ebfafea5d32d6d52ed73f4c7a");
        edit.putString("_Re-entrys_v2", "86b77b978cc87dcdcefe9afe2b64f5c6");
        edit.putString("SelectedCity_v2", "044a1185b3a210cf1382af2bf3efd329");
        edit.putString("VoiceRecordMinimumTime_v2", "4dbd63101c02b7f9c4a0134e4541ec06");
        edit.putString("VoiceRecordMinimumAmplitude_v2", "9c33ba73200516840a38b6bf2a8f6fc3");
        edit.putString("VoiceRecordMinimumSecondsSpeaking_v2", "4dbd63101c02b7f9c4a0134e4541ec06");
        edit.putString("PlayLongVoiceRecordDescriptionCount_v2", "adb0e2043dd5fc128223f5746d39db80");
        edit.putString("PlayLongVoiceRecordDescriptionCountMax_v2", "b22fea7b80d6c924260e1e8295aacd06");
        edit.putString("PlayShortVoiceRecordDescriptionCount_v2", "adb0e2043dd5fc128223f5746d39db80");
        edit.putString("PlayShortVoiceRecordDescriptionCountMax_v2", "16ea0f8b083523c1be13f888adba55eb");
        edit.putString("LongVoiceRecordDescriptionMp3_v2", "feb9ced4cf8ee8b4a05fe0e6ac1347cb8d88080e86e5b56c31eb30b81735a953a90026910f1bcf510b68a4d7075dfcbd");
        edit.putString("ShortVoiceRecordDescriptionMp3_v2", "feb9ced4cf8ee8b4a05fe0e6ac1347cb1e4d5f8e1b4df73107666312f6012e26c4b98f6f6acb36dde16f2335938d584a");
        edit.putString("VoiceRecordBeepMp3_v2", "04305321f2eed90448ea7b37a47dee3834e79df89e7d29bcffdb969534516466");
        edit.putString("EnableGoogleTransitInMap_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("EnableAdMobFullScreen_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("InterstitialAdUnitId_v2", "ca-app-pub-0000000000000000/0000000000");
        edit.putString("Ignore_IsDuplicateNotificationFunction_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("IncidentStillRadius_v2", "5d5a62aa87d36351f293cf3c88d2b92c");
        edit.putString("IncidentDirectionLocalRadius_v2", "c3869b91f94d1d881654be1ee44d463f");
        edit.putString("IncidentDirectionHwyRadius_v2", "c810434895d755c2392d9a98bbaba3b2");
        edit.putString("IncidentNoDirectionLocalRadius_v2", "c3869b91f94d1d881654be1ee44d463f");
        edit.putString("IncidentNoDirectionHwyRadius_v2", "c810434895d755c2392d9a98bbaba3b2");
        edit.putString("IncidentExitRadius_v2", "110f52231eb9dccf242b25aad7327913");
        edit.putString("IncidentHwyExpressRadius_v2", "110f52231eb9dccf242b25aad7327913");
        edit.putString("SplashScreenDelay_v2", "c7be56c6ddd63b86ef2fe27c664a122d");
        edit.putString("EnableReportTrafficOnMapView_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("MoveSaveRoutesInAdM_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("EnableFilterRecentAlert_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("ShowLogoOnMenu_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("ShowRecentAlertOnMap_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("ShowCameraToggleOnMap_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("ShowLogoOnMap_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("ShowLogoOnDriveMode_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("tts_table_url_v2", "16467107a968feb9c579f0318f7eb8fca22ecb054f4bd3d593296bf42155afde081438c420ece2103f45b5cf751b820c9f85f8c28e3bc3543ec0aa05571326818dc9284b3e796ac2b16d6450f483e8adde59a3b7f936b470438f7d8fad554b9f");
        edit.putString("EnableFeatureAnnounceSensitivity_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("EnableFeatureRoadConditionPopUp_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("DisableRoundedCorners_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("DisableSubtitleLayoutForFavouriteCameras_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("EnableFeatureLogin_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("login_url_v2", "ca224536a4d029d96b4fc0cfd15f08572c2ec4e7dc528f27f965f3290b620e4c");
        edit.putString("forgot_password_url_v2", "46221d9e2865de38ff88e7b29c13813e542a9b410fbaeafbaee3bdab39c413a6");
        edit.putString("new_registration_url_v2", "3c54f80e28356c939d62462d424dcec47f6566d3a58c4da14a2c6a04338a8f44");
        edit.putString("get_511_routes_url_v2", "1bbf3fd526c7034b6b43e5ec40dc7027ee513c770185c0e73a05d79e5762795d");
        edit.putString("get_selected_511_routes_url_v2", "1bbf3fd526c7034b6b43e5ec40dc7027a80624370bdc01b48cc37bdffc36955bde270578aed46483ba161b2d028fbca4");
        edit.putString("delete_user_route_url_v2", "80da15fc9752d1ed803676d47c1fb0687b82914e54e07c19d0ea0643e4571fb51d0fd95e3ac6938aff2a3328909f8e7a");
        edit.putString("get_user_cameras_url_v2", "1bbf3fd526c7034b6b43e5ec40dc70279ea5d7c7ddfe04bad37a6209db8e1ad1a9c2604415f4cf97028c4e859ad837b4");
        edit.putString("add_user_camera_url_v2", "042230606d2560d20567ca1340bab961d0f2fca1eb52bf82eabe017cd33f975c3e0fb48069d7151d6d306fc7bf3b7e15");
        edit.putString("delete_user_camera_url_v2", "80da15fc9752d1ed803676d47c1fb06805c1023874cac02a354784032468fee4747556d24460d2be70277380c32e1f99");
        edit.putString("enable_feature_my_511_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("camera_url_prefix_v2", "25e2fba34576e9d2b3c15f28bb31cfdb");
        edit.putString("ShowIconsOnLayerToggle_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("DisableVideoNotAvailableText_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("EnableNoGroupingNewTrafficCameraPage_v2", "b33abc7f930aab5eae1378eae5db4db2");
        edit.putString("EnableDebugPanel_v2", "64ec35a1100edf433a8f31dfad8ec900");
        edit.putString("SnowPlowWarningMessage_v2", "9404a587b9422c2d2f70092f51f577c798299d8fa9154be3160b37b44c02d41c3b44fef02d186e71d57cdacb1698764801dd104ba777e7924cc2b7112641b157fb5baaf424fefcda59294ee19d68fe00fa5103ac9a672016b2154362f9d70d30");
        edit.putString("SnowPlowLowRadius_v2", "c3869b91f94d1d881654be1ee44d463f");
        edit.putString("SnowPlowMedRadius_v2", "c810434895d755c2392d9a98bbaba3b2");
        edit.putString("SnowPlowHighRadius_v2", "110f52231eb9dccf242b25aad7327913");
        edit.putString("SnowPlowLowDelay_v2", "c16c4ca02637875e91f5ab436fb4b616");
        edit.putString("SnowPlowMedDelay_v2", "c16c4ca02637875e91f5ab436fb4b616");
        edit.putString("SnowPlowHighDelay_v2", "c16c4ca02637875e91f5ab436fb4b616");
        edit.putString("enable_feature_mode_switch_in_drive_mode_v2", "b33abc7f930aab5eae1378eae5db4db2");
        // One commit for the whole batch: either every default lands or none does, and the caller
        // writes the version marker only after this returns.
        edit.commit();
    }

    /**
     * <p><i>Stores a value that is already encrypted, as it is, under the encrypted key.</i></p>
     */
    public static void setEncryptedString(@NonNull String key, @NonNull String value) {
        // The value skips encryption, so the caller must pass text that decryptData can read back;
        // otherwise every getter for this key returns its default.
        String encryptedKey = key + "_v2";
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(encryptedKey, value);

        // As in putEncryptedValue, the plain entry is dropped in the same commit so the two forms
        // never disagree.
        if (preferences.contains(key)) {
            edit.remove(key);
        }
        edit.commit();
    }

    /**
     * Chooses between encrypted and plain storage by length. A 4096-character value is encrypted,
     * while a 5000-character one is stored plain unless the force flag is set. Each branch removes
     * the other form of the key, so only one copy exists.
     */
    public static void setString(@NonNull String key, @NonNull String value) {
        // The force flag is read as a plain boolean under an unsuffixed key, not through
        // getBoolean, so it must be written with putBoolean directly on the preferences.
        if (preferences.getBoolean("enable_force_string_encrypt", false) || value.length() <= 4096) {
            putEncryptedValue(key, value);
        } else {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key, value);// This does not need to be encrypted
            String encryptedKey = key + "_v2";
            // Without this removal getString would keep finding the older encrypted entry first
            // and never return the new plain value.
            if (preferences.contains(encryptedKey))
                edit.remove(encryptedKey);
            edit.commit();
        }
    }

    /**
     * Stored as the text "true" or "false", which getBoolean parses back.
     */
    public static void setBoolean(@NonNull String key, boolean value) {
        putEncryptedValue(key, String.valueOf(value));
    }

    /**
     * String.valueOf gives text such as "1.5" or "NaN", both of which Float.parseFloat in getFloat
     * accepts.
     */
    public static void setFloat(@NonNull String key, float value) {
        putEncryptedValue(key, String.valueOf(value));
    }

    /**
     * Read back with getInt; the decimal text round-trips for every int value.
     */
    public static void setInt(@NonNull String key, int value) {
        putEncryptedValue(key, String.valueOf(value));
    }

    /**
     * Read back with getLong; reading the same key with getInt fails for values outside the int
     * range and returns that call's default.
     */
    public static void setLong(@NonNull String key, long value) {
        putEncryptedValue(key, String.valueOf(value));
    }

}
