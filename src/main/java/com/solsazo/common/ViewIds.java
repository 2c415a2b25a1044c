package com.solsazo.common;

/**
 * Int identifiers for views, one per name. Every field is a compile-time constant, so javac copies
 * the number into each class that reads it. A changed value reaches those classes only when they
 * are recompiled too.
 */
public final class ViewIds {
  /**
   * Names sort by character code, capitals first, and values rise in that same order, from
   * 2131296265 here to 2131296675 at the end, with no value repeated. The numbers are not dense:
   * 2131296265 + 1 is not a field, because the next one is 2131296272.
   */
  public static final int LinearLayout01 = 2131296265;
  public static final int ScrollView01 = 2131296272;
  /**
   * action0 sorts before action_bar because '0' comes before '_' in character order. Digits
   * therefore come ahead of underscores throughout, and the values follow the same order.
   */
  public static final int action0 = 2131296277;
  public static final int action_bar = 2131296280;
  public static final int action_bar_activity_content = 2131296281;
  public static final int action_bar_container = 2131296282;
  public static final int action_bar_root = 2131296283;
  public static final int action_bar_spinner = 2131296284;
  public static final int action_bar_subtitle = 2131296285;
  public static final int action_bar_title = 2131296286;
  public static final int action_container = 2131296287;
  public static final int action_context_bar = 2131296288;
  public static final int action_divider = 2131296289;
  public static final int action_image = 2131296290;
  public static final int action_menu_divider = 2131296291;
  public static final int action_menu_presenter = 2131296292;
  public static final int action_mode_bar = 2131296293;
  public static final int action_mode_bar_stub = 2131296294;
  public static final int action_mode_close_button = 2131296295;
  public static final int action_text = 2131296296;
  public static final int actions = 2131296297;
  public static final int activity_chooser_view_content = 2131296298;
  public static final int add = 2131296300;
  /**
   * adview is also a LayoutIds field, with value 2131427357. The two names stand for different
   * numbers and must not be swapped.
   */
  public static final int adview = 2131296302;
  public static final int alertTitle = 2131296303;
  public static final int async = 2131296306;
  public static final int backgroundLayout = 2131296311;
  public static final int blocking = 2131296315;
  public static final int bottom = 2131296316;
  public static final int buttonBackup = 2131296320;
  public static final int buttonCancel = 2131296321;
  public static final int buttonDismiss = 2131296322;
  public static final int buttonGetFullVersion = 2131296327;
  public static final int buttonLogin = 2131296328;
  public static final int buttonPanel = 2131296332;
  public static final int buttonRegister = 2131296333;
  public static final int cancel_action = 2131296335;
  public static final int checkbox = 2131296341;
  public static final int chronometer = 2131296343;
  public static final int color_picker_view = 2131296347;
  public static final int contentPanel = 2131296349;
  public static final int custom = 2131296352;
  public static final int customPanel = 2131296353;
  public static final int decor_content_parent = 2131296354;
  public static final int default_activity_button = 2131296355;
  public static final int detailTextView = 2131296368;
  public static final int dividerView = 2131296370;
  public static final int doNotShowCheckBox = 2131296371;
  public static final int draggerImageView = 2131296372;
  public static final int editTextEmail = 2131296385;
  public static final int editTextPassword = 2131296397;
  public static final int editTextUrl = 2131296401;
  public static final int edit_query = 2131296404;
  public static final int end = 2131296405;
  public static final int end_padder = 2131296406;
  public static final int expand_activities_button = 2131296414;
  public static final int expanded_menu = 2131296415;
  public static final int forever = 2131296420;
  public static final int helpWebView = 2131296426;
  public static final int home = 2131296431;
  public static final int icon = 2131296434;
  public static final int icon_group = 2131296436;
  public static final int image = 2131296438;
  public static final int imageButtonBack = 2131296442;
  public static final int imageView1 = 2131296454;
  public static final int info = 2131296457;
  public static final int italic = 2131296459;
  public static final int left = 2131296464;
  public static final int line1 = 2131296465;
  public static final int line3 = 2131296466;
  public static final int listMode = 2131296476;
  public static final int list_item = 2131296477;
  public static final int media_actions = 2131296480;
  public static final int message = 2131296483;
  public static final int multiply = 2131296488;
  public static final int myAdviewLayout = 2131296489;
  public static final int new_color_panel = 2131296499;
  public static final int none = 2131296500;
  public static final int normal = 2131296501;
  public static final int notification_background = 2131296503;
  public static final int notification_main_column = 2131296504;
  public static final int notification_main_column_container = 2131296505;
  public static final int old_color_panel = 2131296508;
  public static final int parentPanel = 2131296510;
  /**
   * path is also a StringIds field (2131689760). If both classes are statically imported, a bare
   * path will not compile, so qualify it with the class name.
   */
  public static final int path = 2131296514;
  public static final int progress_circular = 2131296517;
  public static final int progress_horizontal = 2131296518;
  public static final int radio = 2131296519;
  public static final int right = 2131296530;
  public static final int right_icon = 2131296531;
  public static final int right_side = 2131296532;
  public static final int screen = 2131296536;
  public static final int scrollIndicatorDown = 2131296538;
  public static final int scrollIndicatorUp = 2131296539;
  public static final int scrollView = 2131296540;
  public static final int scrollViewWeb = 2131296541;
  public static final int search_badge = 2131296543;
  public static final int search_bar = 2131296544;
  public static final int search_button = 2131296545;
  public static final int search_close_btn = 2131296546;
  public static final int search_edit_frame = 2131296547;
  public static final int search_go_btn = 2131296548;
  public static final int search_mag_icon = 2131296549;
  public static final int search_plate = 2131296550;
  public static final int search_src_text = 2131296551;
  public static final int search_voice_btn = 2131296552;
  public static final int select_dialog_listview = 2131296553;
  public static final int shortcut = 2131296569;
  public static final int spacer = 2131296580;
  public static final int split_action_bar = 2131296590;
  public static final int src_atop = 2131296591;
  public static final int src_in = 2131296592;
  public static final int src_over = 2131296593;
  public static final int start = 2131296594;
  public static final int status_bar_latest_event_content = 2131296595;
  public static final int submenuarrow = 2131296596;
  public static final int submit_area = 2131296597;
  public static final int tabMode = 2131296598;
  public static final int tableLayout1 = 2131296599;
  public static final int tag_transition_group = 2131296605;
  public static final int taskTextView = 2131296608;
  public static final int text = 2131296609;
  public static final int text2 = 2131296610;
  public static final int textSpacerNoButtons = 2131296611;
  public static final int textSpacerNoTitle = 2131296612;
  public static final int textView1 = 2131296613;
  public static final int textView2 = 2131296614;
  public static final int textView3 = 2131296615;
  public static final int textViewError = 2131296625;
  public static final int textViewInfo = 2131296631;
  public static final int textViewWait = 2131296648;
  public static final int time = 2131296652;
  public static final int tipWebView = 2131296653;
  public static final int tipsTextView = 2131296654;
  public static final int title = 2131296655;
  public static final int titleDividerNoCustom = 2131296656;
  public static final int title_template = 2131296657;
  public static final int toast_layout_root = 2131296658;
  public static final int top = 2131296659;
  public static final int topPanel = 2131296660;
  public static final int uniform = 2131296667;
  public static final int up = 2131296668;
  public static final int webViewContent = 2131296673;
  /**
   * This range never overlaps LayoutIds (2131427328 upward) or StringIds (2131689472 upward), so a
   * number from either of those classes cannot equal any view id here.
   */
  public static final int wrap_content = 2131296675;
}
