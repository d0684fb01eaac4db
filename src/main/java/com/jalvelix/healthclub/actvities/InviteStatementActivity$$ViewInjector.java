/*
 * Connects InviteStatementActivity to its layout: inject fetches each required view by id, casts
 * it to the field's type and assigns it, then attaches click listeners to race_desc and btn_join;
 * reset nulls the same seven fields but leaves the listeners on the views.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteStatementActivity$$ViewInjector<T extends InviteStatementActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T activity, Object source)
  {
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails if the view is not of the field's type.
    activity.avatar = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'"));
    activity.name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'"));
    activity.constellation = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_constellation, "field 'constellation'"), R.id.tv_constellation, "field 'constellation'"));
    activity.level = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.level, "field 'level'"), R.id.level, "field 'level'"));
    activity.data = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_data, "field 'data'"), R.id.tv_data, "field 'data'"));
    activity.continueTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_continue_time, "field 'continueTime'"), R.id.tv_continue_time, "field 'continueTime'"));
    // race_desc is looked up once and serves both as the raceDesc field and as a click target, so
    // the description names both uses.
    View view = (View)finder.findRequiredView(source, R.id.race_desc, "field 'raceDesc' and method 'raceDesc'");
    activity.raceDesc = ((TextView)finder.castView(view, R.id.race_desc, "field 'raceDesc'"));
    view.setOnClickListener(new RaceDescClickListener2(this, activity));
    ((View)finder.findRequiredView(source, R.id.btn_join, "method 'joinInvite'")).setOnClickListener(new JoinInviteClickListener(this, activity));
  }

  @Override
  public void reset(T activity)
  {
    activity.avatar = null;
    activity.name = null;
    activity.constellation = null;
    activity.level = null;
    activity.data = null;
    activity.continueTime = null;
    activity.raceDesc = null;
  }
}
