/*
 * Holds a fixed table of named int constants, one per drawable-style name, with no methods and no
 * state that changes at run time. Code elsewhere reads these fields by name. Because every field
 * is public static final and set from a literal, Java treats each one as a compile-time constant
 * and copies its value into any class that references it when that class compiles. Every value
 * shares the high half 0x7f08, and the low half rises as the names run in alphabetical order, with
 * gaps between some neighbours.
 */
package com.drarevik.weblib;

/**
 * Declared final, so no subclass can be made. With no constructor written, Java supplies a public
 * no-argument one, but an instance carries nothing because every member is static. Callers hold
 * inlined copies of these values, so editing a number here only reaches classes recompiled against
 * this file; a caller that is not rebuilt keeps the old value.
 */
public final class R$drawable {

  /**
   * The lowest value in the table. The low half 0x004a is 74, so the full value is 0x7f080000
   * (2131230720) plus 74, which gives 2131230794. It is positive because it stays below
   * 0x80000000. Every later field is larger, so all values are distinct, and each can serve as a
   * case label in a switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha   = 0x7f08004a;

  public static final int abc_action_bar_item_background_material   = 0x7f08004b;

  public static final int abc_btn_borderless_material   = 0x7f08004c;

  public static final int abc_btn_check_material   = 0x7f08004d;

  public static final int abc_btn_check_material_anim   = 0x7f08004e;

  public static final int abc_btn_check_to_on_mtrl_000   = 0x7f08004f;

  public static final int abc_btn_check_to_on_mtrl_015   = 0x7f080050;

  public static final int abc_btn_colored_material   = 0x7f080051;

  public static final int abc_btn_default_mtrl_shape   = 0x7f080052;

  public static final int abc_btn_radio_material   = 0x7f080053;

  public static final int abc_btn_radio_material_anim   = 0x7f080054;

  public static final int abc_btn_radio_to_on_mtrl_000   = 0x7f080055;

  public static final int abc_btn_radio_to_on_mtrl_015   = 0x7f080056;

  public static final int abc_btn_switch_to_on_mtrl_00001   = 0x7f080057;

  public static final int abc_btn_switch_to_on_mtrl_00012   = 0x7f080058;

  public static final int abc_cab_background_internal_bg   = 0x7f080059;

  public static final int abc_cab_background_top_material   = 0x7f08005a;

  public static final int abc_cab_background_top_mtrl_alpha   = 0x7f08005b;

  public static final int abc_control_background_material   = 0x7f08005c;

  public static final int abc_dialog_material_background   = 0x7f08005d;

  public static final int abc_edit_text_material   = 0x7f08005e;

  public static final int abc_ic_ab_back_material   = 0x7f08005f;

  public static final int abc_ic_arrow_drop_right_black_24dp   = 0x7f080060;

  public static final int abc_ic_clear_material   = 0x7f080061;

  public static final int abc_ic_commit_search_api_mtrl_alpha   = 0x7f080062;

  public static final int abc_ic_go_search_api_material   = 0x7f080063;

  public static final int abc_ic_menu_copy_mtrl_am_alpha   = 0x7f080064;

  public static final int abc_ic_menu_cut_mtrl_alpha   = 0x7f080065;

  public static final int abc_ic_menu_overflow_material   = 0x7f080066;

  public static final int abc_ic_menu_paste_mtrl_am_alpha   = 0x7f080067;

  public static final int abc_ic_menu_selectall_mtrl_alpha   = 0x7f080068;

  public static final int abc_ic_menu_share_mtrl_alpha   = 0x7f080069;

  public static final int abc_ic_search_api_material   = 0x7f08006a;

  public static final int abc_ic_voice_search_api_material   = 0x7f08006b;

  public static final int abc_item_background_holo_dark   = 0x7f08006c;

  public static final int abc_item_background_holo_light   = 0x7f08006d;

  public static final int abc_list_divider_material   = 0x7f08006e;

  public static final int abc_list_divider_mtrl_alpha   = 0x7f08006f;

  public static final int abc_list_focused_holo   = 0x7f080070;

  public static final int abc_list_longpressed_holo   = 0x7f080071;

  public static final int abc_list_pressed_holo_dark   = 0x7f080072;

  public static final int abc_list_pressed_holo_light   = 0x7f080073;

  public static final int abc_list_selector_background_transition_holo_dark   = 0x7f080074;

  public static final int abc_list_selector_background_transition_holo_light   = 0x7f080075;

  public static final int abc_list_selector_disabled_holo_dark   = 0x7f080076;

  public static final int abc_list_selector_disabled_holo_light   = 0x7f080077;

  public static final int abc_list_selector_holo_dark   = 0x7f080078;

  public static final int abc_list_selector_holo_light   = 0x7f080079;

  public static final int abc_menu_hardkey_panel_mtrl_mult   = 0x7f08007a;

  public static final int abc_popup_background_mtrl_mult   = 0x7f08007b;

  public static final int abc_ratingbar_indicator_material   = 0x7f08007c;

  public static final int abc_ratingbar_material   = 0x7f08007d;

  public static final int abc_ratingbar_small_material   = 0x7f08007e;

  public static final int abc_scrubber_control_off_mtrl_alpha   = 0x7f08007f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000   = 0x7f080080;

  public static final int abc_scrubber_control_to_pressed_mtrl_005   = 0x7f080081;

  public static final int abc_scrubber_primary_mtrl_alpha   = 0x7f080082;

  public static final int abc_scrubber_track_mtrl_alpha   = 0x7f080083;

  public static final int abc_seekbar_thumb_material   = 0x7f080084;

  public static final int abc_seekbar_tick_mark_material   = 0x7f080085;

  public static final int abc_seekbar_track_material   = 0x7f080086;

  public static final int abc_spinner_mtrl_am_alpha   = 0x7f080087;

  public static final int abc_spinner_textfield_background_material   = 0x7f080088;

  public static final int abc_star_black_48dp   = 0x7f080089;

  public static final int abc_star_half_black_48dp   = 0x7f08008a;

  public static final int abc_switch_thumb_material   = 0x7f08008b;

  public static final int abc_switch_track_mtrl_alpha   = 0x7f08008c;

  public static final int abc_tab_indicator_material   = 0x7f08008d;

  public static final int abc_tab_indicator_mtrl_alpha   = 0x7f08008e;

  public static final int abc_text_cursor_material   = 0x7f08008f;

  public static final int abc_text_select_handle_left_mtrl   = 0x7f080090;

  public static final int abc_text_select_handle_middle_mtrl   = 0x7f080091;

  public static final int abc_text_select_handle_right_mtrl   = 0x7f080092;

  public static final int abc_textfield_activated_mtrl_alpha   = 0x7f080093;

  public static final int abc_textfield_default_mtrl_alpha   = 0x7f080094;

  public static final int abc_textfield_search_activated_mtrl_alpha   = 0x7f080095;

  public static final int abc_textfield_search_default_mtrl_alpha   = 0x7f080096;

  public static final int abc_textfield_search_material   = 0x7f080097;

  public static final int abc_vector_test   = 0x7f080098;

  /**
   * Continues the first unbroken run. From 0x7f08004a through abc_vector_test at 0x7f080098, the
   * low halves step by exactly one: 0x98 minus 0x4a is 78, so those 79 fields take 79 consecutive
   * values. The steps then carry on to 0x99, 0x9a and 0x9b here and in the next two fields.
   */
  public static final int anim_loading_view   = 0x7f080099;

