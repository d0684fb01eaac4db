/*
 * Binds SettingFragment's profile views from a root view and gives each tappable item its own
 * click listener, each holding this injector and the target. Ten views are kept in fields;
 * practise_time, statistics, report, upload_snapshot and share_app only get listeners. reset nulls
 * exactly those ten fields, so the fragment keeps no views after teardown. Every lookup is
 * required, so the layout must contain each id.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class SettingFragment$$ViewInjector<T extends SettingFragment> implements Injector<T> {

    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        // The avatar both fills a field and gets a listener, so the same view variable serves both
        // before it is reassigned.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'showAvatarContextMenu'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view.setOnClickListener(
                new AvatarMenuClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.name, "field 'name' and method 'showNickNameEditDialog'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view.setOnClickListener(
                new NickNameClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = finder.castView(view, R.id.age, "field 'age'");
        // The money field binds to label_money, so the id and the field name differ; keep them in
        // step with SettingFragment's @InjectView.
        view = finder.findRequiredView(source, R.id.label_money, "field 'money' and method 'goWallet'");
        target.money = finder.castView(view, R.id.label_money, "field 'money'");
        view.setOnClickListener(
                new WalletClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.label_score, "field 'score' and method 'goPractiseCredit'");
        target.score = finder.castView(view, R.id.label_score, "field 'score'");
        view.setOnClickListener(
                new PractiseCreditClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.label_level, "field 'level' and method 'goPractiseLevel'");
        target.level = finder.castView(view, R.id.label_level, "field 'level'");
        view.setOnClickListener(
                new PractiseLevelClickListener(this, target)
        );
        // redpoint is declared as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.red_point, "field 'redpoint'");
        target.redpoint = view;
        view = finder.findRequiredView(source, R.id.update_date, "field 'updateDate'");
        target.updateDate = finder.castView(view, R.id.update_date, "field 'updateDate'");
        view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onSettingBtnClick'");
        target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        view.setOnClickListener(
                new SettingClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.is_vip, "field 'isVip'");
        target.isVip = finder.castView(view, R.id.is_vip, "field 'isVip'");
        // From here on only listeners are set; these views are not kept, so reset has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.practise_time, "method 'onPractiseTimeBtnClick'");
        view.setOnClickListener(
                new PractiseTimeClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.statistics, "method 'onStatisticsBtnClick'");
        view.setOnClickListener(
                new StatisticsClickListener(this, target)
        );
        // The description names method 'Report' with a capital R, matching SettingFragment.
        view = finder.findRequiredView(source, R.id.report, "method 'Report'");
        view.setOnClickListener(
                new ReportClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.upload_snapshot, "method 'onUploadBtnClick'");
        view.setOnClickListener(
                new UploadClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.share_app, "method 'onShareBtnClick'");
        view.setOnClickListener(
                new ShareClickListener(this, target)
        );
    }

    /**
     * Clears the same set of fields that inject filled; the listeners stay on the views
     * themselves.
     */
    @Override
    public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.age = null;
        target.money = null;
        target.score = null;
        target.level = null;
        target.redpoint = null;
        target.updateDate = null;
        target.ivSetting = null;
        target.isVip = null;
    }
}
