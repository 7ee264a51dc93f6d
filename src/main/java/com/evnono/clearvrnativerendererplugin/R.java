package com.evnono.clearvrnativerendererplugin;

public final class R {
    private R() {
    }
    public static final class string {
        public static final int app_name = 2131361793;
        private string() {}
    }
    public static final class id {
        public static final int none = 2131034124;
        private id(){}
    }
}
