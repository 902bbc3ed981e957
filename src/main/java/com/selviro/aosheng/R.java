package com.selviro.aosheng;

public final class R {

  private R() {}

  public static final class attr {
    private attr() {}

    public static final int content = 0x7f040125;

    public static final int iconLeft = 0x7f04021d;

    public static final int iconLeftTint = 0x7f04021e;

    public static final int iconRight = 0x7f040220;

    public static final int iconRightTint = 0x7f040221;

    public static final int showLine = 0x7f04043f;
  }

  public static final class color {
    private color() {}

    public static final int backgroud_color = 0x7f060024;

    public static final int black = 0x7f060029;

    public static final int btn_disable = 0x7f060030;

    public static final int line = 0x7f060067;

    public static final int purple_200 = 0x7f0602a5;

    public static final int purple_500 = 0x7f0602a6;

    public static final int purple_700 = 0x7f0602a7;

    public static final int scale_color = 0x7f0602aa;

    public static final int selector_eq = 0x7f0602af;

    public static final int teal_200 = 0x7f0602b6;

    public static final int teal_700 = 0x7f0602b7;

    public static final int theme_color = 0x7f0602b8;

    public static final int theme_color_50 = 0x7f0602b9;

    public static final int titleview_bg = 0x7f0602ba;

    public static final int white = 0x7f0602d9;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_arrow_next = 0x7f08008b;

    public static final int ic_battery = 0x7f08008c;

    public static final int ic_checked = 0x7f08008d;

    public static final int ic_checked_normal = 0x7f08008e;

    public static final int ic_clean = 0x7f08008f;

    public static final int ic_detail_eq = 0x7f080092;

    public static final int ic_detail_game = 0x7f080093;

    public static final int ic_detail_key_set = 0x7f080094;

    public static final int ic_detail_noise_close = 0x7f080095;

    public static final int ic_detail_noise_close_normal = 0x7f080096;

    public static final int ic_detail_noise_denoise = 0x7f080097;

    public static final int ic_detail_noise_denoise_normal = 0x7f080098;

    public static final int ic_detail_noise_transparent = 0x7f080099;

    public static final int ic_detail_noise_transparent_normal = 0x7f08009a;

    public static final int ic_detail_ota = 0x7f08009b;

    public static final int ic_device_add = 0x7f08009c;

    public static final int ic_dialog_tips = 0x7f08009d;

    public static final int ic_eye_close = 0x7f08009e;

    public static final int ic_eye_open = 0x7f08009f;

    public static final int ic_mine = 0x7f0800a7;

    public static final int ic_mine_about_us = 0x7f0800a8;

    public static final int ic_mine_logout = 0x7f0800a9;

    public static final int ic_mine_privacy_agreement = 0x7f0800aa;

    public static final int ic_mine_use_illustrate = 0x7f0800ab;

    public static final int ic_mine_user_agreement = 0x7f0800ac;

    public static final int ic_msg_error = 0x7f0800ad;

    public static final int ic_msg_succeed = 0x7f0800ae;

    public static final int ic_ota_tips = 0x7f0800b3;

    public static final int ic_scan_ble = 0x7f0800b4;

    public static final int ic_setting = 0x7f0800b6;

    public static final int ic_title_view_back = 0x7f0800b7;

    public static final int list_progress = 0x7f0800b8;

    public static final int progress_thumb = 0x7f080100;

    public static final int selector_checked = 0x7f08013f;

    public static final int selector_detail_noise_close = 0x7f080140;

    public static final int selector_detail_noise_denoise = 0x7f080141;

    public static final int selector_detail_noise_transparent = 0x7f080142;

    public static final int selector_eq = 0x7f080143;

    public static final int selector_eye = 0x7f080144;
  }

  public static final class id {
    private id() {}

    public static final int conAck = 0x7f090089;

    public static final int conCancel = 0x7f09008a;

    public static final int conContent = 0x7f09008b;

    public static final int conIcon = 0x7f09008c;

    public static final int conTitle = 0x7f09008d;

    public static final int constraintLayout1 = 0x7f090094;

    public static final int detailBatteryB = 0x7f0900b0;

    public static final int detailBatteryL = 0x7f0900b1;

    public static final int detailBatteryR = 0x7f0900b2;

    public static final int detailEq = 0x7f0900b3;

