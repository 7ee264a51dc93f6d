package de.meldalio.magentavr.cardboard.resources;

public final class R {

    private R() {}

    public static final class drawable {
        public static final int ic_onesignal_large_icon_default = 2130968599;
        public static final int ic_stat_default = 2130968600;
        public static final int ic_stat_large = 2130968601;
    }

    public static final class raw {
        public static final int notification = 2131296256;
    }

    public static final class style {
        public static final int VrActivityCutoutTheme = 2131427338;
    }
}
