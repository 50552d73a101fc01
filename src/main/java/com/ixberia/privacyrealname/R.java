package com.ixberia.privacyrealname;

public final class R {
    private R() {}

    public static final class color {
        public static final int alert_dialog_confirm_btn_left_color = 0x7f04001a;
        public static final int alert_dialog_confirm_btn_left_text_color = 0x7f04001b;
        /**
         * 弹框底部右侧按钮区背景色
         */
        public static final int alert_dialog_confirm_btn_right_color = 0x7f04001c;
        /**
         * 弹框底部右侧按钮的文字颜色
         */
        public static final int alert_dialog_confirm_btn_right_text_color = 0x7f04001d;
        /**
         * 弹框消息区域文字颜色
         */
        public static final int alert_dialog_confirm_message_color = 0x7f04001e;
        /**
         * 弹框背景色
         */
        public static final int alert_dialog_confirm_solid_color = 0x7f04001f;
        /**
         * 弹框描边颜色
         */
        public static final int alert_dialog_confirm_stroke_color = 0x7f040020;
        public static final int background_light_dark = 0x7f040023;
        public static final int black = 0x7f040026;
        public static final int colorControlActivated = 0x7f040033;
        public static final int colorPrimaryDark = 0x7f040034;
        /**
         * Splash引导页背景色
         */
        public static final int colorSplashBackground = 0x7f040035;
        /**
         * Toolbar等顶部导航栏的文字颜色
         */
        public static final int colorToolbarText = 0x7f040036;
        public static final int colorTransparent = 0x7f040037;
        /**
         * 分隔线颜色
         */
        public static final int defaultDivisionLine = 0x7f040038;
        /**
         * 提示文字颜色
         */
        public static final int defaultHintText = 0x7f040039;
        public static final int defaultLinkText = 0x7f04003a;
        /**
         * 主文字颜色
         */
        public static final int defaultMainText = 0x7f04003b;
        public static final int switch_blue = 0x7f04004e;
        public static final int w1 = 0x7f040057;
        public static final int w2 = 0x7f040058;
        public static final int w3 = 0x7f040059;
        public static final int w4 = 0x7f04005a;
        public static final int w5 = 0x7f04005b;
        public static final int white = 0x7f04005c;

        private color() {}
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f05004a;
        public static final int activity_vertical_margin = 0x7f05004b;
        /**
         * confirm dialog
         */
        public static final int alert_dialog_confirm_btn_padding = 0x7f05004c;
        public static final int alert_dialog_confirm_btn_text_size = 0x7f05004d;
        public static final int alert_dialog_confirm_corners = 0x7f05004e;
        public static final int alert_dialog_confirm_img_padding = 0x7f05004f;
        public static final int alert_dialog_confirm_margin = 0x7f050050;
        public static final int alert_dialog_confirm_message_padding = 0x7f050051;
        public static final int alert_dialog_confirm_message_text_size = 0x7f050052;
        /**
         * others
         */
        public static final int lg_privacy_policy_container_height = 0x7f05006a;
        public static final int lg_privacy_policy_container_width = 0x7f05006b;
        public static final int lg_privacy_policy_web_height = 0x7f05006c;
        public static final int lg_request_permission_container_height = 0x7f05006d;
        public static final int lg_request_permission_container_width = 0x7f05006e;
        /**
         * 悬浮球显示的宽高
         */
        public static final int lg_v_float_ball_height = 0x7f05006f;
        public static final int lg_v_float_ball_width = 0x7f050070;