    public static final int detailGame = 0x7f0900b4;

    public static final int detailGameMode = 0x7f0900b5;

    public static final int detailKeySet = 0x7f0900b6;

    public static final int detailMine = 0x7f0900b7;

    public static final int detailNoiseClose = 0x7f0900b8;

    public static final int detailNoiseDenoise = 0x7f0900b9;

    public static final int detailNoiseTransparent = 0x7f0900ba;

    public static final int detailOta = 0x7f0900bb;

    public static final int detailPowerProgressB = 0x7f0900bc;

    public static final int detailPowerProgressL = 0x7f0900bd;

    public static final int detailPowerProgressR = 0x7f0900be;

    public static final int detailTitle = 0x7f0900bf;

    public static final int eq125 = 0x7f0900df;

    public static final int eq16k = 0x7f0900e0;

    public static final int eq1k = 0x7f0900e1;

    public static final int eq250 = 0x7f0900e2;

    public static final int eq2k = 0x7f0900e3;

    public static final int eq32 = 0x7f0900e4;

    public static final int eq4k = 0x7f0900e5;

    public static final int eq500 = 0x7f0900e6;

    public static final int eq62 = 0x7f0900e7;

    public static final int eq8k = 0x7f0900e8;

    public static final int eqBar = 0x7f0900e9;

    public static final int eqCustom1 = 0x7f0900ea;

    public static final int eqCustom2 = 0x7f0900eb;

    public static final int eqCustom3 = 0x7f0900ec;

    public static final int eqPresets1 = 0x7f0900ed;

    public static final int eqPresets2 = 0x7f0900ee;

    public static final int eqPresets3 = 0x7f0900ef;

    public static final int eqPresets4 = 0x7f0900f0;

    public static final int eqPresets5 = 0x7f0900f1;

    public static final int eqPresets6 = 0x7f0900f2;

    public static final int eqProgress = 0x7f0900f3;

    public static final int eqRefresh = 0x7f0900f4;

    public static final int eqTitle = 0x7f0900f5;

    public static final int guideline2 = 0x7f090118;

    public static final int guideline3 = 0x7f090119;

    public static final int imageView1 = 0x7f090128;

    public static final int imageView2 = 0x7f090129;

    public static final int imageView3 = 0x7f09012a;

    public static final int imageView4 = 0x7f09012b;

    public static final int imageView5 = 0x7f09012c;

    public static final int imageView6 = 0x7f09012d;

    public static final int imageView7 = 0x7f09012e;

    public static final int imageView8 = 0x7f09012f;

    public static final int inputCancel = 0x7f090139;

    public static final int inputConfirm = 0x7f09013a;

    public static final int inputText = 0x7f09013b;

    public static final int inputTitle = 0x7f09013c;

    public static final int itemMainBg = 0x7f090140;

    public static final int itemMainHeadset = 0x7f090141;

    public static final int itemMainMac = 0x7f090142;

    public static final int itemMainName = 0x7f090143;

    public static final int keyClickContent = 0x7f090153;

    public static final int keyClickLl = 0x7f090154;

    public static final int keyDoubleClickContent = 0x7f090155;

    public static final int keyDoubleClickLl = 0x7f090156;

    public static final int keyIndicator = 0x7f090157;

    public static final int keyIndicatorCircle = 0x7f090158;

    public static final int keyIndicatorLine = 0x7f090159;

    public static final int keyLongClickContent = 0x7f09015a;

    public static final int keyLongClickLl = 0x7f09015b;

    public static final int keyName = 0x7f09015c;

    public static final int keyReset = 0x7f09015d;

    public static final int keyThreeClickContent = 0x7f09015e;

    public static final int keyThreeClickLl = 0x7f09015f;

    public static final int keyTitle = 0x7f090160;

    public static final int keyVp = 0x7f090161;

    public static final int line1 = 0x7f09016c;

    public static final int line2 = 0x7f09016d;

    public static final int linearLayout1 = 0x7f090172;

    public static final int linearLayout2 = 0x7f090173;

    public static final int linearLayout3 = 0x7f090174;

    public static final int linearLayout4 = 0x7f090175;

    public static final int linearLayout5 = 0x7f090176;

    public static final int linearLayout6 = 0x7f090177;

    public static final int linearLayout7 = 0x7f090178;

