/*
 * A string-to-string hash map whose constructors pass straight to HashMap, plus a set method that
 * stores a pair through put.
 */
package com.tealium.unityplugin;

import java.util.HashMap;
import java.util.Map;

public class Dictionary extends HashMap<String, String> {
    private static final long serialVersionUID = 4498755694764519570L;

    public Dictionary() {
        super();
    }

    public Dictionary(int capacity, float loadFactor) {
        super(capacity, loadFactor);
    }

    public Dictionary(int capacity) {
        super(capacity);
    }

    public Dictionary(Map<? extends String, ? extends String> map) {
        super(map);
    }

    /**
     * Unlike put, this returns nothing, so any value the key held before is replaced and not
     * reported.
     */
    public void set(String key, String object) {
        this.put(key, object);
    }
}