  public static final int avd_hide_password   = 0x7f08009a;

  public static final int avd_show_password   = 0x7f08009b;

  /**
   * The values jump here from 0x7f08009b to 0x7f0800a0, skipping four numbers. Code must not
   * derive one field from another by adding an offset; it should refer to each one by name.
   */
  public static final int btn_checkbox_checked_mtrl   = 0x7f0800a0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation   = 0x7f0800a1;

  public static final int btn_checkbox_unchecked_mtrl   = 0x7f0800a2;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation   = 0x7f0800a3;

  public static final int btn_radio_off_mtrl   = 0x7f0800a4;

  public static final int btn_radio_off_to_on_mtrl_animation   = 0x7f0800a5;

  public static final int btn_radio_on_mtrl   = 0x7f0800a6;

  public static final int btn_radio_on_to_off_mtrl_animation   = 0x7f0800a7;

  /**
   * Another break: btn_radio_on_to_off_mtrl_animation ends at 0x7f0800a7 and this field starts at
   * 0x7f0800a9, so 0xa8 is not used in this table.
   */
  public static final int design_fab_background   = 0x7f0800a9;

  public static final int design_ic_visibility   = 0x7f0800aa;

  public static final int design_ic_visibility_off   = 0x7f0800ab;

  public static final int design_password_eye   = 0x7f0800ac;

