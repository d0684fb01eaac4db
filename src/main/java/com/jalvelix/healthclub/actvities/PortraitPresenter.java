/*
 * Drives the portrait layout of the practise screen. It injects its views from the activity, fills
 * a header from a SessionEntity and DailyPractise, and shows or hides the action list depending on
 * whether today's resources still need downloading. Go and back clicks are forwarded to the
 * StatusListener given to setCallback, and do nothing while no callback is set. The constructor
 * must inject before setupViews, because setupViews and bind dereference actionListView, btnGo and
 * the header text views. As a ValueListener, onMessage selects the named action and scrolls to it,
 * while onIndex does nothing.
 */
package com.jalvelix.healthclub.actvities;

import android.content.pm.ActivityInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.listener.StatusListener;
import com.jalvelix.healthclub.actvities.listener.ValueListener;
import com.jalvelix.healthclub.adapters.PractiseActionAdapter;
import com.jalvelix.healthclub.dao.DailyPractise;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.PractiseRecord;

public class PortraitPresenter implements ValueListener {
    @InjectView(R.id.which_day)
    @Optional
    TextView whichDay;

    @InjectView(R.id.all_days)
    @Optional
    TextView allDay;

    @InjectView(R.id.total_action)
    @Optional
    TextView totalAction;
    @InjectView(R.id.total_cost)
    @Optional
    TextView totalCost;
    @InjectView(R.id.total_calories)
    @Optional
    TextView totalCalories;

    @InjectView(R.id.action_container)
    @Optional
    LinearLayout actionContainer;
    @InjectView(R.id.action_list)
    @Optional
    ListView actionListView;

    /**
     * Built in setupViews rather than injected, and shared by bind, applySection and
     * scrollToAction.
     */
    PractiseActionAdapter actionAdapter;

    @InjectView(R.id.btn_go)
    @Optional
    Button btnGo;

    PractiseActivity activity;
    private SessionEntity section;
    private DailyPractise dailyPractise;
    /**
     * Holds the DateUtils2.getTodayStart() string taken at construction, and is handed to
     * onFinished, which uses it as the resource date.
     */
    private String userId;
    /**
     * Pixel height of one action row, used both for the list footer and for scroll distances.
     */
    private int itemHeight;

    /**
     * True when hasContent reports today's resources are not downloaded; it picks the Go button
     * text and is passed to onFinished.
     */
    private boolean isFinished;

    StatusListener callback;

    @OnClick(R.id.btn_go)
    public void onGoBtnClick() {
        // PractiseActivity.onFinished downloads when isFinished is true and starts the practise
        // checks when it is false.
        if (callback != null) {
            callback.onFinished(isFinished, userId);
        }
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R.id.go_back)
    public void onBackBtnClick() {
        // In PractiseActivity this confirms exit or finishes in portrait, and returns to portrait
        // otherwise.
        if (callback != null)
            callback.initStatusBarHelper();
    }

    /**
     * Only swaps the stored section; no view is rebound until bind is called.
     */
    public void setSection(SessionEntity section) {
        this.section = section;
    }

    public PortraitPresenter(PractiseActivity activity, SessionEntity section, DailyPractise dailyPractise) {
        this.activity = activity;
        this.section = section;
        this.dailyPractise = dailyPractise;
        userId = DateUtils2.getTodayStart();
        // Injection must come before setupViews, which uses the injected views straight away.
        ButterKnife.inject(this, activity);

        setupViews();
    }

