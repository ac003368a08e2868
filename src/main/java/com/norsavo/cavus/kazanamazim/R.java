package com.norsavo.cavus.kazanamazim;

public final class R {
    public static final class anim {
        public static final int build_screen = 0x7f040000;
        public static final int build_screen2 = 0x7f040001;
        public static final int build_screen3 = 0x7f040002;
        public static final int build_screen5 = 0x7f040003;
        public static final int scaledown = 0x7f040004;
        public static final int slide_in = 0x7f040005;
        public static final int slide_out = 0x7f040006;
    }
    public static final class array {
        public static final int language = 0x7f080000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int acik_tirse = 0x7f0a000b;
        public static final int beige = 0x7f0a000c;
        public static final int black = 0x7f0a0005;
        public static final int brown = 0x7f0a0009;
        public static final int dark_green = 0x7f0a0002;
        public static final int darkolivegreen = 0x7f0a0008;
        public static final int gold = 0x7f0a0003;
        public static final int green = 0x7f0a0001;
        public static final int light_green = 0x7f0a0000;
        public static final int oliveDrab = 0x7f0a0006;
        public static final int oliveDrab2 = 0x7f0a0007;
        public static final int red = 0x7f0a0004;
        public static final int sweet_vanilla = 0x7f0a000d;
        public static final int tirse = 0x7f0a000a;
        public static final int white = 0x7f0a000e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
    }
    public static final class drawable {
        public static final int cinarapps_logo = 0x7f020000;
        public static final int dayline = 0x7f020001;
        public static final int diskicon = 0x7f020002;
        public static final int graph = 0x7f020003;
        public static final int hesap = 0x7f020004;
        public static final int ic_launcher = 0x7f020005;
        public static final int ic_question = 0x7f020006;
        public static final int ic_warning = 0x7f020007;
        public static final int islamic = 0x7f020008;
        public static final int loadicon = 0x7f020009;
        public static final int minus = 0x7f02000a;
        public static final int minuspressed = 0x7f02000b;
        public static final int nightline = 0x7f02000c;
        public static final int nwall = 0x7f02000d;
        public static final int plus = 0x7f02000e;
        public static final int plusmini = 0x7f02000f;
        public static final int pluspressed = 0x7f020010;
        public static final int poi = 0x7f020011;
        public static final int qazawidget = 0x7f020012;
        public static final int selectorcalculator = 0x7f020013;
        public static final int selectordate = 0x7f020014;
        public static final int selectordatevariant = 0x7f020015;
        public static final int selectorgraph = 0x7f020016;
        public static final int selectorminus = 0x7f020017;
        public static final int selectorok = 0x7f020018;
        public static final int selectorplus = 0x7f020019;
        public static final int selectorplusmini = 0x7f02001a;
        public static final int wall = 0x7f02001b;
    }
    public static final class id {
        public static final int action_about = 0x7f0c0071;
        public static final int action_reset = 0x7f0c006f;
        public static final int action_send_email = 0x7f0c0070;
        public static final int action_settings = 0x7f0c006e;
        public static final int add = 0x7f0c002f;
        public static final int bCalculator = 0x7f0c0028;
        public static final int bDatePicker = 0x7f0c001d;
        public static final int bDatePickerEnd = 0x7f0c001c;
        public static final int bGraph = 0x7f0c0029;
        public static final int bMinus = 0x7f0c0067;
        public static final int bPlus = 0x7f0c0068;
        public static final int bSave = 0x7f0c0066;
        public static final int bSaveLoad = 0x7f0c002a;
        public static final int bTamam = 0x7f0c0056;
        public static final int bToggle = 0x7f0c005d;
        public static final int bToggleBigNumber = 0x7f0c005f;
        public static final int bWarning = 0x7f0c006b;
        public static final int bottomButtonLayout = 0x7f0c0026;
        public static final int bslAksam = 0x7f0c0049;
        public static final int bslAksamNamaz = 0x7f0c004a;
        public static final int bslCurrent = 0x7f0c0050;
        public static final int bslIkindi = 0x7f0c0047;
        public static final int bslIkindiNamaz = 0x7f0c0048;
        public static final int bslOgle = 0x7f0c0045;
        public static final int bslOgleNamaz = 0x7f0c0046;
        public static final int bslSabah = 0x7f0c0043;
        public static final int bslSabahNamaz = 0x7f0c0044;
        public static final int bslVitir = 0x7f0c004d;
        public static final int bslVitirNamaz = 0x7f0c004e;
        public static final int bslYatsi = 0x7f0c004b;
        public static final int bslYatsiNamaz = 0x7f0c004c;
        public static final int bsllAksam = 0x7f0c003a;
        public static final int bsllAksamNamaz = 0x7f0c003b;
        public static final int bsllIkindi = 0x7f0c0038;
        public static final int bsllIkindiNamaz = 0x7f0c0039;
        public static final int bsllLast = 0x7f0c0042;
        public static final int bsllOgle = 0x7f0c0036;
        public static final int bsllOgleNamaz = 0x7f0c0037;
        public static final int bsllSabah = 0x7f0c0034;
        public static final int bsllSabahNamaz = 0x7f0c0035;
        public static final int bsllVitir = 0x7f0c003e;
        public static final int bsllVitirNamaz = 0x7f0c003f;
        public static final int bsllYatsi = 0x7f0c003c;
        public static final int bsllYatsiNamaz = 0x7f0c003d;
        public static final int button1 = 0x7f0c0021;
        public static final int button2 = 0x7f0c0022;
        public static final int calcTextType = 0x7f0c0001;
        public static final int calculatorLayout = 0x7f0c0000;
        public static final int chart = 0x7f0c0030;
        public static final int chartenginePie = 0x7f0c0020;
        public static final int etMail = 0x7f0c0065;
        public static final int etNoQadha = 0x7f0c001f;
        public static final int etNumber = 0x7f0c0002;
        public static final int etSay = 0x7f0c0055;
        public static final int etSayar = 0x7f0c006a;
        public static final int fragHolder = 0x7f0c0027;
        public static final int fragRelativeLayout = 0x7f0c0059;
        public static final int frame_info = 0x7f0c005b;
        public static final int gStyle = 0x7f0c0060;
        public static final int spinnerLayout = 0x7f0c0061;
        public static final int ibHelp = 0x7f0c001e;
        public static final int ibLoad = 0x7f0c0040;
        public static final int ibSave = 0x7f0c004f;
        public static final int ivGoldStripe = 0x7f0c002c;
        public static final int ivGreenStripe = 0x7f0c0041;
        public static final int layout = 0x7f0c006c;
        public static final int lv = 0x7f0c0025;
        public static final int main = 0x7f0c0023;
        public static final int new_series = 0x7f0c0031;
        public static final int relativeLayout1 = 0x7f0c0033;
        public static final int relativeLayout2 = 0x7f0c0032;
        public static final int spinLanguage = 0x7f0c0063;
        public static final int tAmount = 0x7f0c0005;
        public static final int tAmountDigit = 0x7f0c0006;
        public static final int tEndDate = 0x7f0c0017;
        public static final int tEndDateDigit = 0x7f0c0018;
        public static final int tHelp = 0x7f0c0054;
        public static final int tHelp_title = 0x7f0c0053;
        public static final int tNotPrayedDays = 0x7f0c0009;
        public static final int tPrayersPerDay = 0x7f0c000e;
        public static final int tPrayersPerDayDigit = 0x7f0c000f;
        public static final int tPraysRekat = 0x7f0c000b;
        public static final int tPraysRekatDigit = 0x7f0c000c;
        public static final int tStartingDate = 0x7f0c0014;
        public static final int tStartingDateDigit = 0x7f0c0015;
        public static final int tSuggestedEndDate = 0x7f0c0011;
        public static final int tSuggestedEndDateDigit = 0x7f0c0012;
        public static final int tTitresim = 0x7f0c005c;
        public static final int tVakitler = 0x7f0c0069;
        public static final int tVisual_info = 0x7f0c005e;
        public static final int tWarning = 0x7f0c0058;
        public static final int tWarning_title = 0x7f0c0057;
        public static final int tableLayout1 = 0x7f0c0003;
        public static final int tableRow1 = 0x7f0c0004;
        public static final int tableRow2 = 0x7f0c0007;
        public static final int tableRow3 = 0x7f0c000a;
        public static final int tableRow4 = 0x7f0c000d;
        public static final int tableRow5 = 0x7f0c0010;
        public static final int tableRow7 = 0x7f0c0013;
        public static final int tableRow8 = 0x7f0c0016;
        public static final int tableRow9 = 0x7f0c0019;
        public static final int textView1 = 0x7f0c0008;
        public static final int tmail = 0x7f0c0064;
        public static final int totalAmount = 0x7f0c0024;
        public static final int tspinner = 0x7f0c0062;
        public static final int tsubstractedDays = 0x7f0c001a;
        public static final int tsubstractedDaysDigit = 0x7f0c001b;
        public static final int tvText = 0x7f0c0052;
        public static final int tvTitle = 0x7f0c0051;
        public static final int update = 0x7f0c006d;
        public static final int upperframe = 0x7f0c005a;
        public static final int vitirBox = 0x7f0c002b;
        public static final int xValue = 0x7f0c002d;
        public static final int yValue = 0x7f0c002e;
    }
    public static final class layout {
        public static final int activity_calculate = 0x7f030000;
        public static final int activity_graph = 0x7f030001;
        public static final int activity_main = 0x7f030002;
        public static final int activity_pie_chart = 0x7f030003;
        public static final int activity_saveload = 0x7f030004;
        public static final int activity_splash = 0x7f030005;
        public static final int dialog_about = 0x7f030006;
        public static final int dialog_help = 0x7f030007;
        public static final int dialog_sayar = 0x7f030008;
        public static final int dialog_warning = 0x7f030009;
        public static final int fragment_settings = 0x7f03000a;
        public static final int item_vakit = 0x7f03000b;
        public static final int qaza_widget = 0x7f03000c;
    }
    public static final class menu {
        public static final int calculate = 0x7f0b0000;
        public static final int graph = 0x7f0b0001;
        public static final int main = 0x7f0b0002;
        public static final int my_widget = 0x7f0b0003;
        public static final int pie_chart = 0x7f0b0004;
    }
    public static final class string {
        public static final int About = 0x7f070032;
        public static final int Asr = 0x7f070036;
        public static final int Calculator = 0x7f070049;
        public static final int DateNotifier = 0x7f07000a;
        public static final int DatePicker = 0x7f070009;
        public static final int Dhuhr = 0x7f070035;
        public static final int Down_Counter = 0x7f070007;
        public static final int Fajr = 0x7f070034;
        public static final int Isha = 0x7f070038;
        public static final int Maghrib = 0x7f070037;
        public static final int Up_Counter = 0x7f070006;
        public static final int Vitir = 0x7f070008;
        public static final int Witr = 0x7f070039;
        public static final int acknowledgment = 0x7f07000b;
        public static final int acknowledgment_msg = 0x7f07000c;
        public static final int action_about = 0x7f070002;
        public static final int action_reset = 0x7f070003;
        public static final int action_send_email = 0x7f070004;
        public static final int action_settings = 0x7f070001;
        public static final int app_name = 0x7f070000;
        public static final int app_rate_msg = 0x7f07002f;
        public static final int app_rate_no = 0x7f07002d;
        public static final int app_rate_rate = 0x7f07002c;
        public static final int app_rate_remind = 0x7f07002e;
        public static final int calc_msg = 0x7f070011;
        public static final int calc_msg10 = 0x7f07001a;
        public static final int calc_msg2 = 0x7f070012;
        public static final int calc_msg3 = 0x7f070013;
        public static final int calc_msg4 = 0x7f070014;
        public static final int calc_msg5 = 0x7f070015;
        public static final int calc_msg6 = 0x7f070016;
        public static final int calc_msg7 = 0x7f070017;
        public static final int calc_msg8 = 0x7f070018;
        public static final int calc_msg9 = 0x7f070019;
        public static final int calc_toast_msg = 0x7f070048;
        public static final int cancel = 0x7f070021;
        public static final int description = 0x7f070031;
        public static final int editHint = 0x7f070028;
        public static final int editHint2 = 0x7f070029;
        public static final int editHint3 = 0x7f07002a;
        public static final int email = 0x7f070046;
        public static final int gallery = 0x7f070025;
        public static final int gallery_info = 0x7f070024;
        public static final int graph_gra = 0x7f07003d;
        public static final int graph_payed = 0x7f07003c;
        public static final int graph_qadha = 0x7f07003b;
        public static final int hello_world = 0x7f070045;
        public static final int help = 0x7f070042;
        public static final int help_text = 0x7f070043;
        public static final int language_info = 0x7f070030;
        public static final int language_style = 0x7f070033;
        public static final int loadsave_acknowledgment = 0x7f07000f;
        public static final int loadsave_acknowledgment_msg = 0x7f070010;
        public static final int main_exit_info = 0x7f07003a;
        public static final int no = 0x7f07001f;
        public static final int nodate = 0x7f070022;
        public static final int none = 0x7f070027;
        public static final int ok = 0x7f070020;
        public static final int reset_dialog_msg = 0x7f07000e;
        public static final int reset_dialog_title = 0x7f07000d;
        public static final int save = 0x7f07001d;
        public static final int saveload_current = 0x7f07001b;
        public static final int saveload_last = 0x7f07001c;
        public static final int settings = 0x7f07002b;
        public static final int settings_off = 0x7f07003f;
        public static final int settings_on = 0x7f07003e;
        public static final int title_activity_my_widget_provider = 0x7f070044;
        public static final int title_activity_pie_chart = 0x7f070047;
        public static final int titresim = 0x7f070023;
        public static final int visual = 0x7f070026;
        public static final int warning = 0x7f070040;
        public static final int warning_text = 0x7f070041;
        public static final int yes = 0x7f07001e;
        public static final int zero = 0x7f070005;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int Theme_Splash = 0x7f090002;
    }
    public static final class styleable {
        public static final int Theme_android_galleryItemBackground = 0x00000000;
        public static final int[] Theme = { 0x0101014c };
    }
    public static final class xml {
        public static final int widget_info = 0x7f050000;
    }
}