    public static final int linearLayout8 = 0x7f090179;

    public static final int linearLayout9 = 0x7f09017a;

    public static final int loginAccount = 0x7f090183;

    public static final int loginAgreement = 0x7f090184;

    public static final int loginBtn = 0x7f090185;

    public static final int loginClean = 0x7f090186;

    public static final int loginForgetPassword = 0x7f090187;

    public static final int loginPassword = 0x7f090188;

    public static final int loginPasswordSwitch = 0x7f090189;

    public static final int loginRegister = 0x7f09018a;

    public static final int loginTitle = 0x7f09018b;

    public static final int loginTourist = 0x7f09018c;

    public static final int mainAddDevice = 0x7f090191;

    public static final int mainList = 0x7f090192;

    public static final int mainMine = 0x7f090193;

    public static final int mainNoDevice = 0x7f090194;

    public static final int mainSetting = 0x7f090195;

    public static final int minTitle = 0x7f0901b3;

    public static final int mineAboutUs = 0x7f0901b4;

    public static final int mineLogout = 0x7f0901b5;

    public static final int mineName = 0x7f0901b6;

    public static final int minePhoto = 0x7f0901b7;

    public static final int minePrivacyAgreement = 0x7f0901b8;

    public static final int mineTitle = 0x7f0901b9;

    public static final int mineUseIllUstrate = 0x7f0901ba;

    public static final int mineUseText = 0x7f0901bb;

    public static final int mineUserAgreement = 0x7f0901bc;

    public static final int msgBtn = 0x7f0901c5;

    public static final int msgContent = 0x7f0901c6;

    public static final int msgIcon = 0x7f0901c7;

    public static final int msgLoading = 0x7f0901c8;

    public static final int msgMask = 0x7f0901c9;

    public static final int msgText = 0x7f0901ca;

    public static final int otaNewVersion = 0x7f0901fc;

    public static final int otaProgress = 0x7f0901fd;

    public static final int otaProgressView = 0x7f0901fe;

    public static final int otaTitle = 0x7f0901ff;

    public static final int otaUpdate = 0x7f090200;

    public static final int otaUpdateError = 0x7f090201;

    public static final int otaVersion = 0x7f090202;

    public static final int phoneChange = 0x7f090213;

    public static final int phoneCode = 0x7f090214;

    public static final int phoneCodeGet = 0x7f090215;

    public static final int phoneNumber = 0x7f090216;

    public static final int phoneTitle = 0x7f090217;

    public static final int picAlbum = 0x7f090219;

    public static final int picCancel = 0x7f09021a;

    public static final int picTake = 0x7f09021b;

    public static final int priAgree = 0x7f090223;

    public static final int priCancel = 0x7f090224;

    public static final int priContent = 0x7f090225;

    public static final int priTitle = 0x7f090226;

    public static final int protocolChecked = 0x7f09022a;

    public static final int protocolText = 0x7f09022b;

    public static final int pwdDone = 0x7f09023c;

    public static final int pwdNewPassword = 0x7f09023d;

    public static final int pwdNewPasswordSwitch = 0x7f09023e;

    public static final int pwdPassword = 0x7f09023f;

    public static final int pwdPasswordSwitch = 0x7f090240;

    public static final int pwdTitle = 0x7f090241;

    public static final int regAccount = 0x7f09024a;

    public static final int regAgreement = 0x7f09024b;

    public static final int regBtn = 0x7f09024c;

    public static final int regClean = 0x7f09024d;

    public static final int regCode = 0x7f09024e;

    public static final int regGetCode = 0x7f09024f;

    public static final int regLogin = 0x7f090250;

    public static final int regLoginLine = 0x7f090251;

    public static final int regPassword = 0x7f090252;

    public static final int regPasswordSwitch = 0x7f090253;

    public static final int regTitle = 0x7f090254;

    public static final int scanIcon = 0x7f09026a;

    public static final int scanImgBg = 0x7f09026b;

    public static final int scanList = 0x7f09026c;

    public static final int scanMac = 0x7f09026d;

    public static final int scanName = 0x7f09026e;

    public static final int scanState = 0x7f09026f;

    public static final int scanTitle = 0x7f090270;

    public static final int selectedConfirm = 0x7f090292;

    public static final int selectedList = 0x7f090293;

    public static final int setLanguage = 0x7f090295;

