/*
 * Binds the views of HomeFragment's layout to its fields, attaches click listeners to the tappable
 * ones, and can clear those fields again. inject finds each id in the source through the
 * ButterKnife finder, casts the view to the field's declared type and, for tappable views, sets a
 * listener built from this injector and the target. reset later nulls every field inject filled.
 * inject must run before the target reads any of these fields, which HomeFragment arranges by
 * calling ButterKnife.inject at the start of onViewCreated.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.widget.PractiseIndicator;
import com.jalvelix.healthclub.widget.PractiseProgressBar;
import com.jalvelix.healthclub.widget.PractiseScheduleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one injector fill HomeFragment or any subclass, since every field it
 * writes is declared on HomeFragment and reached through T.
 */
public class HomeFragment$$ViewInjector<T extends HomeFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * Nulls all twenty-four view fields so the target no longer holds the views. The click listeners
   * that inject set stay on the views themselves, and sectionIndexMap and adviserPlan are not
   * touched.
   */
  @Override
  public void reset(T target)
  {
    target.avatar = null;
    target.mPractiseSchedule = null;
    target.mPractiseIndicator = null;
    target.progressContainer = null;
    target.goGeneratePlan = null;
    target.practiseStatistics = null;
    target.practiseCalendar = null;
    target.practiseProgressBar = null;
    target.absence = null;
    target.bgGradient = null;
    target.practiseStatus = null;
    target.adviserContainer = null;
    target.adviserAvatar = null;
    target.adviserName = null;
    target.adviserDate = null;
    target.adviserProgress = null;
    target.adviserScore = null;
    target.adviserScoreLabel = null;
    target.adviserLastMessage = null;
    target.messageRedPoint = null;
    target.touch_rect1 = null;
    target.touch_rect2 = null;
    target.touch_rect3 = null;
    target.touch_rect4 = null;
  }

  /**
   * findRequiredView fails, using the given description, when an id is absent from the source. The
   * layout must therefore contain every id below, including ask_adviser, which gets a click
   * listener at the end but no field.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // When a view needs both a field and a listener, it is kept in a local so the same instance is
    // cast into the field and then given the listener. The description names both the field and
    // the click method, so a missing id reports both.
    View avatarView = (View)finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'showAvatarContextMenu'");
    // castView checks the found view against the field's declared type, here CircleImageView, and
    // reports the field name if the layout uses another class.
    target.avatar = ((CircleImageView)finder.castView(avatarView, R.id.avatar, "field 'avatar'"));
    avatarView.setOnClickListener(new HomeAvatarClickListener(this, target));
    // For fields with no listener, find, cast and assign happen in one expression, with the id and
    // field name repeated so that either step can report them.
    target.mPractiseSchedule = ((PractiseScheduleView)finder.castView((View)finder.findRequiredView(source, R.id.practise_schedule, "field 'mPractiseSchedule'"), R.id.practise_schedule, "field 'mPractiseSchedule'"));
    target.mPractiseIndicator = ((PractiseIndicator)finder.castView((View)finder.findRequiredView(source, R.id.practise_indicator, "field 'mPractiseIndicator'"), R.id.practise_indicator, "field 'mPractiseIndicator'"));
    View progressContainerView = (View)finder.findRequiredView(source, R.id.practise_progress_container, "field 'progressContainer' and method 'showPlanDetail'");
    target.progressContainer = ((LinearLayout)finder.castView(progressContainerView, R.id.practise_progress_container, "field 'progressContainer'"));
    progressContainerView.setOnClickListener(new HomeShowPlanDetailClickListener(this, target));
    View generatePlanView = (View)finder.findRequiredView(source, R.id.go_generate_plan, "field 'goGeneratePlan' and method 'generatePlan'");
    target.goGeneratePlan = ((FrameLayout)finder.castView(generatePlanView, R.id.go_generate_plan, "field 'goGeneratePlan'"));
    generatePlanView.setOnClickListener(new HomeGeneratePlanClickListener(this, target));
    target.practiseStatistics = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.practise_statistics, "field 'practiseStatistics'"), R.id.practise_statistics, "field 'practiseStatistics'"));
    View calendarView = (View)finder.findRequiredView(source, R.id.practise_calendar, "field 'practiseCalendar' and method 'onCalendarClick'");
    target.practiseCalendar = ((TextView)finder.castView(calendarView, R.id.practise_calendar, "field 'practiseCalendar'"));
    calendarView.setOnClickListener(new HomeCalendarClickListener(this, target));
    target.practiseProgressBar = ((PractiseProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.practise_progress, "field 'practiseProgressBar'"), R.id.practise_progress, "field 'practiseProgressBar'"));
    View absenceView = (View)finder.findRequiredView(source, R.id.absence, "field 'absence' and method 'goAskForLeave'");
    target.absence = ((ImageView)finder.castView(absenceView, R.id.absence, "field 'absence'"));
    absenceView.setOnClickListener(new HomeAskForLeaveClickListener(this, target));
    // bgGradient is declared as a plain View, so the cast step is skipped.
    target.bgGradient = ((View)finder.findRequiredView(source, R.id.bg_gradient, "field 'bgGradient'"));
    target.practiseStatus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.practise_status, "field 'practiseStatus'"), R.id.practise_status, "field 'practiseStatus'"));
    View adviserContainerView = (View)finder.findRequiredView(source, R.id.adviser_container, "field 'adviserContainer' and method 'startChat'");
    target.adviserContainer = ((LinearLayout)finder.castView(adviserContainerView, R.id.adviser_container, "field 'adviserContainer'"));
    adviserContainerView.setOnClickListener(new HomeStartChatClickListener2(this, target));
    View adviserAvatarView = (View)finder.findRequiredView(source, R.id.adviser_avatar, "field 'adviserAvatar' and method 'lookPhoto'");
    target.adviserAvatar = ((CircleImageView)finder.castView(adviserAvatarView, R.id.adviser_avatar, "field 'adviserAvatar'"));
    adviserAvatarView.setOnClickListener(new HomeLookPhotoClickListener(this, target));
    View adviserNameView = (View)finder.findRequiredView(source, R.id.adviser_name, "field 'adviserName' and method 'startChat'");
    target.adviserName = ((TextView)finder.castView(adviserNameView, R.id.adviser_name, "field 'adviserName'"));
    adviserNameView.setOnClickListener(new HomeStartChatClickListener3(this, target));
    target.adviserDate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.adviser_date, "field 'adviserDate'"), R.id.adviser_date, "field 'adviserDate'"));
    target.adviserProgress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.adviser_progress, "field 'adviserProgress'"), R.id.adviser_progress, "field 'adviserProgress'"));
    target.adviserScore = ((RatingBar)finder.castView((View)finder.findRequiredView(source, R.id.score_rating_bar, "field 'adviserScore'"), R.id.score_rating_bar, "field 'adviserScore'"));
    target.adviserScoreLabel = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.score_text, "field 'adviserScoreLabel'"), R.id.score_text, "field 'adviserScoreLabel'"));
    target.adviserLastMessage = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.adviser_content, "field 'adviserLastMessage'"), R.id.adviser_content, "field 'adviserLastMessage'"));
    target.messageRedPoint = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.message_red_point, "field 'messageRedPoint'"), R.id.message_red_point, "field 'messageRedPoint'"));
    // The four touch rectangles are stored as plain Views, and each gets its own listener object.
    // HomeFragment binds all four to onSectionClick, which tells them apart by the clicked view's
    // id through sectionIndexMap.
    View touchRect1View = (View)finder.findRequiredView(source, R.id.touch_rect1, "field 'touch_rect1' and method 'onSectionClick'");
    target.touch_rect1 = touchRect1View;
    touchRect1View.setOnClickListener(new HomeSectionClickListener4(this, target));
    View touchRect2View = (View)finder.findRequiredView(source, R.id.touch_rect2, "field 'touch_rect2' and method 'onSectionClick'");
    target.touch_rect2 = touchRect2View;
    touchRect2View.setOnClickListener(new HomeSectionClickListener1(this, target));
    View touchRect3View = (View)finder.findRequiredView(source, R.id.touch_rect3, "field 'touch_rect3' and method 'onSectionClick'");
    target.touch_rect3 = touchRect3View;
    touchRect3View.setOnClickListener(new HomeSectionClickListener2(this, target));
    View touchRect4View = (View)finder.findRequiredView(source, R.id.touch_rect4, "field 'touch_rect4' and method 'onSectionClick'");
    target.touch_rect4 = touchRect4View;
    // After the fourth rectangle, ask_adviser is looked up only to attach a listener. It has no
    // field, so reset has nothing to clear for it.
    touchRect4View.setOnClickListener(new HomeSectionClickListener3(this, target));
    ((View)finder.findRequiredView(source, R.id.ask_adviser, "method 'startChat'")).setOnClickListener(new HomeStartChatClickListener1(this, target));
  }
}
