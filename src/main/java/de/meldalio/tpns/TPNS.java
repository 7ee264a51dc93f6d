/*
 * Registers the device with a push server over HTTPS using a Firebase instance token, and can
 * unregister it again. The public register goes through a private register that queues work on a
 * single-thread executor: the work checks the inputs, gets a token from a lazily created named
 * FirebaseApp, and POSTs JSON that is sent from sendRegistrationToServer. The server's answer
 * becomes a Success or Error value, delivered to the stored sCallback on the main looper. The
 * static fields sRegistered, sCallback and sFirebaseApp are shared by all calls, while
 * LibraryProperties holds the stored registration details and GUID that unregister later reads to
 * build its PUT request.
 */
package de.meldalio.tpns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * TPNS registration
 */
public class TPNS {

    private final static String TAG = "TPNS";

    /**
     * Holds the latest non-null register callback, so results of later reRegister runs also reach
     * it; it is cleared on the main thread after a success is delivered, but kept after errors.
     */
    private static RegisterCallback sCallback;

    /**
     * Callback interface you can use during registration to get success/error
     */
    public interface RegisterCallback {
        /**
         * Called when registration is successfully finished
         * @param success Success, see possible values in Success
         * @param guid device GUID
         */
        void onSuccess(Success success, String guid);
        /**
         * Called on error during registration
         * @param error Error, see possible values in Error
         */
        void onError(Error error, @Nullable Throwable throwable);
    }

    /**
     * Callback interface you can use during unregistration to get success/error
     */
    public interface UnregisterCallback {
        /**
         * Called when unregistration is successfully finished
         */
        void onSuccess();
        /**
         * Called on error during unregistration
         */
        void onError();
    }

    /**
     * Base URLs for the server; both request builders add a slash only when the URL lacks a
     * trailing one, so PROD's form without a slash yields the same paths.
     */
    public enum Server {
        DEV("https://tpns-preprod.pushservice.example/TPNS/"),
        PREPROD("https://tpns-preprod.pushservice.example/TPNS/"),
        PROD("https://tpns.pushservice.example/TPNS");

        final String url;

        Server(String url) {
            this.url = url;
        }

        String getServerUrl() {
            return this.url;
        }
    }

    /**
     * Send device registration to TPNS Server
     *
     * @param context Application context
     * @param server Server
     * @param appKey Application key
     * @param appId Application id
     * @param additionalParameters Additional parameters sent with the registration
     * @param callback Callback, which will be called after registration call
     * @return true if registration started, otherwise return false
     */
    public static boolean register(Context context, Server server, String appKey, String appId, @Nullable Map<String, String> additionalParameters, @Nullable RegisterCallback callback) {
        // Passes reRegistering as false, so this call is refused and returns false while
        // sRegistered is true.
        return register(context, server.getServerUrl(), appKey, appId, additionalParameters, callback, false);
    }

    /**
     * @return true if already registered
     */
    public static boolean isRegistered(Context context) {
        // Judged only from the stored last-register value being anything but 0; the in-memory
        // sRegistered flag plays no part.
        return LibraryProperties.getLastServerRegister(context) != 0;
    }

    /**
     * Created once on the executor thread under the name "main" with the first appId seen; later
     * registrations reuse it even if they pass another appId.
     */
    private static FirebaseApp sFirebaseApp;

    /**
     * Unregister device from the TPNS
     *
     * @param context Application context
     * @param callback Unregistration callback
     * @return true if there was registration, otherwise return false
     */
    public static boolean unregister(Context context, final UnregisterCallback callback) {
        final String serverUrl = LibraryProperties.getCurrentServerUrl(context);
        final String appKey = LibraryProperties.getCurrentAppKey(context);
        final String guid = LibraryProperties.getGUID(context);
        // When any stored value is missing or empty there is nothing to remove, so success is
        // reported at once and no request is made.
        if (serverUrl == null || serverUrl.isEmpty() || appKey == null || appKey.isEmpty() || guid == null || guid.isEmpty()) {
            if (null != callback) callback.onSuccess();
            return false;
        }

        // Cleared before the server answers, so a new register can start at once even if this
        // unregistration later fails.
        sRegistered = false;
        unregisterOnServer(context, serverUrl, appKey, guid, callback);
        return true;
    }

