/*
 * Holds shared constants: third-party login app ids and secrets, Android permission names, and
 * string keys named for app state such as version, location, city, weather, login user and screen
 * size.
 */
package com.priretec.xj.common;

/**
 * 配置的常量
 */

public class Constants {

    public static final String WEIXIN_APP_ID = "";  //微信第三方授权id
    public static final String WEIXIN_APP_SECRET = "";  //微信第三方授权secret
    public static final String QQ_APP_ID = "";  // qq
    public static final String QQ_APP_SECRET = "";
    public static final String Sina_APP_ID = "";  //新浪
    public static final String Sina_APP_SECRET = "";

    /**
     * The values are the platform's manifest permission names, so they can be passed wherever
     * Android expects a permission string.
     */
    public final static String PERMISSION_WRITE_EXTERNAL_STORAGE =
            "android.permission.WRITE_EXTERNAL_STORAGE";
    public final static String PERMISSION_GET_ACCOUNTS =
            "android.permission.GET_ACCOUNTS";
    public final static String PERMISSION_CAMERA = "android.permission.CAMERA";
    public final static String PERMISSION_AUDIO = "android.permission.RECORD_AUDIO";
    public final static String PERMISSION_ACCESS_FINE_LOCATION =
            "android.permission.ACCESS_FINE_LOCATION";
    /**
     * Holds only the external-storage permission; the camera, audio, location and accounts names
     * above are not in this array.
     */
    public final static String[] MULTI_PERMISSIONS = {PERMISSION_WRITE_EXTERNAL_STORAGE};


    /**
     * 当前版本号
     */
    public static final String CONFIG_APP_VERSION = "config_app_version";
    /**
     * 当前定位信息
     */
    public static final String CONFIG_LOCATION = "cur_location";
    /**
     * 当前城市
     */
    public static final String CONFIG_CITY_NAME = "config_city_name";

    public static final String CONFIG_WEATHER_INFO = "config_weather_info";
    /**
     * 当前登录用户
     */
    public static final String CONFIG_LOGIN_USER = "login_user";

    public static final String CONFIG_SCREEN_HEIGHT = "config_screen_height";

    public static final String CONFIG_SCREEN_WIDTH = "config_screen_width";
}