    public static final int setPrivacyAgreement = 0x7f090296;

    public static final int setUserAgreement = 0x7f090297;

    public static final int text125 = 0x7f0902d5;

    public static final int text16k = 0x7f0902d6;

    public static final int text1k = 0x7f0902d7;

    public static final int text250 = 0x7f0902d9;

    public static final int text2k = 0x7f0902da;

    public static final int text4k = 0x7f0902db;

    public static final int text500 = 0x7f0902dc;

    public static final int text62 = 0x7f0902dd;

    public static final int text8k = 0x7f0902de;

    public static final int textView1 = 0x7f0902e4;

    public static final int textView2 = 0x7f0902e5;

    public static final int textView3 = 0x7f0902e6;

    public static final int textView4 = 0x7f0902e7;

    public static final int textView5 = 0x7f0902e8;

    public static final int textView6 = 0x7f0902e9;

    public static final int textView7 = 0x7f0902ea;

    public static final int textView8 = 0x7f0902eb;

    public static final int tvPickerName = 0x7f090315;

    public static final int userChangePassword = 0x7f090330;

    public static final int userEmail = 0x7f090331;

    public static final int userEmailLl = 0x7f090332;

    public static final int userLogoff = 0x7f090333;

    public static final int userLogout = 0x7f090334;

    public static final int userTitle = 0x7f090335;

    public static final int viewCycle1 = 0x7f09033e;

    public static final int viewLine1 = 0x7f09033f;

    public static final int viewLine2 = 0x7f090340;

    public static final int viewLine3 = 0x7f090341;

    public static final int viewLine4 = 0x7f090342;

    public static final int viewLine5 = 0x7f090343;

    public static final int viewLine6 = 0x7f090344;

    public static final int viewLine7 = 0x7f090345;

    public static final int webTitle = 0x7f090351;

    public static final int webView = 0x7f090352;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_change_account = 0x7f0c002d;

    public static final int activity_change_password = 0x7f0c002e;

    public static final int activity_device_detail = 0x7f0c0030;

    public static final int activity_eq = 0x7f0c0031;

    public static final int activity_key_setting = 0x7f0c0032;

    public static final int activity_login = 0x7f0c0033;

    public static final int activity_main = 0x7f0c0034;

    public static final int activity_mine = 0x7f0c0035;

    public static final int activity_ota = 0x7f0c0036;

    public static final int activity_register = 0x7f0c0037;

    public static final int activity_scan_device = 0x7f0c0038;

    public static final int activity_setting = 0x7f0c0039;

    public static final int activity_splash = 0x7f0c003a;

    public static final int activity_user_info = 0x7f0c003b;

    public static final int activity_web = 0x7f0c003c;

    public static final int dialog_confirm_ack = 0x7f0c004e;

    public static final int dialog_eq_attach = 0x7f0c004f;

    public static final int dialog_input = 0x7f0c0050;

    public static final int dialog_message = 0x7f0c0051;

    public static final int dialog_message_loading = 0x7f0c0052;

    public static final int dialog_picture_selected = 0x7f0c0053;

    public static final int dialog_privacy = 0x7f0c0054;

    public static final int dialog_selected = 0x7f0c0055;

    public static final int fragment_key_setting = 0x7f0c0056;

    public static final int item_main = 0x7f0c0057;

    public static final int item_scan_device = 0x7f0c0058;

    public static final int item_selected = 0x7f0c0059;

    public static final int view_agreement = 0x7f0c00b7;

    public static final int view_eq_seek_bar = 0x7f0c00b8;

    public static final int view_main_add_device = 0x7f0c00b9;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_default_photo = 0x7f0f0000;

    public static final int ic_detail_arrow = 0x7f0f0001;

    public static final int ic_detail_dev = 0x7f0f0002;

    public static final int ic_detail_dev_b = 0x7f0f0003;

    public static final int ic_detail_dev_bg = 0x7f0f0004;

    public static final int ic_detail_dev_l = 0x7f0f0005;

    public static final int ic_detail_dev_r = 0x7f0f0006;

    public static final int ic_eq_refresh = 0x7f0f0007;

    public static final int ic_launcher = 0x7f0f0008;

    public static final int ic_launcher_round = 0x7f0f0009;

    public static final int ic_main_no_device = 0x7f0f000a;

