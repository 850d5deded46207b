package com.valralio.module.model;

public final class R {

    public static final class attr {
        public static final int bgColor = 2130968711;
        public static final int calibrationColor = 2130968755;
        public static final int calibrationLong = 2130968756;
        public static final int calibrationShort = 2130968757;
        public static final int calibrationWidth = 2130968758;
        public static final int gapWidth = 2130969177;
        public static final int maxValue = 2130969490;
        public static final int minValue = 2130969509;
        public static final int per = 2130969612;
        public static final int perCount = 2130969613;
        public static final int textColor = 2130969948;
        public static final int textSize = 2130969966;
        public static final int triangleColor = 2130970125;
        public static final int triangleHeight = 2130970126;
        public static final int value = 2130970152;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int device_bg_1e242c_radius_8 = 2131230916;
        public static final int device_bg_292d34_radius_8 = 2131230917;
        public static final int device_bg_313840_0_8_8_0 = 2131230918;
        public static final int device_bg_313840_radius_4 = 2131230919;
        public static final int device_bg_313840_radius_8 = 2131230920;
        public static final int device_bg_f5f8f8_32_32_0_0 = 2131230921;
        public static final int device_bg_model_overlap_tips = 2131230922;
        public static final int model_pic_ruler_box = 2131230961;

        private drawable() {
        }
    }

    private R() {
    }

