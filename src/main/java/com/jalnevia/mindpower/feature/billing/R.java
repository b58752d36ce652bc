package com.jalnevia.mindpower.feature.billing;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_check_mark = 0x7f08018d;
        public static int ic_close = 0x7f080191;
        public static int ic_feedback_stars = 0x7f0801ae;
        public static int ic_user_1 = 0x7f0802af;
        public static int ic_user_10 = 0x7f0802b0;
        public static int ic_user_11 = 0x7f0802b1;
        public static int ic_user_12 = 0x7f0802b2;
        public static int ic_user_13 = 0x7f0802b3;
        public static int ic_user_14 = 0x7f0802b4;
        public static int ic_user_2 = 0x7f0802b5;
        public static int ic_user_3 = 0x7f0802b6;
        public static int ic_user_4 = 0x7f0802b7;
        public static int ic_user_5 = 0x7f0802b8;
        public static int ic_user_6 = 0x7f0802b9;
        public static int ic_user_7 = 0x7f0802ba;
        public static int ic_user_8 = 0x7f0802bb;
        public static int ic_user_9 = 0x7f0802bc;
        public static int logo = 0x7f0802ce;

        private drawable() {}
    }

    public static final class string {
        public static int subscriptions_agreement_link = 0x7f13039b;
        public static int subscriptions_description = 0x7f13039c;
        public static int subscriptions_empty_list = 0x7f13039d;
        public static int subscriptions_error_msg = 0x7f13039e;
        public static int subscriptions_feedback_1 = 0x7f13039f;
        public static int subscriptions_feedback_10 = 0x7f1303a0;
        public static int subscriptions_feedback_11 = 0x7f1303a1;
        public static int subscriptions_feedback_12 = 0x7f1303a2;
        public static int subscriptions_feedback_13 = 0x7f1303a3;
        public static int subscriptions_feedback_14 = 0x7f1303a4;
        public static int subscriptions_feedback_2 = 0x7f1303a5;
        public static int subscriptions_feedback_3 = 0x7f1303a6;
        public static int subscriptions_feedback_4 = 0x7f1303a7;
        public static int subscriptions_feedback_5 = 0x7f1303a8;
        public static int subscriptions_feedback_6 = 0x7f1303a9;
        public static int subscriptions_feedback_7 = 0x7f1303aa;
        public static int subscriptions_feedback_8 = 0x7f1303ab;
        public static int subscriptions_feedback_9 = 0x7f1303ac;
        public static int subscriptions_message = 0x7f1303ad;
        public static int subscriptions_message_link = 0x7f1303ae;
        public static int subscriptions_money_per_month = 0x7f1303af;
        public static int subscriptions_money_per_year = 0x7f1303b0;
        public static int subscriptions_month_term = 0x7f1303b1;
        public static int subscriptions_restore_link = 0x7f1303b2;
        public static int subscriptions_save = 0x7f1303b3;
        public static int subscriptions_subscribe_btn = 0x7f1303b4;
        public static int subscriptions_terms = 0x7f1303b5;
        public static int subscriptions_terms_or = 0x7f1303b6;
        public static int subscriptions_title = 0x7f1303b7;
        public static int subscriptions_year_term = 0x7f1303b8;

        private string() {}
    }
}