    public static final int ic_mine_bg = 0x7f0f000b;

    public static final int ic_ota_logo = 0x7f0f000c;

    public static final int ic_product = 0x7f0f000d;

    public static final int ic_splash = 0x7f0f000e;
  }

  public static final class raw {
    private raw() {}

    public static final int search = 0x7f110001;
  }

  public static final class string {
    private string() {}

    public static final int about_us = 0x7f12001b;

    public static final int account_illegal = 0x7f12001c;

    public static final int agree = 0x7f12001d;

    public static final int app_name = 0x7f12001f;

    public static final int camera_permission_prompt = 0x7f120027;

    public static final int change = 0x7f120028;

    public static final int change_phone_title = 0x7f120029;

    public static final int code_is_null = 0x7f12002e;

    public static final int common_web_call_phone_allow = 0x7f12002f;

    public static final int common_web_call_phone_reject = 0x7f120030;

    public static final int common_web_call_phone_title = 0x7f120031;

    public static final int common_web_location_permission_allow = 0x7f120032;

    public static final int common_web_location_permission_reject = 0x7f120033;

    public static final int common_web_location_permission_title = 0x7f120034;

    public static final int common_web_ssl_error_allow = 0x7f120035;

    public static final int common_web_ssl_error_reject = 0x7f120036;

    public static final int common_web_ssl_error_title = 0x7f120037;

    public static final int confirm = 0x7f120038;

    public static final int connect_failed = 0x7f120039;

    public static final int correct = 0x7f12003a;

    public static final int delete_device = 0x7f12003b;

    public static final int deny = 0x7f12003c;

    public static final int dev_setting_key = 0x7f12003d;

    public static final int dev_setting_ota = 0x7f12003e;

    public static final int device_connected = 0x7f12003f;

    public static final int dialog_cancel = 0x7f120040;

    public static final int dialog_ok = 0x7f120041;

    public static final int disagree = 0x7f120042;

    public static final int disconnect = 0x7f120043;

    public static final int done = 0x7f120044;

    public static final int ear_left = 0x7f120045;

    public static final int ear_right = 0x7f120046;

    public static final int eq_custom = 0x7f120047;

    public static final int eq_custom_1 = 0x7f120048;

    public static final int eq_custom_2 = 0x7f120049;

    public static final int eq_custom_3 = 0x7f12004a;

    public static final int eq_custom_like_effect = 0x7f12004b;

    public static final int eq_custom_presets = 0x7f12004c;

    public static final int eq_preset_1 = 0x7f12004d;

    public static final int eq_preset_2 = 0x7f12004e;

    public static final int eq_preset_3 = 0x7f12004f;

    public static final int eq_preset_4 = 0x7f120050;

    public static final int eq_preset_5 = 0x7f120051;

    public static final int eq_preset_6 = 0x7f120052;

    public static final int eq_title = 0x7f120053;

    public static final int exit_hint = 0x7f120056;

    public static final int forget_btn = 0x7f12005a;

    public static final int forget_succeed = 0x7f12005b;

    public static final int function_anc_mode = 0x7f12005c;

    public static final int function_answer = 0x7f12005d;

    public static final int function_assistant = 0x7f12005e;

    public static final int function_game_mode = 0x7f12005f;

    public static final int function_hang_up = 0x7f120060;

    public static final int function_next = 0x7f120061;

    public static final int function_none = 0x7f120062;

    public static final int function_play_pause = 0x7f120063;

    public static final int function_previous = 0x7f120064;

    public static final int function_recall = 0x7f120065;

    public static final int function_volume_down = 0x7f120066;

    public static final int function_volume_up = 0x7f120067;

    public static final int info_change_password = 0x7f12006a;

    public static final int info_change_succeed_password = 0x7f12006b;

    public static final int info_change_succeed_phone = 0x7f12006c;

    public static final int info_change_succeed_withdraw = 0x7f12006d;

    public static final int info_chenage_succeed = 0x7f12006e;

    public static final int info_destruction = 0x7f12006f;

    public static final int info_email = 0x7f120070;

    public static final int info_nickname_hint = 0x7f120071;

    public static final int info_nickname_null = 0x7f120072;

    public static final int info_nickname_title = 0x7f120073;

    public static final int info_password = 0x7f120074;

    public static final int info_title = 0x7f120075;