        private dimen() {}
    }
    public static final class drawable {
        public static final int lg_1_e6e6e6_ffffff_6 = 0x7f060054;
        public static final int lg_account_close = 0x7f060055;
        public static final int lg_age_12_tips = 0x7f060056;
        public static final int lg_age_16_tips = 0x7f060057;
        public static final int lg_age_8_tips = 0x7f060058;
        public static final int lg_announce_loading_logo = 0x7f060059;
        public static final int lg_announce_loading_retry = 0x7f06005a;
        public static final int lg_announce_user_agreement_checked = 0x7f06005b;
        public static final int lg_announce_user_agreement_uncheck = 0x7f06005c;
        public static final int lg_announcement_close = 0x7f06005d;
        public static final int lg_announcement_load_fail = 0x7f06005e;
        public static final int lg_app_upgrade_failure_icon = 0x7f06005f;
        public static final int lg_back_gray_32_32 = 0x7f060060;
        public static final int lg_browser_loading_fail = 0x7f060061;
        public static final int lg_cb_checked = 0x7f060062;
        public static final int lg_cb_unchecked = 0x7f060063;
        public static final int lg_close_black_28_28 = 0x7f060064;
        public static final int lg_cross_promotion_download_icon = 0x7f060065;
        public static final int lg_ffca00_6 = 0x7f060066;
        public static final int lg_ffffff_10 = 0x7f060067;
        public static final int lg_next_step_enable = 0x7f060068;
        public static final int lg_next_step_unenable = 0x7f060069;
        public static final int lg_real_name_banner_title_bg = 0x7f06006a;
        public static final int lg_real_name_clear = 0x7f06006b;
        public static final int lg_real_name_edit_cursor = 0x7f06006c;
        public static final int lg_real_name_icon = 0x7f06006d;
        public static final int lg_real_name_input_error = 0x7f06006e;
        public static final int lg_real_name_next_tv = 0x7f06006f;
        public static final int lg_real_name_submit_loading = 0x7f060070;
        public static final int lg_reward_real_name_horizontal_bg = 0x7f060071;
        public static final int lg_reward_real_name_vertical_bg = 0x7f060072;
        public static final int lg_rl_input_active = 0x7f060073;
        public static final int lg_rl_input_normal = 0x7f060074;
        public static final int lg_scroll_shadow = 0x7f060075;
        public static final int lg_selector_real_name_input = 0x7f060076;
        public static final int lg_selector_real_name_submit = 0x7f060077;
        public static final int lg_submit_loading = 0x7f060078;
        public static final int lg_tt_ss_dy_login = 0x7f060079;
        public static final int lg_tt_ss_visitor_login = 0x7f06007a;
        public static final int lg_v_ad_use_tips_bg_left = 0x7f06007b;
        public static final int lg_v_ad_use_tips_bg_right = 0x7f06007c;
        public static final int lg_v_ad_volume = 0x7f06007d;
        public static final int lg_v_bind_arrow = 0x7f06007e;
        public static final int lg_v_float_ball_delete_close = 0x7f06007f;
        public static final int lg_v_float_ball_delete_open = 0x7f060080;
        public static final int lg_v_float_ball_icon = 0x7f060081;
        public static final int lg_v_float_close = 0x7f060082;
        public static final int lg_v_float_main = 0x7f060083;
        public static final int lg_web_loading = 0x7f060084;
        public static final int lg_white_masking = 0x7f060085;

        private drawable() {}
    }
    public static final class id {
        /**
         * 卡号叉叉
         */
        public static final int lg_card_del_iv = 0x7f070042;
        /**
         * 身份证错误提示
         */
        public static final int lg_card_error_tv = 0x7f070043;
        /**
         * 姓名叉叉
         */
        public static final int lg_name_del_iv = 0x7f070044;
        /**
         * 姓名错误提示
         */
        public static final int lg_name_error_tv = 0x7f070045;
        public static final int lg_privacy_layout = 0x7f070046;
        public static final int lg_privacy_policy_agree = 0x7f070047;
        public static final int lg_privacy_policy_body = 0x7f070048;
        public static final int lg_privacy_policy_content = 0x7f070049;
        public static final int lg_privacy_policy_deny = 0x7f07004a;
        public static final int lg_privacy_policy_title = 0x7f07004b;
        public static final int lg_privacy_policy_webView = 0x7f07004c;
        /**
         * 身份证输入框区块
         */
        public static final int lg_rl_card_et = 0x7f07004d;
        /**
         * 证件号区域
         */
        public static final int lg_rl_id = 0x7f07004e;
        public static final int lg_rl_ll = 0x7f07004f;
        /**
         * 姓名区域
         */
        public static final int lg_rl_name = 0x7f070050;
        /**
         * 输入姓名区域
         */
        public static final int lg_rl_name_et = 0x7f070051;
        /**
         * 下一步区域
         */
        public static final int lg_rl_next = 0x7f070052;
        public static final int lg_submit_fl = 0x7f070053;
        public static final int real_name_msg_tv = 0x7f070068;
        public static final int real_name_msg_tv2 = 0x7f070069;
        public static final int root_view = 0x7f07006c;

        private id() {}
    }
    public static final class layout {
        public static final int activity_ixberia_main = 0x7f09001b;
        public static final int psdk_fragment_privacy_policy = 0x7f09002d;
        public static final int psdk_fragment_real_name_authentication_default1 = 0x7f09002e;
        public static final int psdk_fragment_real_name_authentication_default2 = 0x7f09002f;

