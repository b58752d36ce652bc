package com.jalnevia.mindpower;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099683;

    public static int ic_launcher_background = 2131099796;

    public static int purple_200 = 2131100448;

    public static int purple_500 = 2131100449;

    public static int purple_700 = 2131100450;

    public static int teal_200 = 2131100465;

    public static int teal_700 = 2131100466;

    public static int white = 2131100472;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_purchase = 2131230868;

    public static int bg_purchase_card = 2131230869;

    public static int cosmic_relax = 2131230958;

    public static int cosmic_relax_2 = 2131230959;

    public static int default_theme_1 = 2131230964;

    public static int facebook_logo = 2131231066;

    public static int ic_auth = 2131231086;

    public static int ic_book = 2131231101;

    public static int ic_check = 2131231114;

    public static int ic_check_box = 2131231115;

    public static int ic_check_circle_outline = 2131231116;

    public static int ic_close = 2131231121;

    public static int ic_closed_book = 2131231122;

    public static int ic_cloud = 2131231124;

    public static int ic_delete_pin = 2131231136;

    public static int ic_desires = 2131231137;

    public static int ic_development_wave = 2131231138;

    public static int ic_error_outline = 2131231145;

    public static int ic_face_id = 2131231148;

    public static int ic_filter = 2131231152;

    public static int ic_fingerprint = 2131231153;

    public static int ic_google = 2131231160;

    public static int ic_hide = 2131231194;

    public static int ic_home = 2131231196;

    public static int ic_key = 2131231197;

    public static int ic_language = 2131231199;

    public static int ic_launcher_foreground = 2131231200;

    public static int ic_like = 2131231201;

    public static int ic_lock = 2131231203;

    public static int ic_logo = 2131231205;

    public static int ic_logo_gradient = 2131231206;

    public static int ic_logout = 2131231207;

    public static int ic_meditation = 2131231218;

    public static int ic_mood = 2131231219;

    public static int ic_mood_outline = 2131231220;

    public static int ic_more_horiz = 2131231221;

    public static int ic_navigate_before = 2131231357;

    public static int ic_navigate_next = 2131231358;

    public static int ic_not_like = 2131231362;

    public static int ic_notes = 2131231363;

    public static int ic_notification = 2131231364;

    public static int ic_pause = 2131231372;

    public static int ic_photo_camera = 2131231375;

    public static int ic_play = 2131231376;

    public static int ic_play_box = 2131231379;

    public static int ic_point = 2131231381;

    public static int ic_settings = 2131231392;

    public static int ic_splash = 2131231396;

    public static int ic_themes = 2131231400;

    public static int ic_time = 2131231402;

    public static int ic_tune = 2131231403;

    public static int ic_unhide = 2131231406;

    public static int ic_volume = 2131231431;

    public static int ic_volume_off = 2131231432;

    public static int ic_wheel_of_life = 2131231433;

    public static int loader = 2131231437;

    public static int md_decoration_img_card = 2131231463;

    public static int md_image_1 = 2131231464;

    public static int md_image_2 = 2131231465;

    public static int no_photo = 2131231537;

    public static int notifications_permission_guide = 2131231550;

    public static int placeholder = 2131231556;

    public static int splash_logo = 2131231604;

    public static int theme_image_2 = 2131231607;

    public static int welcome_2_background = 2131231612;

    public static int welcome_3_background = 2131231613;

    public static int welcome_3_demo = 2131231614;

    public static int welcome_5_background = 2131231615;

    private drawable() {
    }
  }

  public static final class font {
    public static int sf_pro_display_bold = 2131296257;

    public static int sf_pro_display_light = 2131296258;

    public static int sf_pro_display_medium = 2131296259;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 2131951646;

    public static int auth_btn_close = 2131951651;

    public static int auth_error = 2131951659;

    public static int auth_unknown_error = 2131951671;

    public static int book_header = 2131951708;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951793;

    public static int default_web_client_id = 2131951851;

    public static int desires_header = 2131951856;

    public static int duration_format = 2131951866;

    public static int duration_unknown = 2131951867;

    public static int error_media_not_found = 2131951876;

    public static int favorite_book_header = 2131951944;

    public static int filter_all = 2131951950;

    public static int filter_keys = 2131951951;

    public static int filter_meditations = 2131951952;

    public static int filter_moods = 2131951953;

    public static int gcm_defaultSenderId = 2131951964;

    public static int generic_error = 2131951966;

    public static int google_api_key = 2131951970;

    public static int google_app_id = 2131951971;

    public static int google_crash_reporting_api_key = 2131951972;

    public static int google_storage_bucket = 2131951973;

    public static int image_content_desc = 2131951979;

    public static int inapp_review_btn_negative = 2131951982;

    public static int inapp_review_btn_ok = 2131951983;

    public static int inapp_review_message = 2131951984;

    public static int inapp_update_btn_download = 2131951985;

    public static int inapp_update_message = 2131951986;

    public static int keys_header = 2131952005;

    public static int library_all = 2131952030;

    public static int library_header = 2131952031;

    public static int library_keys = 2131952032;

    public static int library_meditation = 2131952033;

    public static int library_mood = 2131952034;

    public static int library_title = 2131952035;

    public static int md_all = 2131952075;

    public static int md_btn_f_1 = 2131952078;

    public static int md_btn_f_2 = 2131952079;

    public static int md_btn_f_3 = 2131952080;

    public static int md_btn_f_4 = 2131952081;

    public static int md_btn_f_all = 2131952082;

    public static int md_btn_filter = 2131952083;

    public static int md_desc = 2131952085;

    public static int md_hour = 2131952088;

    public static int md_minute = 2131952091;

    public static int md_times = 2131952093;

    public static int md_title = 2131952094;

    public static int md_title_fast_and_easy = 2131952095;

    public static int md_title_keys = 2131952096;

    public static int md_title_meditation = 2131952097;

    public static int md_title_meditations = 2131952098;

    public static int md_title_mood = 2131952099;

    public static int md_title_today = 2131952100;

    public static int md_top_bar_title = 2131952101;

    public static int md_watch = 2131952102;

    public static int meditations_header = 2131952104;

    public static int messaging_notification_channel_id = 2131952106;

    public static int moods_header = 2131952133;

    public static int notes_header = 2131952224;

    public static int notif_btn_close = 2131952225;

    public static int notif_btn_create = 2131952226;

    public static int notif_btn_go = 2131952227;

    public static int notif_btn_listen = 2131952228;

    public static int notif_btn_more = 2131952229;

    public static int notif_btn_open = 2131952230;

    public static int notif_btn_pay = 2131952231;

    public static int notif_btn_rate = 2131952232;

    public static int notif_btn_read = 2131952233;

    public static int notif_btn_view = 2131952234;

    public static int notif_btn_write = 2131952235;

    public static int notification_channel = 2131952239;

    public static int notification_channel_description = 2131952240;

    public static int notifications_channel_desc = 2131952243;

    public static int notifications_channel_name = 2131952244;

    public static int player_pitсh_title = 2131952305;

    public static int player_speed_title = 2131952306;

    public static int project_id = 2131952371;

    public static int purchase_btn_free = 2131952372;

    public static int purchase_btn_main = 2131952373;

    public static int purchase_btn_restore = 2131952374;

    public static int purchase_empty_list = 2131952375;

    public static int purchase_error_msg = 2131952376;

    public static int purchase_first_free = 2131952377;

    public static int purchase_money_per_month = 2131952378;

    public static int purchase_money_per_year = 2131952379;

    public static int purchase_text_1 = 2131952380;

    public static int purchase_text_2 = 2131952381;

    public static int purchase_text_3 = 2131952382;

    public static int purchase_text_4 = 2131952383;

    public static int purchase_text_5 = 2131952384;

    public static int purchase_text_6 = 2131952385;

    public static int purchase_text_7 = 2131952386;

    public static int purchase_title = 2131952387;

    public static int wheel_of_life_header = 2131952658;

    private string() {
    }
  }

  public static final class style {
    public static int NightAdjusted_Theme_Splash = 2132017513;

    public static int PlatformAdjusted_Theme_MindPower = 2132017529;

    public static int Theme_MindPower = 2132017858;

    public static int Theme_MindPower_AppBarOverlay = 2132017859;

    public static int Theme_MindPower_NoActionBar = 2132017860;

    public static int Theme_MindPower_PopupOverlay = 2132017861;

    public static int Theme_MindPower_Splash = 2132017862;

    public static int Theme_MindPower2 = 2132017864;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132148225;

    public static int locales_config = 2132148228;

    public static int network_security_config = 2132148229;

    public static int provider_paths = 2132148230;

    private xml() {
    }
  }
}
