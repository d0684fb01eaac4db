/*
 * Connects InvitePaySuccessActivity to its layout: inject looks up the required tv_add_money text
 * view and btn_sure, stores the text view on the activity and routes btn_sure clicks through a
 * SureClickListener2; reset clears only the stored text view.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class InvitePaySuccessActivity$$ViewInjector<T extends InvitePaySuccessActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T activity, Object source)
  {
    activity.tvAddMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_add_money, "field 'tvAddMoney'"), R.id.tv_add_money, "field 'tvAddMoney'"));
    View view = (View)finder.findRequiredView(source, R.id.btn_sure, "method 'Sure'");
    view.setOnClickListener(new SureClickListener2(this, activity));
  }

  @Override
  public void reset(T activity)
  {
    activity.tvAddMoney = null;
  }
}
