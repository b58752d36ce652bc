package com.jalnevia.mindpower.feature.key;

public final class R {
  private R() {}

  public static final class anim {
    public static int rotate = 2130772012;

    private anim() {}
  }

  public static final class drawable {
    public static int bg_end_tab = 2131230862;

    public static int bg_keys_questionnaire = 2131230863;

    public static int bg_keys_questionnaire_generic = 2131230864;

    public static int bg_keys_questionnaire_secrets = 2131230865;

    public static int bg_lesson = 2131230866;

    public static int bg_middle_tab = 2131230867;

    public static int bg_start_tab = 2131230870;

    public static int ic_arrow_down = 2131231083;

    public static int ic_close = 2131231121;

    public static int ic_comment = 2131231129;

    public static int ic_confirmed = 2131231131;

    public static int ic_download_resource = 2131231143;

    public static int ic_goal_dot = 2131231159;

    public static int ic_lock_lesson = 2131231204;

    public static int ic_play_arrow = 2131231377;

    public static int ic_quote = 2131231382;

    public static int ic_users = 2131231421;

    public static int resource_cover = 2131231600;

    public static int temp_stub_key_preview = 2131231605;

    private drawable() {}
  }

  public static final class id {
    public static int fragment_container = 2131362131;

    public static int play_button = 2131362378;

    public static int player_fragment = 2131362381;

    public static int player_root = 2131362382;

    public static int poster_view = 2131362386;

    public static int progress_bar = 2131362391;

    private id() {}
  }

  public static final class layout {
    public static int fragment_vdo_player = 2131558477;

    public static int view_video_player = 2131558587;

    private layout() {}
  }

  public static final class string {
    public static int fill_out_questionnaire = 2131951949;

    public static int key_type_secrets = 2131952000;

    public static int keys_questionnaire_description_generic = 2131952008;

    public static int keys_questionnaire_description_secrects = 2131952009;

    public static int keys_questionnaire_title_generic = 2131952010;

    public static int keys_questionnaire_title_secrets = 2131952011;

    public static int pre_enrollment = 2131952308;

    public static int pre_enrollment_description_generic = 2131952309;

    public static int pre_enrollment_description_secrets = 2131952310;

    public static int questionnaire = 2131952388;

    private string() {}
  }
}