    public static final int key_click_1 = 0x7f120077;

    public static final int key_click_2 = 0x7f120078;

    public static final int key_click_3 = 0x7f120079;

    public static final int key_click_long = 0x7f12007a;

    public static final int key_set_reset = 0x7f12007b;

    public static final int key_set_reset_l = 0x7f12007c;

    public static final int key_set_reset_r = 0x7f12007d;

    public static final int loading_text = 0x7f12007e;

    public static final int login_and = 0x7f12007f;

    public static final int login_btn = 0x7f120080;

    public static final int login_forget_password = 0x7f120081;

    public static final int login_hint_account = 0x7f120082;

    public static final int login_hint_password = 0x7f120083;

    public static final int login_hint_password_new = 0x7f120084;

    public static final int login_hint_password_old = 0x7f120085;

    public static final int login_now = 0x7f120086;

    public static final int login_password_error = 0x7f120087;

    public static final int login_protocol_checked = 0x7f120088;

    public static final int login_protocol_privacy = 0x7f120089;

    public static final int login_protocol_service = 0x7f12008a;

    public static final int login_protocol_tip = 0x7f12008b;

    public static final int login_tourist = 0x7f12008c;

    public static final int logout_tips = 0x7f12008d;

    public static final int main_add_device = 0x7f120099;

    public static final int main_no_device = 0x7f12009a;

    public static final int main_title = 0x7f12009b;

    public static final int mine = 0x7f1200b2;

    public static final int mine_logout = 0x7f1200b3;

    public static final int mine_use = 0x7f1200b4;

    public static final int no_devices_found = 0x7f1200f3;

    public static final int noise_close = 0x7f1200f4;

    public static final int noise_control = 0x7f1200f5;

    public static final int noise_reduce = 0x7f1200f6;

    public static final int noise_transparent = 0x7f1200f7;

    public static final int ok = 0x7f1200f8;

    public static final int ota_is_new_version = 0x7f1200f9;

    public static final int ota_tips1 = 0x7f1200fa;

    public static final int ota_tips2 = 0x7f1200fb;

    public static final int ota_update_done = 0x7f1200fc;

    public static final int ota_update_err = 0x7f1200fd;

    public static final int ota_update_error = 0x7f1200fe;

    public static final int ota_update_now = 0x7f1200ff;

    public static final int ota_update_to = 0x7f120100;

    public static final int ota_updating = 0x7f120101;

    public static final int password_is_null = 0x7f120102;

    public static final int password_is_same = 0x7f120103;

    public static final int permissions_request = 0x7f120109;

    public static final int picture_for_selected = 0x7f12010a;

    public static final int picture_take = 0x7f12010b;

    public static final int privacy_dialog_1 = 0x7f12010c;

    public static final int privacy_dialog_2 = 0x7f12010d;

    public static final int reg_btn = 0x7f12015a;

    public static final int reg_code = 0x7f12015b;

    public static final int reg_code_get = 0x7f12015c;

    public static final int reg_password_format = 0x7f12015d;

    public static final int reg_succeed = 0x7f12015e;

    public static final int retry = 0x7f12015f;

    public static final int scan_tips = 0x7f120160;

    public static final int scan_vicinity_devices = 0x7f120161;

    public static final int scanning_permission_prompt = 0x7f120162;

    public static final int setting = 0x7f120167;

    public static final int setting_language_switch = 0x7f120168;

    public static final int storage_permission_prompt = 0x7f12016c;

    public static final int tips = 0x7f12016d;

    public static final int tourist = 0x7f12016e;

    public static final int unbind_device_tip_title = 0x7f120179;

    public static final int user_privacy_agreement = 0x7f12017a;

    public static final int web_protocol_service = 0x7f12017b;

    public static final int withdraw_account = 0x7f12017c;
  }

  public static final class style {
    private style() {}

    public static final int ProgressView = 0x7f130149;

    public static final int SettingView = 0x7f13015b;

    public static final int Theme_EmptyAndroidProject = 0x7f130227;

    public static final int TitleView = 0x7f1302e1;

    public static final int btn_default = 0x7f130457;

    public static final int editText = 0x7f130458;

    public static final int mine_item_bg = 0x7f130459;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int filepath = 0x7f150002;

    public static final int network_security_config = 0x7f150003;
  }
}