    public static final class id {
        public static final int SelectPrintModelFragment = 2131296284;
        public static final int action_to_loadModelFile = 2131296362;
        public static final int addModelGroupFragment = 2131296378;
        public static final int bannerView = 2131296399;
        public static final int bannerhome_img = 2131296402;
        public static final int bgHotModel = 2131296408;
        public static final int bottomView = 2131296415;
        public static final int btnAddModel = 2131296422;
        public static final int btnAutoLayout = 2131296424;
        public static final int btnBack = 2131296425;
        public static final int btnCancelSearch = 2131296428;
        public static final int btnConnectedDevice = 2131296436;
        public static final int btnCustomerService = 2131296438;
        public static final int btnDelete = 2131296439;
        public static final int btnDeleteHistoricalSearch = 2131296440;
        public static final int btnDeleteSearchContent = 2131296441;
        public static final int btnGuide = 2131296444;
        public static final int btnMessage = 2131296448;
        public static final int btnModelCopy = 2131296449;
        public static final int btnModelDelete = 2131296450;
        public static final int btnModelEdit = 2131296451;
        public static final int btnModelImage = 2131296452;
        public static final int btnModelMove = 2131296453;
        public static final int btnModelReset = 2131296454;
        public static final int btnModelRotate = 2131296455;
        public static final int btnModelZoom = 2131296456;
        public static final int btnOpenAll = 2131296462;
        public static final int btnPrint = 2131296465;
        public static final int btnRefreshHotSearch = 2131296473;
        public static final int btnScanQRCode = 2131296477;
        public static final int btnSearchModel = 2131296478;
        public static final int btnSelectAll = 2131296479;
        public static final int btnSelectMaterial = 2131296480;
        public static final int btnSelectModel = 2131296481;
        public static final int btnSelectVisualAngle = 2131296482;
        public static final int btnStartPrinting = 2131296484;
        public static final int btnToConfigure = 2131296486;
        public static final int btnUpdate = 2131296488;
        public static final int btnUpdateModel = 2131296489;
        public static final int btn_commit = 2131296491;
        public static final int cardView = 2131296501;
        public static final int cbSupport = 2131296503;
        public static final int cbText = 2131296504;
        public static final int clGroupName = 2131296523;
        public static final int clGroupType = 2131296524;
        public static final int clItem = 2131296525;
        public static final int clModelList = 2131296527;
        public static final int clRulerX = 2131296532;
        public static final int clRulerY = 2131296533;
        public static final int clRulerZ = 2131296534;
        public static final int clSetPublic = 2131296535;
        public static final int clTab = 2131296536;
        public static final int clTitle = 2131296538;
        public static final int clUpdataModel = 2131296539;
        public static final int clUserInfo = 2131296540;
        public static final int container = 2131296557;
        public static final int deviceModelFragment = 2131296593;
        public static final int etDescription = 2131296636;
        public static final int etModelGroupName = 2131296640;
        public static final int etSearch = 2131296646;
        public static final int etSearchContent = 2131296647;
        public static final int fragment = 2131296671;
        public static final int imageView = 2131296703;
        public static final int itemView = 2131296721;
        public static final int ivAddImage = 2131296723;
        public static final int ivAddModelGroup = 2131296724;
        public static final int ivBgRulerX = 2131296727;
        public static final int ivBgRulerY = 2131296728;
        public static final int ivBgRulerZ = 2131296729;
        public static final int ivClose = 2131296731;
        public static final int ivCollection = 2131296732;
        public static final int ivCurrentVisualAngle = 2131296735;
        public static final int ivDelete = 2131296737;
        public static final int ivHot = 2131296742;
        public static final int ivIcon = 2131296743;
        public static final int ivLine = 2131296746;
        public static final int ivMarketingCard = 2131296752;
        public static final int ivModelIcon = 2131296753;
        public static final int ivPicture = 2131296760;
        public static final int ivSearch = 2131296768;
        public static final int ivSelect = 2131296769;
        public static final int ivSelected = 2131296771;
        public static final int ivUserHead = 2131296785;
        public static final int ivVisualAngleBottom = 2131296786;
        public static final int ivVisualAngleLeft = 2131296787;
        public static final int ivVisualAngleNot = 2131296788;
        public static final int ivVisualAngleRight = 2131296789;
        public static final int ivVisualAngleTop = 2131296790;
        public static final int layoutHistoricalSearch = 2131296806;
        public static final int layoutHotSearch = 2131296807;
        public static final int layoutModels = 2131296808;
        public static final int layoutTitle = 2131296810;
        public static final int line = 2131296818;
        public static final int lineModelCollection = 2131296822;
        public static final int lineModelDownload = 2131296823;
        public static final int lineModelUpload = 2131296824;
        public static final int llContent = 2131296834;
        public static final int llEditModel = 2131296837;
        public static final int llModelScreen = 2131296845;
        public static final int llOnlineDeviceNum = 2131296848;
        public static final int llPrintModel = 2131296852;
        public static final int llSearch = 2131296859;
        public static final int loadModelFileFragment = 2131296867;
        public static final int modelDetailsFragment = 2131296924;
        public static final int modelFragment = 2131296925;
        public static final int modelGroupDetailsFragment = 2131296926;
        public static final int models_navigation = 2131296927;
        public static final int myModelFragment = 2131296960;
        public static final int pbDownloadModel = 2131297008;
        public static final int pbLoadModel = 2131297009;
        public static final int progressBar = 2131297031;
        public static final int radioGroup = 2131297052;
        public static final int radio_female = 2131297053;
        public static final int radio_man = 2131297054;
        public static final int recyclerPic = 2131297058;
        public static final int recyclerView = 2131297059;
        public static final int recycler_view = 2131297061;
        public static final int refresh = 2131297062;
        public static final int refreshLayout = 2131297063;
        public static final int rl_content = 2131297076;
        public static final int root_view = 2131297081;
        public static final int rvHistoricalSearch = 2131297090;
        public static final int rvHotSearch = 2131297091;
        public static final int rvModelType = 2131297092;
        public static final int rvModelTypeTab = 2131297093;
        public static final int rvModels = 2131297094;
        public static final int rvSelectModel = 2131297098;
        public static final int rv_model_type = 2131297100;
        public static final int sbModelZoom = 2131297104;
        public static final int scrollView = 2131297114;
        public static final int searchModelFragment = 2131297116;
        public static final int tabLayout = 2131297209;
        public static final int titleView = 2131297247;
        public static final int tvAddModel = 2131297270;
        public static final int tvContent = 2131297288;
        public static final int tvCreatedAt = 2131297289;
        public static final int tvDescribe = 2131297295;
        public static final int tvDescriptionNum = 2131297296;
        public static final int tvDescriptionTitle = 2131297297;
        public static final int tvFileNum = 2131297307;
        public static final int tvFileSize = 2131297308;
        public static final int tvFileType = 2131297309;
        public static final int tvGiveNum = 2131297313;
        public static final int tvGroupName = 2131297314;
        public static final int tvGroupType = 2131297315;
        public static final int tvHistoricalSearch = 2131297316;
        public static final int tvHotModel = 2131297317;
        public static final int tvHotSearch = 2131297318;
        public static final int tvLeftFileSize = 2131297324;
        public static final int tvModelCollection = 2131297328;
        public static final int tvModelDescription = 2131297329;
        public static final int tvModelDownload = 2131297330;
        public static final int tvModelName = 2131297331;
        public static final int tvModelNum = 2131297332;
        public static final int tvModelOverlapTips = 2131297333;
        public static final int tvModelScreenConfirm = 2131297334;
        public static final int tvModelTitle = 2131297337;
        public static final int tvModelType = 2131297338;
        public static final int tvModelTypeAll = 2131297339;
        public static final int tvModelTypeFdm = 2131297340;
        public static final int tvModelTypeGgh = 2131297341;
        public static final int tvModelUpload = 2131297342;
        public static final int tvName = 2131297346;
        public static final int tvOnlineDeviceNum = 2131297353;
        public static final int tvPosition = 2131297355;
        public static final int tvPrintBrace = 2131297356;
        public static final int tvPrintHeight = 2131297358;
        public static final int tvPrintMaterial = 2131297361;
        public static final int tvPrintModel = 2131297362;
        public static final int tvPrintNum = 2131297363;
        public static final int tvPrintSpeed = 2131297370;
        public static final int tvPrintTime = 2131297373;
        public static final int tvPublic = 2131297379;
        public static final int tvReset = 2131297382;
        public static final int tvRightFileSize = 2131297383;
        public static final int tvRulerValueX = 2131297384;
        public static final int tvRulerValueY = 2131297385;
        public static final int tvRulerValueZ = 2131297386;
        public static final int tvRulerX = 2131297387;
        public static final int tvRulerY = 2131297388;
        public static final int tvRulerZ = 2131297389;
        public static final int tvScaleValue = 2131297390;
        public static final int tvSelect = 2131297393;
        public static final int tvTitle = 2131297403;
        public static final int tvType = 2131297404;
        public static final int tvTypeName = 2131297405;
        public static final int tvUploadModel = 2131297406;
        public static final int tvUploadModelNum = 2131297407;
        public static final int tvUploadPic = 2131297408;
        public static final int tvUploadPicNum = 2131297409;
        public static final int tvUserName = 2131297412;
        public static final int tvZoomMax = 2131297416;
        public static final int tvZoomMin = 2131297417;
        public static final int tvZoomValue = 2131297418;
        public static final int updateModelGroupFragment = 2131297449;
        public static final int view = 2131297473;
        public static final int viewLine = 2131297477;
        public static final int viewModelGcodeDetails = 2131297478;
        public static final int viewOcclusion = 2131297479;
        public static final int viewPage = 2131297480;
        public static final int viewRedDot = 2131297482;
        public static final int viewRulerX = 2131297483;
        public static final int viewRulerY = 2131297484;
        public static final int viewRulerZ = 2131297485;
        public static final int viewScaleLine = 2131297486;
        public static final int view_edit_model_btn_bottom = 2131297489;
        public static final int view_edit_model_btn_left = 2131297490;
        public static final int view_edit_model_btn_right_visual_angle = 2131297491;
        public static final int view_pager = 2131297495;
        public static final int vpModels = 2131297504;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_model = 2131492909;
        public static final int activity_edit_model = 2131492910;
        public static final int activity_search_model = 2131492915;
        public static final int banner_itemhome = 2131492918;
        public static final int circle_item_imageselest = 2131492921;
        public static final int dialog_edit_printer_ruler = 2131492944;
        public static final int dialog_model_zoom = 2131492946;
        public static final int fragment_add_model_group = 2131492952;
        public static final int fragment_base_model_list = 2131492954;
        public static final int fragment_device_model = 2131492964;
        public static final int fragment_device_model_list = 2131492965;
        public static final int fragment_home = 2131492972;
        public static final int fragment_model = 2131492978;
        public static final int fragment_model_details = 2131492979;
        public static final int fragment_model_group_details = 2131492980;
        public static final int fragment_model_list = 2131492981;
        public static final int fragment_my_model = 2131492982;
        public static final int fragment_network_model = 2131492985;
        public static final int fragment_network_model_list = 2131492986;
        public static final int fragment_search_model = 2131492996;
        public static final int fragment_search_model_list = 2131492997;
        public static final int fragment_select_print_model = 2131492999;
        public static final int fragment_update_model_group = 2131493004;
        public static final int item_device_local_model = 2131493009;
        public static final int item_device_model = 2131493010;
        public static final int item_edit_model_ruler = 2131493011;
        public static final int item_hot_model = 2131493013;
        public static final int item_hot_search = 2131493014;
        public static final int item_marketing_card = 2131493016;
        public static final int item_model_details_models = 2131493018;
        public static final int item_model_group = 2131493019;
        public static final int item_model_network_group = 2131493020;
        public static final int item_model_picture = 2131493021;
        public static final int item_model_type = 2131493022;
        public static final int item_model_type_horizontal = 2131493023;
        public static final int item_model_type_tab = 2131493024;
        public static final int item_model_type_vertica = 2131493025;
        public static final int item_select_group_model = 2131493033;
        public static final int item_select_model = 2131493034;
        public static final int item_select_print_model = 2131493035;
        public static final int item_update_model = 2131493037;
        public static final int item_update_model_new = 2131493038;
        public static final int popup_edit_model_select_bottom = 2131493116;
        public static final int view_edit_model_btn_bottom = 2131493158;
        public static final int view_edit_model_btn_left = 2131493159;
        public static final int view_edit_model_btn_right_visual_angle = 2131493160;
        public static final int view_edit_model_ruler_header = 2131493161;
        public static final int view_guide_simple = 2131493162;
        public static final int view_guide_simple_2 = 2131493163;
        public static final int view_guide_simple_3 = 2131493164;
        public static final int view_guide_simple_4 = 2131493165;
        public static final int view_model_gcode_details = 2131493167;
        public static final int view_qt_expand = 2131493169;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int btn_back_dark = 2131689473;
        public static final int device_bg_btn_print = 2131689514;
        public static final int device_icon_add_darkmode = 2131689530;
        public static final int device_icon_model_auto_layout = 2131689537;
        public static final int device_icon_model_copy = 2131689538;
        public static final int device_icon_model_delete = 2131689539;
        public static final int device_icon_model_image = 2131689540;
        public static final int device_icon_model_move = 2131689541;
        public static final int device_icon_model_overlap = 2131689542;
        public static final int device_icon_model_reset = 2131689543;
        public static final int device_icon_model_rotate = 2131689544;
        public static final int device_icon_model_visual_angle_bottom = 2131689545;
        public static final int device_icon_model_visual_angle_left = 2131689546;
        public static final int device_icon_model_visual_angle_more = 2131689547;
        public static final int device_icon_model_visual_angle_not = 2131689548;
        public static final int device_icon_model_visual_angle_right = 2131689549;
        public static final int device_icon_model_visual_angle_top = 2131689550;
        public static final int device_icon_model_zoom = 2131689551;
        public static final int device_pic_rulersign = 2131689566;
        public static final int home_btn_connected_device = 2131689568;
        public static final int home_btn_device = 2131689569;
        public static final int home_btn_print = 2131689570;
        public static final int home_icon_connected_device = 2131689571;
        public static final int home_icon_guide = 2131689572;
        public static final int home_icon_online_device_num = 2131689573;
        public static final int home_icon_print = 2131689574;
        public static final int home_pic_guide_page_1 = 2131689575;
        public static final int home_pic_guide_page_2 = 2131689576;
        public static final int home_pic_guide_page_3 = 2131689577;
        public static final int home_pic_guide_page_4 = 2131689578;
        public static final int home_pic_guide_page_next = 2131689579;
        public static final int ic_launcher = 2131689580;
        public static final int main_icon_home_1 = 2131689603;
        public static final int main_icon_home_2 = 2131689604;
        public static final int main_icon_home_3 = 2131689605;
        public static final int main_icon_home_4 = 2131689606;
        public static final int main_icon_home_notice = 2131689607;
        public static final int main_icon_home_service = 2131689608;
        public static final int main_icon_model_give_state_on = 2131689609;
        public static final int main_icon_search_white = 2131689610;
        public static final int main_pic_home_bg = 2131689611;
        public static final int main_pic_home_sanlv = 2131689612;
        public static final int main_pic_hot_bg = 2131689613;
        public static final int model_btn_model_edit_bg = 2131689616;
        public static final int model_btn_model_editcard = 2131689617;
        public static final int model_btn_model_sharecard = 2131689618;
        public static final int model_btn_print_bg_noshadow = 2131689620;
        public static final int model_btn_upload_noshadow = 2131689627;
        public static final int model_collection_empty = 2131689628;
        public static final int model_icon_add_model = 2131689631;
        public static final int model_icon_card_favorite = 2131689632;
        public static final int model_icon_card_favorite_not = 2131689633;
        public static final int model_icon_folder = 2131689635;
        public static final int model_icon_model_edit = 2131689636;
        public static final int model_icon_model_edit_big = 2131689637;
        public static final int model_icon_model_print = 2131689638;
        public static final int model_icon_model_print_big = 2131689639;
        public static final int model_icon_modeldetail_layer = 2131689640;
        public static final int model_icon_modeldetail_layerheight = 2131689641;
        public static final int model_icon_modeldetail_meterial = 2131689642;
        public static final int model_icon_modeldetail_speed = 2131689643;
        public static final int model_icon_modeldetail_support = 2131689644;
        public static final int model_icon_modeldetail_time = 2131689645;
        public static final int model_icon_modeldetail_type = 2131689646;
        public static final int model_icon_select = 2131689647;
        public static final int model_icon_upload_delete = 2131689648;
        public static final int model_icon_upload_flies = 2131689649;
        public static final int model_icon_upload_warning = 2131689650;
        public static final int model_list_tab_ellipse = 2131689651;
        public static final int model_load_empty = 2131689652;
        public static final int model_pic_add_pic = 2131689655;
        public static final int model_pic_progress_fill_0_mask = 2131689659;
        public static final int model_pick_popup_arrow = 2131689661;
        public static final int model_search_empty = 2131689662;
        public static final int modet_icon_model_print = 2131689663;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int models_navigation = 2131755011;

