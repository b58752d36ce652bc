package com.jalnevia.mindpower.core.work;

public final class R {

    private R() {
    }

    public static final class string {

        public static int download_notification_channel_id = 2131951861;
        public static int download_notification_text = 2131951862;
        public static int download_notifications_channel_desc = 2131951863;
        public static int download_notifications_channel_name = 2131951864;

        private string() {
        }
    }
}
