/*
 * Process-wide Application reached through the static getInstance. onCreate routes crashes to
 * ErrorActivity, initializes the map SDK and two push clients, and registers a LocationSource on
 * the event bus. The logged-in user is cached in memory and mirrored as JSON in the private
 * xj_config preferences. getUser_2 loads it lazily, setUser writes both copies, logOut clears
 * both, and the token and user-id accessors go through getUser_2. The location is kept only in
 * memory.
 */
package com.priretec.xj;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.priretec.xj.bean.LocationItem;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.Constants;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.push.CustomNotificationClickHandler;
import com.priretec.xj.push.CustomPushMessageHandler;
import com.priretec.xj.push.DemoIntentService;
import com.priretec.xj.push.DemoPushService;
import com.priretec.xj.ui.LocationSource;
import com.priretec.xj.ui.activity.ErrorActivity;
import com.priretec.xj.utils.ZZCom;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * 应用入口：保存登录用户、token 与当前位置
 */
public class AppContext extends Application {

    /**
     * 最近一次接口返回的提示信息
     */
    public static String messsage;

    private static final String PUSH_ALIAS_TYPE = "xj";
    /**
     * Stays null until the platform has run onCreate.
     */
    private static AppContext instance;
    /**
     * Null when logged out or when the stored JSON has not been read yet; getUser_2 fills it.
     */
    private User user;
    private LocationItem location;

    public static AppContext getInstance() {
        return instance;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // Always the no-op LeakCanary watcher, whatever context is passed.
        return RefWatcher.DISABLED;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the initializers below can already call getInstance.
        instance = this;
        CustomActivityOnCrash.install(this);
        CustomActivityOnCrash.setErrorActivityClass(ErrorActivity.class);
        SDKInitializer.initialize(this);
        PushAgent.getInstance(this).setMessageHandler(new CustomPushMessageHandler());
        PushAgent.getInstance(this).setNotificationClickHandler(new CustomNotificationClickHandler());
        PushManager.getInstance().initialize(this, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService.class);
        BusProvider.getInstance().register(new LocationSource(this));
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences("xj_config", Context.MODE_PRIVATE);
    }

    /**
     * While logged out, every call re-reads preferences; once loaded, the cached object is
     * returned without touching storage.
     */
    public User getUser_2() {
        if (user == null) {
            String json = getPreferences().getString(Constants.CONFIG_LOGIN_USER, null);
            if (json != null) {
                user = ZZCom.getGson().fromJson(json, User.class);
            }
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        // apply saves in the background, but the field already holds the new user, so reads right
        // after this call see it.
        getPreferences().edit().putString(Constants.CONFIG_LOGIN_USER, ZZCom.getGson().toJson(user)).apply();
    }

    public boolean isLogined() {
        return getUser_2() != null;
    }

    public void logOut() {
        user = null;
        getPreferences().edit().remove(Constants.CONFIG_LOGIN_USER).apply();
    }

    public String getToken() {
        return getUser_2() == null ? null : user.getToken();
    }

    public void setToken(String token) {
        // Does nothing when logged out; otherwise setUser re-saves the changed user so the token
        // survives a restart.
        if (getUser_2() != null) {
            user.setToken(token);
            setUser(user);
        }
    }

    public String getUserId_2() {
        return getUser_2() == null ? null : user.getUserId();
    }

    /**
     * 以账号作为推送别名
     */
    public void setPushAlias(String alias) {
        PushAgent.getInstance(this).addAlias(alias, PUSH_ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
        PushManager.getInstance().bindAlias(this, alias);
    }

    public LocationItem getLocation() {
        return location;
    }

    public void setLocation(LocationItem location) {
        this.location = location;
    }
}
