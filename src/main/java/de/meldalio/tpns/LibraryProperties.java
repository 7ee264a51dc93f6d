/*
 * Persists the push registration in one private SharedPreferences file, together with a random
 * GUID for each installation. The registration holds the server URL, app key, app id, extra
 * arguments stored as a JSON string, and the time of the last registration. setCurrentRegistration
 * writes these at once, and the getters read them back as null or 0 when absent.
 * cleanCurrentRegistration clears only the timestamp, so the other values survive for a later
 * re-registration. Every write uses apply, so readers in the same process see it at once while it
 * reaches disk asynchronously.
 */
package de.meldalio.tpns;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Class to store and retrieve easy accessible properties on which the push depends.
 */
class LibraryProperties {

    private final static String SHARED_PREFERENCES = "tpns_push_preferences";
    private final static String SHARED_PREFERENCES_KEY_GUID = "SHARED_PREFERENCES_KEY_GUID";
    private final static String SHARED_PREFERENCES_KEY_SERVER_URL = "SHARED_PREFERENCES_KEY_SERVER_URL";
    private final static String SHARED_PREFERENCES_KEY_APP_KEY = "SHARED_PREFERENCES_KEY_APP_KEY";
    private final static String SHARED_PREFERENCES_KEY_APP_ID = "SHARED_PREFERENCES_KEY_APP_ID";
    private final static String SHARED_PREFERENCES_KEY_ARGUMENTS = "SHARED_PREFERENCES_KEY_ARGUMENTS";
    private final static String SHARED_PREFERENCES_REGISTER_TIME = "SHARED_PREFERENCES_REGISTER_TIME";


    private static SharedPreferences getPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(SHARED_PREFERENCES, 0);
    }

    static String getCurrentServerUrl(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(SHARED_PREFERENCES_KEY_SERVER_URL, null);
    }

    static String getCurrentAppKey(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(SHARED_PREFERENCES_KEY_APP_KEY, null);
    }

    static String getCurrentAppId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(SHARED_PREFERENCES_KEY_APP_ID, null);
    }

    static long getLastServerRegister(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // 0 means no registration was stored or the timestamp was cleared by
        // cleanCurrentRegistration.
        return preferences.getLong(SHARED_PREFERENCES_REGISTER_TIME, 0);
    }

    /**
     * Returns an empty map when nothing was stored. Each JSON value is cast to String; a
     * non-string value or malformed JSON throws, the exception is swallowed, and the keys read
     * before the failure are kept.
     */
    static Map<String, String> getCurrentArguments(Context context) {
        Map<String, String> arguments = new HashMap<>();
        SharedPreferences preferences = getPreferences(context);
        String argumentsJson = preferences.getString(
                SHARED_PREFERENCES_KEY_ARGUMENTS, null);
        if (argumentsJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(argumentsJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    arguments.put(key, (String) jsonObject.get(key));
                }
            } catch (Exception e) {
            }
        }
        return arguments;
    }

    static void setCurrentRegistration(Context context, String serverUrl, String appKey, String appId, Map<String, String> arguments) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SHARED_PREFERENCES_KEY_SERVER_URL, serverUrl);
        editor.putString(SHARED_PREFERENCES_KEY_APP_KEY, appKey);
        editor.putString(SHARED_PREFERENCES_KEY_APP_ID, appId);
        // With null arguments, the previously stored arguments JSON is left in place rather than
        // removed.
        if (arguments != null) {
            String argumentsJson = new JSONObject(arguments).toString();
            editor.putString(SHARED_PREFERENCES_KEY_ARGUMENTS, argumentsJson);
        }
        // Wall-clock milliseconds since the epoch.
        editor.putLong(SHARED_PREFERENCES_REGISTER_TIME, System.currentTimeMillis());
        editor.apply();
    }

    static void cleanCurrentRegistration(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(SHARED_PREFERENCES_REGISTER_TIME);
        editor.apply();
    }

    /**
     * The first call stores a random UUID and later calls return the stored value, so the id lasts
     * until the app data is cleared.
     */
    static String getGUID(Context context) {

        SharedPreferences sharedPrefs = getPreferences(context);

        if (sharedPrefs.contains(SHARED_PREFERENCES_KEY_GUID)) {
            return sharedPrefs.getString(SHARED_PREFERENCES_KEY_GUID, "");
        } else {
            // first call: create and store a new random GUID
            SharedPreferences.Editor editor = sharedPrefs.edit();
            String newGUID = UUID.randomUUID().toString();
            editor.putString(SHARED_PREFERENCES_KEY_GUID, newGUID);
            editor.apply();

            return newGUID;
        }
    }
}
