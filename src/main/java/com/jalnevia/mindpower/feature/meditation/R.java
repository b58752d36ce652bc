package com.jalnevia.mindpower.feature.meditation;

public final class R {
  private R() {}

  public static final class string {
    public static int audio_download_error = 2131951650;

    public static int image_content_desc = 2131951979;

    public static int md_all = 2131952075;

    public static int md_btn_cancel = 2131952076;

    public static int md_btn_delete = 2131952077;

    public static int md_btn_f_1 = 2131952078;

    public static int md_btn_f_2 = 2131952079;

    public static int md_btn_f_3 = 2131952080;

    public static int md_btn_f_4 = 2131952081;

    public static int md_btn_f_all = 2131952082;

    public static int md_btn_filter = 2131952083;

    public static int md_delete_from_local = 2131952084;

    public static int md_desc = 2131952085;

    public static int md_dialog_confirm_title = 2131952086;

    public static int md_dialog_delete_text = 2131952087;

    public static int md_hour = 2131952088;

    public static int md_large_top_bar_desc = 2131952089;

    public static int md_large_top_bar_title = 2131952090;

    public static int md_minute = 2131952091;

    public static int md_save_to_local = 2131952092;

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

    private string() {}
  }

  public static final class drawable {
    public static int md_background_emotions = 2131231754;

    private drawable() {}
  }
}
