package com.valralio.printer;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_enter=0x7f01000c;
    public static final int anim_exit=0x7f01000d;
    public static final int anim_pop_enter=0x7f01000e;
    public static final int anim_pop_exit=0x7f01000f;
    private anim() {}

  }

  public static final class color {
    public static final int color_state_menu_navi=0x7f060057;
    private color() {}

  }

  public static final class dimen {
    public static final int fab_margin=0x7f0700e6;
    private dimen() {}

  }

  public static final class drawable {
    public static final int bg_splace=0x7f08007a;
    public static final int ic_menu_center=0x7f0800d2;
    public static final int ic_menu_device=0x7f0800d3;
    public static final int ic_menu_home=0x7f0800d4;
    public static final int ic_menu_model=0x7f0800d5;
    private drawable() {}

  }

  public static final class id {
    public static final int my_nav_host_fragment=0x7f0902c1;
    public static final int nav_graph=0x7f0902c3;
    public static final int nav_host_fragment_container=0x7f0902c4;
    public static final int nav_view=0x7f0902c5;
    public static final int navigation_device=0x7f0902cc;
    public static final int navigation_fragment=0x7f0902cd;
    public static final int navigation_home=0x7f0902cf;
    public static final int navigation_me=0x7f0902d0;
    public static final int navigation_model=0x7f0902d1;
    public static final int rl_content=0x7f090334;
    public static final int root=0x7f090336;
    public static final int subtitle=0x7f0903b3;
    public static final int title=0x7f0903dd;
    public static final int viewPager=0x7f0904c9;
    private id() {}

  }

  public static final class layout {
    public static final int activity_main=0x7f0c002f;
    public static final int activity_main2=0x7f0c0030;
    public static final int activity_navigation=0x7f0c0031;
    public static final int activity_welcome=0x7f0c0035;
    public static final int basic_row=0x7f0c0037;
    public static final int fragment_main=0x7f0c006e;
    public static final int fragment_navigation=0x7f0c0077;
    public static final int loading_row=0x7f0c00b9;
    public static final int view_model_screen=0x7f0c0130;
    private layout() {}

  }

  public static final class menu {
    public static final int bottom_nav_menu=0x7f0e0000;
    private menu() {}

  }

  public static final class mipmap {
    public static final int bg_launch=0x7f0f0000;
    public static final int ic_launcher=0x7f0f006c;
    public static final int ic_launcher_background=0x7f0f006d;
    public static final int ic_launcher_foreground=0x7f0f006e;
    public static final int ic_launcher_round=0x7f0f006f;
    public static final int icon_launch_logo=0x7f0f0073;
    public static final int icon_launcher_logo_splash=0x7f0f0074;
    public static final int icon_launcher_splash=0x7f0f0075;
    public static final int icon_menu_center=0x7f0f0076;
    public static final int icon_menu_center_unchecked=0x7f0f0077;
    public static final int icon_menu_device=0x7f0f0078;
    public static final int icon_menu_device_unchecked=0x7f0f0079;
    public static final int icon_menu_home=0x7f0f007a;
    public static final int icon_menu_home_unchecked=0x7f0f007b;
    public static final int icon_menu_model=0x7f0f007c;
    public static final int icon_menu_model_unchecked=0x7f0f007d;
    public static final int icon_menu_printer_unchecked=0x7f0f007e;
    public static final int icon_on=0x7f0f007f;
    private mipmap() {}

  }

  public static final class navigation {
    public static final int main_navigation=0x7f100002;
    private navigation() {}

  }

  public static final class string {
    public static final int main_exit_app_prompt=0x7f130116;
    public static final int title_device=0x7f1302ad;
    public static final int title_home=0x7f1302ae;
    public static final int title_me=0x7f1302af;
    public static final int title_model=0x7f1302b0;
    private string() {}

  }

  public static final class style {
    public static final int ThemeSplash=0x7f1402ef;
    public static final int Theme_App_Starting=0x7f140213;
    public static final int bottom_tab_title_active=0x7f140465;
    public static final int bottom_tab_title_inactive=0x7f140466;
    private style() {}

  }

  public static final class xml {
    public static final int network_security_config=0x7f160000;
    private xml() {}

  }

}
