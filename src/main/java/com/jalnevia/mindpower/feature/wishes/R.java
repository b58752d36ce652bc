package com.jalnevia.mindpower.feature.wishes;

public final class R {
    private R() {
    }

    public static final class string {
        public static int delete = 2131951852;
        public static int wishes_c1_desc = 2131952670;
        public static int wishes_c1_text = 2131952671;
        public static int wishes_c2_add_wishes = 2131952672;
        public static int wishes_c2_input_label = 2131952673;
        public static int wishes_c2_input_text = 2131952674;
        public static int wishes_c2_text = 2131952675;
        public static int wishes_c3_add_wishes = 2131952676;
        public static int wishes_c3_input_label = 2131952677;
        public static int wishes_c3_input_text = 2131952678;
        public static int wishes_c3_text = 2131952679;
        public static int wishes_c3_text_2 = 2131952680;
        public static int wishes_c4_text = 2131952681;
        public static int wishes_c_add_wishes = 2131952682;
        public static int wishes_c_btn_add = 2131952683;
        public static int wishes_c_btn_next = 2131952684;
        public static int wishes_c_btn_ready = 2131952685;
        public static int wishes_c_btn_save = 2131952686;
        public static int wishes_c_error = 2131952687;
        public static int wishes_c_input_label = 2131952688;
        public static int wishes_c_title = 2131952689;
        public static int wishes_tab_current = 2131952690;
        public static int wishes_tab_performed = 2131952691;
        public static int wishes_title = 2131952692;

        private string() {
        }
    }

    public static final class drawable {
        public static int ic_cloud_off = 2131231126;
        public static int wishes_background = 2131231617;
        public static int wish_category_1 = 2131231757;
        public static int wish_category_2 = 2131231758;
        public static int wish_category_3 = 2131231759;

        private drawable() {
        }
    }
}
