package com.jalnevia.mindpower.feature.home;

public final class R {
    private R() {}

    public final static class string {
        public static int app_name = 2131951646;
        public static int home_title           = 2131951975;
        public static int home_top_bar         = 2131951976;
        public static int image_content_desc   = 2131951979;
        public static int meditations_header    = 2131952104;
        public static int keys_header              = 2131952005;
        public static int notes_header             = 2131952224;
        public static int wheel_of_life_header     = 2131952658;
        public static int book_header              = 2131951708;
        public static int favorite_book_header     = 2131951944;
        public static int moods_header             = 2131952133;
        public static int desires_header           = 2131951856;

        public static int library_title      = 2131952035;

        public static int library_all        = 2131952030;
        public static int library_meditation = 2131952033;

        public static int library_mood       = 2131952034;

        public static int library_header      = 2131952031;
        public static int filter_all          = 2131951950;

        public static int library_keys  = 2131952032;
        public static int md_top_bar_title     = 2131952101;


        public static int md_watch = 2131952102;
        public static int md_btn_f_1 = 2131952078;
        public static int md_btn_f_2 = 2131952079;
        public static int md_btn_f_3 = 2131952080;
        public static int md_btn_f_4 = 2131952081;
        public static int md_btn_f_all = 2131952082;
        public static int md_minute = 2131952091;
        public static int md_times = 2131952093;
        public static int md_all = 2131952075;
        public static int md_btn_filter = 2131952083;
        public static int md_hour = 2131952088;


        public static int md_title_meditation = 2131952097;
        public static int md_title = 2131952094;


        public static int md_title_today       = 2131952100;
        public static int md_desc              = 2131952085;
        public static int md_title_mood        = 2131952099;
        public static int md_title_fast_and_easy = 2131952095;

        public static int md_title_meditations  = 2131952098;
        public static int md_title_keys        = 2131952096;
        public static int filter_meditations    = 2131951952;
        public static int filter_moods           = 2131951953;
        public static int filter_keys            = 2131951951;

        private string() {}

    }



    public final static class dimen {
        public static int empty_item_height = 2131166208;
        public static int large = 2131166209;

        private dimen() {}
    }
}
