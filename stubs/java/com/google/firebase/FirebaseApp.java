package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's app object (the Firebase SDK is not part of this project): apps are kept
 * by name for the process, and a name can be set up only once.
 */
public final class FirebaseApp {

    private static final Map<String, FirebaseApp> apps = new HashMap<>();

    private final Context context;
    private final FirebaseOptions options;
    private final String name;

    private FirebaseApp(Context context, FirebaseOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        if (apps.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp app = new FirebaseApp(context.getApplicationContext(), options, name);
        apps.put(name, app);
        return app;
    }

    @Override
    public String toString() {
        return name + "/" + options.getApplicationId() + "@" + context.getPackageName();
    }
}
