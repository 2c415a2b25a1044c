package com.solsazo.common;

/**
 * Int identifiers for layouts. They are compile-time constants, so the values are inlined into
 * every class that reads them, and a change needs those classes rebuilt as well.
 */
public final class LayoutIds {
  /**
   * Values rise with the names in character-code order, from 2131427328 to 2131427429 at the end.
   * The abc_ entries run without gaps up to 2131427354; after that gaps appear, e.g. 2131427354 to
   * 2131427357.
   */
  public static final int abc_action_bar_title_item = 2131427328;
  public static final int abc_action_bar_up_container = 2131427329;
  public static final int abc_action_menu_item_layout = 2131427330;
  public static final int abc_action_menu_layout = 2131427331;
  public static final int abc_action_mode_bar = 2131427332;
  public static final int abc_action_mode_close_item_material = 2131427333;
  public static final int abc_activity_chooser_view = 2131427334;
  public static final int abc_activity_chooser_view_list_item = 2131427335;
  public static final int abc_alert_dialog_button_bar_material = 2131427336;
  public static final int abc_alert_dialog_material = 2131427337;
  public static final int abc_alert_dialog_title_material = 2131427338;
  public static final int abc_dialog_title_material = 2131427339;
  public static final int abc_expanded_menu_layout = 2131427340;
  public static final int abc_list_menu_item_checkbox = 2131427341;
  public static final int abc_list_menu_item_icon = 2131427342;
  public static final int abc_list_menu_item_layout = 2131427343;
  public static final int abc_list_menu_item_radio = 2131427344;
  public static final int abc_popup_menu_header_item_layout = 2131427345;
  public static final int abc_popup_menu_item_layout = 2131427346;
  public static final int abc_screen_content_include = 2131427347;
  public static final int abc_screen_simple = 2131427348;
  public static final int abc_screen_simple_overlay_action_mode = 2131427349;
  public static final int abc_screen_toolbar = 2131427350;
  public static final int abc_search_dropdown_item_icons_2line = 2131427351;
  public static final int abc_search_view = 2131427352;
  public static final int abc_select_dialog_material = 2131427353;
  public static final int abc_tooltip = 2131427354;
  /**
   * This has the same name as ViewIds.adview (2131296302) but a different number; the two must not
   * be swapped.
   */
  public static final int adview = 2131427357;
  public static final int common = 2131427363;
  public static final int detail_toast = 2131427378;
  public static final int detail_toast_dismiss = 2131427379;
  public static final int dialog_color_picker = 2131427380;
  public static final int file_browser = 2131427382;
  public static final int help = 2131427385;
  public static final int login = 2131427387;
  /**
   * The notification_ layouts occupy 2131427394 through 2131427408 with no gap: fifteen values for
   * fifteen names.
   */
  public static final int notification_action = 2131427394;
  public static final int notification_action_tombstone = 2131427395;
  public static final int notification_media_action = 2131427396;
  public static final int notification_media_cancel_action = 2131427397;
  public static final int notification_template_big_media = 2131427398;
  public static final int notification_template_big_media_custom = 2131427399;
  public static final int notification_template_big_media_narrow = 2131427400;
  public static final int notification_template_big_media_narrow_custom = 2131427401;
  public static final int notification_template_custom_big = 2131427402;
  public static final int notification_template_icon_group = 2131427403;
  public static final int notification_template_lines_media = 2131427404;
  public static final int notification_template_media = 2131427405;
  public static final int notification_template_media_custom = 2131427406;
  public static final int notification_template_part_chronometer = 2131427407;
  public static final int notification_template_part_time = 2131427408;
  public static final int select_dialog_item_material = 2131427417;
  public static final int select_dialog_multichoice_material = 2131427418;
  public static final int select_dialog_singlechoice_material = 2131427419;
  public static final int support_simple_spinner_dropdown_item = 2131427425;
  public static final int tips = 2131427427;
  public static final int tips_html = 2131427428;
  public static final int webview = 2131427429;
}