        private navigation() {
        }
    }

    public static final class string {
        public static final int device_add_model_model_file_format = 2131951730;
        public static final int device_add_model_model_not_exist = 2131951731;
        public static final int device_add_model_model_unrecognized = 2131951732;
        public static final int device_add_model_result_success = 2131951733;
        public static final int device_edit_model_add_brace = 2131951777;
        public static final int device_edit_model_btn_add = 2131951778;
        public static final int device_edit_model_btn_adjust_layout = 2131951779;
        public static final int device_edit_model_btn_auto_layout = 2131951780;
        public static final int device_edit_model_btn_copy = 2131951781;
        public static final int device_edit_model_btn_delete = 2131951782;
        public static final int device_edit_model_btn_direct_print = 2131951783;
        public static final int device_edit_model_btn_image = 2131951784;
        public static final int device_edit_model_btn_move = 2131951785;
        public static final int device_edit_model_btn_reset = 2131951786;
        public static final int device_edit_model_btn_rotate = 2131951787;
        public static final int device_edit_model_btn_zoom = 2131951788;
        public static final int device_edit_model_model_data_error = 2131951789;
        public static final int device_edit_model_model_download_failed = 2131951790;
        public static final int device_edit_model_model_out_of_bounds = 2131951791;
        public static final int device_edit_model_model_overlap = 2131951792;
        public static final int device_edit_model_name_tips = 2131951793;
        public static final int device_edit_model_not_model_data = 2131951794;
        public static final int device_edit_model_overlap_tips = 2131951795;
        public static final int device_edit_model_ruler_btn_reset = 2131951796;
        public static final int device_edit_model_ruler_btn_use_all = 2131951797;
        public static final int device_edit_model_select_config = 2131951798;
        public static final int device_edit_model_select_material = 2131951799;
        public static final int device_edit_model_select_model = 2131951800;
        public static final int device_edit_model_select_model_tips = 2131951801;
        public static final int device_edit_model_start_printing = 2131951802;
        public static final int device_edit_model_title = 2131951803;
        public static final int home_find = 2131951848;
        public static final int home_hot_model_subheading = 2131951849;
        public static final int home_hot_model_title = 2131951850;
        public static final int home_print_monitoring = 2131951851;
        public static final int home_search_hot_model = 2131951852;
        public static final int home_valralio_shopping_mall = 2131951853;
        public static final int home_user_guide_page_1_content = 2131951854;
        public static final int home_user_guide_page_1_title = 2131951855;
        public static final int home_user_guide_page_2_content = 2131951856;
        public static final int home_user_guide_page_3_content = 2131951857;
        public static final int home_user_guide_page_3_title = 2131951858;
        public static final int home_user_guide_page_4_btn = 2131951859;
        public static final int home_user_guide_page_4_content = 2131951860;
        public static final int main_home_connected_device = 2131951895;
        public static final int main_home_function_guide = 2131951896;
        public static final int main_home_in_line_device = 2131951897;
        public static final int main_home_print = 2131951898;
        public static final int main_model_screen_model_type = 2131951899;
        public static final int main_model_screen_model_type_all = 2131951900;
        public static final int main_model_screen_model_type_fdm = 2131951901;
        public static final int main_model_screen_model_type_ggh = 2131951902;
        public static final int main_model_search_model_hint = 2131951903;
        public static final int main_model_tab_local_model = 2131951906;
        public static final int main_model_tab_network_model = 2131951907;
        public static final int model_cancel_collection = 2131951933;
        public static final int model_cancel_collection_success = 2131951934;
        public static final int model_create_input_model_group_name_tips = 2131951935;
        public static final int model_create_model_add_description = 2131951936;
        public static final int model_create_model_add_description_tips = 2131951937;
        public static final int model_create_model_add_files = 2131951938;
        public static final int model_create_model_file_existence = 2131951939;
        public static final int model_create_model_file_get_model_thumbnail_tips = 2131951940;
        public static final int model_create_model_file_upload_complete_tips = 2131951941;
        public static final int model_create_model_file_upload_tips = 2131951942;
        public static final int model_create_model_group = 2131951943;
        public static final int model_create_model_group_name = 2131951944;
        public static final int model_create_model_group_name_limit = 2131951945;
        public static final int model_create_model_group_title = 2131951946;
        public static final int model_create_model_pic_upload_tips = 2131951947;
        public static final int model_create_model_public_settings = 2131951948;
        public static final int model_create_model_share_to_community = 2131951949;
        public static final int model_create_model_share_to_community_not_public = 2131951950;
        public static final int model_create_model_slice_file_tips = 2131951951;
        public static final int model_create_model_upload_cover = 2131951952;
        public static final int model_create_model_upload_files = 2131951953;
        public static final int model_delete_model_group = 2131951954;
        public static final int model_delete_or_cancel_collection_model_group = 2131951955;
        public static final int model_details_actual_size = 2131951956;
        public static final int model_details_btn_print_all = 2131951957;
        public static final int model_details_btn_print_select = 2131951958;
        public static final int model_details_collection = 2131951959;
        public static final int model_details_favorite = 2131951960;
        public static final int model_details_file_name = 2131951961;
        public static final int model_details_file_num = 2131951962;
        public static final int model_details_file_size = 2131951963;
        public static final int model_details_file_type = 2131951964;
        public static final int model_details_model_editing_not_supported = 2131951965;
        public static final int model_details_model_nun = 2131951966;
        public static final int model_details_slice_size = 2131951967;
        public static final int model_details_title_group = 2131951968;
        public static final int model_details_title_model = 2131951969;
        public static final int model_details_upload_time = 2131951970;
        public static final int model_edit_model_zoom = 2131951971;
        public static final int model_model_details_edit_model = 2131951972;
        public static final int model_model_details_print_brace = 2131951973;
        public static final int model_model_details_print_height = 2131951974;
        public static final int model_model_details_print_material = 2131951975;
        public static final int model_model_details_print_model = 2131951976;
        public static final int model_model_details_print_num = 2131951977;
        public static final int model_model_details_print_speed = 2131951978;
        public static final int model_model_details_print_time = 2131951979;
        public static final int model_model_list_item_edit = 2131951980;
        public static final int model_model_list_item_print = 2131951981;
        public static final int model_modify_model_group_info = 2131951982;
        public static final int model_no_favorite_data = 2131951983;
        public static final int model_no_file_data = 2131951984;
        public static final int model_no_model_data = 2131951985;
        public static final int model_print_model_existing_tasks = 2131951986;
        public static final int model_print_model_no_available_devices = 2131951987;
        public static final int model_print_no_device = 2131951988;
        public static final int model_search_hot_model = 2131951989;
        public static final int model_search_model_clear_keyword = 2131951990;
        public static final int model_search_model_input_keyword = 2131951991;
        public static final int model_search_model_no_data_found = 2131951992;
        public static final int model_select_get_model_timeout = 2131951993;
        public static final int model_select_historical_keyword = 2131951994;
        public static final int model_select_hot_keyword = 2131951995;
        public static final int model_select_model_all = 2131951996;
        public static final int model_select_model_all_cancel = 2131951997;
        public static final int model_select_model_btn = 2131951998;
        public static final int model_select_model_tips = 2131951999;
        public static final int model_select_print_model = 2131952000;
        public static final int model_select_print_model_expand_all = 2131952001;
        public static final int model_select_print_model_stow_all = 2131952002;
        public static final int model_update_model_group = 2131952003;

        private string() {
        }
    }

    public static final class style {
        public static final int ThemeEditPrinter = 2132017791;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] TapeView = {2130968711, 2130968755, 2130968756, 2130968757, 2130968758, 2130969177, 2130969490, 2130969509, 2130969612, 2130969613, 2130969948, 2130969966, 2130970125, 2130970126, 2130970152};
        public static final int TapeView_bgColor = 0;
        public static final int TapeView_calibrationColor = 1;
        public static final int TapeView_calibrationLong = 2;
        public static final int TapeView_calibrationShort = 3;
        public static final int TapeView_calibrationWidth = 4;
        public static final int TapeView_gapWidth = 5;
        public static final int TapeView_maxValue = 6;
        public static final int TapeView_minValue = 7;
        public static final int TapeView_per = 8;
        public static final int TapeView_perCount = 9;
        public static final int TapeView_textColor = 10;
        public static final int TapeView_textSize = 11;
        public static final int TapeView_triangleColor = 12;
        public static final int TapeView_triangleHeight = 13;
        public static final int TapeView_value = 14;

        private styleable() {
        }
    }
}
