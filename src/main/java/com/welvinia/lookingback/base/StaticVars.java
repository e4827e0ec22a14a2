package com.welvinia.lookingback.base;

/**
 * Shared constants: the shared-preferences file name, two status flags, request codes for activity
 * results, and index values for the period settings. The two status values are separate single
 * bits. Within each settings group the values are indices starting at 0. The compare options reuse
 * the group's first two values, for example PREVIOUS_DAY equals TODAY, so 0 or 1 means something
 * different depending on whether the main choice or the compare choice is being read.
 */
public class StaticVars
{
    public static final String SHARED_PREF_FILE = "com.welvinia.lookingback.SHARED_PREF_FILE";

    //GENERAL PURPOSE STATUS DEFINITIONS
    public static final int STATUS_ACTIVE = 0x02;
    public static final int STATUS_DELETED = 0x04;

    //ACTIVITY RESULT CODES
    public static final int ACTIVITY_RESULT_SELECT_CATEGORY = 1;
    public static final int ACTIVITY_RESULT_SELECT_DATE = 2;

    //DATA SETTINGS
    public static final int DATA_SETTINGS_DAY = 0;
    public static final int DATA_SETTINGS_WEEK = 1;
    public static final int DATA_SETTINGS_MONTH = 2;
    public static final int DATA_SETTINGS_CUSTOM = 3;

    //DAY SETTINGS
    public static final int DATA_SETTINGS_DAY_TODAY = 0;
    public static final int DATA_SETTINGS_DAY_YESTERDAY = 1;
    public static final int DATA_SETTINGS_DAY_PREVIOUS_DAY = DATA_SETTINGS_DAY_TODAY;
    public static final int DATA_SETTINGS_DAY_SAME_DAY_LAST_WEEK = DATA_SETTINGS_DAY_YESTERDAY;

    //WEEK SETTINGS
    public static final int DATA_SETTINGS_WEEK_LAST_7_DAYS = 0;
    public static final int DATA_SETTINGS_WEEK_THIS_WEEK = 1;
    public static final int DATA_SETTINGS_WEEK_LAST_WEEK = 2;
    public static final int DATA_SETTINGS_WEEK_PREVIOUS_WEEK = DATA_SETTINGS_WEEK_LAST_7_DAYS;
    public static final int DATA_SETTINGS_WEEK_FOUR_WEEKS_AGO = DATA_SETTINGS_WEEK_THIS_WEEK;

    //MONTH SETTINGS
    public static final int DATA_SETTINGS_MONTH_LAST_30_DAYS = 0;
    public static final int DATA_SETTINGS_MONTH_THIS_MONTH = 1;
    public static final int DATA_SETTINGS_MONTH_LAST_MONTH = 2;
    public static final int DATA_SETTINGS_MONTH_PREVIOUS_MONTH = DATA_SETTINGS_MONTH_LAST_30_DAYS;
    public static final int DATA_SETTINGS_MONTH_SAME_MONTH_LAST_YEAR = DATA_SETTINGS_MONTH_THIS_MONTH;

}
