package com.jalnevia.mindpower.feature.player;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int ic_replay = 2131231386;
    }
    public static final class string {
        private string() {}
        public static int duration_format = 2131951866;
        public static int duration_unknown = 2131951867;
        public static int notification_channel = 2131952239;
        public static int notification_channel_description = 2131952240;
        public static int player_pitсh_title = 2131952305;
        public static int player_speed_title = 2131952306;
    }
}
