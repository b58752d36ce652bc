package com.jalnevia.mindpower.feature.book;

public final class R {
    private R() {}

    public static final class raw {
        public static int gearwheels = 0x7f120004;

        private raw() {}
    }

    public static final class string {
        public static int article = 0x7f130020;
        public static int article_and_book = 0x7f130021;
        public static int book = 0x7f130058;
        public static int book_btn_read = 0x7f130059;
        public static int book_description = 0x7f13005a;
        public static int book_downloading = 0x7f13005b;
        public static int book_title = 0x7f13005d;
        public static int book_title_description = 0x7f13005e;
        public static int hour = 0x7f130169;
        public static int minutes = 0x7f1301eb;
        public static int read_time = 0x7f130352;

        private string() {}
    }
}
