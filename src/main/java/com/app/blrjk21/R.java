package com.app.blrjk21;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int activity_alpha_in            = 0x7f01000c;
    public static int activity_alpha_out           = 0x7f01000d;
    public static int bottom_sheet_enter           = 0x7f01000e;
    public static int bottom_sheet_exit            = 0x7f01000f;
    public static int dialog_enter_anim            = 0x7f010020;
    public static int dialog_exit_anim             = 0x7f010021;
  }

  public static final class attr {
    private attr() {}

    public static int borderColor                  = 0x7f030075;
    public static int borderWidth                  = 0x7f030078;
    public static int endColor                     = 0x7f0301b3;
    public static int fillColor                    = 0x7f0301ea;
    public static int middleColor                  = 0x7f030346;
    public static int orientation                  = 0x7f030394;
    public static int radius                       = 0x7f0303ca;
    public static int selected                     = 0x7f0303eb;
    public static int startColor                   = 0x7f030467;
  }

  public static final class color {
    private color() {}

    public static int alice_blue                   = 0x7f050022;
    public static int alpha_primary                = 0x7f050023;
    public static int bgColor                      = 0x7f05002a;
    public static int black                        = 0x7f05002b;
    public static int blair_grey                   = 0x7f05002c;
    public static int blue                         = 0x7f05002d;
    public static int chip_background_color        = 0x7f05003a;
    public static int chip_stroke_color            = 0x7f05003b;
    public static int cinnabar_red                 = 0x7f05003c;
    public static int color1                       = 0x7f05003d;
    public static int color2                       = 0x7f05003e;
    public static int color3                       = 0x7f05003f;
    public static int color_background             = 0x7f050043;
    public static int color_onBackground           = 0x7f050044;
    public static int color_onPrimary              = 0x7f050045;
    public static int color_onSecondary            = 0x7f050046;
    public static int color_primary                = 0x7f050047;
    public static int color_secondary              = 0x7f050048;
    public static int color_surfaceVariant         = 0x7f050049;
    public static int dkplayer_theme_color         = 0x7f050075;
    public static int dkplayer_theme_color_translucent = 0x7f050076;
    public static int girl_pink                    = 0x7f05007b;
    public static int gray                         = 0x7f05007c;
    public static int grey                         = 0x7f05007d;
    public static int md_theme_background          = 0x7f0502b9;
    public static int md_theme_error               = 0x7f0502ba;
    public static int md_theme_errorContainer      = 0x7f0502bb;
    public static int md_theme_inverseOnSurface    = 0x7f0502bc;
    public static int md_theme_inversePrimary      = 0x7f0502bd;
    public static int md_theme_inverseSurface      = 0x7f0502be;
    public static int md_theme_onBackground        = 0x7f0502bf;
    public static int md_theme_onError             = 0x7f0502c0;
    public static int md_theme_onErrorContainer    = 0x7f0502c1;
    public static int md_theme_onPrimary           = 0x7f0502c2;
    public static int md_theme_onPrimaryContainer  = 0x7f0502c3;
    public static int md_theme_onSecondary         = 0x7f0502c4;
    public static int md_theme_onSecondaryContainer = 0x7f0502c5;
    public static int md_theme_onSurface           = 0x7f0502c6;
    public static int md_theme_onSurfaceVariant    = 0x7f0502c7;
    public static int md_theme_onTertiary          = 0x7f0502c8;
    public static int md_theme_onTertiaryContainer = 0x7f0502c9;
    public static int md_theme_outline             = 0x7f0502ca;
    public static int md_theme_primary             = 0x7f0502cb;
    public static int md_theme_primaryContainer    = 0x7f0502cc;
    public static int md_theme_secondary           = 0x7f0502cd;
    public static int md_theme_secondaryContainer  = 0x7f0502ce;
    public static int md_theme_shadow              = 0x7f0502cf;
    public static int md_theme_surface             = 0x7f0502d0;
    public static int md_theme_surfaceTint         = 0x7f0502d1;
    public static int md_theme_surfaceTintColor    = 0x7f0502d2;
    public static int md_theme_surfaceVariant      = 0x7f0502d3;
    public static int md_theme_tertiary            = 0x7f0502d4;
    public static int md_theme_tertiaryContainer   = 0x7f0502d5;
    public static int oxygen_green                 = 0x7f05030f;
    public static int pale_blue                    = 0x7f050310;
    public static int red                          = 0x7f050319;
    public static int seed                         = 0x7f050320;
    public static int tab_text_selected            = 0x7f050328;
    public static int tab_text_unselected          = 0x7f050329;
    public static int tension_grey                 = 0x7f05032a;
    public static int white                        = 0x7f05032d;
  }

  public static final class drawable {
    private drawable() {}

    public static int black_shadow                 = 0x7f07007a;
    public static int drawable_all                 = 0x7f0700af;
    public static int ic_about                     = 0x7f0700b0;
    public static int ic_app_avoriteale_s          = 0x7f0700b1;
    public static int ic_app_avoritealt            = 0x7f0700b2;
    public static int ic_app_icon                  = 0x7f0700b3;
    public static int ic_baseline_control_camera_24 = 0x7f0700b5;
    public static int ic_baseline_speed_24         = 0x7f0700b6;
    public static int ic_circle_with_cross         = 0x7f0700b7;
    public static int ic_download                  = 0x7f0700ba;
    public static int ic_favorite                  = 0x7f0700bb;
    public static int ic_find                      = 0x7f0700bc;
    public static int ic_fx                        = 0x7f0700bd;
    public static int ic_home                      = 0x7f0700be;
    public static int ic_launcher_background       = 0x7f0700c0;
    public static int ic_launcher_foreground       = 0x7f0700c1;
    public static int ic_lock_duotone              = 0x7f0700c2;
    public static int ic_share                     = 0x7f0700cb;
    public static int ic_share_s                   = 0x7f0700cc;
    public static int ic_shibai                    = 0x7f0700cd;
    public static int ic_shield_lock               = 0x7f0700ce;
    public static int ic_suo                       = 0x7f0700cf;
    public static int ic_tab_four                  = 0x7f0700d0;
    public static int ic_tab_one                   = 0x7f0700d1;
    public static int ic_tab_three                 = 0x7f0700d2;
    public static int ic_tab_two                   = 0x7f0700d3;
    public static int ic_tools                     = 0x7f0700d4;
    public static int ic_twotone_refresh_24        = 0x7f0700d5;
    public static int ic_warning                   = 0x7f0700d6;
    public static int icon_back                    = 0x7f0700d7;
    public static int icon_down                    = 0x7f0700d8;
    public static int icon_fk                      = 0x7f0700d9;
    public static int icon_fx                      = 0x7f0700da;
    public static int icon_gw                      = 0x7f0700db;
    public static int icon_kf                      = 0x7f0700dc;
    public static int icon_menu                    = 0x7f0700dd;
    public static int icon_music                   = 0x7f0700de;
    public static int icon_play                    = 0x7f0700df;
    public static int icon_qlhc                    = 0x7f0700e0;
    public static int icon_search                  = 0x7f0700e1;
    public static int icon_xz                      = 0x7f0700e2;
    public static int red_circle_background        = 0x7f07012b;
    public static int sx_an                        = 0x7f07012c;
    public static int tab_lz_back                  = 0x7f07012d;
    public static int telegram                     = 0x7f07012e;
    public static int text_back                    = 0x7f070130;
    public static int text_card                    = 0x7f070131;
    public static int text_white_back              = 0x7f070132;
    public static int twotone_chevron_right_24     = 0x7f070135;
    public static int white_shadow                 = 0x7f070136;
  }

  public static final class id {
    private id() {}

    public static int about                        = 0x7f080014;
    public static int an                           = 0x7f080054;
    public static int an1                          = 0x7f080055;
    public static int an2                          = 0x7f080056;
    public static int app                          = 0x7f08005b;
    public static int appBarLayout                 = 0x7f08005c;
    public static int back                         = 0x7f080066;
    public static int badge_text                   = 0x7f080067;
    public static int banner                       = 0x7f080068;
    public static int bottom                       = 0x7f08006f;
    public static int bottom_layout                = 0x7f080072;
    public static int button                       = 0x7f080079;
    public static int button1                      = 0x7f08007a;
    public static int button2                      = 0x7f08007b;
    public static int button3                      = 0x7f08007c;
    public static int button_layout                = 0x7f08007e;
    public static int card                         = 0x7f080083;
    public static int card_one                     = 0x7f080084;
    public static int card_two                     = 0x7f080085;
    public static int cardview                     = 0x7f080086;
    public static int cardview2                    = 0x7f080087;
    public static int cha                          = 0x7f080090;
    public static int content                      = 0x7f0800a6;
    public static int content_layout               = 0x7f0800a8;
    public static int coordinator                  = 0x7f0800ab;
    public static int date                         = 0x7f0800b5;
    public static int defaults                     = 0x7f0800bb;
    public static int design_bottom_sheet          = 0x7f0800c0;
    public static int download                     = 0x7f0800cb;
    public static int fileSize                     = 0x7f0800e8;
    public static int four_content                 = 0x7f0800f6;
    public static int four_img                     = 0x7f0800f7;
    public static int four_name                    = 0x7f0800f8;
    public static int fuz                          = 0x7f0800fe;
    public static int fx                           = 0x7f0800ff;
    public static int gdl                          = 0x7f080100;
    public static int gdtz                         = 0x7f080101;
    public static int head_card                    = 0x7f08010c;
    public static int head_layout                  = 0x7f08010d;
    public static int header_layout                = 0x7f08010e;
    public static int home                         = 0x7f080111;
    public static int huashuo                      = 0x7f080116;
    public static int icon                         = 0x7f080117;
    public static int icon_card                    = 0x7f080118;
    public static int icon_sc                      = 0x7f08011a;
    public static int icons                        = 0x7f08011b;
    public static int image                        = 0x7f08011f;
    public static int image_card                   = 0x7f080120;
    public static int image_layout                 = 0x7f080121;
    public static int images                       = 0x7f080122;
    public static int imageview1                   = 0x7f080123;
    public static int img                          = 0x7f080124;
    public static int img_card                     = 0x7f080125;
    public static int info                         = 0x7f08012c;
    public static int info_image                   = 0x7f08012d;
    public static int item1                        = 0x7f080131;
    public static int item2                        = 0x7f080132;
    public static int item3                        = 0x7f080133;
    public static int item4                        = 0x7f080134;
    public static int item5                        = 0x7f080135;
    public static int item6                        = 0x7f080136;
    public static int item_four                    = 0x7f080137;
    public static int item_one                     = 0x7f080138;
    public static int item_three                   = 0x7f080139;
    public static int item_two                     = 0x7f08013b;
    public static int kong                         = 0x7f080144;
    public static int layout                       = 0x7f080146;
    public static int leftRight                    = 0x7f080148;
    public static int line                         = 0x7f08014e;
    public static int loading                      = 0x7f080155;
    public static int loading_text                 = 0x7f080156;
    public static int lottie                       = 0x7f080159;
    public static int materialbutton1              = 0x7f080176;
    public static int mms                          = 0x7f08017b;
    public static int name                         = 0x7f08019e;
    public static int navigation                   = 0x7f08019f;
    public static int news                         = 0x7f0801ab;
    public static int one_content                  = 0x7f0801b7;
    public static int one_img                      = 0x7f0801b8;
    public static int one_name                     = 0x7f0801b9;
    public static int progressBar                  = 0x7f0801df;
    public static int rv                           = 0x7f0801f8;
    public static int rv_new                       = 0x7f0801f9;
    public static int sc                           = 0x7f0801fd;
    public static int scroll                       = 0x7f080200;
    public static int size                         = 0x7f08021a;
    public static int speed                        = 0x7f080227;
    public static int srl                          = 0x7f080231;
    public static int st                           = 0x7f080238;
    public static int state1                       = 0x7f08023f;
    public static int state2                       = 0x7f080240;
    public static int state3                       = 0x7f080241;
    public static int state4                       = 0x7f080242;
    public static int state5                       = 0x7f080243;
    public static int state6                       = 0x7f080244;
    public static int subTitle                     = 0x7f08024b;
    public static int subtitle                     = 0x7f08024e;
    public static int switch_card                  = 0x7f080251;
    public static int switch_layout                = 0x7f080252;
    public static int switch_rv                    = 0x7f080253;
    public static int sx                           = 0x7f080254;
    public static int sxs                          = 0x7f080255;
    public static int tab_title                    = 0x7f080258;
    public static int tabs                         = 0x7f080259;
    public static int text                         = 0x7f080267;
    public static int textInputEditText1           = 0x7f08026a;
    public static int textInputEditText2           = 0x7f08026b;
    public static int textInputLayout1             = 0x7f08026c;
    public static int textInputLayout2             = 0x7f08026d;
    public static int three_content                = 0x7f08027c;
    public static int three_img                    = 0x7f08027d;
    public static int three_name                   = 0x7f08027e;
    public static int title                        = 0x7f080281;
    public static int tlBr                         = 0x7f080285;
    public static int topBottom                    = 0x7f080288;
    public static int tvis                         = 0x7f08029c;
    public static int two_content                  = 0x7f08029d;
    public static int two_img                      = 0x7f08029e;
    public static int two_name                     = 0x7f08029f;
    public static int viewpager                    = 0x7f0802b3;
    public static int webview                      = 0x7f0802b9;
    public static int xz                           = 0x7f0802c7;
  }

  public static final class layout {
    private layout() {}

    public static int activity_app_details         = 0x7f0b002d;
    public static int activity_browser             = 0x7f0b002e;
    public static int activity_down                = 0x7f0b002f;
    public static int activity_favorites           = 0x7f0b0030;
    public static int activity_first               = 0x7f0b0031;
    public static int activity_icon_name           = 0x7f0b0032;
    public static int activity_lanzou_folder       = 0x7f0b0033;
    public static int activity_main                = 0x7f0b0034;
    public static int custom_tab_layout            = 0x7f0b0038;
    public static int dialog_app_details           = 0x7f0b0048;
    public static int dialog_inform                = 0x7f0b0049;
    public static int dialog_is_pass               = 0x7f0b004a;
    public static int dialog_loading               = 0x7f0b004b;
    public static int dialog_pass                  = 0x7f0b004c;
    public static int dialog_permission            = 0x7f0b004d;
    public static int dialog_search                = 0x7f0b004e;
    public static int fragment_app_list            = 0x7f0b0057;
    public static int fragment_favorites_app       = 0x7f0b0058;
    public static int fragment_favorites_video     = 0x7f0b0059;
    public static int fragment_four                = 0x7f0b005a;
    public static int fragment_one                 = 0x7f0b005b;
    public static int fragment_two                 = 0x7f0b005c;
    public static int item_app_list                = 0x7f0b005d;
    public static int item_app_new_list            = 0x7f0b005e;
    public static int item_banner                  = 0x7f0b005f;
    public static int item_down                    = 0x7f0b0060;
    public static int item_home_tools              = 0x7f0b0061;
    public static int item_switch_list             = 0x7f0b0062;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_main              = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher                  = 0x7f0e0000;
    public static int ic_launcher_round            = 0x7f0e0001;
    public static int icon                         = 0x7f0e0002;
    public static int icon1                        = 0x7f0e0003;
    public static int icon2                        = 0x7f0e0004;
    public static int icon3                        = 0x7f0e0005;
    public static int icon4                        = 0x7f0e0006;
    public static int icon5                        = 0x7f0e0007;
    public static int icon6                        = 0x7f0e0008;
  }

  public static final class string {
    private string() {}

    public static int app_name                     = 0x7f100037;
    public static int app_name1                    = 0x7f100038;
    public static int app_name2                    = 0x7f100039;
    public static int app_name3                    = 0x7f10003a;
    public static int app_name4                    = 0x7f10003b;
    public static int app_name5                    = 0x7f10003c;
    public static int app_name6                    = 0x7f10003d;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_阿莫君               = 0x7f110078;
    public static int BottomNavigationView_ActiveText = 0x7f110120;
    public static int BottomNavigationView_InactiveText = 0x7f110121;
    public static int BottomSheetAnimation         = 0x7f110122;
    public static int BottomSheetEdit              = 0x7f110123;
    public static int MaterialCardView_Fvsmall     = 0x7f11013b;
    public static int MyDialogScale                = 0x7f11013c;
    public static int RoundedBottomNavigation      = 0x7f11014b;
    public static int ShapeAppearanceOverlay_MyBottomNav_Rounded = 0x7f11019b;
    public static int Theme_Fvsmall_FullScreen     = 0x7f110231;
    public static int Theme_Fvsmall_NoActionBar    = 0x7f110232;
    public static int Theme_阿莫君                    = 0x7f11027d;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CircleSelector             = { 0x7f030075, 0x7f030078, 0x7f0301ea, 0x7f0303ca, 0x7f0303eb };
    public static int CircleSelector_borderColor   = 0;
    public static int CircleSelector_borderWidth   = 1;
    public static int CircleSelector_fillColor     = 2;
    public static int CircleSelector_radius        = 3;
    public static int CircleSelector_selected      = 4;
    public static int[] GradientBackgroundLayout   = { 0x7f0301b3, 0x7f030346, 0x7f030394, 0x7f030467 };
    public static int GradientBackgroundLayout_endColor = 0;
    public static int GradientBackgroundLayout_middleColor = 1;
    public static int GradientBackgroundLayout_orientation = 2;
    public static int GradientBackgroundLayout_startColor = 3;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules                 = 0x7f130000;
    public static int data_extraction_rules        = 0x7f130001;
    public static int provider_paths               = 0x7f130003;
  }
}
