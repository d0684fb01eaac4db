/*
 * Shows the current user's four practise times in rows, lets the user pick one row to edit through
 * a time picker, and submits the user's update map. onCreate reads the user from UserSession after
 * the views are injected. onLayoutClick turns the clicked row into an index that drives label
 * highlighting, row highlighting and the picker. submit hands the server call to a save task.
 */
package com.jalvelix.healthclub.actvities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.fragments.TimePickerFragment;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

import retrofit.Call;

public class PractiseTimeActivity extends BaseActivity {

    @InjectView(R.id.update_date)
    TextView updateTime;
    @InjectView(R.id.label1)
    TextView label1;
    @InjectViews({R.id.label1, R.id.label2, R.id.label3, R.id.label4})
    TextView[] labelViews;
    @InjectViews({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4})
    RelativeLayout[] layouts;
    @InjectViews({R.id.time1, R.id.time2, R.id.time3, R.id.time4})
    TextView[] timeViews;

    String[] practiseTimes;
    User userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practise_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        setStatusBarColor(R.color.primary_dark);
        enableHomeAsUp();
        userInfo = UserSession.getCurrentUser();
        if (userInfo != null) {
            practiseTimes = userInfo.getPractiseTime();
            // The times are shown only when there are exactly four, one per time view; any other
            // count leaves the rows as the layout has them.
            if (practiseTimes != null && practiseTimes.length == 4) {
                for (int i = 0; i < practiseTimes.length; i++) {
                    timeViews[i].setText(practiseTimes[i]);
                }
            }
            // %tF prints the update time in ISO year-month-day form after the prefix; a null time
            // leaves the label empty.
            updateTime.setText(userInfo.getUpdateTime() != null ? String.format("更新时间：%tF", userInfo.getUpdateTime()) : "");
        }
        // Row 1's label starts selected even though no row is highlighted yet.
        label1.setSelected(true);
    }

    private void highlightLabel(int index) {
        if (index >= 0) {
            int i = 0;

            // Only the label at index ends up selected; for index 2, labels 0, 1 and 3 are cleared
            // and label 2 is set. A negative index changes nothing.
            for (TextView label : labelViews) {
                label.setSelected(index == i++);
            }
        }

    }

    private void highlightLayout(int index) {
        if (index >= 0) {
            int i = 0;
            for (RelativeLayout layout : layouts) {
                layout.setSelected(index == i++);
            }
        }

    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4})
    public void onLayoutClick(View view) {
        int index = getLayoutIndex(view);
        highlightLabel(index);
        highlightLayout(index);
        editPractiseTime(index);
    }

    private int getLayoutIndex(View view) {
        // layout1 and any other view map to index 0
        int index = 0;
        switch (view.getId()) {
            case R.id.layout2:
                index = 1;
                break;
            case R.id.layout3:
                index = 2;
                break;
            case R.id.layout4:
                index = 3;
                break;
        }
        return index;
    }

    private void editPractiseTime(int index) {
        String time = null;
        // With no stored times, or too few for this row, the picker opens with a null time.
        if (practiseTimes != null && practiseTimes.length > index) {
            time = practiseTimes[index];
        }
        TimePickerFragment.showTimePicker(getSupportFragmentManager(), time, new ExerciseTimeSetListener(this,index));
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Without a session user there is nothing to send, so the click does nothing.
        if (userInfo == null) {
            return;
        }
        Call<ApiResponse<Void>> call = RetrofitClient.getMainApi().updateUserInfo(userInfo.toUpdateMap());
        new PractiseTimeSaveTask(this,this).execute(call);
    }
}
