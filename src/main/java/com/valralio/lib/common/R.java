package com.valralio.lib.common;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int push_bottom_in = 2130772034;
    public static final int push_bottom_out = 2130772035;
    public static final int push_right_in = 2130772036;
    public static final int push_right_otu = 2130772037;

    private anim() {
    }
  }

  public static final class attr {
    public static final int CenterBgColor = 2130968576;
    public static final int CenterText = 2130968577;
    public static final int CenterTextColor = 2130968578;
    public static final int CenterTextSize = 2130968579;
    public static final int borderHeight = 2130968713;
    public static final int borderImage = 2130968714;
    public static final int borderSpacing = 2130968717;
    public static final int borderWidth = 2130968718;
    public static final int leftDownColor = 2130969368;
    public static final int leftDownText = 2130969369;
    public static final int leftText = 2130969371;
    public static final int rightDownText = 2130969673;
    public static final int rightText = 2130969674;
    public static final int rightTxtColor = 2130969675;
    public static final int showCenterText = 2130969717;
    public static final int showLeftIcon = 2130969723;
    public static final int showLine = 2130969724;
    public static final int showRightIcon = 2130969728;

    private attr() {
    }
  }

  public static final class color {
    public static final int black = 2131099688;
    public static final int black_40 = 2131099689;
    public static final int black_80 = 2131099690;
    public static final int colorAccent = 2131099705;
    public static final int colorGray = 2131099706;

    public static final int colorPrimary = 2131099707;

    public static final int colorPrimaryDark = 2131099708;
    public static final int color_111111 = 2131099709;
    public static final int color_1e242c = 2131099710;
    public static final int color_23e8c2 = 2131099711;
    public static final int color_292d34 = 2131099712;
    public static final int color_333333 = 2131099713;
    public static final int color_363b42 = 2131099714;
    public static final int color_4e7981 = 2131099715;
    public static final int color_4f7caf = 2131099716;
    public static final int color_66999999 = 2131099717;
    public static final int color_999999 = 2131099718;
    public static final int color_a5a9b2 = 2131099719;
    public static final int color_a82020 = 2131099720;
    public static final int color_bg = 2131099721;
    public static final int color_cc0000 = 2131099722;
    public static final int color_cccccc = 2131099723;
    public static final int color_d3faf3 = 2131099724;
    public static final int color_e74f41 = 2131099725;
    public static final int color_e9fdf9 = 2131099726;
    public static final int color_f2f2f2 = 2131099727;
    public static final int color_f5f5f5 = 2131099728;
    public static final int color_f5f6f7 = 2131099729;
    public static final int color_f83d3d = 2131099730;
    public static final int color_ff9c28 = 2131099731;
    public static final int color_ffcc03 = 2131099732;
    public static final int color_line = 2131099733;
    public static final int color_line2 = 2131099734;
    public static final int flashlight_bg = 2131099780;
    public static final int gray33_80 = 2131099783;
    public static final int purple_200 = 2131100360;
    public static final int purple_500 = 2131100361;
    public static final int purple_700 = 2131100362;
    public static final int teal_200 = 2131100375;
    public static final int teal_700 = 2131100376;
    public static final int transparent = 2131100379;
    public static final int transparent_10 = 2131100380;
    public static final int transparent_80 = 2131100381;
    public static final int white = 2131100420;
    public static final int white_80 = 2131100421;

    private color() {
    }
  }

  public static final class dimen {
    public static final int dp_1 = 2131165330;
    public static final int dp_10 = 2131165331;
    public static final int dp_100 = 2131165332;
    public static final int dp_110 = 2131165333;
    public static final int dp_115 = 2131165334;
    public static final int dp_12 = 2131165335;
    public static final int dp_120 = 2131165336;
    public static final int dp_125 = 2131165337;
    public static final int dp_13 = 2131165338;
    public static final int dp_130 = 2131165339;
    public static final int dp_135 = 2131165340;
    public static final int dp_14 = 2131165341;
    public static final int dp_140 = 2131165342;
    public static final int dp_15 = 2131165343;
    public static final int dp_150 = 2131165344;
    public static final int dp_155 = 2131165345;
    public static final int dp_16 = 2131165346;
    public static final int dp_160 = 2131165347;
    public static final int dp_166 = 2131165348;
    public static final int dp_170 = 2131165349;
    public static final int dp_18 = 2131165350;
    public static final int dp_180 = 2131165351;
    public static final int dp_190 = 2131165352;
    public static final int dp_195 = 2131165353;
    public static final int dp_2 = 2131165354;
    public static final int dp_20 = 2131165355;
    public static final int dp_200 = 2131165356;
    public static final int dp_210 = 2131165357;
    public static final int dp_22 = 2131165358;
    public static final int dp_220 = 2131165359;
    public static final int dp_23 = 2131165360;
    public static final int dp_24 = 2131165361;
    public static final int dp_240 = 2131165362;
    public static final int dp_25 = 2131165363;
    public static final int dp_250 = 2131165364;
    public static final int dp_26 = 2131165365;
    public static final int dp_260 = 2131165366;
    public static final int dp_28 = 2131165367;
    public static final int dp_280 = 2131165368;
    public static final int dp_3 = 2131165369;
    public static final int dp_30 = 2131165370;
    public static final int dp_300 = 2131165371;
    public static final int dp_32 = 2131165372;
    public static final int dp_320 = 2131165373;
    public static final int dp_35 = 2131165374;
    public static final int dp_350 = 2131165375;
    public static final int dp_36 = 2131165376;
    public static final int dp_37 = 2131165377;
    public static final int dp_38 = 2131165378;
    public static final int dp_4 = 2131165379;
    public static final int dp_40 = 2131165380;
    public static final int dp_400 = 2131165381;
    public static final int dp_405 = 2131165382;
    public static final int dp_42 = 2131165383;
    public static final int dp_44 = 2131165384;
    public static final int dp_45 = 2131165385;
    public static final int dp_450 = 2131165386;
    public static final int dp_48 = 2131165387;
    public static final int dp_49 = 2131165388;
    public static final int dp_5 = 2131165389;
    public static final int dp_50 = 2131165390;
    public static final int dp_52 = 2131165391;
    public static final int dp_54 = 2131165392;
    public static final int dp_55 = 2131165393;
    public static final int dp_56 = 2131165394;
    public static final int dp_6 = 2131165395;
    public static final int dp_60 = 2131165396;
    public static final int dp_62 = 2131165397;
    public static final int dp_64 = 2131165398;
    public static final int dp_65 = 2131165399;
    public static final int dp_66 = 2131165400;
    public static final int dp_68 = 2131165401;
    public static final int dp_7 = 2131165402;
    public static final int dp_70 = 2131165403;
    public static final int dp_72 = 2131165404;
    public static final int dp_75 = 2131165405;
    public static final int dp_8 = 2131165406;
    public static final int dp_80 = 2131165407;
    public static final int dp_82 = 2131165408;
    public static final int dp_85 = 2131165409;
    public static final int dp_88 = 2131165410;
    public static final int dp_90 = 2131165411;
    public static final int dp_95 = 2131165412;
    public static final int dp_96 = 2131165413;
    public static final int line = 2131165428;
    public static final int size_title = 2131165970;
    public static final int sp_10 = 2131165972;
    public static final int sp_12 = 2131165973;
    public static final int sp_14 = 2131165974;
    public static final int sp_16 = 2131165975;
    public static final int sp_18 = 2131165976;
    public static final int sp_20 = 2131165977;
    public static final int sp_22 = 2131165978;
    public static final int sp_24 = 2131165979;
    public static final int sp_26 = 2131165980;
    public static final int sp_28 = 2131165981;
    public static final int sp_30 = 2131165982;
    public static final int sp_32 = 2131165983;
    public static final int sp_36 = 2131165984;
    public static final int sp_8 = 2131165985;
    public static final int text_title = 2131165997;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bg_border_stroke = 2131230841;
    public static final int code_input_view_border_bg = 2131230853;
    /**
     * 背景img
     */
    public static final int common_bg_00000_16 = 2131230854;
    public static final int common_bg_00000_4_0_4_0 = 2131230855;
    public static final int common_bg_23e8c2_radius_4 = 2131230856;
    public static final int common_bg_a5a9b2_radius_28 = 2131230857;
    public static final int common_bg_a5a9b2_radius_4 = 2131230858;
    public static final int common_bg_a5a9b2_radius_8 = 2131230859;
    public static final int common_bg_d3faf3_0_0_4_4 = 2131230860;
    public static final int common_bg_d3faf3_4_4_0_0 = 2131230861;
    public static final int common_bg_d3faf3_radius_4 = 2131230862;
    public static final int common_bg_f5f6f7_radius_12 = 2131230863;
    public static final int common_bg_f5f6f7_radius_8 = 2131230864;
    public static final int common_bg_ffffff_0_0_12_12 = 2131230865;
    public static final int common_bg_ffffff_12_12_0_0 = 2131230866;
    public static final int common_bg_ffffff_32_32_0_0 = 2131230867;
    public static final int common_bg_ffffff_radius_8 = 2131230868;
    public static final int common_bg_line_23e8c2_radius_4 = 2131230869;
    /**
     * 按钮img
     */
    public static final int common_btn_confirm = 2131230871;
    public static final int common_btn_confirm2 = 2131230872;
    /**
     * 实心圆形背景
     */
    public static final int common_circular_bg_23e8c2 = 2131230873;
    public static final int common_circular_bg_999999 = 2131230874;
    public static final int common_circular_bg_cc0000 = 2131230875;
    public static final int common_circular_bg_ff9c28 = 2131230876;
    public static final int common_circular_bg_red = 2131230877;
    public static final int common_circular_bg_white = 2131230878;
    public static final int common_progress_bg = 2131230879;
    public static final int common_radius_12_0_0_0_bg_d9d9d9 = 2131230880;
    public static final int common_radius_12_bg_d9d9d9 = 2131230881;
    public static final int common_radius_16_bg_25c3aa = 2131230882;
    public static final int common_radius_18_gradient_42c6e2_23e8c2 = 2131230883;
    public static final int common_radius_18_line_23e8c2_bg_white = 2131230884;
    public static final int common_radius_28_line_23e8c2_bg_transparent = 2131230885;
    public static final int common_radius_28_line_a5a9b2_bg_a5a9b2 = 2131230886;
    public static final int common_radius_50_gradient_42c6e2_23e8c2 = 2131230887;
    public static final int common_radius_50_gradient_42c6e2_23e8c2_bg_ffffff = 2131230888;
    public static final int common_radius_50_line_23e8c2_bg_transparent = 2131230889;
    public static final int common_radius_50_line_cccccc_bg_transparent = 2131230890;
    public static final int common_radius_50_line_ffffff_bg_transparent = 2131230891;
    public static final int common_radius_8_bg_33000000 = 2131230892;
    public static final int common_radius_8_line_23e8c2_bg_white = 2131230893;
    public static final int common_radius_bg_12_e9fdf9 = 2131230894;
    public static final int common_radius_bg_12_f2f2f2 = 2131230895;
    public static final int common_radius_bg_12_ffffff = 2131230896;
    public static final int common_radius_bg_18_ffffff = 2131230897;
    public static final int common_radius_bg_4_ffffff = 2131230898;
    public static final int common_radius_bg_8_ffffff = 2131230899;
    public static final int common_radius_line_bg_4_23e8c2_e9fdf9 = 2131230900;
    public static final int common_radius_line_bg_4_23e8c2_ffffff = 2131230901;
    public static final int common_seek_bar_thumb = 2131230902;
    public static final int common_seekbar_bg = 2131230903;
    public static final int common_stroke_rectangle_23e8c2_20 = 2131230904;
    public static final int common_stroke_rectangle_a5a9b2_4 = 2131230905;
    public static final int common_stroke_rectangle_a5a9b2_ffffff_4 = 2131230906;
    public static final int common_style_check_round = 2131230907;
    public static final int common_style_check_square = 2131230908;
    public static final int picture_image_placeholder = 2131231012;
    public static final int solid_gradient_15_ffcc03 = 2131231080;
    public static final int solid_gradient_24dab7_4efcda_50 = 2131231081;
    /**
     * 渐变色
     */
    public static final int solid_gradient_3_ffe807 = 2131231082;
    public static final int solid_rectangle_15_f5f6f7 = 2131231083;

    private drawable() {
    }
  }

  public static final class id {
    public static final int btnLogin = 2131296447;
    public static final int btn_cancel = 2131296490;
    public static final int btn_refresh = 2131296494;
    public static final int common_navigation = 2131296551;
    public static final int container = 2131296557;
    public static final int date_picker = 2131296574;
    public static final int error_text = 2131296634;
    public static final int inflatedStart = 2131296713;
    public static final int iv_content = 2131296793;
    public static final int left_back_iv = 2131296816;
    public static final int ll_empty = 2131296861;
    public static final int ll_error = 2131296862;
    public static final int ll_loading = 2131296863;
    public static final int ll_login = 2131296864;
    public static final int loadProgressBar = 2131296869;
    public static final int loading_emptyimg = 2131296875;
    public static final int loading_errorimg = 2131296876;
    public static final int loading_login = 2131296877;
    public static final int loading_progress = 2131296878;
    public static final int ly_container = 2131296884;
    public static final int my_nav_host_fragment = 2131296961;
    public static final int right_down_tv = 2131297070;
    public static final int right_iv = 2131297072;
    public static final int right_tv = 2131297074;
    public static final int root = 2131297078;
    public static final int rv_content = 2131297099;
    public static final int title_root_view = 2131297250;
    public static final int tvCancel = 2131297280;
    public static final int tvConfirm = 2131297286;
    public static final int tvContent = 2131297288;
    public static final int tvTitle = 2131297403;
    public static final int tv_cancel = 2131297422;
    public static final int tv_confirm = 2131297423;
    public static final int tv_content = 2131297424;
    public static final int tv_sure = 2131297435;
    public static final int tv_title = 2131297439;
    public static final int viewWeb = 2131297487;
    public static final int webFragment = 2131297506;
    public static final int x5webView = 2131297531;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_navigation_transfer = 2131492914;
    public static final int activity_web = 2131492916;
    public static final int common_dialog = 2131492922;
    public static final int common_layout_service_agreement_dialog = 2131492924;
    public static final int dialog_bottom_option = 2131492941;
    public static final int dialog_date_wheel = 2131492943;
    public static final int fragment_navigation_transfer = 2131492984;
    public static final int item_bottom_option_content = 2131493007;
    public static final int layout_empty = 2131493039;
    public static final int layout_error = 2131493040;
    public static final int layout_loading = 2131493041;
    public static final int layout_login = 2131493042;
    public static final int loading_row = 2131493049;
    public static final int ui_title = 2131493154;
    public static final int view_web = 2131493171;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int common_btn_confirm = 2131689474;
    public static final int common_btn_deletecard = 2131689475;
    public static final int common_btn_printing_fast_invalid = 2131689476;
    public static final int common_btn_printing_fast_off = 2131689477;
    public static final int common_btn_printing_fast_on = 2131689478;
    public static final int common_btn_refresh = 2131689479;
    public static final int common_icon_back = 2131689480;
    public static final int common_icon_btn_next = 2131689481;
    public static final int common_icon_card_arrow = 2131689482;
    public static final int common_icon_check_selected = 2131689483;
    public static final int common_icon_check_selected_false = 2131689484;
    public static final int common_icon_check_square_selected = 2131689485;
    public static final int common_icon_check_square_selected_false = 2131689486;
    public static final int common_icon_close = 2131689487;
    public static final int common_icon_default_avatar = 2131689488;
    public static final int common_icon_delete = 2131689489;
    public static final int common_icon_delete_grey = 2131689490;
    public static final int common_icon_down_grey = 2131689491;
    public static final int common_icon_logo = 2131689492;
    public static final int common_icon_logo_splash = 2131689493;
    public static final int common_icon_message_service = 2131689494;
    public static final int common_icon_message_system = 2131689495;
    public static final int common_icon_print_state_canel = 2131689496;
    public static final int common_icon_print_state_failed = 2131689497;
    public static final int common_icon_print_state_succeed = 2131689498;
    public static final int common_icon_refresh = 2131689499;
    public static final int common_icon_report_select = 2131689500;
    public static final int common_icon_report_select_box = 2131689501;
    public static final int common_icon_scan = 2131689502;
    public static final int common_icon_search_gary = 2131689503;
    public static final int common_icon_search_green = 2131689504;
    public static final int common_icon_search_hot = 2131689505;
    public static final int common_icon_setting_logout = 2131689506;
    public static final int common_icon_share = 2131689507;
    public static final int common_icon_upload_arrow = 2131689508;
    public static final int common_pic_default_favorites = 2131689509;
    public static final int common_switch_false = 2131689511;
    public static final int common_switch_true = 2131689512;
    public static final int common_view_background = 2131689513;
    public static final int icon_back = 2131689585;
    public static final int icon_down = 2131689586;
    public static final int icon_up_w = 2131689600;
    public static final int load_empty = 2131689601;
    public static final int load_error = 2131689602;
    public static final int user_icon_login_warning = 2131689799;

    private mipmap() {
    }
  }

  public static final class navigation {
    public static final int common_navigation = 2131755008;

    private navigation() {
    }
  }

  public static final class raw {
    public static final int amazonca1 = 2131886080;
    public static final int certpem = 2131886081;
    public static final int debug_amazonca1 = 2131886082;
    public static final int debug_certpem = 2131886083;
    public static final int debug_privatepem = 2131886084;
    public static final int privatepem = 2131886085;

    private raw() {
    }
  }

  public static final class string {
    public static final int agree = 2131951643;
    public static final int app_name = 2131951645;
    public static final int authorization_application_content = 2131951647;
    public static final int authorization_application_title = 2131951648;
    public static final int cancel = 2131951661;
    public static final int common_action_response_timeout_other = 2131951668;
    public static final int common_album = 2131951669;
    public static final int common_app_language_english = 2131951670;
    public static final int common_app_language_follow_system = 2131951671;
    public static final int common_app_language_simplified_chinese = 2131951672;
    public static final int common_btn_login = 2131951673;
    public static final int common_close = 2131951674;
    public static final int common_delete = 2131951675;
    public static final int common_delete_success = 2131951676;
    public static final int common_device_error_emergency_stop_tips = 2131951677;
    public static final int common_device_error_emergency_stop_title = 2131951678;
    public static final int common_device_error_homing_failed_tips = 2131951679;
    public static final int common_device_error_homing_failed_title = 2131951680;
    public static final int common_device_error_lack_material_tips = 2131951681;
    public static final int common_device_error_model_size_tips = 2131951682;
    public static final int common_device_error_msg_heat_tips = 2131951683;
    public static final int common_device_error_msg_heat_title = 2131951684;
    public static final int common_device_error_open_door_tips = 2131951685;
    public static final int common_device_error_open_door_title = 2131951686;
    public static final int common_device_error_outage_tips = 2131951687;
    public static final int common_device_error_unknown = 2131951688;
    public static final int common_device_switching_speed_tips = 2131951689;
    public static final int common_device_switching_speed_title = 2131951690;
    public static final int common_dialog_title = 2131951691;
    public static final int common_edit = 2131951692;
    public static final int common_empty_data_prompt = 2131951693;
    public static final int common_error_data_prompt = 2131951694;
    public static final int common_error_data_prompt_2 = 2131951695;
    public static final int common_features_under_development_tips = 2131951696;
    public static final int common_next = 2131951697;
    public static final int common_not_login_prompt = 2131951698;
    public static final int common_permission_application_prompt = 2131951699;
    public static final int common_picture_size_limit = 2131951700;
    public static final int common_refresh = 2131951701;
    public static final int common_reset = 2131951702;
    public static final int common_save = 2131951703;
    public static final int common_search = 2131951704;
    public static final int common_set_failed = 2131951705;
    public static final int common_set_success = 2131951706;
    public static final int common_submit = 2131951707;
    public static final int common_supported_picture_formats = 2131951708;
    public static final int common_time_just = 2131951709;
    public static final int common_time_minute = 2131951710;
    public static final int common_time_second = 2131951711;
    public static final int common_time_today = 2131951712;
    public static final int common_time_yesterday = 2131951713;
    public static final int common_verification_code_error = 2131951714;
    public static final int common_view_select_date_day = 2131951715;
    public static final int common_view_select_date_month = 2131951716;
    public static final int common_view_select_date_year = 2131951717;
    public static final int common_whole = 2131951718;
    public static final int confirm = 2131951719;
    public static final int device_print_records = 2131951819;
    public static final int main_model_tab_collection = 2131951904;
    public static final int main_model_tab_download = 2131951905;
    public static final int main_model_tab_upload = 2131951908;
    public static final int message_permission_always_failed = 2131951931;
    public static final int message_permission_rationale = 2131951932;
    public static final int navigationToAboutFragment = 2131952068;
    public static final int navigationToAddModelGroupFragment = 2131952069;
    public static final int navigationToBingDeviceCompleteFragment = 2131952070;
    public static final int navigationToBingDeviceVerifyCodeFragment = 2131952071;
    public static final int navigationToCustomerServiceFragment = 2131952072;
    public static final int navigationToDeviceDetailsFragment = 2131952073;
    public static final int navigationToDeviceFragment = 2131952074;
    public static final int navigationToDeviceModelFragment = 2131952075;
    public static final int navigationToDeviceMonitorFragment = 2131952076;
    public static final int navigationToEditUserInfoFragment = 2131952077;
    public static final int navigationToGuideFragment = 2131952078;
    public static final int navigationToLoadModelFileFragment = 2131952079;
    public static final int navigationToLoginFragment = 2131952080;
    public static final int navigationToMessageListFragment = 2131952081;
    public static final int navigationToModelDetailsFragment = 2131952082;
    public static final int navigationToModelFragment = 2131952083;
    public static final int navigationToModelGroupDetailsFragment = 2131952084;
    public static final int navigationToMyModelFragment = 2131952085;
    public static final int navigationToPrintDetailsFragment = 2131952086;
    public static final int navigationToPrintHistoryFragment = 2131952087;
    public static final int navigationToPrintParameterConfirmationFragment = 2131952088;
    public static final int navigationToPrintReportFragment = 2131952089;
    public static final int navigationToScanQRCodeFragment = 2131952090;
    public static final int navigationToSearchModelFragment = 2131952091;
    public static final int navigationToSelectPrintDeviceFragment = 2131952092;
    public static final int navigationToSelectPrintModelFragment = 2131952093;
    public static final int navigationToSettingDeviceFragment = 2131952094;
    public static final int navigationToSettingFragment = 2131952095;
    public static final int navigationToSwitchLanguageFragment = 2131952096;
    public static final int navigationToUpdateModelGroupFragment = 2131952097;
    public static final int navigationToVerificationCodeFragment = 2131952098;
    public static final int navigationToWebFragment = 2131952099;
    public static final int privacy_agreement = 2131952193;
    public static final int refuse = 2131952272;
    public static final int resume = 2131952274;
    public static final int select_birthday = 2131952279;
    public static final int select_picture = 2131952280;
    public static final int tips = 2131952300;
    public static final int user_agreement = 2131952323;

    private string() {
    }
  }

  public static final class style {
    public static final int BaseNoActionBarTheme = 2132017435;
    public static final int BottomDialog = 2132017436;
    public static final int BottomDialogAnimation = 2132017437;
    public static final int CustomDialog = 2132017442;
    public static final int DividerType = 2132017444;
    public static final int MyDialog = 2132017465;
    public static final int Theme_ValralioPrinter = 2132017790;

    private style() {
    }
  }

  public static final class styleable {
    public static final int CodeInputView_android_maxLength = 0;
    public static final int CodeInputView_borderHeight = 1;
    public static final int CodeInputView_borderImage = 2;
    public static final int CodeInputView_borderSpacing = 3;
    public static final int CodeInputView_borderWidth = 4;
    public static final int TitleView_CenterBgColor = 0;
    public static final int TitleView_CenterText = 1;
    public static final int TitleView_CenterTextColor = 2;
    public static final int TitleView_CenterTextSize = 3;
    public static final int TitleView_leftDownColor = 4;
    public static final int TitleView_leftDownText = 5;
    public static final int TitleView_leftText = 6;
    public static final int TitleView_rightDownText = 7;
    public static final int TitleView_rightText = 8;
    public static final int TitleView_rightTxtColor = 9;
    public static final int TitleView_showCenterText = 10;
    public static final int TitleView_showLeftIcon = 11;
    public static final int TitleView_showLine = 12;
    public static final int TitleView_showRightIcon = 13;
    public static final int[] CodeInputView = {android.R.attr.maxLength, R.attr.borderHeight, R.attr.borderImage, R.attr.borderSpacing, R.attr.borderWidth};
    public static final int[] TitleView = {R.attr.CenterBgColor, R.attr.CenterText, R.attr.CenterTextColor, R.attr.CenterTextSize, R.attr.leftDownColor, R.attr.leftDownText, R.attr.leftText, R.attr.rightDownText, R.attr.rightText, R.attr.rightTxtColor, R.attr.showCenterText, R.attr.showLeftIcon, R.attr.showLine, R.attr.showRightIcon};

    private styleable() {
    }
  }
}
