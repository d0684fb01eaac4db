/*
 * Drives the home screen. It shows the user's daily training sections, plan progress or rest and
 * leave status, training totals and a counselor summary, and sends taps to the plan, leave,
 * calendar, practise and chat screens. onViewCreated binds the views and fills them from the
 * locally stored plan, user and statistics. It then starts three Retrofit requests whose callbacks
 * receive this fragment, and later Otto events from BusProvider rerun parts of that refresh.
 * Section taps are gated on plan existence, today's rest and leave flags, today's start index and
 * the saved current step, while reminder alarms are set on resume and on user change.
 */
package com.jalvelix.healthclub.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.AskForLeaveActivity;
import com.jalvelix.healthclub.actvities.ChatActivity;
import com.jalvelix.healthclub.actvities.GeneratePlanStep1Activity;
import com.jalvelix.healthclub.actvities.PlanDetailActivity;
import com.jalvelix.healthclub.actvities.PractiseActivity;
import com.jalvelix.healthclub.actvities.TodayPlanActivity;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.Counselor;
import com.jalvelix.healthclub.model.DailyExerciseSummary;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.ExerciseStats;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.event.EmptyRecord;
import com.jalvelix.healthclub.event.FlagValue;
import com.jalvelix.healthclub.event.ItemWrapper;
import com.jalvelix.healthclub.event.MessageWrapper;
import com.jalvelix.healthclub.event.TypedText;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.BooleanUtils;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;
import com.jalvelix.healthclub.widget.PractiseIndicator;
import com.jalvelix.healthclub.widget.PractiseProgressBar;
import com.jalvelix.healthclub.widget.PractiseScheduleView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.testin.agent.TestinAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import retrofit.Call;

public class HomeFragment extends BaseFragment {

