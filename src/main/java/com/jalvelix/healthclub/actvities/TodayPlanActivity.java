/*
 * Shows today's exercise summary and section list for the current user. On creation it looks in
 * the local database for today's daily record. If one exists, showSummary renders its totals and
 * loadSections fills the adapter from cached sections ordered by their index in the day; otherwise
 * the server is asked for the plan's daily data through TodayPlanCallback, which receives this
 * activity. The list view gets the adapter in every case.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.SectionListAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.dao.DailyPractise;
import com.jalvelix.healthclub.dao.DailyPractiseDao;
import com.jalvelix.healthclub.dao.PractiseSectionDao;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.NumberUtils;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.UserSession;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import retrofit.Call;

public class TodayPlanActivity extends BaseActivity {

    @InjectView(R.id.list)
    ListView sectionListView;
    @InjectView(R.id.calories_cost)
    TextView caloriesCost;
    @InjectView(R.id.time_cost)
    TextView timeCost;
    @InjectView(R.id.total_action)
    TextView totalAction;

    /**
     * Created before the record lookup so the cached branch can fill it and it can be attached to
     * the list at the end of onCreate.
     */
    SectionListAdapter sectionAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, TodayPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before showSummary, which writes to the injected TextViews.
        ButterKnife.inject(this);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        sectionAdapter = new SectionListAdapter(this);
        final DailyPractise record = initStatusBarHelper();
        if (record != null) {
            showSummary(record);
            final List<SessionEntity> cachedSections = loadSections(record.getId());
            sectionAdapter.setItems(cachedSections);
        } else {
            final ExercisePlan plan = PractiseRecord.getPractisePlan();
            if (plan != null) {
                final Call<ApiResponse<UserExerciseDaily>> planCall = RetrofitClient
                        .getCourseApi()
                        .getExerciseDailyData(plan.getId(), DateUtils2.getTodayStart());
                new TodayPlanCallback(this, this).execute(planCall);
            }
        }
        sectionListView.setAdapter(sectionAdapter);
    }

    /**
     * Renders three totals from a daily record; each raw value goes through NumberUtils.toInt with
     * a default of 0. The action count is colored and doubled in size, and the other two are
     * enlarged and bolded via highlightSuffix.
     */
    void showSummary(DailyPractise practise) {
        // 计算动作个数
        int totalAction1 = NumberUtils.toInt(practise.getTotalActionCount(), 0);
        String num1 = totalAction1 + "";
        String actionText = String.format("今日动作总数 %d 个", totalAction1);
        SpannableString ss1 = new SpannableString(actionText);
        // lastIndexOf locates the number inside the formatted sentence; for a count of 12 the span
        // covers the two digits "12".
        int start = actionText.lastIndexOf(num1);
        int end = start + num1.length();
        ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new RelativeSizeSpan(2.0f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        totalAction.setText(ss1);
        // 计算总时间
        int totalTime = NumberUtils.toInt(practise.getTotalCostTime(), 0);
        // Integer division truncates: a total of 150 gives 2, and anything under 60 shows as 0.
        int totalMinute = totalTime / 60;
        String timeText = String.format("%d分钟", totalMinute);
        SpannableString ss2 = highlightSuffix(timeText, totalMinute + "");
        timeCost.setText(ss2);
        // 计算消耗的卡路里
        int totalCalories = NumberUtils.toInt(practise.getTotalCostCalorie(), 0);
        String caloriesText = String.format("%d千卡", totalCalories);
        SpannableString ss3 = highlightSuffix(caloriesText, totalCalories + "");
        caloriesCost.setText(ss3);
    }

    /**
     * Returns the first DailyPractise row whose user id and exercise date match the current user
     * and the start of today, or null when none matches; any further matching rows are ignored.
     */
    private DailyPractise initStatusBarHelper() {
        QueryBuilder<DailyPractise> builder = BaseApplication
                .daoSession
                .getDailyPractiseDao()
                .queryBuilder();
        builder.where(
                DailyPractiseDao.Properties.userIdProperty.eq(UserSession.getCurrentUserId()),
                DailyPractiseDao.Properties.exerciseDateProperty.eq(DateUtils2.getTodayStart())
        );
        final List<DailyPractise> dailyRecords = builder.list();
        if (CollectionUtils.isNotEmpty(dailyRecords)) {
            return dailyRecords.get(0);
        } else {
            return null;
        }
    }

    /**
     * Loads the cached sections linked to one daily record id, sorted ascending by IndexOfDay so
     * the list follows the day's order.
     */
    private List<SessionEntity> loadSections(String sessionId) {
        QueryBuilder<SessionEntity> builder = BaseApplication
                .daoSession
                .getPractiseSectionDao()
                .queryBuilder();
        builder.where(
                PractiseSectionDao.Properties.UserExerciseDailyId.eq(sessionId))
                .orderAsc(
                        PractiseSectionDao.Properties.IndexOfDay);
        return builder.list();
    }

    /**
     * Enlarges by 1.45 and bolds the last occurrence of the given text inside value; for "25分钟"
     * with "25" the spans run from 0 to 2.
     */
    private SpannableString highlightSuffix(String value, String suffix) {
        SpannableString ss = new SpannableString(value);
        int start = value.lastIndexOf(suffix);
        int end = start + suffix.length();
        ss.setSpan(new RelativeSizeSpan(1.45f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
