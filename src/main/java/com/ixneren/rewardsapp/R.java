package com.ixneren.rewardsapp;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 2130903042;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903043;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903044;

    public static final int preloaded_fonts = 2130903045;
  }

  public static final class attr {
    private attr() {}

    public static final int overlay_height = 2130969395;

    public static final int overlay_image = 2130969396;

    public static final int overlay_width = 2130969397;

    public static final int tile_mode = 2130969678;
  }

  public static final class color {
    private color() {}

    public static final int app_logo_background = 2131099685;

    public static final int black = 2131099706;

    public static final int purple_200 = 2131100269;

    public static final int purple_500 = 2131100270;

    public static final int purple_700 = 2131100271;

    public static final int scratch_end_gradient = 2131100275;

    public static final int scratch_start_gradient = 2131100276;

    public static final int teal_200 = 2131100287;

    public static final int teal_700 = 2131100288;

    public static final int white = 2131100296;
  }

  public static final class dimen {
    private dimen() {}

    public static final int banner_height = 2131165310;

    public static final int header_height = 2131165380;
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_logo = 2131230860;

    public static final int background = 2131230944;

    public static final int bag = 2131230945;

    public static final int bg = 2131230946;

    public static final int bgmath1 = 2131230947;

    public static final int btn = 2131230948;

    public static final int btnbg2 = 2131230957;

    public static final int cash = 2131230958;

    public static final int collecticon = 2131230959;

    public static final int dialyquiz = 2131230986;

    public static final int diamonds = 2131230987;

    public static final int dollar = 2131230988;

    public static final int exit = 2131230990;

    public static final int gemcongtars = 2131230991;

    public static final int gift = 2131230992;

    public static final int girl = 2131230993;

    public static final int ic_baseline_close_24 = 2131230997;

    public static final int ic_launcher_background = 2131231000;

    public static final int ic_launcher_foreground = 2131231001;

    public static final int ic_scratch_pattern = 2131231010;

    public static final int icon = 2131231011;

    public static final int jackicon = 2131231012;

    public static final int jackpin = 2131231013;

    public static final int jackpot = 2131231014;

    public static final int limit = 2131231015;

    public static final int livechat = 2131231016;

    public static final int mathbg = 2131231036;

    public static final int newrounded_corner = 2131231048;

    public static final int nonet = 2131231049;

    public static final int phone = 2131231062;

    public static final int pin = 2131231063;

    public static final int plquiz = 2131231065;

    public static final int pop = 2131231066;

    public static final int quizicon = 2131231067;

    public static final int roundedbtn = 2131231068;

    public static final int send = 2131231069;

    public static final int spintowheel = 2131231070;

    public static final int timer = 2131231073;

    public static final int wheelgif = 2131231076;
  }

  public static final class font {
    private font() {}

    public static final int fredoka_one = 2131296256;

    public static final int poppins = 2131296257;

    public static final int poppins_bold = 2131296258;

    public static final int poppins_semibold = 2131296259;

    public static final int sitka_small = 2131296261;
  }

  public static final class id {
    private id() {}

    public static final int Btn_Collect = 2131361795;

    public static final int Btn_Spin = 2131361796;

    public static final int ScratchCoins = 2131361806;

    public static final int applo = 2131361927;

    public static final int articles = 2131361945;

    public static final int button = 2131361972;

    public static final int candy = 2131361978;

    public static final int card = 2131361979;

    public static final int carrom = 2131361980;

    public static final int citycric = 2131361999;

    public static final int collect = 2131362007;

    public static final int congr = 2131362010;

    public static final int congratulations = 2131362011;

    public static final int cooins = 2131362018;

    public static final int cornerlefticon = 2131362020;

    public static final int cornerrightticon = 2131362021;

    public static final int dialy = 2131362043;

    public static final int dialy_task_item = 2131362044;

    public static final int earnmore = 2131362063;

    public static final int gamebanner = 2131362107;

    public static final int gameslayout = 2131362108;

    public static final int h1 = 2131362119;

    public static final int h2 = 2131362120;

    public static final int h3 = 2131362121;

    public static final int h4 = 2131362122;

    public static final int headericon = 2131362124;

    public static final int heading = 2131362125;

    public static final int homeLout = 2131362129;

    public static final int homtext = 2131362130;

    public static final int imageView2 = 2131362141;

    public static final int imageView3 = 2131362142;

    public static final int imageView4 = 2131362143;

    public static final int image_slider = 2131362144;

    public static final int iv_close = 2131362159;

    public static final int iv_pop = 2131362160;

    public static final int knife = 2131362163;

    public static final int linearLayout3 = 2131362173;

    public static final int linearbottom = 2131362175;

    public static final int lucky = 2131362179;

    public static final int ludo = 2131362180;

    public static final int math = 2131362203;

    public static final int mgllink = 2131362207;

    public static final int no = 2131362258;

    public static final int opta = 2131362271;

    public static final int optb = 2131362272;

    public static final int optc = 2131362273;

    public static final int optd = 2131362274;

    public static final int play = 2131362296;

    public static final int pool = 2131362297;

    public static final int progressBar = 2131362300;

    public static final int quest = 2131362303;

    public static final int quizlayout = 2131362304;

    public static final int rel = 2131362308;

    public static final int relativeLayout2 = 2131362309;

    public static final int rotate1 = 2131362320;

    public static final int rotate2 = 2131362321;

    public static final int rotate3 = 2131362322;

    public static final int rotate4 = 2131362323;

    public static final int rummy = 2131362326;

    public static final int rv_dialyTask = 2131362327;

    public static final int sHome = 2131362328;

    public static final int scratch = 2131362333;

    public static final int scratch_view = 2131362334;

    public static final int setting1 = 2131362354;

    public static final int spinandearn = 2131362375;

    public static final int spinner_wheel = 2131362376;

    public static final int spinnerone = 2131362377;

    public static final int t1 = 2131362402;

    public static final int t2 = 2131362403;

    public static final int t3 = 2131362404;

    public static final int t4 = 2131362405;

    public static final int t5 = 2131362406;

    public static final int t6 = 2131362407;

    public static final int t7 = 2131362408;

    public static final int t8 = 2131362409;

    public static final int tictac = 2131362446;

    public static final int transaction = 2131362455;

    public static final int transactions = 2131362456;

    public static final int tv_cric = 2131362465;

    public static final int tv_jackcoins = 2131362466;

    public static final int tv_prediction = 2131362467;

    public static final int tv_remainingCount = 2131362468;

    public static final int tv_score = 2131362469;

    public static final int tv_scratchcoins = 2131362470;

    public static final int tv_spincoins = 2131362471;

    public static final int tv_topwinners = 2131362472;

    public static final int viewFlipperprediction = 2131362480;

    public static final int viewFlipperwinners = 2131362481;

    public static final int win = 2131362493;

    public static final int withdrawallayout = 2131362495;

    public static final int withdrawl = 2131362496;

    public static final int yes = 2131362503;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_act_dialy = 2131558428;

    public static final int activity_act_home = 2131558429;

    public static final int activity_act_lucky = 2131558430;

    public static final int activity_act_math = 2131558431;

    public static final int activity_act_scratch = 2131558432;

    public static final int activity_act_spin = 2131558433;

    public static final int activity_act_splash = 2131558434;

    public static final int activity_main = 2131558435;

    public static final int articles_item = 2131558448;

    public static final int dialog_collect = 2131558467;

    public static final int dialog_limit_exceeded = 2131558468;

    public static final int dialog_timer = 2131558469;

    public static final int lay_popup = 2131558471;

    public static final int no_network = 2131558539;

    public static final int quit = 2131558557;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int app_logo = 2131689472;

    public static final int app_logo_foreground = 2131689473;

    public static final int app_logo_round = 2131689474;

    public static final int betting = 2131689475;

    public static final int bg = 2131689476;

    public static final int dialy = 2131689477;

    public static final int earn = 2131689478;

    public static final int ic_launcher = 2131689479;

    public static final int ic_launcher_round = 2131689480;

    public static final int lucky = 2131689481;

    public static final int math = 2131689482;

    public static final int money = 2131689483;

    public static final int moneyspl = 2131689484;

    public static final int play = 2131689485;

    public static final int scdol = 2131689486;

    public static final int scr = 2131689487;

    public static final int scratch = 2131689488;

    public static final int spin = 2131689489;

    public static final int splash1 = 2131689490;

    public static final int tra = 2131689491;

    public static final int wheel = 2131689492;

    public static final int win = 2131689493;

    public static final int with = 2131689494;
  }

  public static final class string {
    private string() {}

    public static final int ApplovinAdUnitId = 2131886080;

    public static final int Applovininterstitial = 2131886081;

    public static final int Applovinrewarded = 2131886082;

    public static final int UnityGameId = 2131886083;

    public static final int appId = 2131886166;

    public static final int app_name = 2131886167;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886177;

    public static final int default_web_client_id = 2131886197;

    public static final int firebase_database_url = 2131886207;

    public static final int gcm_defaultSenderId = 2131886208;

    public static final int google_api_key = 2131886209;

    public static final int google_app_id = 2131886210;

    public static final int google_crash_reporting_api_key = 2131886211;

    public static final int google_storage_bucket = 2131886212;

    public static final int project_id = 2131886312;

    public static final int tenjinapikey = 2131886315;
  }

  public static final class style {
    private style() {}

    public static final int Theme_MakeRealMoney3 = 2131952188;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ScratchView = {
      2130969395, 2130969396, 2130969397, 2130969678
    };

    public static final int ScratchView_overlay_height = 0;

    public static final int ScratchView_overlay_image = 1;

    public static final int ScratchView_overlay_width = 2;

    public static final int ScratchView_tile_mode = 3;
  }
}
