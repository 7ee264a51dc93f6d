/*
 * Handles device registration and unregistration for one process-wide server instance.
 * Registration succeeds only for an app key that was added and not deleted, and the device is kept
 * by its device id. The device is dropped when it is unregistered under the same app key or when
 * its application is deleted. Malformed JSON gets a 400 with no body.
 */
package de.meldalio.tpns.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TPNS server (a remote service, not part of this project): HTTPS on 127.0.0.1:443,
 * where the test JVM's hosts file sends the TPNS host names, with the key pair of the JVM's key
 * store settings (made by the build). It keeps the applications it knows and the devices registered
 * with them.
 */
public final class TpnsServer {

    private static final Pattern UNREGISTER = Pattern.compile("/TPNS/api/application/([^/]+)/device/([^/]+)/unregister");

    private static TpnsServer running;

    private final Set<String> applications = new HashSet<>();
    private final Set<String> deletedApplications = new HashSet<>();
    private final Map<String, Device> devices = new HashMap<>();

    /** A device as registered: its application, FCM token and additional parameters. */
    public static final class Device {
        public final String appKey;
        public final String token;
        public final Map<String, String> parameters;

        Device(String appKey, String token, Map<String, String> parameters) {
            this.appKey = appKey;
            this.token = token;
            this.parameters = parameters;
        }

        @Override
        public String toString() {
            return "{appKey=" + appKey + ", token=" + token + ", parameters=" + parameters + "}";
        }
    }

    /** Starts the server once for this process and returns it. */
    public static synchronized TpnsServer start() {
        if (running == null) {
            try {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
                TpnsServer tpns = new TpnsServer();
                server.createContext("/TPNS/api/", tpns::handle);
                server.start();
                running = tpns;
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException("TPNS server cannot start on 127.0.0.1:443", e);
            }
        }
        return running;
    }

    public synchronized void addApplication(String appKey) {
        applications.add(appKey);
        deletedApplications.remove(appKey);
    }

    public synchronized void deleteApplication(String appKey) {
        applications.remove(appKey);
        deletedApplications.add(appKey);
        devices.values().removeIf(device -> device.appKey.equals(appKey));
    }

    /** The device registered under this GUID, or null. */
    public synchronized Device device(String guid) {
        return devices.get(guid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Matcher unregister = UNREGISTER.matcher(path);
        try (InputStream in = exchange.getRequestBody()) {
            if ("POST".equals(method) && "/TPNS/api/device/register".equals(path)) {
                String error = register(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                byte[] body = (error == null ? "{\"success\":true}"
                        : "{\"success\":false,\"errors\":[{\"errorCode\":\"" + error + "\"}]}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(error == null ? 200 : 400, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else if ("PUT".equals(method) && unregister.matches()) {
                exchange.sendResponseHeaders(unregister(unregister.group(1), unregister.group(2)) ? 200 : 404, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
        }
        exchange.close();
    }

    /** Keeps the device and returns null, or returns the error code for the app key. */
    private synchronized String register(JSONObject request) throws JSONException {
        String appKey = request.getString("applicationKey");
        if (deletedApplications.contains(appKey)) {
            return "APP_KEY_ERROR_003";
        }
        if (!applications.contains(appKey)) {
            return "APP_KEY_ERROR_002";
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        JSONArray additional = request.optJSONArray("additionalParameters");
        for (int i = 0; additional != null && i < additional.length(); i++) {
            JSONObject parameter = additional.getJSONObject(i);
            parameters.put(parameter.getString("key"), parameter.getString("value"));
        }
        devices.put(request.getString("deviceId"), new Device(appKey, request.getString("deviceRegistrationId"), parameters));
        return null;
    }

    private synchronized boolean unregister(String appKey, String guid) {
        Device device = devices.get(guid);
        if (device == null || !device.appKey.equals(appKey)) {
            return false;
        }
        devices.remove(guid);
        return true;
    }
}