  public static final int design_snackbar_background   = 0x7f0800ad;

  /**
   * From here the gaps widen. This field sits at 0xd8 after 0xad, a step of 43, so neighbouring
   * names in the table can be far apart in value.
   */
  public static final int ic_arrow   = 0x7f0800d8;

  public static final int ic_clock_black_24dp   = 0x7f0800ed;

  /**
   * Lands at 0x13c, which is 79 above the previous field's 0xed, so the two ic_ fields around this
   * point are not adjacent in value.
   */
  public static final int ic_keyboard_black_24dp   = 0x7f08013c;

  public static final int ic_mtrl_checked_circle   = 0x7f080161;

  public static final int ic_mtrl_chip_checked_black   = 0x7f080162;

  public static final int ic_mtrl_chip_checked_circle   = 0x7f080163;

  public static final int ic_mtrl_chip_close_circle   = 0x7f080164;

  /**
   * Opens a run of ten consecutive values, 0x1da through 0x1e3, covering every material_ field
   * below.
   */
  public static final int material_cursor_drawable   = 0x7f0801da;

  public static final int material_ic_calendar_black_24dp   = 0x7f0801db;

  public static final int material_ic_clear_black_24dp   = 0x7f0801dc;

  public static final int material_ic_edit_black_24dp   = 0x7f0801dd;

  public static final int material_ic_keyboard_arrow_left_black_24dp   = 0x7f0801de;

  public static final int material_ic_keyboard_arrow_next_black_24dp   = 0x7f0801df;

  public static final int material_ic_keyboard_arrow_previous_black_24dp   = 0x7f0801e0;

  public static final int material_ic_keyboard_arrow_right_black_24dp   = 0x7f0801e1;

  public static final int material_ic_menu_arrow_down_black_24dp   = 0x7f0801e2;

  public static final int material_ic_menu_arrow_up_black_24dp   = 0x7f0801e3;

  /**
   * Starts the longest later run. From 0x1f2 to 0x208 the values step by one across these 23
   * fields, even where the name prefix changes from mtrl_ to navigation_ and notification_.
   */
  public static final int mtrl_dialog_background   = 0x7f0801f2;

  public static final int mtrl_dropdown_arrow   = 0x7f0801f3;

  public static final int mtrl_ic_arrow_drop_down   = 0x7f0801f4;

  public static final int mtrl_ic_arrow_drop_up   = 0x7f0801f5;

  public static final int mtrl_ic_cancel   = 0x7f0801f6;

  public static final int mtrl_ic_error   = 0x7f0801f7;

  public static final int mtrl_navigation_bar_item_background   = 0x7f0801f8;

  public static final int mtrl_popupmenu_background   = 0x7f0801f9;

  public static final int mtrl_popupmenu_background_dark   = 0x7f0801fa;

  public static final int mtrl_tabs_default_indicator   = 0x7f0801fb;

  public static final int navigation_empty_icon   = 0x7f0801fc;

  public static final int notification_action_background   = 0x7f0801fd;

  public static final int notification_bg   = 0x7f0801fe;

  public static final int notification_bg_low   = 0x7f0801ff;

  public static final int notification_bg_low_normal   = 0x7f080200;

  public static final int notification_bg_low_pressed   = 0x7f080201;

  public static final int notification_bg_normal   = 0x7f080202;

  public static final int notification_bg_normal_pressed   = 0x7f080203;

  public static final int notification_icon_background   = 0x7f080204;

  public static final int notification_template_icon_bg   = 0x7f080205;

  public static final int notification_template_icon_low_bg   = 0x7f080206;

  public static final int notification_tile_bg   = 0x7f080207;

  public static final int notify_panel_notification_icon_bg   = 0x7f080208;

  /**
   * Jumps from 0x208 to 0x2a4, a step of 156, then steps by one up to 0x2a7 for the tooltip_
   * fields.
   */
  public static final int test_custom_background   = 0x7f0802a4;

  public static final int test_level_drawable   = 0x7f0802a5;

  public static final int tooltip_frame_dark   = 0x7f0802a6;

  public static final int tooltip_frame_light   = 0x7f0802a7;

  /**
   * The highest value in the table, 0x7f0802e2, which is 2131230720 plus 738, or 2131231458. It
   * follows 0x2a7 with a step of 59, so any range check over these fields has this as its upper
   * bound.
   */
  public static final int utils_toast_bg   = 0x7f0802e2;
}
