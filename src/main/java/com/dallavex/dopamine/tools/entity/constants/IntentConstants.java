/*
 * Names the keys and codes passed between screens: most members are String keys and a few are ints
 * used as request codes. The class has no state or methods, and each value is a compile-time
 * constant inlined into readers. A key must be read back with exactly the string it was written
 * under, so two members with equal values name one slot. START_INTENT_TYPE_KEY and
 * LOGIN_API_REGISTER_TYPE are both "startType", so putting both into one set of extras keeps only
 * the last one written. The int codes 1001, 1011 to 1014 and 1301 are all different, so a result
 * handler can tell them apart.
 */
package com.dallavex.dopamine.tools.entity.constants;

public class IntentConstants {
	/**
	 * Keys are case-sensitive strings, so "stopRunDataKey" must match exactly on the writing and
	 * reading sides. Renaming the constant is harmless, but changing its value means any reader
	 * still using the old text finds nothing.
	 */
	public static final String STOP_RUN_DATA_KEY = "stopRunDataKey";
	public static final String INTENT_CREATE_ACTIVES_ID_DATA_KEY = "createActivesIdKey";
	public static final String INTENT_CREATE_ACTIVES_GROUP_ID_DATA_KEY = "createActivesGroupIdKey";
	public static final String INTENT_CREATE_RELAY_ID_DATA_KEY = "createRelayIdKey";
	public static final String INTENT_CREATE_RELAY_DATA_KEY = "createRelayKey";
	public static final String INTENT_GROUP_USER_LIST_DATA_KEY = "groupUserListKey";
	/**
	 * The LO and LA keys are separate entries holding one value each, so both must be put and both
	 * read to carry the pair.
	 */
	public static final String INTENT_SELECT_LO_DATA_KEY = "selectLoKey";
	public static final String INTENT_SELECT_LA_DATA_KEY = "selectLaKey";
	public static final String INTENT_SELECT_ADDRESS_DATA_KEY = "selectAddressKey";
	public static final String INTENT_SELECT_RANGE_DATA_KEY = "selectRangeKey";
	/**
	 * myMessageDataKey and messageTypeKey are distinct keys, so the message data and its type
	 * travel as two separate entries.
	 */
	public static final String INTENT_MY_MESSAGE_DATA_KEY = "myMessageDataKey";
	public static final String INTENT_MESSAGE_TYPE_DATA_KEY = "messageTypeKey";
	/* 发表精彩 */
	public static final String INTENT_SPORT_ELEGANT_DATA_KEY = "sportElegantKey";
	/* 发表精彩ID */
	public static final String INTENT_SPORT_ELEGANT_ID_DATA_KEY = "sportElegantIdKey";
	/**
	 * 1301 lies outside the 1001 to 1014 span used by the other request codes here, so it cannot
	 * collide with them.
	 */
	public static final int SELECT_ADDRESS_CODE = 1301;
	/* 选择图片 */
	public static final int INTENT_SELETE_IMAGE_KEY = 1001;
	/* 上传图片列表 */
	public static final String UPLOAD_IMAGE_LIST = "uploadImageList";
	/* 修改用户名 */
	public static final String INTENT_UPDATE_USER_NAME_DATA_KEY = "updateUserNameKey";
	/**
	 * 1012 pairs with updateUserNameKey declared just above, in the same way that 1014 pairs with
	 * updateUserWeKey; each update field has its own code.
	 */
	public static final int INTENT_UPDATE_USER_NAME_RE = 1012;
	/* 修改生日 */
	public static final String INTENT_UPDATE_USER_HI_DATA_KEY = "updateUserHiKey";
	/**
	 * Request code paired with the height key above.
	 */
	public static final int INTENT_UPDATE_USER_HI_RE = 1013;
	/* 修改体重 */
	public static final String INTENT_UPDATE_USER_WE_DATA_KEY = "updateUserWeKey";
	public static final int INTENT_UPDATE_USER_WE_RE = 1014;
	/* 修改或者注册AU */
	public static final String INTENT_UPDATE_USER_AU_DATA_KEY = "updateUserAuKey";
	/**
	 * The News variants use different strings from the plain update keys (for example
	 * updateNewsUserNameKey versus updateUserNameKey), so both can sit in one set of extras
	 * without overwriting each other.
	 */
	public static final String INTENT_NEWS_UPDATE_USER_NAME_DATA_KEY = "updateNewsUserNameKey";
	public static final String INTENT_NEWS_UPDATE_USER_HI_DATA_KEY = "updateNewsUserHiKey";
	public static final String INTENT_NEWS_UPDATE_USER_WE_DATA_KEY = "updateNewsUserWeKey";

