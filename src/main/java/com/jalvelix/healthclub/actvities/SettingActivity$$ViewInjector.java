/*
 * Binds SettingActivity's views: inject fills the bind label and its icon from required views and
 * gives six rows or buttons one click listener each, every listener built with this injector and
 * the target. reset clears only the two fields, and the listeners remain on their views. A missing
 * id makes findRequiredView fail with the quoted description, so the layout must contain all eight
 * ids.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.weixin_bind, "field 'bind'");
        target.bind = (TextView) finder.castView(view, R.id.weixin_bind, "field 'bind'");
        view = finder.findRequiredView(source, R.id.iv_bind, "field 'iv_bind'");
        target.iv_bind = (ImageView) finder.castView(view, R.id.iv_bind, "field 'iv_bind'");
        // Click handling is attached to rl_bind, not to the weixin_bind label or the iv_bind icon
        // found above.
        view = finder.findRequiredView(source, R.id.rl_bind, "method 'weixinBind'");
        ((View) view).setOnClickListener(new SettingWeixinClick(this,target));
        view = finder.findRequiredView(source, R.id.feedback, "method 'feedback'");
        ((View) view).setOnClickListener(new SettingFeedbackClick(this,target));
        view = finder.findRequiredView(source, R.id.about_app, "method 'aboutApp'");
        ((View) view).setOnClickListener(new SettingAboutClick(this,target));
        view = finder.findRequiredView(source, R.id.video_setting, "method 'videoSetting'");
        ((View) view).setOnClickListener(new SettingVideoClick(this,target));
        view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
        ((View) view).setOnClickListener(new SettingLogoutClick(this,target));
        view = finder.findRequiredView(source, R.id.update_app, "method 'checkUpgrade'");
        ((View) view).setOnClickListener(new SettingUpgradeClickListener(this,target));
    }

    @Override public void reset(T target) {
        target.bind = null;
        target.iv_bind = null;
    }
}
