package com.jalnevia.mindpower.core.ui;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int ic_account = 2131231077;
        public static int ic_add = 2131231081;
        public static int ic_arrow_down = 2131231083;
        public static int ic_big_lock = 2131231100;
        public static int ic_book = 2131231101;
        public static int ic_border_like = 2131231102;
        public static int ic_calibration = 2131231103;
        public static int ic_check = 2131231114;
        public static int ic_check_box = 2131231115;
        public static int ic_check_circle_outline = 2131231116;
        public static int ic_close = 2131231121;
        public static int ic_closed_book = 2131231122;
        public static int ic_cloud = 2131231124;
        public static int ic_cloud_done = 2131231125;
        public static int ic_cloud_upload = 2131231127;
        public static int ic_create = 2131231132;
        public static int ic_delete = 2131231135;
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
        public static int ic_logout = 2131231207;
        public static int ic_meditation = 2131231218;
        public static int ic_mood = 2131231219;
        public static int ic_mood_outline = 2131231220;
        public static int ic_more_horiz = 2131231221;
        public static int ic_navigate_before = 2131231357;
        public static int ic_navigate_next = 2131231358;
        public static int ic_new_label = 2131231359;
        public static int ic_no_connection = 2131231361;
        public static int ic_not_like = 2131231362;
        public static int ic_notes = 2131231363;
        public static int ic_notification = 2131231364;
        public static int ic_pause = 2131231372;
        public static int ic_photo_camera = 2131231375;
        public static int ic_play = 2131231376;
        public static int ic_play_box = 2131231379;
        public static int ic_point = 2131231381;
        public static int ic_rating_star = 2131231385;
        public static int ic_settings = 2131231392;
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
        public static int placeholder = 2131231556;
        public static int theme_image_2 = 2131231607;
        public static int welcome_2_background = 2131231612;
        public static int welcome_3_background = 2131231613;
        public static int welcome_3_demo = 2131231614;
        public static int welcome_5_background = 2131231615;
        public static int ic_arrow = 2131231744;
        public static int ic_arrow_drop_down = 2131231745;
        public static int ic_arrow_drop_up = 2131231746;
        public static int ic_brain = 2131231747;
        public static int ic_drag_handle = 2131231748;
        public static int ic_label = 2131231749;
        public static int ic_launcher_background = 2131231750;
        public static int ic_menu = 2131231751;
        public static int ic_music = 2131231752;
        public static int ic_share = 2131231753;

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

    public static final class string {

        public static int app_name = 2131951646;
        public static int article = 2131951648;
        public static int auth_btn_close = 2131951651;
        public static int auth_error = 2131951659;
        public static int auth_unknown_error = 2131951671;
        public static int bonus_title_mask = 2131951702;
        public static int bonus_type_small = 2131951703;
        public static int book = 2131951704;
        public static int book_header = 2131951708;
        public static int btn_cancel = 2131951721;
        public static int btn_delete = 2131951722;
        public static int btn_ok = 2131951723;
        public static int delete_all_from_local = 2131951853;
        public static int delete_from_local = 2131951855;
        public static int dialog_confirm_title = 2131951858;
        public static int dialog_delete_all_text = 2131951859;
        public static int dialog_delete_text = 2131951860;
        public static int duration_format = 2131951866;
        public static int duration_unknown = 2131951867;
        public static int error = 2131951872;
        public static int error_audio_not_found = 2131951874;
        public static int error_media_not_found = 2131951876;
        public static int error_pdf_not_found = 2131951877;
        public static int error_video_cant_be_played = 2131951878;
        public static int favorite_filter = 2131951945;
        public static int filter_all = 2131951950;
        public static int filter_keys = 2131951951;
        public static int filter_meditations = 2131951952;
        public static int filter_moods = 2131951953;
        public static int generic_error = 2131951966;
        public static int image_content_desc = 2131951979;
        public static int is_under_development = 2131951988;
        public static int key_bonus_type = 2131951990;
        public static int key_btn_open = 2131951991;
        public static int key_feedback_confirmed_user = 2131951992;
        public static int key_feedbacks_count = 2131951993;
        public static int key_feedbacks_messages = 2131951994;
        public static int key_feedbacks_video = 2131951995;
        public static int key_lesson_type = 2131951996;
        public static int key_module = 2131951997;
        public static int key_module_result = 2131951998;
        public static int key_practice_type = 2131951999;
        public static int key_users_count = 2131952001;
        public static int keys_description_tab = 2131952002;
        public static int keys_feedback_tab = 2131952003;
        public static int keys_get_key = 2131952004;
        public static int keys_header = 2131952005;
        public static int keys_no_connection = 2131952006;
        public static int keys_program_tab = 2131952007;
        public static int keys_screen_header = 2131952012;
        public static int lesson_description_tab = 2131952018;
        public static int lesson_materials_tab = 2131952019;
        public static int lesson_resources_open = 2131952020;
        public static int lesson_resources_pdf = 2131952021;
        public static int lesson_resources_title = 2131952022;
        public static int lesson_task_btn_done = 2131952023;
        public static int lesson_task_btn_next = 2131952024;
        public static int lesson_task_tab = 2131952025;
        public static int lesson_terms_title = 2131952026;
        public static int lesson_title_mask = 2131952027;
        public static int lesson_type_small = 2131952028;
        public static int lessons_label = 2131952029;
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
        public static int message_downloaded = 2131952105;
        public static int moods_header = 2131952133;
        public static int notification_channel = 2131952239;
        public static int notification_channel_description = 2131952240;
        public static int player_pitсh_title = 2131952305;
        public static int player_speed_title = 2131952306;
        public static int practice_type_small = 2131952307;
        public static int profile_about_my_desires = 2131952311;
        public static int profile_about_my_notes = 2131952312;
        public static int profile_about_wheel_of_life = 2131952315;
        public static int profile_camera = 2131952317;
        public static int profile_cancel = 2131952318;
        public static int profile_decor_language = 2131952319;
        public static int profile_decor_theme = 2131952320;
        public static int profile_decor_title = 2131952321;
        public static int profile_favorite_book = 2131952322;
        public static int profile_gallery = 2131952327;
        public static int profile_keys = 2131952331;
        public static int profile_meditations = 2131952335;
        public static int profile_min = 2131952341;
        public static int profile_moods = 2131952343;
        public static int profile_premium_title = 2131952349;
        public static int profile_time_table_title = 2131952368;
        public static int profile_unlock_premium_btn = 2131952369;
        public static int profile_unlock_premium_title = 2131952370;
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
        public static int reg_success_code = 2131952498;
        public static int reg_unknown_error = 2131952501;
        public static int save_to_local = 2131952520;
        public static int saved_filter = 2131952521;
        public static int audio_title_msg = 2131952896;
        public static int delete_all_from_network = 2131952897;
        public static int delete_all_journals = 2131952898;
        public static int delete_all_journals_confirm = 2131952899;
        public static int description_back_icon = 2131952900;
        public static int description_menu_icon = 2131952901;
        public static int listen_in_audio_tab_msg = 2131952902;
        public static int listen_msg = 2131952903;
        public static int video_duration = 2131952904;
        public static int your_profile_header = 2131952905;
        public static int delete = 2131951852;
        public static int profile_header = 2131952328;

        private string() {
        }
    }
}
