package com.jalnevia.mindpower.feature.onboard;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int feedback_1_user = 2131231068;
        public static int feedback_2_user = 2131231069;
        public static int ic_check_box = 2131231115;
        public static int notifications_guide = 2131231549;
        public static int onboard_3n4_background = 2131231552;
        public static int onboard_5_demo = 2131231553;
        public static int onboard_5n6_background = 2131231554;
        public static int onboarding_language_background = 2131231555;
    }
    public static final class string {
        private string() {}
        public static int choose_your_language = 2131951788;
        public static int language_btn_next = 2131952013;
        public static int language_en = 2131952015;
        public static int language_ru = 2131952016;
        public static int onboard_1_btn = 2131952249;
        public static int onboard_1_text = 2131952250;
        public static int onboard_2_btn = 2131952251;
        public static int onboard_2_description = 2131952252;
        public static int onboard_2_feedback_1 = 2131952253;
        public static int onboard_2_feedback_2 = 2131952254;
        public static int onboard_2_title = 2131952255;
        public static int onboard_3_btn = 2131952256;
        public static int onboard_3_text_1 = 2131952257;
        public static int onboard_3_text_2 = 2131952258;
        public static int onboard_3_text_3 = 2131952259;
        public static int onboard_3_text_4 = 2131952260;
        public static int onboard_3_text_5 = 2131952261;
        public static int onboard_3_text_6 = 2131952262;
        public static int onboard_3_text_7 = 2131952263;
        public static int onboard_3_text_8 = 2131952264;
        public static int onboard_3_text_9 = 2131952265;
        public static int onboard_4_btn_start = 2131952266;
        public static int onboard_4_btn_video = 2131952267;
        public static int onboard_4_title = 2131952268;
        public static int onboard_5_btn_on = 2131952269;
        public static int onboard_5_btn_skip = 2131952270;
        public static int onboard_5_dialog = 2131952271;
        public static int onboard_5_dialog_btn_confirm = 2131952272;
        public static int onboard_5_dialog_btn_dismiss = 2131952273;
        public static int onboard_5_text_1 = 2131952274;
        public static int onboard_5_text_2 = 2131952275;
        public static int onboard_5_text_3 = 2131952276;
        public static int onboard_5_text_4 = 2131952277;
        public static int onboard_5_text_5 = 2131952278;
        public static int onboard_5_text_6 = 2131952279;
        public static int onboard_6_btn = 2131952280;
        public static int onboard_6_title = 2131952281;
    }
}
