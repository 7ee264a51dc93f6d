package com.tealium.library;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tealium analytics library (a remote analytics service, not part of this
 * project): it keeps instances by key and logs each tracked event with its data; nothing is sent.
 */
public final class Tealium {

    private static final String TAG = "Tealium";
    private static final Map<String, Tealium> instances = new HashMap<>();

    private final String key;
    private final Config config;

    private Tealium(String key, Config config) {
        this.key = key;
        this.config = config;
    }

    public static synchronized Tealium createInstance(String key, Config config) {
        Tealium instance = new Tealium(key, config);
        instances.put(key, instance);
        return instance;
    }

    public static synchronized Tealium getInstance(String key) {
        return instances.get(key);
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        Log.i(TAG, "trackEvent " + eventName + " " + data + " (" + this + ")");
    }

    @Override
    public String toString() {
        return key + "@" + config.account + "/" + config.profile + "/" + config.environment;
    }

    public static final class Config {
        private final String account;
        private final String profile;
        private final String environment;
        private String forceOverrideLogLevel;

        private Config(String account, String profile, String environment) {
            this.account = account;
            this.profile = profile;
            this.environment = environment;
        }

        public static Config create(Application application, String account, String profile, String environment) {
            if (application == null) {
                throw new IllegalArgumentException("application must not be null");
            }
            return new Config(account, profile, environment);
        }

        /**
         * The level is stored but never read, so logging does not change; the Tealium library
         * applies it to its own log output.
         */
        public Config setForceOverrideLogLevel(String logLevel) {
            forceOverrideLogLevel = logLevel;
            return this;
        }
    }
}