	/* 运动首页跳转运动详情ID */
	public static final String INTENT_SPORT_ID_KEY = "startSportId";
	/* 运动首页跳转运动详情名称 */
	public static final String INTENT_SPORT_TITLE_KEY = "startSportTitle";
	/* 运动首页跳转运动详情名称是否语音描述 */
	public static final String INTENT_SPORT_IS_VOICE_DESC_KEY = "startSportIsVoiceDesc";
	/* 运动首页跳转运动详情名称是否语音播报 */
	public static final String INTENT_SPORT_IS_VOICE_STS_KEY = "startSportIsVoiceSts";

	/* 运动类型 */
	public static final String INTENT_RUNNING_TYPE_KEY = "runningType";
	/**
	 * runningTypeKey differs from runningType on the line above only by its suffix. They are two
	 * distinct keys, so a value written under one is not found under the other.
	 */
	public static final String INTENT_RUNNING_TYPE_DATA_KEY = "runningTypeKey";
	/* 运动ID */
	public static final String RUNNING_START_ID = "runningStartId";
	/* 精彩详情或者活动跳详情运动ID */
	public static final String RUNNING_SPORT_START_ID = "runningSportStartId";
	/* 运动速度 */
	public static final String RUNNING_START_SHOW_AVESPEED = "runningStartShowAveSpeed";
	/* 运动时间 */
	public static final String RUNNING_START_SHOW_TIME = "runningStartShowTime";
	/* 运动LA */
	public static final String RUNNING_START_SHOW_LA = "runningStartShowLa";
	/* 运动LO */
	public static final String RUNNING_START_SHOW_LO = "runningStartShowLo";
	/* 运动LINES */
	public static final String RUNNING_START_SHOW_LINES = "runningStartShowLines";
	/* 运动LENGTH */
	public static final String RUNNING_START_SHOW_LENGTH = "runningStartShowLength";
	/* 用户页面跳转类型 */
	public static final String START_INTENT_TYPE_KEY = "startType";
	/* 用户ID */
	public static final String USER_ID_INTENT_KEY = "userId";
	/* 用户的页面,跳转类型 */
	public static final String MY_PAGER_DATA_INTENT_TYPE_KEY = "dataTypeMyPager";
	/* 用户的页面,跳转类型ID */
	public static final String MY_PAGER_USER_ID_INTENT_TYPE_KEY = "userIdTypeMyPager";
	/* 用户的页面,跳转类型ID */
	public static final String MY_PAGER_USER_ID_INTENT_KEY = "userIdMyPager";
	/* 语音播报 */
	public static final String START_RUNNING_VOICE_KEY = "startRunningKey";
	/* 是否开启5公里播报 */
	public static final String START_RUNNING_IS_FIVE_BROADCAST_KEY = "isBroadcastKey";
	/* 是否编辑name */
	public static final String START_RUNNING_NAME_KEY = "startKey";
	/* 是否开启5公里播报设置 */
	public static final int START_RUNNING_OPEN_FIVE_BROADCAST_KEY = 1011;

	/* 运动页面跳转类型 */
	public static final String INTENT_SPORT_TYPE_KEY = "sportType";
	/* 跑步过程中选的号码展示用户ID */
	public static final String START_RUNNING_NUMBER_KEY = "startNumberKey";
	/* 跑步后是否保存 */
	public static final String START_RUNNING_PAUSE_SAVE_KEY = "isSavePauseSaveKey";

	/* 查找用户页面的号码 */
	public static final String INTENT_SEARCH_NUMBER_KEY = "searchNum";
	/* 查找用户页面的号码所对应的ID */
	public static final String INTENT_SEARCH_NUMBER_ID_KEY = "searchNumId";

	/* 设置页面跳转来类型 */
	public static final String SET_ACCOUNT_PHONE_TYPE = "phoneType";

	/* 绑定页面跳转来类型 */
	public static final String BIND_PHONE_TYPE = "bindPhoneType";

	/* 登陆注册页面跳转来TYPE */
	public static final String LOGIN_API_REGISTER_TYPE = "startType";
	/* 登陆注册页面跳转来UNID */
	public static final String LOGIN_API_REGISTER_UNID = "startUnid";
	/* 登陆注册页面跳转来名字 */
	public static final String LOGIN_API_REGISTER_NAME = "startName";
	/* 登陆注册页面跳转来PHONE_NUMBER */
	public static final String LOGIN_API_REGISTER_PHONE_NUMBER = "phoneNumber";
	/* 登陆注册页面跳转来性别 */
	public static final String LOGIN_API_REGISTER_SEX = "startSex";
	/* 运动过程首页显示设置 */
	public static final String START_IS_SHOW_MAP_KEY = "startIsShowMayKey";
	/**
	 * The map, line and voice display settings use three distinct keys, so each setting travels as
	 * a separate entry.
	 */
	public static final String START_IS_SHOW_LINE_KEY = "startIsShowLineKey";
	public static final String START_IS_SHOW_VOICE_KEY = "startIsShowVoiceKey";

}
