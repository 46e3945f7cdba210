/*
 * Fixes an int value for each of a set of names as public static final compile-time constants,
 * which the compiler copies into every class that uses them. The values rise strictly and all
 * share the upper 16 bits 0x7F0F, running from 0x7F0F0014 to 0x7F0F00C8.
 */
package app.resources;

public final class StringIds {
    /**
     * This starts a run of 27 fields one apart, from 2131689492 to 2131689518.
     */
    public static final int abc_action_bar_home_description = 2131689492;

    public static final int abc_action_bar_up_description = 2131689493;

    public static final int abc_action_menu_overflow_description = 2131689494;

    public static final int abc_action_mode_done = 2131689495;

    public static final int abc_activity_chooser_view_see_all = 2131689496;

    public static final int abc_activitychooserview_choose_application = 2131689497;

    public static final int abc_capital_off = 2131689498;

    public static final int abc_capital_on = 2131689499;

    public static final int abc_menu_alt_shortcut_label = 2131689500;

    public static final int abc_menu_ctrl_shortcut_label = 2131689501;

    public static final int abc_menu_delete_shortcut_label = 2131689502;

    public static final int abc_menu_enter_shortcut_label = 2131689503;

    public static final int abc_menu_function_shortcut_label = 2131689504;

    public static final int abc_menu_meta_shortcut_label = 2131689505;

    public static final int abc_menu_shift_shortcut_label = 2131689506;

    public static final int abc_menu_space_shortcut_label = 2131689507;

    public static final int abc_menu_sym_shortcut_label = 2131689508;

    public static final int abc_prepend_shortcut_label = 2131689509;

    public static final int abc_search_hint = 2131689510;

    public static final int abc_searchview_description_clear = 2131689511;

    public static final int abc_searchview_description_query = 2131689512;

    public static final int abc_searchview_description_search = 2131689513;

    public static final int abc_searchview_description_submit = 2131689514;

    public static final int abc_searchview_description_voice = 2131689515;

    public static final int abc_shareactionprovider_share_with = 2131689516;

    public static final int abc_shareactionprovider_share_with_application = 2131689517;

    public static final int abc_toolbar_collapse_description = 2131689518;

    /**
     * The values jump by 148 here, so 2131689519 to 2131689665 are not named in this class.
     */
    public static final int search_menu_title = 2131689666;

    /**
     * Five values, 2131689667 to 2131689671, are skipped before this last and largest value.
     */
    public static final int status_bar_notification_info_overflow = 2131689672;
}