        private layout() {}
    }
    public static final class string {
        /**
         * 横屏
         */
        public static final int FreeformWindowOrientation_landscape = 0x7f0b0000;
        /**
         * 竖屏
         */
        public static final int FreeformWindowOrientation_portrait = 0x7f0b0001;
        /**
         * 窗口最大化
         */
        public static final int FreeformWindowSize_maximize = 0x7f0b0002;
        /**
         * 手机尺寸
         */
        public static final int FreeformWindowSize_phone = 0x7f0b0003;
        /**
         * 平板尺寸
         */
        public static final int FreeformWindowSize_tablet = 0x7f0b0004;
        public static final int btn_text_cancel = 0x7f0b0025;
        public static final int btn_text_continue = 0x7f0b0026;
        public static final int btn_text_message = 0x7f0b0027;
        public static final int btn_text_retry = 0x7f0b0028;
        public static final int btn_text_title = 0x7f0b0029;
        public static final int lg_age_tips_landscape_text = 0x7f0b002d;
        public static final int lg_age_tips_portrait_text = 0x7f0b002e;
        public static final int lg_browser_loading_fail = 0x7f0b002f;
        public static final int lg_browser_reload = 0x7f0b0030;
        public static final int lg_enter_game = 0x7f0b0031;
        public static final int lg_net_work_error = 0x7f0b0032;
        public static final int lg_no_net_work_tips = 0x7f0b0033;
        public static final int lg_privacy_policy_agree = 0x7f0b0034;
        public static final int lg_privacy_policy_deny = 0x7f0b0035;
        public static final int lg_privacy_policy_desc = 0x7f0b0036;
        public static final int lg_privacy_policy_desc_privacy_policy = 0x7f0b0037;
        public static final int lg_privacy_policy_desc_user_agreement = 0x7f0b0038;
        public static final int lg_privacy_policy_title = 0x7f0b0039;
        public static final int lg_privacy_policy_waring_agree = 0x7f0b003a;
        public static final int lg_privacy_policy_waring_deny = 0x7f0b003b;
        public static final int lg_privacy_policy_waring_desc = 0x7f0b003c;
        public static final int lg_privacy_policy_waring_title = 0x7f0b003d;
        public static final int lg_privacy_policy_waring_toast = 0x7f0b003e;
        public static final int lg_real_name_normal_style1_msg = 0x7f0b003f;
        public static final int lg_real_name_title = 0x7f0b0040;
        public static final int lg_real_name_title_tips = 0x7f0b0041;
        public static final int lg_request_permission_allow = 0x7f0b0042;
        public static final int lg_request_permission_deny = 0x7f0b0043;
        public static final int lg_request_permission_go_setting = 0x7f0b0044;
        public static final int lg_request_permission_title = 0x7f0b0045;
        public static final int lg_request_permission_waring1 = 0x7f0b0046;
        public static final int lg_request_permission_waring2 = 0x7f0b0047;
        public static final int lg_sdk_common_dialog_title = 0x7f0b0048;
        public static final int lg_sdk_common_enhance_btn = 0x7f0b0049;
        public static final int lg_sdk_common_weakness_btn = 0x7f0b004a;
        public static final int lg_tt_ss_anti_addi_real_name_teenager = 0x7f0b004b;
        public static final int lg_tt_ss_real_name_msg = 0x7f0b004c;
        public static final int lg_tt_ss_real_name_msg2 = 0x7f0b004d;
        public static final int lg_tt_ss_real_name_msg3 = 0x7f0b004e;
        public static final int lg_tt_ss_real_name_msg4 = 0x7f0b004f;
        public static final int lg_tt_ss_real_name_msg_for_pay = 0x7f0b0050;
        public static final int lg_v_bind_account_desc = 0x7f0b0051;
        public static final int lg_v_bind_account_later = 0x7f0b0052;
        public static final int lg_v_bind_account_now = 0x7f0b0053;
        public static final int lg_v_bind_account_title = 0x7f0b0054;
        public static final int lg_v_bind_success = 0x7f0b0055;
        public static final int lg_v_douyin = 0x7f0b0056;
        public static final int lg_v_float_ad_use_tips = 0x7f0b0057;
        public static final int lg_v_float_hide_tips_close = 0x7f0b0058;
        public static final int lg_v_has_bind_account_desc = 0x7f0b0059;
        public static final int lg_v_has_bind_account_title = 0x7f0b005a;
        public static final int lg_v_has_bind_i_know = 0x7f0b005b;
        public static final int lg_v_phone_user = 0x7f0b005c;
        public static final int lg_v_toutiao = 0x7f0b005d;
        public static final int lg_v_visitor = 0x7f0b005e;

        private string() {}
    }
    public static final class style {
        public static final int ActionSheetDialogStyle = 0x7f0c0000;
        /**
         * Base application theme.
         */
        public static final int BaseUnityTheme = 0x7f0c00a5;
        public static final int UnityThemeSelector = 0x7f0c012b;
        public static final int UnityThemeSelector_Translucent = 0x7f0c012c;

        private style() {}
    }
}
