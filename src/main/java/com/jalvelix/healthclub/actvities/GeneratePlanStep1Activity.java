/*
 * First step of plan setup: edits a nickname, birthday and gender, prefilled from the session's
 * UserProfile. Tapping the birthday opens a date picker. onDateSet checks the picked date against
 * the current time and an age band before writing it to the field. The next menu item checks that
 * name and birthday are non-empty, stores them through UserSession.updateProfileBasic and opens
 * step two. Touching the content area hides the keyboard.
 */
package com.jalvelix.healthclub.actvities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.UserProfile;
import com.jalvelix.healthclub.fragments.DatePickerFragment;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

import java.util.Calendar;
import java.util.Date;

public class GeneratePlanStep1Activity extends BaseActivity
    implements DatePickerDialog.OnDateSetListener, View.OnTouchListener {

  @InjectView(R.id.user_name) EditText userName;
  @InjectView(R.id.birthday) EditText birthday;
  @InjectView(R.id.gender) CheckBox gender;
  @InjectView(R.id.rl_content) RelativeLayout rlContent;
  UserProfile profile;

  @Override protected int getLayoutId() {
    return R.layout.fragment_plan_step1;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read before fillForm below. A null profile leaves the form empty.
    profile = UserSession.getUserProfile();
    ButterKnife.inject(this);
    enableHomeAsUp();
    setStatusBarColor(R.color.primary_dark);
    rlContent.setOnTouchListener(this);
    fillForm(profile);
    // Clears the shared activity stack and adds this activity as its only entry.
    if (activityStack != null) {
      activityStack.removeAll(activityStack);
    }
    activityStack.add(this);
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, GeneratePlanStep1Activity.class);
    context.startActivity(starter);
  }

  private void fillForm(UserProfile profile) {
    if (profile != null) {
      userName.setText(profile.getNickName());
      birthday.setText(profile.getBirthdayString());
      // Checked means "F", and saveProfile maps it back the same way. Any other stored sex shows
      // unchecked and is saved as "M".
      gender.setChecked("F".equals(profile.getSex()));
    }
  }

  @OnClick(R.id.birthday) public void showDatePicker() {
    String birth = birthday.getText().toString();
    // An empty field falls back to 1985-1-1 as the picker's starting date.
    if (birth == null || birth.isEmpty()) {
      birth = "1985-1-1";
    }
    DatePickerFragment.showDatePickerForDateString(getSupportFragmentManager(), birth, this);
  }

  @Override public void onDateSet(DatePicker view, int year, int month, int day) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    // DatePicker months are zero-based like Calendar.MONTH, so the value is stored unchanged.
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);
    if (calendar.getTime().getTime() < new Date().getTime()) {
      // Age is the difference of calendar years only. A birth year 30 years before the current one
      // gives 30 even if the birthday has not yet come this year.
      int age = (new Date().getYear() - calendar.getTime().getYear());
      String showString = DateUtils2.formatDate(year, month, day);
      CustomDialogBuilder builder = new CustomDialogBuilder(GeneratePlanStep1Activity.this);
      builder.setTitle("温馨提示").setMessageImage(R.drawable.ic_remind);
      // Ages up to 2 must be edited, and 3 to 9 ask for confirmation with the formatted date. Ages
      // over 70 must be edited, and only 10 to 70 write the date straight into the field. For
      // example, age 45 skips every dialog.
      if (age <= 2) {
        builder.setPositiveButton("点击返回修改", new ReturnToEditListener(this))
            .setMessage("你太厉害了，年龄这么小就会用健动APP啦！快修改下正确的生日吧~ ")
            .create()
            .show();
      } else if (age > 2 && age < 10) {//儿童
        builder.setMessage("你输入的生日是" + showString + "，确认选择是正确的吗？")
            .setPositiveButton("确认 ", new ConfirmBirthdayListener(this, showString))
            .setNegativeButton("返回修改", new ReturnToEditCancelListener(this))
            .create()
            .show();
      } else if (age > 70) {//老人
        builder.setMessage("年龄超过70的话不适合用APP自行锻炼哦，是否生日输入有误，快修改下吧~")
            .setPositiveButton("点击返回修改", new BirthdayOutOfRangeListener(this))
            .create()
            .show();
      } else {
        birthday.setText(showString);
      }
    } else {
      // A date not earlier than now only shows this toast and leaves the field unchanged.
      Toast.makeText(this, "生日不能大于当前时间", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_next, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The name is checked first, then the birthday. Saving and opening step two happen only when
    // both are non-empty.
    if (id == R.id.menu_next) {
      if (getUserName().isEmpty()) {
        Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
      } else if (initStatusBarHelper().isEmpty()) {
        Toast.makeText(this, "出生日期不能为空", Toast.LENGTH_SHORT).show();
      } else {
        saveProfile();
        GeneratePlanStep2Activity.start(this);
      }
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public void onStart() {
    super.onStart();
    BusProvider.getBus().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    BusProvider.getBus().unregister(this);
  }

  /**
   * Returns the raw birthday text. The pager activity calls this to check that the field is
   * non-empty.
   */
  public String initStatusBarHelper() {
    return birthday.getText().toString();
  }

  public String getUserName() {
    return userName.getText().toString();
  }

  public void saveProfile() {
    // The birthday text goes through DateUtils2.parseDate before it is stored. Name and gender are
    // taken as shown.
    UserSession.updateProfileBasic(userName.getText().toString(),
        DateUtils2.parseDate(birthday.getText().toString()), gender.isChecked() ? "F" : "M");
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    hideKeyboard();
    // Returning false leaves the touch unconsumed, so the content view still handles it after the
    // keyboard is hidden.
    return false;
  }
}
