package app.di_v.simple_epub_reader;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_day_mode = 2131231133;
        public static int ic_navigate_before = 2131231357;
        public static int ic_night_mode = 2131231360;
        public static int ic_settings = 2131231392;

        private drawable() {}
    }

    public static final class id {
        public static int activity_container = 2131361863;
        public static int compose = 2131361976;
        public static int fragment_reader_container = 2131362133;
        public static int settings = 2131362473;
        public static int theme = 2131362557;

        private id() {}
    }

    public static final class layout {
        public static int activity_reader = 2131558433;
        public static int fragment_reader = 2131558476;

        private layout() {}
    }

    public static final class menu {
        public static int menu_reader = 2131689474;

        private menu() {}
    }

    public static final class string {
        public static int day_mode = 2131951846;
        public static int settings = 2131952531;
        public static int theme = 2131952573;
        public static int title_activity_main = 2131952591;

        private string() {}
    }

    public static final class style {
        public static int Theme_SimpleEPUBReader = 2132017866;

        private style() {}
    }
}
