/*
 * Stores the latest version-check result as JSON under Constants.CONFIG_APP_VERSION in the app's
 * shared preferences. getNewVersionEntity returns null until setNewVersionEntity has written one.
 */
package com.priretec.xj;

import com.priretec.xj.common.CheckUpdate;
import com.priretec.xj.common.Constants;
import com.priretec.xj.utils.ZZCom;

/**
 * 保存在本地的配置
 */
public class AppPreference {

    public static CheckUpdate getNewVersionEntity() {
        String json = AppContext.getInstance().getPreferences().getString(Constants.CONFIG_APP_VERSION, null);
        return json == null ? null : ZZCom.getGson().fromJson(json, CheckUpdate.class);
    }

    public static void setNewVersionEntity(CheckUpdate checkUpdate) {
        AppContext.getInstance().getPreferences().edit()
                .putString(Constants.CONFIG_APP_VERSION, ZZCom.getGson().toJson(checkUpdate)).apply();
    }
}
