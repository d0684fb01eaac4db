/*
 * Loads a page of older chat messages, labels each with a send time relative to now, and inserts
 * the page at the top of the chat adapter. A message is labelled by how far its send time is from
 * now: under a minute, under an hour, today, yesterday, this month, or a full date when
 * DateUtils2.isSameYearAsYesterday is false. The first page scrolls to the end, and the offset
 * grows by 20 for each non-empty page.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.ChatMessage;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessagesCallback extends ActivityAsyncTask<List<ChatMessage>> {
    final ChatActivity activity;

    public ChatMessagesCallback(ChatActivity activity, BaseActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<ChatMessage> data) {
        if (!CollectionUtils.isEmpty(data) && data.size() > 0) {
            // Label each message with a relative send time, clearing repeated labels within a group
            Date now = new Date();
            // Each Index/Time pair holds the last message labelled in a bucket and how many that
            // bucket has taken so far.
            int threeMinutesIndex = 0;
            int threeMinutesTime = 0;
            int todayIndex = 0;
            int todayTime = 0;
            int yesterdayIndex = 0;
            int yesterdayTime = 0;
            int lastDateIndex = 0;
            int thisMonthIndex = 0;
            for (int i = 0; i < data.size(); i++) {
                Date sendTime = data.get(i).getSendTime();
                if (sendTime != null) {
                    // The distance is absolute, so a send time slightly ahead of the device clock
                    // also counts as recent.
                    long diffTime = Math.abs((sendTime.getTime()
                            - now.getTime()));
                    if (diffTime < 1000 * 60) {
                        // Once two messages have taken this bucket, each new one clears the
                        // previous holder's label. For example, the third recent message blanks
                        // the second, so only the newest of a run keeps its label.
                        if (threeMinutesTime > 1) {
                            data.get(threeMinutesIndex).setTime(null);
                        }
                        data.get(i).setTime("刚刚");
                        threeMinutesIndex = i;
                        threeMinutesTime++;
                    } else if (diffTime < 1000 * 60 * 60) {
                        // Whole minutes, truncated; for example, 150000 ms gives 2.
                        long dis = diffTime / 1000 / 60;
                        data.get(i).setTime(dis + "分钟前");
                        threeMinutesIndex = i;
                        threeMinutesTime++;
                    } else if (DateUtils2.isSameDay(sendTime.getTime())) {
                        if (todayTime > 1) {
                            data.get(todayIndex).setTime(null);
                        }
                        SimpleDateFormat format = new SimpleDateFormat(
                                "今天HH:mm", Locale.CHINA);
                        data.get(i).setTime(format.format(sendTime));
                        todayIndex = i;
                        todayTime++;
                    } else if (DateUtils2.isYesterday(sendTime)) {
                        if (yesterdayTime > 1) {
                            data.get(yesterdayIndex).setTime(null);
                        }
                        SimpleDateFormat format = new SimpleDateFormat(
                                "昨天HH:mm", Locale.CHINA);
                        data.get(i).setTime(format.format(sendTime));
                        yesterdayIndex = i;
                        yesterdayTime++;
                    } else if (DateUtils2.isSameMonth(sendTime.getTime())) {
                        // Gap in seconds to the previous message labelled in this branch.
                        // lastDateIndex starts at 0, so the first such message is compared with
                        // the list's first message.
                        long ivalTime = (Math.abs(data.get(i).getSendTime()
                                .getTime()
                                - data.get(lastDateIndex).getSendTime()
                                .getTime())) / 1000;
                        Logger.info(
                                "MM",
                                DateUtils2.formatDateTime(data.get(i)
                                        .getSendTime())
                                        + "-"
                                        + DateUtils2.formatDateTime(data.get(0)
                                        .getSendTime()) + "==" + ivalTime);
                        // After two or more messages in this branch, a gap of one hour or less
                        // clears the previous message's label. The current message is labelled
                        // again just below either way.
                        if (thisMonthIndex > 1) {
                            if (ivalTime > 60 * 60) {
                                SimpleDateFormat format2 = new SimpleDateFormat(
                                        "MM月dd日  HH:mm", Locale.CHINA);
                                data.get(i).setTime(format2.format(sendTime));
                            } else {
                                data.get(lastDateIndex).setTime(null);
                            }
                        }
                        SimpleDateFormat format2 = new SimpleDateFormat(
                                "MM月dd日  HH:mm", Locale.CHINA);
                        data.get(i).setTime(format2.format(sendTime));
                        lastDateIndex = i;
                        thisMonthIndex++;
                    } else if (!DateUtils2
                            .isSameYearAsYesterday(sendTime)) {
                        SimpleDateFormat format = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm", Locale.CHINA);
                        data.get(i).setTime(format.format(sendTime));
                    }
                }
            }
        }
        if (data != null) {
            // The page is reversed and then inserted at position 0, above the messages already
            // shown.
            Collections.reverse(data);
            activity.adapter.addMessages(data, 0);
        }
        // A pageIndex of 0 marks the first load, which scrolls to the last item. Later pages are
        // inserted above without scrolling.
        if (activity.pageIndex == 0) {
            activity.messageRecycler.smoothScrollToPosition(activity.adapter.getItemCount());
        }
        if (CollectionUtils.isNotEmpty(data)) {
            // The offset goes 0, 20, 40 with each non-empty page; an empty page leaves it
            // unchanged.
            activity.pageIndex += 20;
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // Stops the pull-to-refresh spinner once the request finishes.
        activity.refreshLayout.setRefreshing(false);
    }
}
