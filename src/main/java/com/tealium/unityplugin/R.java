package com.tealium.unityplugin;

public final class R {
	private R() {
	}

	public static final class drawable {
		public static final int ic_launcher = 2130968598;
		
		private drawable() {
		}
	}

	public static final class string {
		public static final int activity_observer_warn_api_too_low = 2131361792;
		public static final int app_name = 2131361793;
		public static final int collect_dispatcher_sending = 2131361796;
		public static final int config_account_name = 2131361815;
		public static final int config_cookie_manager_enabled = 2131361816;
		public static final int config_datasource_id = 2131361817;
		public static final int config_dispatch_validators = 2131361818;
		public static final int config_environment_name = 2131361819;
		public static final int config_event_listeners = 2131361820;
		public static final int config_force_override_loglevel = 2131361821;
		public static final int config_https_enabled = 2131361822;
		public static final int config_override_debug_queue_max_limit = 2131361823;
		public static final int config_override_dispatch_url = 2131361824;
		public static final int config_override_publish_settings_url = 2131361825;
		public static final int config_override_publish_url = 2131361826;
		public static final int config_override_s2s_legacy_url = 2131361827;
		public static final int config_profile_name = 2131361828;
		public static final int config_publish_settings = 2131361829;
		public static final int config_remote_command_enabled = 2131361830;
		public static final int config_remote_commands = 2131361831;
		public static final int consent_settings_retriever_disabled = 2131361832;
		public static final int consent_settings_retriever_fetching = 2131361833;
		public static final int consent_settings_retriever_malformed_json = 2131361834;
		public static final int consent_settings_retriever_no_settings = 2131361835;
		public static final int disabled = 2131361847;
		public static final int dispatch_queue_debug_format_suppressed_by = 2131361848;
		public static final int dispatch_queue_debug_format_suppressed_no_consent = 2131361849;
		public static final int dispatch_queue_debug_queued_batch = 2131361850;
		public static final int dispatch_queue_debug_queued_battery_low = 2131361851;
		public static final int dispatch_queue_debug_queued_by_request = 2131361852;
		public static final int dispatch_queue_debug_queued_dispatcher_not_ready = 2131361853;
		public static final int dispatch_queue_debug_queued_no_network = 2131361854;
		public static final int dispatch_queue_debug_queued_no_wifi = 2131361855;
		public static final int dispatch_queue_debug_queued_user_preferences_unknown = 2131361856;
		public static final int dispatch_router_join_trace = 2131361857;
		public static final int dispatch_router_leave_trace = 2131361858;
		public static final int dispatch_router_update_trace = 2131361859;
		public static final int enabled = 2131361860;
		public static final int logger_dispatch_send = 2131361866;
		public static final int logger_error_caught_exception = 2131361867;
		public static final int logger_rcvd_publish_settings = 2131361868;
		public static final int profile_retriever_debug_profile_match = 2131361872;
		public static final int profile_retriever_error_bad_profile = 2131361873;
		public static final int profile_retriever_error_http = 2131361874;
		public static final int publish_settings_retriever_disabled = 2131361875;
		public static final int publish_settings_retriever_fetching = 2131361876;
		public static final int publish_settings_retriever_malformed_json = 2131361877;
		public static final int publish_settings_retriever_no_change = 2131361878;
		public static final int publish_settings_retriever_no_mps = 2131361879;
		public static final int tagbridge_detected_command = 2131361884;
		public static final int tagbridge_no_command_found = 2131361885;
		public static final int tealium_account = 2131361886;
		public static final int tealium_environment = 2131361887;
		public static final int tealium_error_init = 2131361888;
		public static final int tealium_init_with = 2131361889;
		public static final int tealium_profile = 2131361890;
		public static final int visitor_profile_retriever_fetching = 2131361891;
		public static final int webview_dispatcher_debug_mps_update = 2131361892;
		public static final int webview_dispatcher_error_creating_webview = 2131361893;
		public static final int webview_dispatcher_error_loading_url = 2131361894;
		public static final int webview_dispatcher_error_remote_command_not_allowed = 2131361895;
		public static final int webview_dispatcher_rcvd_error = 2131361896;
		public static final int webview_dispatcher_rcvd_favicon_error = 2131361897;
		public static final int webview_dispatcher_rcvd_http_error = 2131361898;
		public static final int webview_dispatcher_rcvd_ssl_error = 2131361899;
		public static final int webview_dispatcher_rcvd_tag_error = 2131361900;
		public static final int webview_dispatcher_warn_override_url_loading = 2131361901;
		
		private string() {
		}
	}

	public static final class style {
		public static final int AppBaseTheme = 2131427328;
		public static final int AppTheme = 2131427329;
		
		private style() {
		}
	}

}
