/*
 * Holds only public static final values and no methods or state, so every member is read by class
 * name and never changes at run time. The values fall into groups: cycle codes, string keys for
 * refresh and album extras, int return codes, encouragement type names, login and sport type
 * codes, and server status strings. Java inlines such compile-time constants into the classes that
 * read them, so changing a value here means every reading class must be recompiled.
 */
package com.dallavex.dopamine.tools.entity.constants;

public class Constants {
	/**
	 * The cycle codes are Strings "0" to "3", not ints, so callers must compare them with equals;
	 * CYCLE_ALL is "0" and each later cycle is one higher.
	 */
	public static final String CYCLE_ALL = "0";
	public static final String CYCLE_CUR_WEEK = "1";
	public static final String CYCLE_CUR_MONTH = "2";
	public static final String CYCLE_CUR_YEAR = "3";
	/* 获取七牛上传token的app的AccessKey值 */
	public static final String UPLOAD_IMAGE_ACCESSKEY = "YOUR_ACCESS_KEY";
	/* 获取七牛上传token的app的SecretKey值 */
	public static final String UPLOAD_IMAGE_SECRETKEY = "YOUR_SECRET_KEY";
	/* 从相册返回图片列表返回值 */
	public static final int ALBUM_BACK_DATA = 12;
	/* 上传图片key */
	public static final String REFREASH_UPDATA_IMAGE_KEY = "REFREASH_UPDATA_IMAGE_KEY";
	/* 自动上传照片广播 */
	public static final String REFREASH_AUTO_UPDATA_IMAGE_KEY = "REFREASH_AUTO_UPDATA_IMAGE_KEY";
	/* 上传图片列表key */
	public static final String UPLOAD_IMAGE_MESSAGE_RECEIVER_KEY = "UPLOAD_IMAGE_MESSAGE_RECEIVER_KEY";
	/* 退出界面刷新红点列表 */
	public static final String EXIT_REFREASH_MESSAGE_RECEIVER_KEY = "EXIT_REFREASH_MESSAGE_RECEIVER_KEY";
	/* 进入界面刷新红点列表 */
	public static final String REFREASH_MESSAGE_RECEIVER_KEY = "REFREASH_MESSAGE_RECEIVER_KEY";
	/* 进入界面刷新红点列表 */
	public static final String REFREASH_MESSAGE_LIST_RECEIVER_KEY = "REFREASH_MESSAGE_LIST_RECEIVER_KEY";
	/* 相册详情跳转 */
	public static final String EXTRA_CHAT_ABLUM = "open_ablum";
	/* 相册详情名称 */
	public static final String EXTRA_ALBUM_NAME = "name";
	/* 从相册预览界面返回返回值 */
	public static final int ALBUM_PREVIEW_BACK = 3;
	/* 红点类型 */
	public static final String REFREASH_MESSAGE_MAP_KEY = "REFREASH_MESSAGE_MAP_KEY";
	/* 图片个数 */
	public static final int ALBUM_IMAGE_GRIDVIEW_DISPLAYTYPE_SINGLE = 1;
	/* 提示(嘲笑) */
	public static final String GULI_TYPE_RUB = "RUB";
	/* 鲜花(鼓掌) */
	public static final String GULI_TYPE_APPLAUD = "APPLAUD";
	/* 玫瑰(赞扬) */
	public static final String GULI_TYPE_ROSE = "ROSE";
	/* 燃烧(骑行) */
	public static final String GULI_TYPE_SPEEDING = "SPEEDING";
	/* 卡路里(卡路里) */
	public static final String GULI_TYPE_CALORIES = "CALORIES";
	/* 冠军(称号) */
	public static final String GULI_TYPE_CHAMPION = "CHAMPION";
	/* 巨鸡(捣乱) */
	public static final String GULI_TYPE_CHICKEN = "CHICKEN";
	/* 女神(美丽) */
	public static final String GULI_TYPE_GOD = "GOD";
	/* 多余(扫兴) */
	public static final String GULI_TYPE_EXTEN = "EXTEN";
	/**
	 * Login types are ints 1 to 4, a separate set from the String codes WECHAT "101", QQ "102" and
	 * PHONE_TYPE "2" below. Because one set is int and the other String, LOGIN_TYPE_WEIXIN (2) and
	 * PHONE_TYPE ("2") never compare equal without a conversion.
	 */
	public static final int LOGIN_TYPE_PHONE = 1;
	public static final int LOGIN_TYPE_WEIXIN = 2;
	public static final int LOGIN_TYPE_QQ = 3;
	public static final int LOGIN_TYPE_WEIBO = 4;

	/* 运动类型(跑步) */
	public static final String SPORT_TYPE_RUN = "1";
	/* 运动类型(走路) */
	public static final String SPORT_TYPE_WALK = "2";
	/* 运动类型(越野) */
	public static final String SPORT_TYPE_CROSS = "3";
	/* 运动类型(跑步机) */
	public static final String SPORT_TYPE_ROOM = "4";
	/* 运动类型(自行车) */
	public static final String SPORT_TYPE_BIKE = "5";

	/* 微信 */
	public static final String WECHAT = "101";
	/* QQ */
	public static final String QQ = "102";
	/* 手机注册 */
	public static final String PHONE_TYPE = "2";
	/* TOKEN失效 */
	public static final String TOKEN_FAILURE = "10002";

	/**
	 * SUGGESS holds "1", the same text as CYCLE_CUR_WEEK and SPORT_TYPE_RUN, so the string alone
	 * does not show which set a value belongs to; only the place where it is compared gives it
	 * meaning.
	 */
	public static final String SUGGESS = "1";
}
