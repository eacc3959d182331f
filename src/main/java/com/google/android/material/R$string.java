/*
 * Holds nothing but named int constants, one per string key, that other code can pass around in
 * place of the text itself. Every value shares the high bits 0x7f11, and the values climb strictly
 * in declaration order, which also follows alphabetical name order, so a new entry must take an
 * unused value to stay distinct. Being static final ints set from literals, they are compile-time
 * constants that javac copies into each caller, so editing a value here only reaches callers after
 * they are recompiled.
 */
package com.google.android.material;

/** 值定义类。 */
public final class R$string {

    /**
     * The abc_ entries form one unbroken run from 0x7f110001 to 0x7f11001b; 0x1b is 27, matching
     * the 27 fields through abc_toolbar_collapse_description, so no value inside that span is
     * free.
     */
    public static final int abc_action_bar_home_description = 0x7f110001;
    public static final int abc_action_bar_up_description = 0x7f110002;
    public static final int abc_action_menu_overflow_description = 0x7f110003;
    public static final int abc_action_mode_done = 0x7f110004;
    public static final int abc_activity_chooser_view_see_all = 0x7f110005;
    public static final int abc_activitychooserview_choose_application = 0x7f110006;
    public static final int abc_capital_off = 0x7f110007;
    public static final int abc_capital_on = 0x7f110008;
    public static final int abc_menu_alt_shortcut_label = 0x7f110009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000c;
    public static final int abc_menu_function_shortcut_label = 0x7f11000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000f;
    public static final int abc_menu_space_shortcut_label = 0x7f110010;
    public static final int abc_menu_sym_shortcut_label = 0x7f110011;
    public static final int abc_prepend_shortcut_label = 0x7f110012;
    public static final int abc_search_hint = 0x7f110013;
    public static final int abc_searchview_description_clear = 0x7f110014;
    public static final int abc_searchview_description_query = 0x7f110015;
    public static final int abc_searchview_description_search = 0x7f110016;
    public static final int abc_searchview_description_submit = 0x7f110017;
    public static final int abc_searchview_description_voice = 0x7f110018;
    public static final int abc_shareactionprovider_share_with = 0x7f110019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
    public static final int abc_toolbar_collapse_description = 0x7f11001b;
    /**
     * From here the values skip ahead, from 0x7f11001b to 0x7f110026, leaving ten values between
     * the two fields unused; gaps like this recur through the rest of the list.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f110026;
    public static final int bottom_sheet_behavior = 0x7f11003f;
    /**
     * The three character_counter_ fields take consecutive values 0x7f11004b to 0x7f11004d, and
     * chip_text follows directly at 0x7f11004e.
     */
    public static final int character_counter_content_description = 0x7f11004b;
    public static final int character_counter_overflowed_content_description = 0x7f11004c;
    public static final int character_counter_pattern = 0x7f11004d;
    public static final int chip_text = 0x7f11004e;
    public static final int clear_text_end_icon_content_description = 0x7f110052;
    public static final int error_icon_content_description = 0x7f110073;
    public static final int exposed_dropdown_menu_content_description = 0x7f110074;
    public static final int fab_transformation_scrim_behavior = 0x7f110075;
    public static final int fab_transformation_sheet_behavior = 0x7f110076;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11008a;
    public static final int icon_content_description = 0x7f11008c;
    public static final int item_view_role_description = 0x7f1100a1;
    /**
     * The two slider range keys sit side by side, with start at 0x7f1100b8 one above end at
     * 0x7f1100b7, because the order is alphabetical rather than by meaning.
     */
    public static final int material_slider_range_end = 0x7f1100b7;
    public static final int material_slider_range_start = 0x7f1100b8;
    /**
     * The mtrl_ run is contiguous from 0x7f1100bc to 0x7f1100de: 0xde minus 0xbc is 34, so it
     * holds 35 constants, the four badge and chip keys followed by 31 picker keys.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1100bc;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1100bd;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100be;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100bf;
    public static final int mtrl_picker_a11y_next_month = 0x7f1100c0;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1100c1;
    public static final int mtrl_picker_announce_current_selection = 0x7f1100c2;
    public static final int mtrl_picker_cancel = 0x7f1100c3;
    public static final int mtrl_picker_confirm = 0x7f1100c4;
    public static final int mtrl_picker_date_header_selected = 0x7f1100c5;
    public static final int mtrl_picker_date_header_title = 0x7f1100c6;
    public static final int mtrl_picker_date_header_unselected = 0x7f1100c7;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1100c8;
    public static final int mtrl_picker_invalid_format = 0x7f1100c9;
    public static final int mtrl_picker_invalid_format_example = 0x7f1100ca;
    public static final int mtrl_picker_invalid_format_use = 0x7f1100cb;
    public static final int mtrl_picker_invalid_range = 0x7f1100cc;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100cd;
    public static final int mtrl_picker_out_of_range = 0x7f1100ce;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100cf;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100d0;
    public static final int mtrl_picker_range_header_selected = 0x7f1100d1;
    public static final int mtrl_picker_range_header_title = 0x7f1100d2;
    public static final int mtrl_picker_range_header_unselected = 0x7f1100d3;
    public static final int mtrl_picker_save = 0x7f1100d4;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1100d5;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100d6;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100d7;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100d8;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100d9;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100da;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100db;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100dc;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100dd;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100de;
    public static final int password_toggle_content_description = 0x7f1100f3;
    /**
     * The four path_password_ fields run consecutively from 0x7f1100f5 to 0x7f1100f8, just above
     * password_toggle_content_description at 0x7f1100f3, with 0x7f1100f4 unused in this class.
     */
    public static final int path_password_eye = 0x7f1100f5;
    public static final int path_password_eye_mask_strike_through = 0x7f1100f6;
    public static final int path_password_eye_mask_visible = 0x7f1100f7;
    public static final int path_password_strike_through = 0x7f1100f8;
    public static final int search_menu_title = 0x7f11011b;
    /**
     * The last and largest value is 0x7f11013f, so a constant appended after it in name order
     * would need a larger value to keep the sequence ascending.
     */
    public static final int status_bar_notification_info_overflow = 0x7f11013f;
}
