/*
 * Defines the string keys under which user data and one-off flags are saved; the class holds no
 * state, and each value is inlined into readers at compile time. A value must be read back with
 * the key it was written under, so editing a string here leaves data saved under the old key
 * unreachable.
 */
package com.dallavex.dopamine.tools.entity.constants;

public class PreferenceConstants {
	/* 保存用户登录数据 */
	public static final String SAVE_USER = "SAVE_USER";
	/* 用户token */
	public static final String SAVE_USER_MESSAGE = "SAVE_USER_MESSAGE";
	/* 是否保存用户我的页面数据响应 */
	public static final String IS_SAVE_USER_MESSAGE_RES = "IS_SAVE_USER_MESSAGE_RES";
	/* 是否编辑name */
	public static final String START_RUN_IS_EDIT_NAME_KEY = "is_edit_name_key";

	/* 是否显示运动中的导航图1加 */
	public static final String SAVE_FIRST_TIPS_DATA_KEY = "SAVE_FIRST_TIPS_DATA_KEY";
	/* 是否显示运动中的导航图2加 */
	public static final String SAVE_START_RUN_EXIT_DATA_KEY = "SAVE_START_RUN_EXIT_DATA_KEY";

	/* 保存目标距离 */
	public static final String SAVE_TARGET_DIS_DATA_KEY = "SAVE_TARGET_DIS_DATA_KEY";
	/* 保存运动类型ID */
	public static final String SAVE_RUNNING_TYPE_DATA_KEY = "SAVE_RUNNING_TYPE_DATA_KEY";

	/* 保存是显示线(是否显示赛道线路) */
	public static final String SAVE_SHOW_LINE_TYPE_DATA_KEY = "SAVE_SHOW_LINE_TYPE_DATA_KEY";

	/* 判断是否首次启动APP */
	public static final String IS_FIRST_INSTALL_APP = "is_first_install_app";
}
