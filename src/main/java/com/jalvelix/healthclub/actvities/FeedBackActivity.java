/*
 * Lets the user pick a feedback category and type a message, then sends both through the main
 * API's feedback call. The spinner's adapter comes from FeedBackTypeAdapter, and touching the
 * content container hides the keyboard.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;

import retrofit.Call;

public class FeedBackActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * commit looks up the category by the spinner's selected position, so the order here has to
     * line up with the adapter's items; surrounding spaces are trimmed before sending.
     */
    String[] feedbackTypes = new String[]{" Bug反馈 ", "功能建议", "投诉", "其他"};
    @InjectView(R.id.feedback_content)
    EditText feedBackContent;
    @InjectView(R.id.feedback_type)
    Spinner feedbackType;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.primary_dark);
        enableHomeAsUp();
        ButterKnife.inject(this);

        feedbackType.setAdapter(new FeedBackTypeAdapter(this));
        llContent.setOnTouchListener(this);
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        String content = feedBackContent.getText().toString();
        // Only empty text is rejected; text made of spaces alone still passes and is sent.
        if (content == null || content.isEmpty()) {
            Toast.makeText(this, "提交内容不能为空~~", Toast.LENGTH_SHORT).show();
            return;
        }

        Call<ApiResponse<Void>> task = RetrofitClient.getMainApi().feedback(feedbackTypes[feedbackType.getSelectedItemPosition()].trim(), content);
        FeedBackSubmitTask feedBackSubmitTask = new FeedBackSubmitTask(this, this);
        feedBackSubmitTask.execute(task);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        // Returning false leaves the touch unconsumed, so the container and its children still
        // handle it after the keyboard is hidden.
        return false;
    }
}
