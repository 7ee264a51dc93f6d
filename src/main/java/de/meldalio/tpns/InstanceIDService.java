/*
 * Reacts to a Firebase token refresh by reading the last stored registration from
 * LibraryProperties and clearing its timestamp. It then calls TPNS.reRegister with the same server
 * URL, app key, app id and arguments.
 */
package de.meldalio.tpns;

import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.Map;

/**
 * Refresh token service.
 */
public class InstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // restore current app data
        String currentAppId = LibraryProperties.getCurrentAppId(this);
        String currentAppKey = LibraryProperties.getCurrentAppKey(this);
        String currentServerUrl = LibraryProperties.getCurrentServerUrl(this);
        Map<String, String> currentArguments = LibraryProperties.getCurrentArguments(this);
        // Runs even when nothing was registered; it removes only the timestamp, so
        // getLastServerRegister reads 0 afterwards.
        LibraryProperties.cleanCurrentRegistration(this);

        // only re-register if there was already something registered
        if (currentAppId != null && !currentAppId.isEmpty()) {
            // re-register!
            TPNS.reRegister(this, currentServerUrl, currentAppKey, currentAppId, currentArguments);
        }
    }
}
