package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase's instance id (the Firebase SDK is not part of this project): one instance
 * per app, whose token is made on first use and then kept.
 */
public final class FirebaseInstanceId {

    private static final Map<FirebaseApp, FirebaseInstanceId> instances = new HashMap<>();

    private final FirebaseApp app;
    private String token;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstanceId getInstance(FirebaseApp app) {
        FirebaseInstanceId instance = instances.get(app);
        if (instance == null) {
            instance = new FirebaseInstanceId(app);
            instances.put(app, instance);
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID() + ":" + app;
        }
        return token;
    }
}
