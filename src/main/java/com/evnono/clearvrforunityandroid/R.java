package com.evnono.clearvrforunityandroid;

public final class R {
    private R() {
    }
    public static final class string {
        public static final int app_name = 2131361793;
        private string() {}
    }
    public static final class raw {
        public static final int supported_codecs = 2131296257;
        public static final int test_patterns = 2131296258;
        private raw() {}
    }
    public static final class id {
        public static final int none = 2131034124;
        private id(){}
    }
}
