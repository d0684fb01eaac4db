/*
 * Second step of plan setup: edits height, weight and up to four training purposes, starting from
 * the session's UserProfile. Purpose checkboxes are built from the practise_keys string array.
 * They share one checked-state handler that keeps trainingPurposes in step with the boxes. Height
 * and weight are range-checked when their field loses focus and again on the next menu item. That
 * item stores the values through UserSession.updateProfileBody and opens step three only when
 * every check passes.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.UserProfile;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

public class GeneratePlanStep2Activity extends BaseActivity
    implements View.OnFocusChangeListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

  @InjectView(R.id.input_height) EditText height;
  @InjectView(R.id.input_weight) EditText weight;
  @InjectView(R.id.flow_layout) FlowLayout flowLayout;
  @InjectView(R.id.ll_content) LinearLayout llContent;
  @InjectView(R.id.tv_rule) TextView tvRule;
  String[] practiseKeys;
  Set<String> trainingPurposes;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.inject(this);
    enableHomeAsUp();
    setStatusBarColor(R.color.primary_dark);
    llContent.setOnTouchListener(this);
    // Loaded before addPurposeChecks, which creates one checkbox per key in array order.
    practiseKeys = getResources().getStringArray(R.array.practise_keys);
    UserProfile userProfile = UserSession.getUserProfile();
    height.setText(userProfile.getHeightString());
    weight.setText(userProfile.getWeightString());
    // Must be set before addPurposeChecks, which reads it to decide each box's initial state. The
    // set held here is then changed by onCheckedChanged and passed on when saving.
    trainingPurposes = userProfile.getTrainingPurposes();
    // Prefixes the rule text with an orange asterisk rendered from HTML.
    tvRule.setText(Html.fromHtml("<font color=\"#ff791d\">*  </font>"+ getResources().getString(R.string.warning_step2)));
    addPurposeChecks();
    height.setOnFocusChangeListener(this);
    weight.setOnFocusChangeListener(this);
    llContent.setOnTouchListener(new ContentTouchListener(this));
    activityStack.add(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_plan_step2;
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, GeneratePlanStep2Activity.class);
    context.startActivity(starter);
  }

  private void addPurposeChecks() {
    for (String practiseKey : practiseKeys) {
      boolean checked = trainingPurposes.contains(practiseKey);
      CheckBox checkBox = createCheckBox(practiseKey, checked, flowLayout);
      checkBox.setOnCheckedChangeListener(this);
      flowLayout.addView(checkBox);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_next, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    CustomDialogBuilder builder = new CustomDialogBuilder(this);
    builder.setTitle("温馨提示").setMessageImage(R.drawable.ic_remind);
    // Checks run in order: height empty, height above 230, height below 40, weight empty, weight
    // outside 10 to 500, no purpose. The first failure shows a toast or dialog and stops there.
    // For example, height 180 with weight 5 passes the height checks and shows the weight dialog.
    if (id == R.id.menu_next) {
      if (getHeight().isEmpty()) {
        Toast.makeText(this, "身高不能为空", Toast.LENGTH_SHORT).show();
      } else if (Integer.parseInt(getHeight()) > 230) {
        builder.setMessage("艾玛这身高太高了~ 身高体重会影响到锻炼安排哦 ，请务必填写正确")
            .setPositiveButton("点击返回修改", new HeightTooHighListener(this))
            .create()
            .show();
      } else if (Integer.parseInt(getHeight()) < 40) {
        builder.setMessage("身高貌似有点不对哦~ 身高体重会影响到锻炼安排哦 ，请务必填写正确")
            .setPositiveButton("点击返回修改", new HeightTooLowListener(this))
            .create()
            .show();
      } else if (getWeight().isEmpty()) {
        Toast.makeText(this, "体重不能为空", Toast.LENGTH_SHORT).show();
      } else if (Integer.parseInt(getWeight()) > 500 || Integer.parseInt(getWeight()) < 10) {
        builder.setMessage("体重输入有问题哦~ 身高体重会影响到锻炼安排哦 ，请务必填写正确")
            .setPositiveButton("点击返回修改", new Step2WeightResetListener(this))
            .create()
            .show();
      } else if (getTrainingPurposes().size() == 0) {
        Toast.makeText(this, "锻炼重点不能为空", Toast.LENGTH_SHORT).show();
      } else {
        // Saves height, weight and purposes to the session before step three starts.
        initStatusBarHelper();
        GeneratePlanStep3Activity.start(this);
      }
    }
    return super.onOptionsItemSelected(item);
  }

  public void initStatusBarHelper() {
    UserSession.updateProfileBody(height.getText().toString(), weight.getText().toString(),
        trainingPurposes);
  }

  public String getHeight() {
    return height.getText().toString();
  }

  public String getWeight() {
    return weight.getText().toString();
  }

  /**
   * Returns the field itself, not a copy, so the pager activity sees checkbox changes as they
   * happen.
   */
  public Set<String> getTrainingPurposes() {
    return trainingPurposes;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The box's label text is used as the key, so labels must match the stored purpose keys.
    String key = buttonView.getText().toString();
    if (isChecked) {
      // At most four purposes are allowed. A fifth check shows the warning and unchecks the box,
      // which calls this handler again with false. remove then finds no such key and changes
      // nothing.
      if (trainingPurposes.size() == 4) {
        Toast.makeText(this, R.string.warning_step2, Toast.LENGTH_SHORT).show();
        buttonView.setChecked(false);
      } else {
        trainingPurposes.add(key);
      }
    } else {
      trainingPurposes.remove(key);
    }
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    hideKeyboard();
    // false lets the touch continue to the content view after the keyboard is hidden.
    return false;
  }

  @Override public void onFocusChange(View view, boolean hasFocus) {
    CustomDialogBuilder builder = new CustomDialogBuilder(this);
    builder.setTitle("温馨提示").setMessageImage(R.drawable.ic_remind);
    switch (view.getId()) {
      case R.id.input_height:
        // 如果不是获取焦点,即失去焦点，则做校验
        if (!view.hasFocus()) {
          String height = getHeight();
          // An empty field is not checked. A non-empty one must hold only digits for parseInt.
          if (!height.isEmpty()) {
            int heightValue = Integer.parseInt(height);
            // Same bounds as the menu check: 40 to 230 passes silently, so 175 shows nothing.
            if (heightValue > 230) {
              builder.setMessage("艾玛这身高太高了~ 身高体重会影响到锻炼安排哦 ，请务必填写正确")
                  .setPositiveButton("点击返回修改", new Step2HeightResetAltListener(this))
                  .create()
                  .show();
            } else if (heightValue < 40) {
              builder.setMessage("身高貌似有点不对哦~ 身高体重会影响到锻炼安排哦 ，请务必填写正确")
                  .setPositiveButton("点击返回修改", new Step2HeightResetCancelListener(this))
                  .create()
                  .show();
            }
          }
        }
        break;
      case R.id.input_weight:
        // 如果不是获取焦点,即失去焦点，则做校验
        if (!view.hasFocus()) {
          String weight = getWeight();
          if (!weight.isEmpty()) {
            int weightValue = Integer.parseInt(weight);
            // Accepted weights are 10 to 500 inclusive, the same range the menu check uses.
            if (weightValue > 500 || weightValue < 10) {
              builder.setMessage("体重输入有问题哦~ 身高体重会影响到锻炼安排哦 ，请务必填写正确")
                  .setPositiveButton("点击返回修改", new Step2WeightResetCancelListener(this))
                  .create()
                  .show();
            }
          }
        }
        break;
      default: {
        height.clearFocus();
        height.setFocusable(false);
        weight.clearFocus();
        weight.setFocusable(false);
      }
    }
  }
}
