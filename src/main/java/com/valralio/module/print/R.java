package com.valralio.module.print;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int action_printParameterConfirmation_to_printDetails = 2131296353;
        public static final int action_printReport_to_printLog = 2131296354;
        public static final int action_to_printDetails = 2131296365;
        public static final int btnAddPrint = 2131296423;
        public static final int btnBack = 2131296425;
        public static final int btnCancel = 2131296427;
        public static final int btnConfirm = 2131296435;
        public static final int btnDelete = 2131296439;
        public static final int btnDeviceMonitor = 2131296442;
        public static final int btnPhoto = 2131296464;
        public static final int btnPrintAgain = 2131296466;
        public static final int btnPrintDetails = 2131296467;
        public static final int btnPrintLog = 2131296468;
        public static final int btnPrintShare = 2131296471;
        public static final int btnReset = 2131296475;
        public static final int clLoading = 2131296526;
        public static final int clPrintProgress = 2131296529;
        public static final int clPrintingSpeed = 2131296530;
        public static final int clProgress = 2131296531;
        public static final int clTaskSettings = 2131296537;
        public static final int container = 2131296557;
        public static final int etModelSize = 2131296641;
        public static final int etPrintNum = 2131296645;
        public static final int ibReportBg = 2131296696;
        public static final int image_view = 2131296704;
        public static final int itemView = 2131296721;
        public static final int ivBg = 2131296726;
        public static final int ivCheck = 2131296730;
        public static final int ivClose = 2131296731;
        public static final int ivEndPrint = 2131296741;
        public static final int ivIncreasePrintNum = 2131296745;
        public static final int ivLoading = 2131296747;
        public static final int ivModelProgress = 2131296754;
        public static final int ivModelThumbnail = 2131296755;
        public static final int ivOpenParameterSet = 2131296759;
        public static final int ivPicture = 2131296760;
        public static final int ivPrintSpeed = 2131296762;
        public static final int ivPrintThumbnail = 2131296763;
        public static final int ivProgress = 2131296764;
        public static final int ivReducePrintNum = 2131296766;
        public static final int ivReportIcon = 2131296767;
        public static final int ivSelectPrintSize = 2131296770;
        public static final int ivSelected = 2131296771;
        public static final int ivStartPrint = 2131296774;
        public static final int ivStatus = 2131296775;
        public static final int ivThumbnailBase = 2131296778;
        public static final int ivTopBg = 2131296781;
        public static final int ivUserAvatar = 2131296784;
        public static final int ivWarning = 2131296791;
        public static final int llCheck = 2131296833;
        public static final int llHistoryScreen = 2131296841;
        public static final int llModelName = 2131296844;
        public static final int llPrintConfig = 2131296851;
        public static final int llPrintNum = 2131296853;
        public static final int llPrintNumber = 2131296854;
        public static final int llPrintReason = 2131296855;
        public static final int llPrintSize = 2131296856;
        public static final int llPrintTaking = 2131296857;
        public static final int llPrintTotalDuration = 2131296858;
        public static final int pbStatus = 2131297010;
        public static final int printDetailsFragment = 2131297022;
        public static final int printHistoryFragment = 2131297023;
        public static final int printHistoryListFragment = 2131297024;
        public static final int printLogFragment = 2131297025;
        public static final int printParameterConfirmationFragment = 2131297026;
        public static final int printReportFragment = 2131297027;
        public static final int print_navigation = 2131297028;
        public static final int recycler_view = 2131297061;
        public static final int refresh = 2131297062;
        public static final int rlTitle = 2131297075;
        public static final int root_view = 2131297081;
        public static final int rvPrintingSpeed = 2131297095;
        public static final int rvRrepareStatus = 2131297096;
        public static final int rvScreenCondition = 2131297097;
        public static final int sbNozzleTargetTemperature = 2131297105;
        public static final int sbTargetTemperature = 2131297106;
        public static final int swipeMenuLayout = 2131297207;
        public static final int tabLayout = 2131297209;
        public static final int titleView = 2131297247;
        public static final int tvBedMaxTemp = 2131297272;
        public static final int tvBedMinTemp = 2131297273;
        public static final int tvBedTemp = 2131297274;
        public static final int tvCompensationX = 2131297283;
        public static final int tvCompensationY = 2131297284;
        public static final int tvCompensationZ = 2131297285;
        public static final int tvContent = 2131297288;
        public static final int tvCustom = 2131297292;
        public static final int tvCustomSize = 2131297293;
        public static final int tvDefaultSize = 2131297294;
        public static final int tvDeviceModel = 2131297298;
        public static final int tvDeviceName = 2131297299;
        public static final int tvEstimatedTime = 2131297306;
        public static final int tvHotendTemp = 2131297319;
        public static final int tvMaterial = 2131297327;
        public static final int tvModelName = 2131297331;
        public static final int tvModelSize = 2131297335;
        public static final int tvModelSizeRange = 2131297336;
        public static final int tvNozzleMaxTemp = 2131297350;
        public static final int tvNozzleMinTemp = 2131297351;
        public static final int tvNozzleTargetTemperature = 2131297352;
        public static final int tvPrintConfig = 2131297357;
        public static final int tvPrintLog = 2131297360;
        public static final int tvPrintNum = 2131297363;
        public static final int tvPrintNumber = 2131297364;
        public static final int tvPrintProgress = 2131297365;
        public static final int tvPrintReason = 2131297366;
        public static final int tvPrintSettings = 2131297367;
        public static final int tvPrintSize = 2131297368;
        public static final int tvPrintSizeValue = 2131297369;
        public static final int tvPrintStatus = 2131297371;
        public static final int tvPrintTaking = 2131297372;
        public static final int tvPrintTotalDuration = 2131297374;
        public static final int tvPrintingSpeed = 2131297375;
        public static final int tvProgress = 2131297378;
        public static final int tvScreen = 2131297391;
        public static final int tvScreenCondition = 2131297392;
        public static final int tvSpeed = 2131297394;
        public static final int tvState = 2131297395;
        public static final int tvStatusTxt = 2131297396;
        public static final int tvTargetTemperature = 2131297399;
        public static final int tvTaskName = 2131297400;
        public static final int tvTaskSettings = 2131297401;
        public static final int tvTime = 2131297402;
        public static final int tvTitle = 2131297403;
        public static final int tvUserName = 2131297412;
        public static final int vLineEnd = 2131297467;
        public static final int vLineStart = 2131297468;
        public static final int viewLine = 2131297477;
        public static final int view_pager = 2131297495;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_check_device_tips = 2131492942;
        public static final int dialog_end_print_tips = 2131492945;
        public static final int dialog_set_print_parameter = 2131492948;
        public static final int dialog_set_print_size = 2131492949;
        public static final int fragment_print_details = 2131492987;
        public static final int fragment_print_history = 2131492988;
        public static final int fragment_print_history_list = 2131492989;
        public static final int fragment_print_log = 2131492990;
        public static final int fragment_print_parameter_confirmation = 2131492991;
        public static final int fragment_print_report = 2131492992;
        public static final int item_print_history = 2131493026;
        public static final int item_print_history_new = 2131493027;
        public static final int item_print_history_screen = 2131493028;
        public static final int item_print_prepare_status = 2131493029;
        public static final int item_print_queue = 2131493030;
        public static final int item_printing_speed = 2131493031;
        public static final int item_printing_task = 2131493032;
        public static final int view_select_print_size = 2131493170;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int device_icon_device_type = 2131689536;
        public static final int model_bg_print_parameter_confirmation = 2131689615;
        public static final int model_btn_print_add = 2131689619;
        public static final int model_btn_print_preparation = 2131689621;
        public static final int model_btn_printing_back = 2131689622;
        public static final int model_btn_printing_cancel = 2131689623;
        public static final int model_btn_printing_cancel_gary = 2131689624;
        public static final int model_btn_printing_pause = 2131689625;
        public static final int model_btn_printing_start = 2131689626;
        public static final int model_gif_print_parameter_confirmation = 2131689629;
        public static final int model_gif_print_parameter_loading = 2131689630;
        public static final int model_icon_confirm_camera = 2131689634;
        public static final int model_pic_action_box_tab_white = 2131689653;
        public static final int model_pic_action_box_tab_white2 = 2131689654;
        public static final int model_pic_mesh = 2131689656;
        public static final int model_pic_printing_top = 2131689657;
        public static final int model_pic_progress_blank = 2131689658;
        public static final int model_pic_progress_fill_light = 2131689660;
        public static final int pic_progress_3x_00000 = 2131689664;
        public static final int pic_progress_3x_00001 = 2131689665;
        public static final int pic_progress_3x_00002 = 2131689666;
        public static final int pic_progress_3x_00003 = 2131689667;
        public static final int pic_progress_3x_00004 = 2131689668;
        public static final int pic_progress_3x_00005 = 2131689669;
        public static final int pic_progress_3x_00006 = 2131689670;
        public static final int pic_progress_3x_00007 = 2131689671;
        public static final int pic_progress_3x_00008 = 2131689672;
        public static final int pic_progress_3x_00009 = 2131689673;
        public static final int pic_progress_3x_00010 = 2131689674;
        public static final int pic_progress_3x_00011 = 2131689675;
        public static final int pic_progress_3x_00012 = 2131689676;
        public static final int pic_progress_3x_00013 = 2131689677;
        public static final int pic_progress_3x_00014 = 2131689678;
        public static final int pic_progress_3x_00015 = 2131689679;
        public static final int pic_progress_3x_00016 = 2131689680;
        public static final int pic_progress_3x_00017 = 2131689681;
        public static final int pic_progress_3x_00018 = 2131689682;
        public static final int pic_progress_3x_00019 = 2131689683;
        public static final int pic_progress_3x_00020 = 2131689684;
        public static final int pic_progress_3x_00021 = 2131689685;
        public static final int pic_progress_3x_00022 = 2131689686;
        public static final int pic_progress_3x_00023 = 2131689687;
        public static final int pic_progress_3x_00024 = 2131689688;
        public static final int pic_progress_3x_00025 = 2131689689;
        public static final int pic_progress_3x_00026 = 2131689690;
        public static final int pic_progress_3x_00027 = 2131689691;
        public static final int pic_progress_3x_00028 = 2131689692;
        public static final int pic_progress_3x_00029 = 2131689693;
        public static final int pic_progress_3x_00030 = 2131689694;
        public static final int pic_progress_3x_00031 = 2131689695;
        public static final int pic_progress_3x_00032 = 2131689696;
        public static final int pic_progress_3x_00033 = 2131689697;
        public static final int pic_progress_3x_00034 = 2131689698;
        public static final int pic_progress_3x_00035 = 2131689699;
        public static final int pic_progress_3x_00036 = 2131689700;
        public static final int pic_progress_3x_00037 = 2131689701;
        public static final int pic_progress_3x_00038 = 2131689702;
        public static final int pic_progress_3x_00039 = 2131689703;
        public static final int pic_progress_3x_00040 = 2131689704;
        public static final int pic_progress_3x_00041 = 2131689705;
        public static final int pic_progress_3x_00042 = 2131689706;
        public static final int pic_progress_3x_00043 = 2131689707;
        public static final int pic_progress_3x_00044 = 2131689708;
        public static final int pic_progress_3x_00045 = 2131689709;
        public static final int pic_progress_3x_00046 = 2131689710;
        public static final int pic_progress_3x_00047 = 2131689711;
        public static final int pic_progress_3x_00048 = 2131689712;
        public static final int pic_progress_3x_00049 = 2131689713;
        public static final int pic_progress_3x_00050 = 2131689714;
        public static final int pic_progress_3x_00051 = 2131689715;
        public static final int pic_progress_3x_00052 = 2131689716;
        public static final int pic_progress_3x_00053 = 2131689717;
        public static final int pic_progress_3x_00054 = 2131689718;
        public static final int pic_progress_3x_00055 = 2131689719;
        public static final int pic_progress_3x_00056 = 2131689720;
        public static final int pic_progress_3x_00057 = 2131689721;
        public static final int pic_progress_3x_00058 = 2131689722;
        public static final int pic_progress_3x_00059 = 2131689723;
        public static final int pic_progress_3x_00060 = 2131689724;
        public static final int pic_progress_3x_00061 = 2131689725;
        public static final int pic_progress_3x_00062 = 2131689726;
        public static final int pic_progress_3x_00063 = 2131689727;
        public static final int pic_progress_3x_00064 = 2131689728;
        public static final int pic_progress_3x_00065 = 2131689729;
        public static final int pic_progress_3x_00066 = 2131689730;
        public static final int pic_progress_3x_00067 = 2131689731;
        public static final int pic_progress_3x_00068 = 2131689732;
        public static final int pic_progress_3x_00069 = 2131689733;
        public static final int pic_progress_3x_00070 = 2131689734;
        public static final int pic_progress_3x_00071 = 2131689735;
        public static final int pic_progress_3x_00072 = 2131689736;
        public static final int pic_progress_3x_00073 = 2131689737;
        public static final int pic_progress_3x_00074 = 2131689738;
        public static final int pic_progress_3x_00075 = 2131689739;
        public static final int pic_progress_3x_00076 = 2131689740;
        public static final int pic_progress_3x_00077 = 2131689741;
        public static final int pic_progress_3x_00078 = 2131689742;
        public static final int pic_progress_3x_00079 = 2131689743;
        public static final int pic_progress_3x_00080 = 2131689744;
        public static final int pic_progress_3x_00081 = 2131689745;
        public static final int pic_progress_3x_00082 = 2131689746;
        public static final int pic_progress_3x_00083 = 2131689747;
        public static final int pic_progress_3x_00084 = 2131689748;
        public static final int pic_progress_3x_00085 = 2131689749;
        public static final int pic_progress_3x_00086 = 2131689750;
        public static final int pic_progress_3x_00087 = 2131689751;
        public static final int pic_progress_3x_00088 = 2131689752;
        public static final int pic_progress_3x_00089 = 2131689753;
        public static final int pic_progress_3x_00090 = 2131689754;
        public static final int pic_progress_3x_00091 = 2131689755;
        public static final int pic_progress_3x_00092 = 2131689756;
        public static final int pic_progress_3x_00093 = 2131689757;
        public static final int pic_progress_3x_00094 = 2131689758;
        public static final int pic_progress_3x_00095 = 2131689759;
        public static final int pic_progress_3x_00096 = 2131689760;
        public static final int pic_progress_3x_00097 = 2131689761;
        public static final int pic_progress_3x_00098 = 2131689762;
        public static final int pic_progress_3x_00099 = 2131689763;
        public static final int pic_progress_3x_00100 = 2131689764;
        public static final int print_bg_print_report = 2131689765;
        public static final int print_bg_print_report2 = 2131689766;
        public static final int print_icon_confirm_check_box = 2131689767;
        public static final int print_icon_confirm_input_minus = 2131689768;
        public static final int print_icon_confirm_input_plus = 2131689769;
        public static final int print_icon_confirm_reset = 2131689770;
        public static final int print_icon_confirm_task = 2131689771;
        public static final int print_icon_confirm_type = 2131689772;
        public static final int print_icon_confirm_warning = 2131689773;
        public static final int print_icon_print_fail = 2131689774;
        public static final int print_icon_print_success = 2131689775;
        public static final int print_icon_printing_ready = 2131689776;
        public static final int print_icon_printing_temp_bed = 2131689777;
        public static final int print_icon_printing_temp_hotend = 2131689778;
        public static final int print_icon_printing_time = 2131689779;
        public static final int print_icon_printing_warning = 2131689780;
        public static final int print_pic_report = 2131689781;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int print_navigation = 2131755012;

        private navigation() {
        }
    }

    public static final class drawable {
        public static final int print_icon_print_status_fail = 2131231013;
        public static final int print_icon_print_status_success = 2131231014;
        public static final int print_icon_print_status_suspension = 2131231015;
        public static final int print_icon_print_status_wait = 2131231016;

        private drawable() {
        }
    }

    public static final class string {
        public static final int print_cancel_print_records_tips = 2131952111;
        public static final int print_cancel_printing_tips = 2131952112;
        public static final int print_delete_print_records_tips = 2131952113;
        public static final int print_details_action_response_timeout_pause = 2131952114;
        public static final int print_details_action_response_timeout_quick_print = 2131952115;
        public static final int print_details_action_response_timeout_resume = 2131952116;
        public static final int print_details_action_response_timeout_stop = 2131952117;
        public static final int print_details_automatic_start_print_task = 2131952118;
        public static final int print_details_cancel_print_task = 2131952119;
        public static final int print_details_change_print_status_success_pause = 2131952120;
        public static final int print_details_change_print_status_success_resume = 2131952121;
        public static final int print_details_change_print_status_success_stop = 2131952122;
        public static final int print_details_device_not_supported_fast_print = 2131952123;
        public static final int print_details_estimated_remaining_time = 2131952124;
        public static final int print_details_print_info_error = 2131952125;
        public static final int print_details_print_list = 2131952126;
        public static final int print_details_print_quick_mode = 2131952127;
        public static final int print_details_print_status_pause = 2131952128;
        public static final int print_details_print_status_preparing = 2131952129;
        public static final int print_details_print_status_resume = 2131952130;
        public static final int print_details_print_status_start = 2131952131;
        public static final int print_details_quick_print_close = 2131952132;
        public static final int print_details_quick_print_open = 2131952133;
        public static final int print_details_set_quick_print_success = 2131952134;
        public static final int print_details_stop_print_task = 2131952135;
        public static final int print_details_stop_print_task_tips = 2131952136;
        public static final int print_device_size_info_error = 2131952137;
        public static final int print_miss_camera_info_prompt = 2131952138;
        public static final int print_operation_print_records_tips = 2131952139;
        public static final int print_print_confirmation_parameter_error = 2131952140;
        public static final int print_print_confirmation_tips = 2131952141;
        public static final int print_print_history_device_name = 2131952142;
        public static final int print_print_history_joining_time = 2131952143;
        public static final int print_print_history_start_time = 2131952144;
        public static final int print_print_history_time_consuming = 2131952145;
        public static final int print_print_log_title = 2131952146;
        public static final int print_print_monitoring_btn = 2131952147;
        public static final int print_print_parameter_confirmation = 2131952148;
        public static final int print_print_parameter_enter_print_size = 2131952149;
        public static final int print_print_parameter_material_unknown = 2131952150;
        public static final int print_print_parameter_model = 2131952151;
        public static final int print_print_parameter_model_size = 2131952152;
        public static final int print_print_parameter_modification_scope = 2131952153;
        public static final int print_print_parameter_size_overstep_tips_1 = 2131952154;
        public static final int print_print_parameter_size_overstep_tips_2 = 2131952155;
        public static final int print_print_records_all = 2131952156;
        public static final int print_print_records_configuration_file = 2131952157;
        public static final int print_print_records_fail = 2131952158;
        public static final int print_print_records_file_name = 2131952159;
        public static final int print_print_records_generate_poster = 2131952160;
        public static final int print_print_records_history = 2131952161;
        public static final int print_print_records_number = 2131952162;
        public static final int print_print_records_printing_error_reason = 2131952163;
        public static final int print_print_records_printing_time = 2131952164;
        public static final int print_print_records_queue = 2131952165;
        public static final int print_print_records_reprint = 2131952166;
        public static final int print_print_records_stop = 2131952167;
        public static final int print_print_records_success = 2131952168;
        public static final int print_print_records_title = 2131952169;
        public static final int print_print_records_view_details = 2131952170;
        public static final int print_print_records_view_print_log = 2131952171;
        public static final int print_print_size_adapt = 2131952172;
        public static final int print_print_size_custom = 2131952173;
        public static final int print_print_size_default = 2131952174;
        public static final int print_printing_preparation_tips = 2131952175;
        public static final int print_set_print_parameter_join_queue = 2131952176;
        public static final int print_set_print_parameter_material = 2131952177;
        public static final int print_set_print_parameter_material_compensate_x = 2131952178;
        public static final int print_set_print_parameter_material_compensate_y = 2131952179;
        public static final int print_set_print_parameter_material_compensate_z = 2131952180;
        public static final int print_set_print_parameter_num = 2131952181;
        public static final int print_set_print_parameter_printer = 2131952182;
        public static final int print_set_print_parameter_size = 2131952183;
        public static final int print_set_print_parameter_size_default = 2131952184;
        public static final int print_set_print_parameter_speed = 2131952185;
        public static final int print_set_print_parameter_switching_speed_mode_tips = 2131952186;
        public static final int print_set_print_parameter_target_temperature_bed = 2131952187;
        public static final int print_set_print_parameter_target_temperature_nozzle = 2131952188;
        public static final int print_set_print_parameter_tips = 2131952189;
        public static final int print_set_print_parameter_title = 2131952190;
        public static final int print_start_printing = 2131952191;
        public static final int print_view_print_workbench_tips = 2131952192;

        private string() {
        }
    }
}
