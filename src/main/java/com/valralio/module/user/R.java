package com.valralio.module.user;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int seekbar_progress_default = 2131231079;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_accountSecurity_to_bindingAccount = 2131296331;

    public static final int action_accountSecurity_to_checkEmail = 2131296332;

    public static final int action_accountSecurity_to_me = 2131296333;

    public static final int action_accountSecurity_to_privacySetting = 2131296334;

    public static final int action_accountSecurity_to_updatePassword = 2131296335;

    public static final int action_messageList_to_messageDetails = 2131296349;

    public static final int action_retrievePassword_to_verifyCode = 2131296355;

    public static final int action_to_accountSecurity = 2131296357;

    public static final int action_to_checkEmail = 2131296359;

    public static final int action_to_editUserInfo = 2131296361;

    public static final int action_to_login = 2131296363;

    public static final int action_to_login_up_all = 2131296364;

    public static final int action_to_privacySetting = 2131296366;

    public static final int action_to_verificationCodeFragment = 2131296371;

    public static final int action_verifyCode_to_accountSecurity = 2131296372;

    public static final int action_verifyCode_to_checkEmail = 2131296373;

    public static final int action_verifyCode_to_setPassword = 2131296374;

    public static final int aboutFragment = 2131296291;

    public static final int accountSecurityFragment = 2131296326;

    public static final int bindingAccountFragment = 2131296409;

    public static final int btnCheckUpdate = 2131296432;

    public static final int btnClearCache = 2131296433;

    public static final int btnClosePrompt = 2131296434;

    public static final int btnLogin = 2131296447;

    public static final int btnMyCollection = 2131296458;

    public static final int btnNext = 2131296459;

    public static final int btnOpenMessageNotification = 2131296463;

    public static final int btnPrintRecords = 2131296470;

    public static final int btnRegister = 2131296474;

    public static final int btnSave = 2131296476;

    public static final int btn_help = 2131296493;

    public static final int cardView = 2131296501;

    public static final int checkEmailFragment = 2131296515;

    public static final int clCamera = 2131296521;

    public static final int clConfirmPassword = 2131296522;

    public static final int clNotification = 2131296528;

    public static final int cl_msg_title = 2131296541;

    public static final int cl_time = 2131296542;

    public static final int container = 2131296557;

    public static final int customerServiceFragment = 2131296571;

    public static final int editUserInfoFragment = 2131296620;

    public static final int etConfirmPassword = 2131296635;

    public static final int etEmailAccounts = 2131296638;

    public static final int etEmailPassword = 2131296639;

    public static final int etNickname = 2131296642;

    public static final int etOldPassword = 2131296643;

    public static final int etPersonalIntroduction = 2131296644;

    public static final int guide_fragment = 2131296687;

    public static final int ivAvatar = 2131296725;

    public static final int ivCheck = 2131296730;

    public static final int ivClose = 2131296731;

    public static final int ivConfirmPwdHide = 2131296733;

    public static final int ivContent = 2131296734;

    public static final int ivDebugCheck = 2131296736;

    public static final int ivLoginFacebook = 2131296748;

    public static final int ivLoginGoogle = 2131296749;

    public static final int ivLoginTwitter = 2131296750;

    public static final int ivLogo = 2131296751;

    public static final int ivOfficialCheck = 2131296756;

    public static final int ivOldPwdHide = 2131296757;

    public static final int ivPicture = 2131296760;

    public static final int ivPwdHide = 2131296765;

    public static final int ivSetting = 2131296773;

    public static final int ivTime = 2131296779;

    public static final int ivTitle = 2131296780;

    public static final int ivUserAgreement = 2131296783;

    public static final int iv_banner = 2131296792;

    public static final int iv_image = 2131296794;

    public static final int line = 2131296818;

    public static final int lineLogin = 2131296821;

    public static final int lineRegister = 2131296825;

    public static final int lineSeparator = 2131296826;

    public static final int llAbout = 2131296830;

    public static final int llAvatar = 2131296831;

    public static final int llBirthday = 2131296832;

    public static final int llDebugAddress = 2131296836;

    public static final int llFunctionGuide = 2131296838;

    public static final int llGender = 2131296839;

    public static final int llHelpAndFeedback = 2131296840;

    public static final int llLogout = 2131296843;

    public static final int llNickname = 2131296846;

    public static final int llOfficialAddress = 2131296847;

    public static final int llOpenMessageNotification = 2131296849;

    public static final int llPersonalIntroduction = 2131296850;

    public static final int llSwitchLanguage = 2131296860;

    public static final int login_fragment = 2131296882;

    public static final int mCodeInputView = 2131296886;

    public static final int mRecyclerView = 2131296888;

    public static final int messageDetailsFragment = 2131296920;

    public static final int messageListFragment = 2131296921;

    public static final int privacySettingFragment = 2131297029;

    public static final int recycler_view = 2131297061;

    public static final int refreshLayout = 2131297063;

    public static final int setPasswordFragment = 2131297147;

    public static final int settingFragment = 2131297149;

    public static final int switchLanguageFragment = 2131297208;

    public static final int titleView = 2131297247;

    public static final int tvAccountBinding = 2131297268;

    public static final int tvAccountSecurity = 2131297269;

    public static final int tvAppNane = 2131297271;

    public static final int tvBirthday = 2131297276;

    public static final int tvCacheSize = 2131297277;

    public static final int tvCamera = 2131297278;

    public static final int tvCameraMsg = 2131297279;

    public static final int tvCancelAccount = 2131297281;

    public static final int tvConfirmPasswordError = 2131297287;

    public static final int tvContent = 2131297288;

    public static final int tvDescribe = 2131297295;

    public static final int tvEditProfile = 2131297304;

    public static final int tvEmail = 2131297305;

    public static final int tvForgetPassword = 2131297310;

    public static final int tvGender = 2131297311;

    public static final int tvGetVerificationCode = 2131297312;

    public static final int tvLanguage = 2131297321;

    public static final int tvLogin = 2131297326;

    public static final int tvModifyEmail = 2131297343;

    public static final int tvModifyPassword = 2131297344;

    public static final int tvModifyPhone = 2131297345;

    public static final int tvNickname = 2131297347;

    public static final int tvNotification = 2131297348;

    public static final int tvNotificationMsg = 2131297349;

    public static final int tvPersonalIntroductionLength = 2131297354;

    public static final int tvPrivacyAgreement = 2131297376;

    public static final int tvPrivacySettings = 2131297377;

    public static final int tvRegister = 2131297381;

    public static final int tvTitle = 2131297403;

    public static final int tvUserAgreement = 2131297410;

    public static final int tvUserId = 2131297411;

    public static final int tvVerificationCodeError = 2131297413;

    public static final int tvVersion = 2131297414;

    public static final int tv_abnormal_cause = 2131297419;

    public static final int tv_abnormal_cause_title = 2131297420;

    public static final int tv_content = 2131297424;

    public static final int tv_time = 2131297438;

    public static final int tv_title = 2131297439;

    public static final int updatePasswordFragment = 2131297450;

    public static final int user_navigation = 2131297462;

    public static final int verificationCodeFragment = 2131297469;

    public static final int viewDot = 2131297476;

    public static final int viewLine = 2131297477;

    private id() {
    }
  }

  public static final class layout {
    public static final int dialog_select_server_address = 2131492947;

    public static final int fragment_about = 2131492950;

    public static final int fragment_account_security = 2131492951;

    public static final int fragment_binding_account = 2131492955;

    public static final int fragment_check_email = 2131492958;

    public static final int fragment_customer_service = 2131492959;

    public static final int fragment_edit_user_info = 2131492970;

    public static final int fragment_guide = 2131492971;

    public static final int fragment_login = 2131492973;

    public static final int fragment_me = 2131492975;

    public static final int fragment_message_details = 2131492976;

    public static final int fragment_message_list = 2131492977;

    public static final int fragment_privacy_setting = 2131492993;

    public static final int fragment_retrieve_password = 2131492994;

    public static final int fragment_set_password = 2131493000;

    public static final int fragment_setting = 2131493001;

    public static final int fragment_switch_language = 2131493003;

    public static final int fragment_update_password = 2131493005;

    public static final int fragment_verification_code = 2131493006;

    public static final int item_guide_list = 2131493012;

    public static final int item_language_list = 2131493015;

    public static final int item_message_list = 2131493017;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int message_load_empty = 2131689614;

    public static final int uesr_icon_setting_lock_gary = 2131689782;

    public static final int user_bg_about = 2131689783;

    public static final int user_icom_print_fail = 2131689784;

    public static final int user_icon_center_compass = 2131689785;

    public static final int user_icon_center_download = 2131689786;

    public static final int user_icon_center_edit = 2131689787;

    public static final int user_icon_center_favor = 2131689788;

    public static final int user_icon_center_help = 2131689789;

    public static final int user_icon_center_history = 2131689790;

    public static final int user_icon_center_language = 2131689791;

    public static final int user_icon_center_location = 2131689792;

    public static final int user_icon_center_settings = 2131689793;

    public static final int user_icon_check = 2131689794;

    public static final int user_icon_inputbox_email = 2131689795;

    public static final int user_icon_login_1 = 2131689796;

    public static final int user_icon_login_2 = 2131689797;

    public static final int user_icon_login_3 = 2131689798;

    public static final int user_icon_message_clear = 2131689800;

    public static final int user_icon_pwd_hide = 2131689801;

    public static final int user_icon_setting_cancellation = 2131689802;

    public static final int user_pic_center_cloud = 2131689803;

    public static final int user_pic_guide_banner = 2131689804;

    public static final int uset_icon_pwd_reveal = 2131689805;

    private mipmap() {
    }
  }

  public static final class navigation {
    public static final int user_navigation = 2131755013;

    private navigation() {
    }
  }

  public static final class string {
    public static final int email_address = 2131951841;

    public static final int login = 2131951879;

    public static final int or = 2131952104;

    public static final int register = 2131952273;

    public static final int user_Guide_title_txt_1 = 2131952316;

    public static final int user_Guide_title_txt_2 = 2131952317;

    public static final int user_about_check_update = 2131952318;

    public static final int user_about_privacy_policy = 2131952319;

    public static final int user_about_user_agreement = 2131952320;

    public static final int user_account_cancellation_success = 2131952321;

    public static final int user_account_cancellation_tips = 2131952322;

    public static final int user_app_version = 2131952324;

    public static final int user_binding_email_success = 2131952325;

    public static final int user_check_email_modify_bound_email = 2131952326;

    public static final int user_check_email_modify_bound_email_tips = 2131952327;

    public static final int user_check_email_new_email = 2131952328;

    public static final int user_check_email_new_email_identical_tips = 2131952329;

    public static final int user_check_email_new_email_tips = 2131952330;

    public static final int user_customer_service_title = 2131952331;

    public static final int user_edit_profile = 2131952332;

    public static final int user_edit_profile_avatar = 2131952333;

    public static final int user_edit_profile_birthday = 2131952334;

    public static final int user_edit_profile_gender = 2131952335;

    public static final int user_edit_profile_nickname = 2131952336;

    public static final int user_edit_profile_personal_introduction = 2131952337;

    public static final int user_edit_profile_preservation = 2131952338;

    public static final int user_edit_profile_update_success = 2131952339;

    public static final int user_gender_man = 2131952340;

    public static final int user_gender_secrecy = 2131952341;

    public static final int user_gender_woman = 2131952342;

    public static final int user_info_brief_empty = 2131952343;

    public static final int user_language_follow_up_system = 2131952344;

    public static final int user_log_out_tips = 2131952345;

    public static final int user_login_confirm_password = 2131952346;

    public static final int user_login_confirm_password_error = 2131952347;

    public static final int user_login_confirm_password_hint = 2131952348;

    public static final int user_login_email_accounts = 2131952349;

    public static final int user_login_email_accounts_hint = 2131952350;

    public static final int user_login_email_accounts_incorrect_format = 2131952351;

    public static final int user_login_email_accounts_registered = 2131952352;

    public static final int user_login_email_date_error = 2131952353;

    public static final int user_login_forget_password = 2131952354;

    public static final int user_login_password = 2131952355;

    public static final int user_login_password_hint = 2131952356;

    public static final int user_login_password_incorrect_format = 2131952357;

    public static final int user_login_read_user_agreement = 2131952358;

    public static final int user_login_register_success = 2131952359;

    public static final int user_login_user_agreement = 2131952360;

    public static final int user_me_item_about = 2131952361;

    public static final int user_me_item_function_guide = 2131952362;

    public static final int user_me_item_help_and_feedback = 2131952363;

    public static final int user_me_item_language_simplified_chinese = 2131952364;

    public static final int user_me_item_switch_language = 2131952365;

    public static final int user_message_center = 2131952366;

    public static final int user_message_details = 2131952367;

    public static final int user_message_details_abnormal_cause = 2131952368;

    public static final int user_message_details_device_exception = 2131952369;

    public static final int user_message_details_help = 2131952370;

    public static final int user_message_details_time = 2131952371;

    public static final int user_message_details_txt_1 = 2131952372;

    public static final int user_message_no_new_messages = 2131952373;

    public static final int user_message_no_unread_messages = 2131952374;

    public static final int user_message_purview_camera = 2131952375;

    public static final int user_message_purview_close = 2131952376;

    public static final int user_message_purview_notice = 2131952377;

    public static final int user_message_purview_opened = 2131952378;

    public static final int user_message_read_tips = 2131952379;

    public static final int user_modify_password_new_password = 2131952380;

    public static final int user_modify_password_old_password = 2131952381;

    public static final int user_modify_password_old_password_tips = 2131952382;

    public static final int user_password_email_unregistered_tips = 2131952383;

    public static final int user_password_retrieve_password = 2131952384;

    public static final int user_password_select_reset_password_method = 2131952385;

    public static final int user_password_send_email_tips = 2131952386;

    public static final int user_privacy_settings = 2131952387;

    public static final int user_privacy_settings_notice_not_open = 2131952388;

    public static final int user_privacy_settings_open_notice_btn_txt = 2131952389;

    public static final int user_privacy_settings_open_notice_tips = 2131952390;

    public static final int user_privacy_settings_opened = 2131952391;

    public static final int user_reset_password = 2131952392;

    public static final int user_set_clear_cache_success = 2131952393;

    public static final int user_set_clear_cache_tips = 2131952394;

    public static final int user_set_password = 2131952395;

    public static final int user_set_password_success = 2131952396;

    public static final int user_set_password_tips = 2131952397;

    public static final int user_setting = 2131952398;

    public static final int user_setting_account_and_security = 2131952399;

    public static final int user_setting_account_security_account_binding = 2131952400;

    public static final int user_setting_account_security_account_binding_unbound = 2131952401;

    public static final int user_setting_account_security_cancel_account = 2131952402;

    public static final int user_setting_account_security_modify_email = 2131952403;

    public static final int user_setting_account_security_modify_password = 2131952404;

    public static final int user_setting_account_security_modify_phone = 2131952405;

    public static final int user_setting_account_security_set_password = 2131952406;

    public static final int user_setting_clear_cache = 2131952407;

    public static final int user_setting_logout = 2131952408;

    public static final int user_setting_privacy_settings = 2131952409;

    public static final int user_update_password_success = 2131952410;

    public static final int user_verification_code_effective_time_tips = 2131952411;

    public static final int user_verification_code_input_code = 2131952412;

    public static final int user_verification_code_resend = 2131952413;

    public static final int user_verification_code_send_success = 2131952414;

    public static final int user_verification_code_target_email_txt = 2131952415;

    private string() {
    }
  }
}
