package com.jalnevia.mindpower.feature.lock;

public final class R {
    private R() {}

    public static final class string {
        public static int pin_code_text_1 = 2131952301;
        public static int pin_code_btn_access = 2131952294;
        public static int pin_code_btn_no_access = 2131952295;
        public static int pin_code_btn_skip = 2131952296;
        public static int pin_code_repeat = 2131952300;
        public static int pin_code_doesnt_match = 2131952297;
        public static int pin_code_face_id = 2131952299;
        public static int pin_code_touch_id = 2131952302;
        public static int pin_code_enter = 2131952298;

        private string() {}
    }

    public static final class drawable {
        public static int ic_delete_pin = 2131231136;
        public static int ic_face_id = 2131231148;
        public static int ic_fingerprint = 2131231153;

        private drawable() {}
    }
}