    private void setupViews() {
        actionAdapter = new PractiseActionAdapter(activity);
        itemHeight = activity.getResources().getDimensionPixelOffset(R.dimen.action_item_height);
        View footerView = new View(activity);
        // A blank footer three rows tall, e.g. 60px rows give a 180px footer, adding empty space
        // below the last action.
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight * 3));
        // The footer is added before setAdapter, since older ListView versions reject footers
        // added after an adapter is set.
        actionListView.addFooterView(footerView);
        actionListView.setAdapter(actionAdapter);
        // Today's date is recomputed here rather than reusing userId.
        bind(hasContent(DateUtils2.getTodayStart()), section, dailyPractise);
    }

    /**
     * Returns true when the resources for resourceDate are not yet downloaded.
     */
    public static boolean hasContent(String resourceDate) {
        return !PractiseRecord.isResourceDownloaded(resourceDate);
    }

    /**
     * The summary is filled first, then applySection stores the state and sets the button and
     * list.
     */
    public void bind(boolean isFinished, SessionEntity section, DailyPractise daily) {
        updateSummary(section, daily);
        applySection(isFinished, section);
    }

    /**
     * Sets the proceed-download text whether the button is being enabled or disabled.
     */
    public void setGoEnabled(boolean enabled) {
        btnGo.setEnabled(enabled);
        btnGo.setText(R.string.action_proceed_download);
    }

    private void updateSummary(SessionEntity section, DailyPractise daily) {
        // When section is non-null, daily and the five header views must also be non-null, or this
        // throws.
        if (section != null) {
            // For plan day 12 this gives "第12天"; the spans cover indices 1 to length-1, so only
            // the digits "12" are coloured and drawn twice as large.
            String dayText = String.format("第%d天", daily.getIndexOfPlan());
            SpannableString spUncompelted = new SpannableString(dayText);
            spUncompelted.setSpan(new ForegroundColorSpan(whichDay.getResources()
                    .getColor(R.color.primary_color)), 1, dayText.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spUncompelted.setSpan(new RelativeSizeSpan(2f), 1, dayText.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            whichDay.setText(spUncompelted);

            // Plan duration 21 gives "/21天".
            String whichDay2 = String.format("/%d天", PractiseRecord.getPlanDuration());
            allDay.setText(whichDay2);
            String action = String.format("%d个", section.getDuration());
            totalAction.setText(action);
            // Weight is read as seconds: 125 gives formatElapsedTime "02:05", shown as 02'05", and
            // a null weight shows 00'00".
            String cost = DateUtils.formatElapsedTime(section.getWeight() == null ? 0 : section.getWeight().longValue()).replace(":", "'") + "\"";
            totalCost.setText(cost);
            // %.0f rounds, so a height of 120.6 shows as "121千卡".
            String calories = String.format("%.0f千卡", section.getHeight());
            totalCalories.setText(calories);
        }
    }

    private void applySection(boolean finished, SessionEntity section) {
        this.isFinished = finished;
        this.section = section;

        // Must follow the isFinished assignment, which updateGoButtonText reads; "0" adds no size
        // suffix.
        updateGoButtonText("0");
        actionContainer.setVisibility(finished ? View.GONE : View.VISIBLE);
        if (!finished) {
            // Actions are only loaded when the list is visible; a null section passes a null mood.
            actionAdapter.loadActions(section, section == null ? null : section.getMood());
        }
    }

    /**
     * "12.5M" splits to "12.5" and becomes "(12.5M)", while "3M" becomes "(3.0M)". "M" alone
     * splits to an empty array and gets no suffix, and an empty or non-numeric prefix makes
     * parseDouble throw NumberFormatException.
     */
    public void updateGoButtonText(String duration) {
        String docText = activity.getResources().getString(R.string.action_download_video);
        String[] units = duration.split("M");
        if (units.length > 0) {
            Double sizeInt = Double.parseDouble(units[0]);
            if (sizeInt > 0) {
                docText = docText + "(" + sizeInt + "M)";
            }
        }
        // The size text is only shown when isFinished is true; otherwise the start-practise text
        // replaces it.
        btnGo.setText(!isFinished ? activity.getResources().getString(R.string.action_start_practise) : docText);
    }

    public void scrollToAction(String actionName) {
        int old = actionAdapter.getSelectedPosition();
        actionAdapter.setSelectedAction(actionName);
        int newPosi = actionAdapter.getSelectedPosition();
        // Scrolls only when the selection changed and the new row is past index 3: from row 2 to
        // row 6 with 60px rows, it scrolls 240px over one second; a move back to a later row still
        // past 3 gives a negative distance.
        if (old != newPosi && newPosi > 3) {
            int duration = 1000;
            actionListView.smoothScrollBy(itemHeight * (newPosi - old), duration);
        }
    }

    public void setCallback(StatusListener callback) {
        this.callback = callback;
    }

    public void switchToLandscape(boolean isLandscape) {
        if (section != null) {
            // The alarm key is today's start string, "@", then the section's steps value; without
            // a section no alarm is cancelled.
            AlarmScheduler.cancelAlarm(activity, DateUtils2.getTodayStart() + "@" + section.getSteps());
            Logger.info("test", DateUtils2.getTodayStart() + "@" + section.getSteps());
        }

        // The landscape request is made whether or not a section is set.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onIndex(int index) {

    }

    @Override
    public void onMessage(String message) {
        // The message is treated as an action name for selection and scrolling.
        scrollToAction(message);
    }
}
