/*
 * Receives the outcome of a JPush tag/alias registration. It logs success when the result code is
 * 0 and failure for any other code, adding the device ID from HeaderInterceptor in both cases.
 */
package com.jalvelix.healthclub.actvities;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.jalvelix.healthclub.api.interceptor.HeaderInterceptor;

import java.util.Set;

class JPushTagAliasCallback implements TagAliasCallback {
    JPushTagAliasCallback(BaseActivity activity) {
        this.activity = activity;
    }

    final BaseActivity activity;

    @Override
    public void gotResult(int rs, String alias, Set<String> tags) {
        if (rs == 0) {  //  极光登陆成功
            Log.i("JPush", "极光登陆成功" + HeaderInterceptor.getAndroidId());
        } else {
            Log.i("JPush", "极光登陆失败" + HeaderInterceptor.getAndroidId());
        }
    }
}
