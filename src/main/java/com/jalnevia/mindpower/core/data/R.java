package com.jalnevia.mindpower.core.data;

public final class R {

    private R() {
        // Prevents instantiation
    }

    public static final class drawable {
        public static int ic_logo = 2131231205;

        private drawable() {
            // Prevents instantiation
        }
    }

    public static final class string {
        public static int login_failed_error = 2131952036;
        public static int no_internet_connection = 2131952222;

        private string() {
            // Prevents instantiation
        }
    }
}
