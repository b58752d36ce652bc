package com.jalnevia.mindpower.feature.mood;

public final class R {
  private R() {}

  public static final class string {
    public static int mood_all = 2131952108;

    public static int mood_btn_cancel = 2131952109;

    public static int mood_btn_delete = 2131952110;

    public static int mood_btn_f_1 = 2131952111;

    public static int mood_btn_f_2 = 2131952112;

    public static int mood_btn_f_3 = 2131952113;

    public static int mood_btn_f_4 = 2131952114;

    public static int mood_btn_f_all = 2131952115;

    public static int mood_btn_filter = 2131952116;

    public static int mood_delete_from_local = 2131952117;

    public static int mood_desc = 2131952118;

    public static int mood_dialog_confirm_title = 2131952119;

    public static int mood_dialog_delete_text = 2131952120;

    public static int mood_hour = 2131952121;

    public static int mood_large_top_bar_desc = 2131952122;

    public static int mood_large_top_bar_title = 2131952123;

    public static int mood_minute = 2131952124;

    public static int mood_save_to_local = 2131952125;

    public static int mood_times = 2131952126;

    public static int mood_title = 2131952127;

    public static int mood_title_fast_and_easy = 2131952128;

    public static int mood_title_for_list = 2131952129;

    public static int mood_title_mood = 2131952130;

    public static int mood_title_today = 2131952131;

    public static int mood_top_bar_title = 2131952132;

    private string() {}
  }
}