    /**
     * These view fields are null until ButterKnife.inject runs in onViewCreated, so nothing may
     * read them earlier.
     */
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.practise_schedule)
    PractiseScheduleView mPractiseSchedule;
    @InjectView(R.id.practise_indicator)
    PractiseIndicator mPractiseIndicator;
    @InjectView(R.id.practise_progress_container)
    LinearLayout progressContainer;
    @InjectView(R.id.go_generate_plan)
    FrameLayout goGeneratePlan;
    @InjectView(R.id.practise_statistics)
    TextView practiseStatistics;
    @InjectView(R.id.practise_calendar)
    TextView practiseCalendar;
    @InjectView(R.id.practise_progress)
    PractiseProgressBar practiseProgressBar;
    @InjectView(R.id.absence)
    ImageView absence;
    @InjectView(R.id.bg_gradient)
    View bgGradient;
    @InjectView(R.id.practise_status)
    TextView practiseStatus;

    @InjectView(R.id.adviser_container)
    LinearLayout adviserContainer;
    @InjectView(R.id.adviser_avatar)
    CircleImageView adviserAvatar;
    @InjectView(R.id.adviser_name)
    TextView adviserName;
    @InjectView(R.id.adviser_date)
    TextView adviserDate;
    @InjectView(R.id.adviser_progress)
    TextView adviserProgress;
    @InjectView(R.id.score_rating_bar)
    RatingBar adviserScore;
    @InjectView(R.id.score_text)
    TextView adviserScoreLabel;
    @InjectView(R.id.adviser_content)
    TextView adviserLastMessage;
    @InjectView(R.id.message_red_point)
    TextView messageRedPoint;

    /**
     * These are the four section tap targets. All share onSectionClick and are told apart only by
     * their ids.
     */
    @InjectView(R.id.touch_rect1)
    View touch_rect1;
    @InjectView(R.id.touch_rect2)
    View touch_rect2;
    @InjectView(R.id.touch_rect3)
    View touch_rect3;
    @InjectView(R.id.touch_rect4)
    View touch_rect4;

    /**
     * Maps each touch_rect id to its zero-based section index, 0 to 3. It is built in onCreate and
     * read in onSectionClick, where an unknown id falls back to 0.
     */
    SparseIntArray sectionIndexMap;
    /**
     * Holds the counselor summary behind the adviser card. onViewCreated sets it to null when
     * there is no local plan, and startChat does nothing while it is null.
     */
    DailyExerciseSummary adviserPlan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sectionIndexMap = new SparseIntArray(4);
        sectionIndexMap.put(R.id.touch_rect1, 0);
        sectionIndexMap.put(R.id.touch_rect2, 1);
        sectionIndexMap.put(R.id.touch_rect3, 2);
        sectionIndexMap.put(R.id.touch_rect4, 3);
        // Pairs with unregister in onDestroy; every @Subscribe method below receives events only
        // between the two calls.
        BusProvider.getBus().register(this);
        // Reports the nickname to TestinAgent, falling back to the user id when the nickname is
        // null.
        TestinAgent.setUserInfo(UserSession.getCurrentUser().getNickName() == null ? UserSession.getCurrentUserId() : UserSession
                .getCurrentUser().getNickName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the next alarm follows whatever current step PractiseRecord
        // holds at that moment.
        scheduleTodayAlarm();
    }

    private void scheduleTodayAlarm() {
        User user = UserSession.getCurrentUser();
        if (user != null) {
            ExercisePlan plan = PractiseRecord.getPractisePlan();
            if (plan == null || (!BooleanUtils.toBoolean(plan.getIsRest()) && !BooleanUtils.toBoolean(plan.getIsAbsence()))) {
                String[] practiseTime = user.getPractiseTime();
                if (practiseTime != null && practiseTime.length != 0) {
                    int currentStep = PractiseRecord.getCurrentStep();
                    if (currentStep >= 1 && currentStep < practiseTime.length) {
                        // 设置下次的闹钟
                        AlarmScheduler.scheduleAlarmAt(activity, DateUtils2.getTodayStart() + "@" + (currentStep + 1L),
                                practiseTime[currentStep]);
                    }
                }
            }
        }
    }

    /**
     * 为计划中每个非休息、非请假的训练日设置提醒
     */
    final void scheduleAllReminders() {
        User user = UserSession.getCurrentUser();
        if (user != null) {
            ExercisePlan plan = PractiseRecord.getPractisePlan();
            String[] practiseTime = user.getPractiseTime();
            if (plan != null && practiseTime != null && practiseTime.length != 0) {
                List<UserExerciseDaily> userExerciseDailyList = plan.getUserExerciseDailyList();
                if (userExerciseDailyList != null && userExerciseDailyList.size() > 0) {
                    for (UserExerciseDaily daily : userExerciseDailyList) {
                        if (!BooleanUtils.toBoolean(daily.getRest()) && !BooleanUtils.toBoolean(daily.getAbsence())) {
                            // Each eligible day uses the first practise time, practiseTime[0],
                            // however many times the user has, keyed by that day's exercise date
                            // string.
                            AlarmScheduler.scheduleAlarmOnDate(activity, daily.getExerciseDate(), practiseTime[0]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("test", "HOME ");
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because every call below reads injected views and a missing
        // id fails right here.
        ButterKnife.inject(this, view);
        refreshUserInfo();
        updatePractiseSchedule();
        ExercisePlan plan = PractiseRecord.getPractisePlan();
        updatePractiseStatus(plan);
        bindStatistics(UserSession.getUserStatistics());
        // With no local plan, bindAdviser gets null and leaves the adviser views as the layout
        // defines them; otherwise the summary comes from the session.
        if (plan == null) {
            adviserPlan = null;
        } else {
            adviserPlan = UserSession.getCounselor();
        }
        bindAdviser(adviserPlan);
        practiseCalendar.setText(String.format("", new Date()));
        // The cast requires absence to sit inside a FrameLayout. Its top margin becomes the status
        // bar height, pushing the button below the status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) absence.getLayoutParams();
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        // A current step of 0 becomes true and is passed to loadPlan as its force flag; any later
        // step passes false.
        refreshAll(PractiseRecord.getCurrentStep() == 0);
    }

    @Subscribe
    public void onEventMainThread(ItemWrapper event) {
        refreshUserInfo();
    }

    /**
     * The schedule view updates at once, but the indicator updates only after 1000 ms, through a
     * runnable that carries the step read here rather than rereading it.
     */
    final void updatePractiseSchedule() {
        int currentStep = PractiseRecord.getCurrentStep();
        mPractiseSchedule.setCurrent(currentStep);
        mPractiseIndicator.postDelayed(new HomePractiseIndicatorRunnable(this, currentStep), 1000);
    }

    /**
     * Only non-null times and non-empty face URLs overwrite the views, so missing values keep what
     * was shown before. The URL is also stored as the avatar's tag.
     */
    private void refreshUserInfo() {
        User user = UserSession.getCurrentUser();
        if (user != null) {
            if (user.getPractiseTime() != null) {
                mPractiseSchedule.setText(user.getPractiseTime());
            }
            if (StringUtils.isNotEmpty(user.getFaceUrl())) {
                Picasso.with(activity).load(user.getFaceUrl()).noFade().into(avatar);
                avatar.setTag(user.getFaceUrl());
            }
        }
    }

    @Subscribe
    public void onMessageEvent(MessageWrapper event) {
        // The count comes from the same preference that startChat resets to 0. The badge is hidden
        // at 0 and capped at "99": 5 shows "5", while 99 or 150 show "99".
        Integer messageCount = activity.preferences.getInt(AppConstants.MESSAGE_COUNT, 0);
        messageRedPoint.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
        messageRedPoint.setText(messageCount < 99 ? messageCount.toString() : "99" + "");
        adviserLastMessage.setText(event.getMessage().getMessage());
    }

    @Subscribe
    public void onCurrenUserChange(ItemWrapper event) {
        // Reminders for the whole plan are recomputed before the user views are refreshed.
        scheduleAllReminders();
        refreshUserInfo();
    }

    @Subscribe
    public void onRefreshEvent(EmptyRecord record) {
        // Reloads without forcing, then redraws the schedule from the stored step.
        refreshAll(false);
        updatePractiseSchedule();
    }

    @Subscribe
    public void onGenerateSuccessChange(FlagValue flag) {
        // Forces a plan reload and refetches the adviser without a loading indicator; statistics
        // are not refetched here.
        loadPlan(true);
        loadAdviser(false);
    }

    private void refreshAll(boolean reload) {
        // Only the plan request receives the reload flag. Statistics and adviser are always
        // fetched, the adviser with its loading indicator off.
        loadPlan(reload);
        loadExerciseStatistics();
        loadAdviser(false);
    }

    @Subscribe
    public void onReceiveUploadMessage(TypedText event) {
        // Only type 1 events refresh statistics; every other type is ignored here.
        if (event.type == 1) {
            loadExerciseStatistics();
        }
    }

    /**
     * 根据锻炼计划显示进度，或休息日、请假日的状态
     */
    public void updatePractiseStatus(ExercisePlan plan) {
        // Without a plan, the generate-plan entry replaces the progress area.
        if (plan == null) {
            progressContainer.setVisibility(View.GONE);
            goGeneratePlan.setVisibility(View.VISIBLE);
        } else {
            progressContainer.setVisibility(View.VISIBLE);
            goGeneratePlan.setVisibility(View.GONE);
            practiseProgressBar.setPercent(plan.getPercent());
            // Here each flag must equal the string "true" exactly. Rest is checked first, so it
            // wins when both flags are set, and the selected state marks rest as true and leave as
            // false.
            if ("true".equals(plan.getIsRest())){
                bgGradient.setVisibility(View.VISIBLE);
                practiseStatus.setText(R.string.label_rest_day);
                practiseStatus.setSelected(true);
                practiseStatus.setVisibility(View.VISIBLE);
            }else if ("true".equals(plan.getIsAbsence())){
                bgGradient.setVisibility(View.VISIBLE);
                practiseStatus.setText(R.string.label_leave_day);
                practiseStatus.setSelected(false);
                practiseStatus.setVisibility(View.VISIBLE);
            }else {
                bgGradient.setVisibility(View.GONE);
                practiseStatus.setVisibility(View.GONE);
            }
        }
    }

    void bindAdviser(DailyExerciseSummary summary) {
        // A null summary changes nothing, and this method only ever makes the container visible,
        // never hides it. A non-null summary must carry a non-null counselor, since its fields are
        // read directly.
        if (summary != null) {
            Counselor counselor = summary.getCounselor();
            Picasso.with(activity).load(counselor.getFaceUrl()).noFade().into(adviserAvatar);
            adviserName.setText(counselor.getCounselorName());
            adviserDate.setText(summary.getExerciseDate());
            adviserProgress.setText(summary.getRateString());
            adviserScoreLabel.setText(summary.getScoreString());
            // The numeric exercise score is narrowed to float for the rating bar.
            adviserScore.setRating((float) summary.getExerciseScore());
            adviserContainer.setVisibility(View.VISIBLE);
            adviserLastMessage.setText(summary.getLastMessage());
        }
    }

    void bindStatistics(ExerciseStats stats) {
        // Null stats render as 0 days and 0 actions instead of keeping the old text.
        int totalExerciseDays = 0;
        int totalExerciseActions = 0;
        if (stats != null) {
            totalExerciseDays = stats.getTotalExerciseDays();
            totalExerciseActions = stats.getTotalExerciseActions();
        }
        // String.format puts the two %d values inside font tags, and Html.fromHtml turns them into
        // styled spans. For example, 12 days and 340 actions show both numbers coloured.
        Spanned spanned = Html.fromHtml(String.format("累计训练<font color=\"#ff791d\">%d</font>天  <font color=\"#ff791d\">%d</font>个动作",
                totalExerciseDays, totalExerciseActions));
        practiseStatistics.setText(spanned);
    }

    /**
     * Returns the first section number allowed today, which onSectionClick compares against
     * 1-based section numbers. The first daily entry whose exercise date string equals today's
     * start string supplies it. With no plan, no daily list or no match, the result is 1.
     */
    public int getTodayStartIndex(){
        if(PractiseRecord.getPractisePlan()!=null){
            if(PractiseRecord.getPractisePlan().getUserExerciseDailyList()==null){
                return 1;
            }
            List<UserExerciseDaily> userExerciseDailyList =  PractiseRecord.getPractisePlan().getUserExerciseDailyList();
            for(int i =0;i<userExerciseDailyList.size();i++){
                UserExerciseDaily daily =userExerciseDailyList.get(i);
                if(daily.getExerciseDate().equals(DateUtils2.getTodayStart()))
                    return daily.getStartIndex();
            }
        }
        return 1;
    }

    private void loadPlan(boolean force) {
        // Each load hands its call to a callback object built with this fragment; force is only
        // passed on to HomeDataCallback.
        Call<ApiResponse<ExercisePlan>> call = RetrofitClient.getCourseApi().getCurrentExercisePlan();
        new HomeDataCallback(this, activity, force).execute(call);
    }

    private void loadExerciseStatistics() {
        Call<ApiResponse<ExerciseStats>> call = RetrofitClient.getMainApi().getUserStatics();
        new HomeInfoCallback(this, activity).execute(call);
    }

    private void loadAdviser(boolean showLoading) {
        // showLoading is true only when the call comes from lookPhoto.
        Call<ApiResponse<DailyExerciseSummary>> call = RetrofitClient.getMainApi().getGeneralInfo();
        new CounselorDetailCallback(this, activity, showLoading).execute(call);
    }

    /**
     * 切换说明：各个阶段不能跳级
     * 1.不能选择比当前进度高一级及以上的阶段
     * 2.能进行当前阶段的锻炼
     * 3.若今日为休息日或请假，不能开始训练
     */
    @OnClick({ R.id.touch_rect4, R.id.touch_rect3, R.id.touch_rect2, R.id.touch_rect1})
    public void onSectionClick(View view) {
        // The checks run in order. With no plan, plan creation opens; on a rest or leave day, a
        // dialog opens; otherwise the tapped section goes through the step rules below.
        ExercisePlan plan = PractiseRecord.getPractisePlan();
        if (plan == null) {
            GeneratePlanStep1Activity.start(activity);
        } else if (BooleanUtils.toBoolean(plan.getIsRest()) || BooleanUtils.toBoolean(plan.getIsAbsence())) {
            new CustomDialogBuilder(activity).setMessage("今天是休息日哦，不用锻炼！好好享受难得的假期吧！").setMessageImage(R.drawable.ic_reset)
                    .setPositiveButton("", new DismissDialogListener(this))
                    .setNegativeButton("", new ExitConfirmListener(this)).create().show();

        } else {
            // Example: tapping touch_rect3 gives sectionIndex 2 and nextIndex 3, the 1-based
            // number passed to PractiseActivity.
            int sectionIndex = sectionIndexMap.get(view.getId(), 0);
            int nextIndex = sectionIndex + 1;
            String today = DateUtils2.getTodayStart();
            boolean downloaded = PractiseRecord.isResourceDownloaded(today);

            int currentStep = PractiseRecord.getCurrentStep();
            // Sections numbered below today's start index are refused first; a start index of 2
            // refuses touch_rect1, whose nextIndex is 1.
            if (nextIndex < getTodayStartIndex()){
                Toast.makeText(activity, "该阶段今天不需要锻炼哦~", Toast.LENGTH_SHORT).show();
            }else if (sectionIndex < currentStep) {
                if (PractiseActivity.findSection(today, nextIndex) == null){
                    Toast.makeText(activity, "该阶段今天不需要锻炼哦~", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(activity, "你已经完成该阶段的锻炼了", Toast.LENGTH_SHORT).show();
                }
            } else if (downloaded) {
                if (PractiseActivity.findSection(today, nextIndex) == null) {
                    Toast.makeText(activity, "该阶段今天不需要锻炼哦~", Toast.LENGTH_SHORT).show();
                    // 把当前进度同步到今天的阶段
                    int sectionId = PractiseActivity.findSectionId(today);
                    if (sectionId != -1) {
                        // Resources are downloaded but today has no such section, so the stored
                        // step moves to one below today's section id; -1 means no id, and nothing
                        // changes. Example: an id of 3 saves step 2 and redraws the schedule.
                        PractiseRecord.saveCurrentStep(sectionId -1);
                        updatePractiseSchedule();
                    }

                } else if (sectionIndex - currentStep >= 1) {
                    Toast.makeText(activity, "先锻炼之前的计划哟~~", Toast.LENGTH_SHORT).show();
                } else {
                    PractiseActivity.start(activity, nextIndex);
                }
            } else if (sectionIndex - currentStep >= 1) {
                Toast.makeText(activity,"先锻炼之前的计划哟~~",Toast.LENGTH_SHORT).show();
            } else {
                PractiseActivity.start(activity, nextIndex);
            }
        }
    }

    @OnClick(R.id.go_generate_plan)
    public void generatePlan() {
        GeneratePlanStep1Activity.start(activity);
    }

    @OnClick(R.id.absence)
    public void goAskForLeave() {
        if (PractiseRecord.getPractisePlan() == null) {
            GeneratePlanStep1Activity.start(activity);
        } else {
            AskForLeaveActivity.start(activity);
        }
    }

    @OnClick(R.id.practise_calendar)
    public void onCalendarClick() {
        TodayPlanActivity.start(activity);
    }

    @OnClick(R.id.practise_progress_container)
    public void showPlanDetail() {
        PlanDetailActivity.start(activity);
    }

    @OnClick(R.id.avatar)
    public void showAvatarContextMenu() {
        // An avatar tap acts as a tap on the current step's section; steps outside 0 to 3 do
        // nothing.
        switch (PractiseRecord.getCurrentStep()) {
            case 0:
                onSectionClick(touch_rect1);
                break;
            case 1:
                onSectionClick(touch_rect2);
                break;
            case 2:
                onSectionClick(touch_rect3);
                break;
            case 3:
                onSectionClick(touch_rect4);
                break;
            default:break;
        }
    }

    @OnClick({ R.id.adviser_name, R.id.ask_adviser, R.id.adviser_container })
    public void startChat() {
        // Nothing happens without a counselor summary, so the badge and notifications stay as they
        // were.
        if (adviserPlan != null) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putInt(AppConstants.MESSAGE_COUNT, 0);
            // commit writes the zero count synchronously, so a later onMessageEvent reads 0 until
            // new messages raise it again.
            editor.commit();
            messageRedPoint.setVisibility(View.GONE);
            JPushInterface.clearAllNotifications(activity);
            // This post reaches this fragment's own onEventMainThread and onCurrenUserChange,
            // which reschedule reminders and refresh the user views.
            BusProvider.getBus().post(new ItemWrapper(UserSession.getCurrentUser()));
            String adviser_id = adviserPlan.getCounselor().getId();
            String adviser_name = adviserPlan.getCounselor().getCounselorName();
            String adviser_avatar = adviserPlan.getCounselor().getFaceUrl();
            ChatActivity.start(activity, adviser_id, adviser_name, adviser_avatar);
        }
    }

    @OnClick(R.id.adviser_avatar)
    public void lookPhoto(){
        // Reloads the adviser summary with the loading indicator shown; no photo view is opened
        // here.
        loadAdviser(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The avatar is registered for a context menu on every onStart.
        registerForContextMenu(avatar);
    }
}
