/*
 * Binds CounselorDetailActivity's views: avatar, name, zodiac sign, praise icon, work-years line,
 * introduction, specialties, praise count and the praise container. Every view is required, so a
 * layout missing any id fails inject with a message naming the field. The praise container is
 * looked up once, stored in llPraise and given the click listener built from this injector and the
 * target. reset clears the stored fields but leaves that listener on the view.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CounselorDetailActivity$$ViewInjector<T extends CounselorDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.avatar = (CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.constellation = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.constellation, "field 'constellation'"), R.id.constellation, "field 'constellation'");
        target.ivPraise = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'"), R.id.iv_praise, "field 'ivPraise'");
        target.year = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.year, "field 'year'"), R.id.year, "field 'year'");
        target.sign = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.sign, "field 'sign'"), R.id.sign, "field 'sign'");
        target.begoodat = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.begoodat, "field 'begoodat'"), R.id.begoodat, "field 'begoodat'");
        target.praiseCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.praise_count, "field 'praiseCount'"), R.id.praise_count, "field 'praiseCount'");
        // The lookup message names both the field and the click method, since either use needs
        // this view.
        view = (View)finder.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'priase'");
        target.llPraise = (LinearLayout)finder.castView(view, R.id.ll_praise, "field 'llPraise'");
        view.setOnClickListener(new PraiseClickListener(this, target));
    }

    @Override public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.constellation = null;
        target.ivPraise = null;
        target.year = null;
        target.sign = null;
        target.begoodat = null;
        target.praiseCount = null;
        target.llPraise = null;
    }
}
