/*
 * Hosts a three-step plan wizard in a ViewPager, with an indicator image and a single next button
 * whose icon and label follow the selected page. onCreate binds the views and then wires up the
 * pager. nextStep posts the current page index on the shared event bus, then checks the current
 * step's inputs through the step objects before moving on. The bus subscription only exists
 * between onStart and onStop, so onGenerateSuccess receives FlagValue events only while the
 * activity is started.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.event.CountValue;
import com.jalvelix.healthclub.event.FlagValue;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.otto.Subscribe;

public class GeneratePlanActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  /**
   * onPageSelected indexes both arrays by pager position, so each needs an entry for every
   * position the pager can report.
   */
  private static int[] stepIcons = new int[]{R.drawable.indicator_step1, R.drawable.indicator_step2, R.drawable.indicator_step3};
  private static int[] stepTitles = new int[]{R.string.action_next, R.string.action_next, R.string.action_generate};
  @InjectView(R.id.indicator) ImageView indicator;
  @InjectView(R.id.btn_next) Button nextBtn;
  @InjectView(R.id.view_pager) ViewPager viewPager;
  StepPagerAdapter pagerAdapter;
  GeneratePlanStep1Activity step1Activity = new GeneratePlanStep1Activity();
  GeneratePlanStep2Activity step2Activity = new GeneratePlanStep2Activity();
  GeneratePlanStep3Activity step3Activity = new GeneratePlanStep3Activity();

  @Override protected int getLayoutId() {
    return R.layout.activity_generate_plan;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before the pager setup below, because viewPager is null until then.
    ButterKnife.inject(this);
    enableHomeAsUp();
    setStatusBarColor(R.color.primary_dark);

    pagerAdapter = new StepPagerAdapter(this, getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(this);
    // Keeps up to two pages on each side of the current one alive rather than destroying them
    // while swiping.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setOnTouchListener(new PagerTouchListener(this));
  }

  @Override public void onStart() {
    super.onStart();
    BusProvider.getBus().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    BusProvider.getBus().unregister(this);
  }

  @OnClick(R.id.btn_next) public void nextStep() {
    int page = viewPager.getCurrentItem();
    // The index is posted before validation, so subscribers see it even when a step fails and the
    // page stays put. On page 2 nothing else happens here.
    BusProvider.getBus().post(new CountValue(page));
    if (page == 0) {
      // StepOne
      if (step1Activity.getUserName().isEmpty()) {
        Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
      } else if (step1Activity.initStatusBarHelper().isEmpty()) {
        Toast.makeText(this, "出生日期不能为空", Toast.LENGTH_SHORT).show();
      } else {
        viewPager.setCurrentItem(page + 1);
      }
    } else if (page == 1) {
      // StepTwo
      if (step2Activity.getHeight().isEmpty()) {
        Toast.makeText(this, "身高不能为空", Toast.LENGTH_SHORT).show();
      } else if (step2Activity.getWeight().isEmpty()) {
        Toast.makeText(this, "体重不能为空", Toast.LENGTH_SHORT).show();
      } else if (step2Activity.getTrainingPurposes().size() == 0) {
        Toast.makeText(this, "锻炼重点不能为空", Toast.LENGTH_SHORT).show();
      } else {
        viewPager.setCurrentItem(page + 1);
      }
    }
  }

  @Subscribe
  public void onGenerateSuccess(FlagValue event) {
    // An enabled flag finishes this activity and opens the success screen. A disabled flag only
    // disables the next button, since setEnabled receives that same false value.
    if (event.isEnabled()) {
      finish();
      GenerateSuccessActivity.start(this);
    }else{
      nextBtn.setEnabled(event.isEnabled());
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onPageSelected(int position) {
    indicator.setImageDrawable(getResources().getDrawable(stepIcons[position]));
    nextBtn.setText(stepTitles[position]);
  }

  @Override public void onPageScrollStateChanged(int state) {
  }

}
