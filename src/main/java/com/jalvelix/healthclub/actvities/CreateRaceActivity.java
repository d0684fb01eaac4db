/*
 * Collects the settings for a new race and submits them through the settings API: a start date, a
 * duration of 10, 20 or 30 days, and a visibility. The three duration views act as a single-choice
 * group that updates duration, and the date picker callback and the switch listener are separate
 * objects handed this activity. createInvite refuses to send until startDate is set. A RESULT_OK
 * for request code 1 closes this screen, posts an EmptyMarker on the bus and opens the pay-success
 * screen with the returned money.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.event.EmptyMarker;
import com.jalvelix.healthclub.fragments.DatePickerFragment;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.widget.SwitchView;

import retrofit.Call;

public class CreateRaceActivity extends BaseActivity {
    @InjectView(R.id.calendar_text)
    TextView calendar;
    @InjectView(R.id.day_10)
    CheckedTextView day10;
    @InjectView(R.id.day_20)
    CheckedTextView day20;
    @InjectView(R.id.day_30)
    CheckedTextView day30;
    @InjectView(R.id.set_allow)
    SwitchView setAllow;
    @InjectView(R.id.race_desc)
    TextView raceDesc;

    /**
     * Starts null; createInvite refuses to submit while it is empty, and showDatePicker hands its
     * current value to the picker.
     */
    String startDate;
    int nameTextColor;

    int duration = 10;
    String visibility = "PUBLIC";

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateRaceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_race;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        // Must run before the calendar, raceDesc and setAllow calls below, which would otherwise
        // hit null fields.
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);

        nameTextColor = getResources().getColor(R.color.name_text_color);

        calendar.setText(Html.fromHtml("<font color=\"#ff791d\">*  </font>合练开始日期："));
        raceDesc.setText(Html.fromHtml("<u>什么是托管合练基金？</u>"));

        setAllow.setOpened(true);
        setAllow.setOnStateChangedListener(new AllowToggleListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled, the same code FundPayActivity.startRaceFund uses; a
        // cancelled result leaves this screen open.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK){
                    // finish only marks the activity to close, so the lines after it still run; a
                    // missing money extra gives 0.
                    finish();

                    double money = data.getDoubleExtra("money", 0);
                    BusProvider.getBus().post(new EmptyMarker());

                    InvitePaySuccessActivity.start(this, "create", money);
                }

                break;
        }
    }

    /**
     * Clears all three and then checks the clicked one, so exactly one duration view stays
     * checked; an id outside the three leaves duration unchanged.
     */
    @OnClick({R.id.day_10, R.id.day_20, R.id.day_30})
    public void selectDuration(View view) {
        day10.setChecked(false);
        day20.setChecked(false);
        day30.setChecked(false);

        CheckedTextView checkedTextView = (CheckedTextView) view;
        checkedTextView.setChecked(true);

        switch (view.getId()) {
            case R.id.day_10:
                duration = 10;
                break;
            case R.id.day_20:
                duration = 20;
                break;
            case R.id.day_30:
                duration = 30;
                break;
        }

    }

    @OnClick(R.id.btn_create_race)
    public void createInvite() {
        if (StringUtils.isEmpty(startDate)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }

        Call<ApiResponse<Race>> raceResponseCall = RetrofitClient.getSettingsApi().createInvite(duration, startDate, visibility);
        new CreateRaceCallback(this, this, "加载中...").execute(raceResponseCall);
    }

    @OnClick(R.id.race_desc)
    public void raceDesc() {
        CommonWebActivity.start(this, "http://api.sample.example/v1/user/raceQa", "合练基金常见问题");
    }

    @OnClick(R.id.calendar_text)
    public void showDatePicker() {
        DatePickerFragment.showDatePickerForDateString(getSupportFragmentManager(), startDate, new RaceDateSetListener(this));
    }
}
