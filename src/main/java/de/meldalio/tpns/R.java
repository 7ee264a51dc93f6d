package de.meldalio.tpns;

public final class R {
    private R() {
    }

    public static final class integer {
        public static final int google_play_services_version = 2131099648;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130968577;
        public static final int common_google_signin_btn_icon_dark = 2130968578;
        public static final int common_google_signin_btn_icon_dark_focused = 2130968579;
        public static final int common_google_signin_btn_icon_dark_normal = 2130968580;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130968581;
        public static final int common_google_signin_btn_icon_disabled = 2130968582;
        public static final int common_google_signin_btn_icon_light = 2130968583;
        public static final int common_google_signin_btn_icon_light_focused = 2130968584;
        public static final int common_google_signin_btn_icon_light_normal = 2130968585;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130968586;
        public static final int common_google_signin_btn_text_dark = 2130968587;
        public static final int common_google_signin_btn_text_dark_focused = 2130968588;
        public static final int common_google_signin_btn_text_dark_normal = 2130968589;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130968590;
        public static final int common_google_signin_btn_text_disabled = 2130968591;
        public static final int common_google_signin_btn_text_light = 2130968592;
        public static final int common_google_signin_btn_text_light_focused = 2130968593;
        public static final int common_google_signin_btn_text_light_normal = 2130968594;
        public static final int common_google_signin_btn_text_light_normal_background = 2130968595;
        public static final int googleg_disabled_color_18 = 2130968596;
        public static final int googleg_standard_color_18 = 2130968597;
    }

    public static final class id {
        public static final int adjust_height = 2131034112;
        public static final int adjust_width = 2131034113;
        public static final int auto = 2131034114;
        public static final int button = 2131034116;
        public static final int dark = 2131034117;
        public static final int icon_only = 2131034119;
        public static final int light = 2131034120;
        public static final int none = 2131034124;
        public static final int standard = 2131034125;
        public static final int wide = 2131034139;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131361797;
        public static final int common_google_play_services_enable_text = 2131361798;
        public static final int common_google_play_services_enable_title = 2131361799;
        public static final int common_google_play_services_install_button = 2131361800;
        public static final int common_google_play_services_install_text = 2131361801;
        public static final int common_google_play_services_install_title = 2131361802;
        public static final int common_google_play_services_notification_channel_name = 2131361803;
        public static final int common_google_play_services_notification_ticker = 2131361804;
        public static final int common_google_play_services_unknown_issue = 2131361805;
        public static final int common_google_play_services_unsupported_text = 2131361806;
        public static final int common_google_play_services_update_button = 2131361807;
        public static final int common_google_play_services_update_text = 2131361808;
        public static final int common_google_play_services_update_title = 2131361809;
        public static final int common_google_play_services_updating_text = 2131361810;
        public static final int common_google_play_services_wear_update_text = 2131361811;
        public static final int common_open_on_phone = 2131361812;
        public static final int common_signin_button_text = 2131361813;
        public static final int common_signin_button_text_long = 2131361814;
    }

    public static final class attr {
        public static final int buttonSize = 2130771968;
        public static final int circleCrop = 2130771969;
        public static final int colorScheme = 2130771970;
        public static final int imageAspectRatio = 2130771971;
        public static final int imageAspectRatioAdjust = 2130771972;
        public static final int scopeUris = 2130771973;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130837505;
        public static final int common_google_signin_btn_text_dark_default = 2130837506;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837507;
        public static final int common_google_signin_btn_text_dark_focused = 2130837508;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837509;
        public static final int common_google_signin_btn_text_light = 2130837510;
        public static final int common_google_signin_btn_text_light_default = 2130837511;
        public static final int common_google_signin_btn_text_light_disabled = 2130837512;
        public static final int common_google_signin_btn_text_light_focused = 2130837513;
        public static final int common_google_signin_btn_text_light_pressed = 2130837514;
        public static final int common_google_signin_btn_tint = 2130837515;
    }

    public static final class styleable {
        public static final int[] LoadingImageView;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        static {
            LoadingImageView = new int[]{attr.circleCrop, attr.imageAspectRatio, attr.imageAspectRatioAdjust};
            SignInButton = new int[]{attr.buttonSize, attr.colorScheme, attr.scopeUris};
        }

        private styleable() {
        }
    }
}
