/*
 * Connects LandscapePresenter to the activity's views: the progress bar and the previous/next
 * group buttons are optional, so a layout without them leaves the field null and skips their
 * listeners, while go_back is required and always gets a listener; reset clears only the progress
 * bar field.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class LandscapePresenter$$ViewInjector<T extends LandscapePresenter>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T presenter, Object source)
  {
    presenter.practiseProgress = ((ProgressBar)finder.castView((View)finder.findOptionalView(source, R.id.practise_progress, null), R.id.practise_progress, "field 'practiseProgress'"));
    Object view = finder.findOptionalView(source, R.id.prev_group, null);
    if (view != null) {
      ((View)view).setOnClickListener(new PrevGroupClickListener(this, presenter));
    }
    view = finder.findOptionalView(source, R.id.next_group, null);
    if (view != null) {
      ((View)view).setOnClickListener(new NextGroupClickListener(this, presenter));
    }
    ((View)finder.findRequiredView(source, R.id.go_back, "method 'onBackBtnClick'")).setOnClickListener(new BackButtonClickListener(this, presenter));
  }

  @Override
  public void reset(T presenter)
  {
    presenter.practiseProgress = null;
  }
}
