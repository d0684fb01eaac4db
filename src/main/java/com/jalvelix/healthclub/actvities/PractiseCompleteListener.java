/*
 * Advances a practise through its actions and closes it out after the last one. Each completed
 * action is marked enabled and saved, the presenter's position moves on, and the next action plays
 * with this same listener. After the last action the practise is flagged finished, a dialog is
 * shown, the step is recorded, today's alarm for this step is replaced by one for the next step,
 * and an EmptyRecord event is posted. The practise row is saved on every call.
 */
package com.jalvelix.healthclub.actvities;

import android.text.format.DateUtils;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.event.EmptyRecord;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

class PractiseCompleteListener implements PractiseCompleteCallback {
    final VideoViewPresenter presenter;

    PractiseCompleteListener(VideoViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActionCompleted(RecordEntity action) {
        Logger.debug("VideoViewPresenter_PRACTISE", "action %s[%s] completed.", action.getImageUrl(), action.getDescription());
        String[] practiseTimeLabels = null;
        // Without a current user the labels stay null, which blanks the next-group time and skips
        // scheduling the next alarm.
        User user = UserSession.getCurrentUser();
        if (user != null) {
            practiseTimeLabels = user.getPractiseTime();
        }

        action.setEnabled(true);
        presenter.actionDao.update(action);
        ++presenter.currentPosition;
        // With 5 actions, completing position 3 moves to 4 and plays it; completing position 4
        // moves to 5 and falls through to closing the practise.
        if (presenter.currentPosition < presenter.actions.size()) { // still actions to play.
            presenter.playAction(this);
        } else {
            presenter.practise.setFinished(true);
            int step = presenter.practise.getSteps();
            // Step 4 gets the lottery dialog and optional cache cleanup; any other step gets the
            // summary dialog.
            if (step == 4) {
                //完成全部4组动作
                presenter.practiseProgress.setProgress(presenter.practiseProgress.getMax());
                new CustomDialogBuilder(presenter.activity)
                        .setTitle("")
                        .setMessage("太棒了，今天的锻炼已经全部完成啦。赶紧去抽奖吧！")
                        .setPositiveButton("", new LotteryDialogListener(this))
                        .setNegativeButton("", new FinishDialogListener(this))
                        .create().show();

                //如果开启了缓存自动清除功能，则在此执行。
                if (UserSession.isCleanEnabled()) {
                    new VideoSettingActivity();
                    VideoSettingActivity.clearCacheTask(presenter.activity);
                }

            } else {
                presenter.practiseProgress.setProgress(presenter.practiseProgress.getMax());
                // Labels are indexed from zero, so after step 2 the label at index 2, the third
                // one, names the next group's time.
                String nextTime = String.format("下一组动作时间：%s", practiseTimeLabels == null ? "" : practiseTimeLabels[step]);
                String format = "%d个";
                String count = String.format(format, presenter.practise.getDuration());
                // The weight is read as seconds of elapsed time: 95 gives "01:35" from
                // formatElapsedTime, shown as 01'35" once the colon is replaced; null counts as
                // zero.
                String ct = DateUtils.formatElapsedTime(presenter.practise.getWeight() == null ? 0 : presenter.practise.getWeight().longValue()).replace(":", "'") + "\"";
                // Height is formatted with no decimals, so 123.6 appears as 124 kilocalories;
                // duration supplies the action count.
                String summary = String.format("本次锻炼用时约%s,完成动作%s,消耗卡路里约%s", ct, count, String.format("%.0f千卡", presenter.practise.getHeight()));

                // Both buttons of this dialog finish the activity; the negative one is labelled
                // with the next group's time.
                new CustomDialogBuilder(presenter.activity)
                        .setTitle("太棒了，本组动作全部都完成啦！")
                        .setTitleColor(R.color.adviser_ask_btn_normal)
                        .setMessage(summary)
                        .setPositiveButton("", new CancelExitListener(this))
                        .setNegativeButton(nextTime, new ConfirmExitListener(this))
                        .create().show();

            }


            //调用监听回调。
            if (presenter.listener != null) {
                presenter.listener.onIndex(step);
            }

            // step - 1 + 1 equals step, so the saved value is the step just completed.
            PractiseRecord.saveCurrentStep(step - 1 + 1);
            //为下一个练习添加闹铃提醒
            //取消当前时间段闹铃
            AlarmScheduler.cancelAlarm(presenter.activity, DateUtils2.getTodayStart() + "@" + presenter.practise.getSteps());

            if (practiseTimeLabels != null) {
                // step is reused for the next group: after group 2 the key ends in @3 and fires at
                // practiseTimeLabels[2], while after group 4 nothing is scheduled.
                step = presenter.practise.getSteps() + 1;
                if (step <= 4) {
                    //自动续订下一组动作
                    AlarmScheduler.scheduleAlarmAt(presenter.activity, DateUtils2.getTodayStart() + "@" + step, practiseTimeLabels[step - 1]);
                }
            }

            BusProvider.getBus().post(new EmptyRecord());
        }

        presenter.sectionDao.update(presenter.practise);
    }
}