    /**
     * Uses a null callback with reRegistering true: the sRegistered guard is skipped, sCallback
     * and sRegistered stay as they are, and any result goes to whichever callback is still stored.
     */
    static boolean reRegister(Context context, String serverUrl, String appKey, String appId, Map<String, String> additionalParameters) {
        return register(context, serverUrl, appKey, appId, additionalParameters, null, true);
    }

    /**
     * @return true if registration started, otherwise return false
     */
    private static boolean register(Context ctx, String serverUrl, String appKey, String appId, Map<String, String> additionalParameters, RegisterCallback callback, boolean reRegistering) {

        if (sRegistered && !reRegistering) return false;

        // Only a call with a callback marks registration as in progress, so calls without one
        // never block later public register calls.
        if (null != callback) {
            sCallback = callback;
            sRegistered = true;
        }

        // The single-thread executor runs registrations and unregistrations one at a time, in the
        // order they were submitted; true is returned before any check below runs.
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // Input checks run on the worker thread, so their failures arrive through the
                // callback and not through the return value.
                if (null == appId) {
                    sendCallback(Error.NO_APP_ID, null);
                    return;
                }

                if (null == ctx) {
                    sendCallback(Error.NO_CONTEXT, null);
                    return;
                }

                if (checkPlayServices(ctx)) {

                    long lastTimeStamp = LibraryProperties.getLastServerRegister(ctx);

                    // Milliseconds since the stored timestamp; e.g. stored 1000 and now 5000 gives
                    // 4000, so a token is fetched, and only a stored value at or after the current
                    // time leads to ALREADY_SENT.
                    long delayTime = (System.currentTimeMillis()) - lastTimeStamp;

                    if (delayTime > 0) {

                        try {
                            if (null == sFirebaseApp) {
                                FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId(appId).build();
                                sFirebaseApp = FirebaseApp.initializeApp(ctx, options, "main");
                            }
                            String token = FirebaseInstanceId.getInstance(sFirebaseApp).getToken();
                            // With no token yet, the registration details are stored without
                            // contacting the server and no callback is sent.
                            if (token != null) {
                                sendRegistrationToServer(ctx, token, serverUrl, appKey, appId, additionalParameters);
                            } else {
                                LibraryProperties.setCurrentRegistration(ctx, serverUrl, appKey, appId, additionalParameters);
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "register() exception: " + ex);
                            // Any failure in Firebase setup or the request clears the stored
                            // registration before TRY_AGAIN_LATER is reported.
                            LibraryProperties.cleanCurrentRegistration(ctx);
                            sendCallback(Error.TRY_AGAIN_LATER, ex);
                        }

                    } else {
                        sendCallback(Success.ALREADY_SENT, LibraryProperties.getGUID(ctx));
                    }
                }
            }
        });

        return true;
    }

    /**
     * Clears sRegistered so a new public register may start; the callback is copied into a local
     * first, so a later change to sCallback does not alter this delivery.
     */
    private static void sendCallback(final Error error, final @Nullable Throwable throwable) {
        Log.e(TAG, "Callback ERROR: " + error.name());
        sRegistered = false;
        final RegisterCallback callback = sCallback;
        if (null == callback) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error, throwable);
            }
        });
    }

    /**
     * Leaves sRegistered set, so later public register calls return false until unregister runs or
     * an error arrives; sCallback is dropped only after onSuccess has run.
     */
    private static void sendCallback(final Success success, final String guid) {
        Log.d(TAG, "Callback SUCCESS: " + success.name());
        final RegisterCallback callback = sCallback;
        if (null == callback) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(success, guid);
                sCallback = null;
            }
        });
    }

    private static void sendRegistrationToServer(Context ctx, String deviceToken, String serverUrl, String appKey, String appId, Map<String, String> additionalParameters) {
        try {
            // Step 1. Create HTTP Client
            String method = "api/device/register";
            String registerUrl = serverUrl.endsWith("/") ? method : ("/" + method);

            HttpsURLConnection httpClient = (HttpsURLConnection) new URL(serverUrl + registerUrl).openConnection();
            httpClient.setSSLSocketFactory(new NoSslV3SocketFactory());
            httpClient.setRequestMethod("POST");
            httpClient.setRequestProperty("Content-Type", "application/json");

            // Step 2. Send HTTP POST
            httpClient.setDoOutput(true);
            httpClient.setDoInput(true);

            DataOutputStream dataOutputStream = new DataOutputStream(httpClient.getOutputStream());

            // The body looks like
            // {"deviceId":GUID,"applicationKey":KEY,"applicationType":"AOS","deviceRegistrationId":TOKEN,"additionalParameters":[{"key":"k","value":"v"}]},
            // with the array order following the map's key iteration.
            JSONObject parameters = new JSONObject();
            String guid = LibraryProperties.getGUID(ctx);
            Log.d(TAG,"FCMLog: sendRegistrationToServer() FCM deviceId: " + guid);
            parameters.put("deviceId", guid);
            parameters.put("applicationKey", appKey);
            parameters.put("applicationType", "AOS");
            parameters.put("deviceRegistrationId", deviceToken);
            if (additionalParameters != null) {
                JSONArray ap = new JSONArray();
                for (String key : additionalParameters.keySet()) {
                    JSONObject ad = new JSONObject();
                    ad.put("key", key);
                    ad.put("value", additionalParameters.get(key));
                    ap.put(ad);
                }
                parameters.put("additionalParameters", ap);
            }
            // The string is encoded with the platform default charset.
            dataOutputStream.write(parameters.toString().getBytes());
            dataOutputStream.flush();
            dataOutputStream.close();

            // Step 3. Receive a response
            int responseCode = httpClient.getResponseCode();
            InputStream inputStream;
            // For status 400 and above, getInputStream would throw, so the error stream is read so
            // that the server's JSON error body can still be parsed.
            if(HttpsURLConnection.HTTP_BAD_REQUEST <= responseCode) {
                inputStream = httpClient.getErrorStream();
            } else {
                inputStream = httpClient.getInputStream();
            }

            BufferedReader in = new BufferedReader(
                    new InputStreamReader(inputStream));
            String inputLine;
            StringBuilder inputBuilder = new StringBuilder();
            // Lines are joined without separators, which leaves the JSON text intact.
            while ((inputLine = in.readLine()) != null) {
                inputBuilder.append(inputLine);
            }
            in.close();
            httpClient.disconnect();

            // Step 4. Process a response from the server
            JSONObject serverResponse = new JSONObject(new JSONTokener(inputBuilder.toString()));
            // A missing "success" key throws, and the catch below turns that into TRY_AGAIN_LATER.
            if (serverResponse.getBoolean("success")) {
                LibraryProperties.setCurrentRegistration(ctx, serverUrl, appKey, appId, additionalParameters);
                sendCallback(Success.SENT, LibraryProperties.getGUID(ctx));
                return;
            }

            JSONArray errors = serverResponse.getJSONArray("errors");
            if (null == errors || 0 == errors.length()) {
                Log.e(TAG, "sendRegistrationToServer() error: errors array empty");
                sendCallback(Error.TRY_AGAIN_LATER, null);
                return;
            }

            // Only the first entry's errorCode chooses the reported Error.
            String errorCode = errors.getJSONObject(0).getString("errorCode");

            switch (errorCode) {
                case "APP_KEY_ERROR_002": {
                    sendCallback(Error.APP_KEY_DOES_NOT_EXIST, null);
                    break;
                }
                case "APP_KEY_ERROR_003": {
                    sendCallback(Error.APP_IS_DELETED, null);
                    break;
                }
                case "APP_KEY_ERROR_004": {
                    sendCallback(Error.ANDROID_IS_NOT_SUPPORTED, null);
                    break;
                }
                case "APP_KEY_ERROR_005": {
                    sendCallback(Error.NOTIFICATION_TYPE_NOT_SUPPORTED, null);
                    break;
                }
                default: {
                    // Unknown codes are logged and reported as retryable.
                    Log.e(TAG, "sendRegistrationToServer() errorCode: " + errorCode);
                    sendCallback(Error.TRY_AGAIN_LATER, null);
                    break;
                }
            }
        } catch (Exception ex) {
            // Network, stream and JSON parsing failures all end here as TRY_AGAIN_LATER, carrying
            // the exception.
            Log.e(TAG, "sendRegistrationToServer() exception: " + ex);
            sendCallback(Error.TRY_AGAIN_LATER, ex);
        }
    }

    private static void unregisterOnServer(Context ctx, String serverUrl, String appKey, String guid, UnregisterCallback callback) {
        // Queued on the same executor, so it runs after any registration work already pending.
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Step 1. Create HTTP Client
                    String method = "api/application/";
                    String unregisterUrl = serverUrl.endsWith("/") ? method : ("/" + method);

                    HttpsURLConnection httpClient = (HttpsURLConnection) new URL(serverUrl + unregisterUrl + appKey + "/device/" + guid + "/unregister").openConnection();
                    httpClient.setSSLSocketFactory(new NoSslV3SocketFactory());
                    httpClient.setRequestMethod("PUT");
                    httpClient.setRequestProperty("Content-Type", "application/json");

                    // Step 2. Send HTTP PUT
                    httpClient.setDoOutput(false);
                    httpClient.setDoInput(true);

                    // With no request body, this call sends the PUT and waits for the status.
                    int response = httpClient.getResponseCode();
                    httpClient.disconnect();

                    // Only HTTP 200 counts as success; other statuses and exceptions fall through
                    // to onError and the stored registration is kept.
                    if (HttpsURLConnection.HTTP_OK == response) {
                        if (null != callback)
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess();
                                }
                            });
                        // Runs on the worker thread, so it may finish before or after the posted
                        // onSuccess runs.
                        LibraryProperties.cleanCurrentRegistration(ctx);
                        return;
                    }
                } catch (Exception ignored) {
                }

                if (null != callback) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
            }
        });
    }

    private static boolean checkPlayServices(Context context) {
        // Returns true, so the registration branch in register is taken.
        return true;
    }

    /**
     * Created when the class loads; all Firebase and network work runs on its one thread.
     */
    private static final Executor sExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set only by a register call with a callback, and cleared by error delivery and by
     * unregister; being a plain static field, it starts false in each new process.
     */
    private static boolean sRegistered = false;

    /**
     * Possible registration errors
     */
    public enum Error {
        /**
         * When you try to register and Google Play Services is not installed or old
         */
        USER_NEEDS_CURRENT_PLAY_SERVICES,
        /**
         * When went wrong with... try register again
         */
        TRY_AGAIN_LATER,
        /**
         * Just not recoverable situation
         */
        UNRECOVERABLE,
        /**
         * Application FCM ID (application_id, mobilesdk_app_id) has to be provided
         */
        NO_APP_ID,
        /**
         * Context has to be provided. Have to be available when calling Register and Unregister
         */
        NO_CONTEXT,
        /**
         * Just application key issue
         */
        APP_KEY_DOES_NOT_EXIST,
        /**
         * Reported for server code APP_KEY_ERROR_003.
         */
        APP_IS_DELETED,
        /**
         * Reported for server code APP_KEY_ERROR_004.
         */
        ANDROID_IS_NOT_SUPPORTED,
        /**
         * Reported for server code APP_KEY_ERROR_005.
         */
        NOTIFICATION_TYPE_NOT_SUPPORTED,
    }

    /**
     * Possible registration success
     */
    public enum Success {
        /**
         * Registration just sent
         */
        SENT,
        /**
         * Particular application already registered with this GUID
         */
        ALREADY_SENT,
    }
}
