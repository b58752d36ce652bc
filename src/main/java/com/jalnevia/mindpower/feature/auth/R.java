package com.jalnevia.mindpower.feature.auth;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_auth = 2131231086;

    public static int ic_check_circle_outline = 2131231116;

    public static int ic_close = 2131231121;

    public static int ic_error_outline = 2131231145;

    public static int ic_google = 2131231160;

    private drawable() {
    }
  }

  public static final class string {
    public static int app_name = 2131951646;

    public static int auth_btn_close = 2131951651;

    public static int auth_btn_enter = 2131951652;

    public static int auth_btn_facebook = 2131951653;

    public static int auth_btn_google = 2131951654;

    public static int auth_btn_reg = 2131951655;

    public static int auth_btn_reset_password = 2131951656;

    public static int auth_btn_skip = 2131951657;

    public static int auth_email = 2131951658;

    public static int auth_error = 2131951659;

    public static int auth_password = 2131951660;

    public static int auth_reset_failure = 2131951661;

    public static int auth_reset_field_hint = 2131951662;

    public static int auth_reset_field_invalid = 2131951663;

    public static int auth_reset_phone_failure = 2131951664;

    public static int auth_reset_phone_success = 2131951665;

    public static int auth_reset_success = 2131951666;

    public static int auth_reset_title = 2131951667;

    public static int auth_title_1 = 2131951668;

    public static int auth_title_2 = 2131951669;

    public static int auth_title_3 = 2131951670;

    public static int auth_unknown_error = 2131951671;

    public static int enter_valid_email_or_phone_error = 2131951870;

    public static int reg_btn_e = 2131952467;

    public static int reg_btn_empty = 2131952468;

    public static int reg_btn_sms_enter = 2131952469;

    public static int reg_btn_text = 2131952470;

    public static int reg_dialog_error_title = 2131952471;

    public static int reg_disclaimer = 2131952472;

    public static int reg_disclaimer_and = 2131952473;

    public static int reg_disclaimer_privacy = 2131952474;

    public static int reg_disclaimer_terms = 2131952475;

    public static int reg_email = 2131952476;

    public static int reg_email_and_number = 2131952477;

    public static int reg_empty_email_error = 2131952478;

    public static int reg_empty_name_error = 2131952479;

    public static int reg_empty_surname_error = 2131952480;

    public static int reg_failed_send_code = 2131952481;

    public static int reg_incorrect_email = 2131952482;

    public static int reg_incorrect_name = 2131952483;

    public static int reg_incorrect_password = 2131952484;

    public static int reg_incorrect_passwords = 2131952485;

    public static int reg_incorrect_phone = 2131952486;

    public static int reg_incorrect_surname = 2131952487;

    public static int reg_name = 2131952488;

    public static int reg_number = 2131952489;

    public static int reg_password = 2131952490;

    public static int reg_phone = 2131952491;

    public static int reg_repeat_password = 2131952492;

    public static int reg_short_password = 2131952493;

    public static int reg_sms = 2131952494;

    public static int reg_sms_again = 2131952495;

    public static int reg_sms_enter = 2131952496;

    public static int reg_sms_reset = 2131952497;

    public static int reg_success_code = 2131952498;

    public static int reg_surname = 2131952499;

    public static int reg_title = 2131952500;

    public static int reg_unknown_error = 2131952501;

    private string() {
    }
  }
}
