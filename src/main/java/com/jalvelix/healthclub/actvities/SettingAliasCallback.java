package com.jalvelix.healthclub.actvities;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Answer to clearing the JPush alias on logout; the result is only logged.
 */
class SettingAliasCallback implements TagAliasCallback {
    final SettingLogoutListener listener;

    SettingAliasCallback(SettingLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void gotResult(int rs, String alias, Set<String> tags) {
        Log.i("JPush", rs == 0 ? "alias cleared" : "alias not cleared: " + rs);
    }
}
