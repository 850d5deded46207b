package com.valralio.module.device;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class attr {
    public static final int bgColor=2130968711;
    public static final int centerColor=2130968777;
    public static final int circleColor=2130968815;
    public static final int endColor=2130969059;
    public static final int height=2130969187;
    public static final int minRadio=2130969506;
    public static final int radius=2130969655;
    public static final int startColor=2130969825;
    public static final int textColor=2130969948;
    public static final int textSize=2130969966;
    public static final int textTop=2130969968;
    public static final int top=2130970057;

    private attr() {}
  }
  public static final class id {
    public static final int action_to_addSubAccount=2131296358;
    public static final int action_to_deviceUpgrade=2131296360;
    public static final int action_to_renameDevice=2131296367;
    public static final int action_to_scanQRCodeFragment=2131296368;
    public static final int action_to_settingDevice=2131296369;
    public static final int action_to_subAccountManage=2131296370;
    public static final int addSubAccountFragment=2131296379;
    public static final int bingDeviceCompleteFragment=2131296410;
    public static final int bingDeviceVerifyCodeFragment=2131296411;
    public static final int btnBack=2131296425;
    public static final int btnBindDevice=2131296426;
    public static final int btnCardCamera=2131296429;
    public static final int btnCardSet=2131296430;
    public static final int btnCooling=2131296437;
    public static final int btnDeviceUpgrade=2131296443;
    public static final int btnIncreaseTemp=2131296445;
    public static final int btnLeveling=2131296446;
    public static final int btnModifyDeviceName=2131296457;
    public static final int btnNext=2131296459;
    public static final int btnOpenAlbum=2131296461;
    public static final int btnPrintProgress=2131296469;
    public static final int btnReduceTemp=2131296472;
    public static final int btnSettingDevice=2131296483;
    public static final int btnSubAccountManagement=2131296485;
    public static final int btnUnbind=2131296487;
    public static final int btn_confirm=2131296492;
    public static final int container=2131296557;
    public static final int deviceDetailsFragment=2131296590;
    public static final int deviceFragment=2131296591;
    public static final int deviceListFragment=2131296592;
    public static final int deviceMonitorFragment=2131296594;
    public static final int deviceUpgradeFragment=2131296595;
    public static final int device_navigation=2131296596;
    public static final int etDeviceNewName=2131296637;
    public static final int etUserId=2131296648;
    public static final int itemBg=2131296720;
    public static final int ivClose=2131296731;
    public static final int ivDevicePicture=2131296738;
    public static final int ivDeviceState=2131296739;
    public static final int ivOpenFrontLight=2131296758;
    public static final int ivPicture=2131296760;
    public static final int ivPrintSpeed=2131296762;
    public static final int ivSelectedTempIcon=2131296772;
    public static final int ivTempBg=2131296776;
    public static final int ivThumbnail=2131296777;
    public static final int layoutProgress=2131296809;
    public static final int llCurrentVersion=2131296835;
    public static final int llLastVersion=2131296842;
    public static final int llPrintModel=2131296852;
    public static final int mCodeInputView=2131296886;
    public static final int mConnectButton=2131296887;
    public static final int mSurfaceView=2131296889;
    public static final int recycler_view=2131297061;
    public static final int refresh=2131297062;
    public static final int renameDeviceFragment=2131297064;
    public static final int scanQRCodeFragment=2131297109;
    public static final int seekBarTargetTemp=2131297141;
    public static final int selectPrintDeviceFragment=2131297142;
    public static final int settingDeviceFragment=2131297148;
    public static final int subAccountManageFragment=2131297200;
    public static final int surfaceView=2131297206;
    public static final int tabLayout=2131297209;
    public static final int titleView=2131297247;
    public static final int tvBindState=2131297275;
    public static final int tvCompensationX=2131297283;
    public static final int tvCompensationY=2131297284;
    public static final int tvCompensationZ=2131297285;
    public static final int tvCurrentTempValue=2131297290;
    public static final int tvCurrentVersion=2131297291;
    public static final int tvDeviceModel=2131297298;
    public static final int tvDeviceName=2131297299;
    public static final int tvDeviceNo=2131297300;
    public static final int tvDeviceState=2131297301;
    public static final int tvDeviceUpdate=2131297302;
    public static final int tvDeviceUpgrade=2131297303;
    public static final int tvGetVerificationCode=2131297312;
    public static final int tvIdentity=2131297320;
    public static final int tvLastVersion=2131297322;
    public static final int tvLastVersionLogTitle=2131297323;
    public static final int tvLocalModel=2131297325;
    public static final int tvMaterial=2131297327;
    public static final int tvPrintHistory=2131297359;
    public static final int tvProgress=2131297378;
    public static final int tvRecordNum=2131297380;
    public static final int tvTargetTemp=2131297397;
    public static final int tvTargetTempValue=2131297398;
    public static final int tvUserName=2131297412;
    public static final int tvVerificationCodeError=2131297413;
    public static final int tvVersionDesc=2131297415;
    public static final int viewBg=2131297474;
    public static final int view_pager=2131297495;
    public static final int viewfinderView=2131297501;

    private id() {}
  }
  public static final class layout {
    public static final int fragment_add_sub_account=2131492953;
    public static final int fragment_bing_device_complete=2131492956;
    public static final int fragment_bing_device_verify_code=2131492957;
    public static final int fragment_device=2131492960;
    public static final int fragment_device_bind=2131492961;
    public static final int fragment_device_details=2131492962;
    public static final int fragment_device_list=2131492963;
    public static final int fragment_device_monitor=2131492966;
    public static final int fragment_device_rename=2131492967;
    public static final int fragment_device_setting=2131492968;
    public static final int fragment_device_upgrade=2131492969;
    public static final int fragment_scan_qr_code=2131492995;
    public static final int fragment_select_print_device=2131492998;
    public static final int fragment_sub_account_manage=2131493002;
    public static final int item_device_list=2131493008;
    public static final int item_sub_account=2131493036;

    private layout() {}
  }
  public static final class mipmap {
    public static final int device_bg_device_details=2131689515;
    public static final int device_btn_add_device=2131689516;
    public static final int device_btn_device_add=2131689517;
    public static final int device_btn_device_back=2131689518;
    public static final int device_btn_device_cardcamera=2131689519;
    public static final int device_btn_device_cardset=2131689520;
    public static final int device_btn_device_more=2131689521;
    public static final int device_btn_device_switch_temp_bed=2131689522;
    public static final int device_btn_device_switch_temp_nozzle=2131689523;
    public static final int device_btn_device_tempincrease=2131689524;
    public static final int device_btn_device_tempminus=2131689525;
    public static final int device_btn_scan_back=2131689526;
    public static final int device_btn_scan_flashlight=2131689527;
    public static final int device_details_btn_gb=2131689528;
    public static final int device_details_btn_print=2131689529;
    public static final int device_icon_device_balance=2131689531;
    public static final int device_icon_device_cold=2131689532;
    public static final int device_icon_device_speedminus=2131689533;
    public static final int device_icon_device_speedplus=2131689534;
    public static final int device_icon_device_task_list=2131689535;
    public static final int device_icon_print_speed_0=2131689552;
    public static final int device_icon_print_speed_1=2131689553;
    public static final int device_icon_print_speed_2=2131689554;
    public static final int device_icon_print_speed_3=2131689555;
    public static final int device_icon_print_speed_4=2131689556;
    public static final int device_icon_print_speed_5=2131689557;
    public static final int device_icon_print_task_delete_selected=2131689558;
    public static final int device_icon_print_task_delete_unchecked=2131689559;
    public static final int device_icon_setting_ota=2131689560;
    public static final int device_load_empty=2131689561;
    public static final int device_pic_device_list_top=2131689562;
    public static final int device_pic_panel_down=2131689563;
    public static final int device_pic_panel_nozzle=2131689564;
    public static final int device_pic_panel_platform=2131689565;
    public static final int drvice_btn_scan_back=2131689567;

    private mipmap() {}
  }
  public static final class navigation {
    public static final int device_navigation=2131755009;

    private navigation() {}
  }
  public static final class string {
    public static final int device_action_response_results_cooling=2131951722;
    public static final int device_action_response_results_fail=2131951723;
    public static final int device_action_response_results_leveling=2131951724;
    public static final int device_action_response_results_other=2131951725;
    public static final int device_action_response_results_speed=2131951726;
    public static final int device_action_response_results_success=2131951727;
    public static final int device_action_response_results_temperature=2131951728;
    public static final int device_action_response_results_timeout=2131951729;
    public static final int device_add_sub_account=2131951734;
    public static final int device_add_sub_account_input_uuid=2131951735;
    public static final int device_add_sub_account_success=2131951736;
    public static final int device_add_sub_account_title=2131951737;
    public static final int device_bind_binding_failed_tips=2131951738;
    public static final int device_bind_binding_failed_title=2131951739;
    public static final int device_bind_device_bind_success=2131951740;
    public static final int device_bind_device_bind_success_txt=2131951741;
    public static final int device_bind_device_btn_txt=2131951742;
    public static final int device_bind_device_continue=2131951743;
    public static final int device_bind_device_error_tips=2131951744;
    public static final int device_bind_device_error_title=2131951745;
    public static final int device_bind_device_prompt=2131951746;
    public static final int device_delete_print_task_inquiry=2131951747;
    public static final int device_delete_print_task_select=2131951748;
    public static final int device_delete_sub_account=2131951749;
    public static final int device_details_action_cooling=2131951750;
    public static final int device_details_action_leveling=2131951751;
    public static final int device_details_action_speed=2131951752;
    public static final int device_details_consumables_compensate_unknown=2131951753;
    public static final int device_details_consumables_compensate_x=2131951754;
    public static final int device_details_consumables_compensate_y=2131951755;
    public static final int device_details_consumables_compensate_z=2131951756;
    public static final int device_details_current_temperature=2131951757;
    public static final int device_details_default_consumables=2131951758;
    public static final int device_details_default_quick_mode=2131951759;
    public static final int device_details_nozzle_temp=2131951760;
    public static final int device_details_print_task_list=2131951761;
    public static final int device_details_prohibit_use_prompt=2131951762;
    public static final int device_details_set_temperature_tips=2131951763;
    public static final int device_details_target_temperature=2131951764;
    public static final int device_details_task_not_synchronized=2131951765;
    public static final int device_details_temperature_not_set=2131951766;
    public static final int device_device_details_not_supported_fast_print=2131951767;
    public static final int device_device_list_title=2131951768;
    public static final int device_device_model=2131951769;
    public static final int device_device_name_length=2131951770;
    public static final int device_device_no=2131951771;
    public static final int device_device_offline_tips=2131951772;
    public static final int device_device_upgrade_btn=2131951773;
    public static final int device_device_upgrade_current_version=2131951774;
    public static final int device_device_upgrade_last_version=2131951775;
    public static final int device_device_upgrade_last_version_desc=2131951776;
    public static final int device_failed_to_connect_camera=2131951804;
    public static final int device_firmware_update=2131951805;
    public static final int device_get_verify_code_fail=2131951806;
    public static final int device_get_verify_code_success=2131951807;
    public static final int device_get_verify_code_timeout=2131951808;
    public static final int device_input_user_id_prompt=2131951809;
    public static final int device_local_model=2131951810;
    public static final int device_manage_sub_account=2131951811;
    public static final int device_miss_camera_info_prompt=2131951812;
    public static final int device_model=2131951813;
    public static final int device_modify_device_name=2131951814;
    public static final int device_my_device=2131951815;
    public static final int device_original_name_for_device=2131951816;
    public static final int device_print_monitor=2131951817;
    public static final int device_print_now=2131951818;
    public static final int device_print_task_quantity=2131951820;
    public static final int device_rename_device_success=2131951821;
    public static final int device_resend_verify_code=2131951822;
    public static final int device_resend_verify_code_time=2131951823;
    public static final int device_scan_fail=2131951824;
    public static final int device_scan_qrcode_lighting=2131951825;
    public static final int device_scan_results=2131951826;
    public static final int device_task_deleted_success=2131951827;
    public static final int device_task_name=2131951828;
    public static final int device_temperature_reaches_max=2131951829;
    public static final int device_temperature_reaches_min=2131951830;
    public static final int device_unbind_device=2131951831;
    public static final int device_unbinding_device=2131951832;
    public static final int device_unbinding_device_prompt=2131951833;
    public static final int device_unbinding_device_success=2131951834;
    public static final int device_verify_code_device_name=2131951835;
    public static final int device_verify_code_input_prompt=2131951836;
    public static final int device_verify_code_valid_time_prompt=2131951837;
    public static final int device_verify_code_view_prompt=2131951838;
    public static final int device_view_printing_progress=2131951839;
    public static final int main_device_tab_device_all=2131951891;
    public static final int main_device_tab_device_fdm=2131951892;
    public static final int main_device_tab_device_ggh=2131951893;

    private string() {}
  }
  public static final class styleable {
    public static final int[] BaseBar={
      2130968711, 2130968777, 2130968815, 2130969059,
      2130969187, 2130969506, 2130969655, 2130969825,
      2130969948, 2130969966, 2130969968, 2130970057
    };
    public static final int BaseBar_bgColor=0;
    public static final int BaseBar_centerColor=1;
    public static final int BaseBar_circleColor=2;
    public static final int BaseBar_endColor=3;
    public static final int BaseBar_height=4;
    public static final int BaseBar_minRadio=5;
    public static final int BaseBar_radius=6;
    public static final int BaseBar_startColor=7;
    public static final int BaseBar_textColor=8;
    public static final int BaseBar_textSize=9;
    public static final int BaseBar_textTop=10;
    public static final int BaseBar_top=11;

    private styleable() {}
  }
}
