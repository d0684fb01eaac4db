/*
 * Screen for sending a message to the rival in a race, either as typed text or as a voice clip
 * recorded while a button is held, with a list of quick phrases loaded from the server. onCreate
 * parses the race from a JSON intent extra, fills in the rival's profile, starts loading the
 * phrases and puts the screen in text mode. Two flags, isVoiceMode and isListVisible, are flipped
 * by the click handlers and passed to switchInputMode and toggleMessagePanel, which swap view
 * visibility and the soft keyboard. Pressing iv_record starts a RecordTimer and releasing it stops
 * the MediaRecorder. report chooses text or voice by whether the recording bar is visible.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.PractiseResources;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.TouchUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

/**
 * Acts as the touch listener for the record button and the item listener for the quick-phrase
 * list; both are registered on itself in onCreate.
 */
public class ReportActivity extends BaseActivity implements View.OnTouchListener
        , AdapterView.OnItemClickListener {
    /**
     * These view fields are package-private so ReportActivity$$ViewInjector can assign them in
     * inject and null them in reset.
     */
    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.iv_show_hint)
    ImageView ivShowHint;
    @InjectView(R.id.iv_change)
    ImageView ivChange;
    @InjectView(R.id.message)
    EditText message;
    @InjectView(R.id.tv_remind)
    TextView tvRemind;
    @InjectView(R.id.iv_record)
    ImageView ivRecord;
    @InjectView(R.id.tv_record_remind)
    TextView tvRecordRemind;
    @InjectView(R.id.btn_sure)
    TextView btnSure;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.tv_constellation)
    TextView constellation;
    @InjectView(R.id.tv_sign)
    TextView sign;
    @InjectView(R.id.tv_data)
    TextView data;
    @InjectView(R.id.tv_continue_time)
    TextView continueTime;
    @InjectView(R.id.iv_lean)
    ImageView Lean;
    @InjectView(R.id.rl_content)
    RelativeLayout rlContent;
    @InjectView(R.id.ll_message)
    RelativeLayout llMessage;
    @InjectView(R.id.rl_video_length)
    RelativeLayout rlVideoLength;
    @InjectView(R.id.iv_record_blue)
    ImageView ivRecordBlue;
    @InjectView(R.id.tv_record_length)
    TextView tvRecordLength;
    private MediaRecorder recorder;
    /**
     * One fixed file is reused for every recording. It is deleted on create, on mode switch and
     * before each new recording.
     */
    File audioFile;
    List<String> quickMessages = new ArrayList<String>();
    private boolean isVoiceMode = false;//默认距规文字
    /**
     * Holds the argument for the next toggleMessagePanel call from ivShowHint: true means the next
     * click opens the panel.
     */
    private boolean isListVisible = true;//记录消息框是否可见
    /**
     * Captured once from rlVideoLength in onCreate and reused by ivShowHint to resize that bar.
     */
    RelativeLayout.LayoutParams layoutParams;
    Race race;
    String targetId;
    int maxRecordSeconds = 60;//最长录音时间
    /**
     * Reset to 0 in startRecording; onTouch starts a new RecordTimer only while it is still 0.
     */
    int recordTicks = 0;
    int layoutWidth;
    /**
     * Checked by report and play: a value of 0 or 1 is rejected as too short. It is reset to 0
     * after a voice send and at each new recording.
     */
    int recordLength = 0;
    FeedbackAdapter adapter;
    AnimationDrawable recordAnimation;
    MediaPlayer player;
    boolean isRecordingStopped = true;
    boolean hasRecordPermission;
    /**
     * Restored into the input by switchInputMode when returning to text mode, and cleared after a
     * text send.
     */
    String draftMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        // ADJUST_RESIZE shrinks the layout above the keyboard, and STATE_HIDDEN keeps the keyboard
        // closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // The race arrives as a JSON string under "RACE" from start2 and is parsed here; bindRace
        // below dereferences it, so a missing extra cannot be handled.
        race = GsonUtils.fromJson3(getIntent().getStringExtra("RACE"), Race.class);
        targetId = getIntent().getStringExtra(AppConstants.DAT);
        //初始化界面
        switchInputMode(isVoiceMode);
        isVoiceMode = true;
        adapter = new FeedbackAdapter(this);
        list.setAdapter(adapter);
        initStatusBarHelper();
        list.setOnItemClickListener(this);
        TouchUtils.setTouchDisabled(ivRecord, true);
        ivRecord.setOnTouchListener(this);
        //录音文件
        audioFile = new File(Environment.getExternalStorageDirectory(), "com.jalvelix.healthclub/jalvelix.amr");
        //已经存在则删除
        audioFile.delete();
        bindRace(race);
        // Only valid after ButterKnife.inject, since rlVideoLength is null until then.
        layoutParams = (RelativeLayout.LayoutParams) rlVideoLength.getLayoutParams();
        // Pairs with the unregister in onDestroy so the bus keeps no reference to a destroyed
        // activity.
        BusProvider.getBus().register(this);
        toolbar.setNavigationOnClickListener(new ReportBackClick(this));
        message.addTextChangedListener(new MessageLengthWatcher(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * The two extras set here are the ones onCreate reads back. race must already be a JSON
     * string, not a Race object.
     */
    public static void start2(Context context, String race, String targetId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("RACE", race);
        intent.putExtra(AppConstants.DAT, targetId);
        context.startActivity(intent);
    }

    public void bindRace(Race race) {
        // The text always ends with 天, so the span covers every character before it.
        SpannableString sp = new SpannableString(String.format("%d天", race.getDuration()));
        // This colours the digits: for a duration of 30, "30" is coloured and 天 is
        // not.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 0, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A relative size of 1.0 leaves the digits at the text's normal size.
        sp.setSpan(new RelativeSizeSpan(1.0f), 0, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        data.setText(DateUtils2.formatChineseDate(race.getStartDate()) + " - " + DateUtils2.formatChineseDate(race.getEndDate()));
        continueTime.setText(sp);
        if (race.getRival() != null) {
            User rival = race.getRival();
            String faceUrl = rival.getFaceUrl();
            if (StringUtils.isNotEmpty(faceUrl)) {
                Picasso.with(avatar.getContext()).load(faceUrl).into(avatar);
            }
            name.setText(rival.getNickName());
            // The selected state of name is driven by the rival's gender, so its drawable or
            // colour can change through state selectors.
            name.setSelected(rival.isFemale());
            sign.setText(rival.getSign());
            constellation.setText(PractiseResources.getZodiacSign(rival.getBirthday()));
            Lean.setImageResource(PractiseResources.getLevelDrawable(rival.getRank()));
        } else {
            // With no rival, only name is cleared and a fixed default face image is loaded. sign,
            // constellation and the level icon keep their layout values.
            name.setText("");
            Picasso.with(avatar.getContext()).load("http://203.0.113.10/resource/face.png").into(avatar);
        }
    }

    /**
     * show is true: the keyboard is hidden and the panel is shown through a 100 ms
     * ReportShowTimer. show is false: the keyboard is toggled and the panel is closed straight
     * away.
     */
    public void toggleMessagePanel(boolean show) {
        Animation in = AnimationUtils.loadAnimation(this, R.anim.formy_500_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.formy_500_out);
        llMessage.setAnimation(show ? in : out);
        if (show) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(message.getWindowToken(), 0);
            new ReportShowTimer(this, 100, 100, show).start();
        } else {
            //打开软键盘
            InputMethodManager im = (InputMethodManager) message.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // Inside this branch show is always false, so each ternary takes its false side: the
            // list is hidden, tvRemind is shown and the arrow points down.
            list.setVisibility(show ? View.VISIBLE : View.GONE);
            tvRemind.setVisibility(show ? View.GONE : View.VISIBLE);
            ivRecord.setVisibility(View.GONE);
            rlVideoLength.setVisibility(View.GONE);
            tvRecordLength.setVisibility(View.GONE);
            tvRecordRemind.setVisibility(View.GONE);
            ivShowHint.setImageResource(show ? R.drawable.ic_gray_arrows_top : R.drawable.ic_gray_arrows_down);
        }
    }

    //切换输入模式
    public void switchInputMode(boolean isShow) {
        // The input is re-enabled first because hiderecode may have disabled it while the
        // recording bar was visible.
        message.setEnabled(true);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.formy_500_out);
        Animation in = AnimationUtils.loadAnimation(this, R.anim.formy_500_in);
        llMessage.setAnimation(isShow ? in : out);
        if (isShow) {
            message.setCursorVisible(false);
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(message.getWindowToken(), 0);
            new ReportHideTimer(this, 100, 100, isShow).start();
        } else {
            message.setCursorVisible(true);
            //打开软键盘
            InputMethodManager im = (InputMethodManager) message.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            list.setVisibility(View.GONE);
            if (draftMessage != null) {
                message.setText(draftMessage);
            }
            // Moves the cursor to the end of any restored draft, for example after 5 characters.
            message.setSelection(message.getText().length());
            // isShow is false in this branch, so tvRemind and ivShowHint are shown and all
            // recording views are hidden. ivChange shows the voice icon as the way into voice
            // mode.
            tvRemind.setVisibility(isShow ? View.GONE : View.VISIBLE);
            ivShowHint.setVisibility(isShow ? View.GONE : View.VISIBLE);
            ivRecord.setVisibility(isShow ? View.VISIBLE : View.GONE);
            ivShowHint.setClickable(true);
            rlVideoLength.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tvRecordLength.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tvRecordRemind.setVisibility(isShow ? View.VISIBLE : View.GONE);
            ivChange.setImageResource(isShow ? R.drawable.ic_keyboard : R.drawable.ic_voice);
        }
    }

    //文字和语音模式切换
    @OnClick(R.id.iv_change)
    public void isRecord() {
        message.setHint("");
        // Changing mode discards any earlier recording, so a voice clip cannot survive a switch to
        // text and back.
        audioFile.delete();
        if (list.getVisibility() == View.VISIBLE) {
            // Closes an open phrase list. Leaving isListVisible true afterwards makes the next
            // ivShowHint click reopen it.
            isListVisible = false;
            toggleMessagePanel(isListVisible);
            isListVisible = !isListVisible;
        }
        // Passes the current flag and then flips it. Starting from true, the click enters voice
        // mode and leaves false for the next click, which returns to text.
        switchInputMode(isVoiceMode);
        isVoiceMode = !isVoiceMode;
    }

    //模式选择隐藏录音界面
    @OnClick(R.id.rl_top)
    public void hiderecode() {
        ivRecord.setVisibility(View.GONE);
        tvRecordRemind.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(message.getWindowToken(), 0);
        // A visible recording bar means a clip is pending, so typing is blocked until the mode
        // changes.
        if (rlVideoLength.getVisibility() == View.VISIBLE) {
            message.setEnabled(false);
        } else {
            message.setEnabled(true);
        }
    }

    //显示快速输入模式
    @OnClick(R.id.iv_show_hint)
    public void ivShowHint() {
        message.setHint("");
        message.setEnabled(true);
        // A visible record button means voice mode. The screen drops to text mode first, with
        // isVoiceMode left true so iv_change goes back to voice.
        if (ivRecord.getVisibility() == View.VISIBLE) {
            isVoiceMode = false;
            switchInputMode(isVoiceMode);
            isVoiceMode = !isVoiceMode;
        }
        toggleMessagePanel(isListVisible);
        // Restores the recording bar's width only when layoutWidth is non-zero, keeping its
        // current height.
        if (layoutWidth != 0) {
            layoutParams.height = rlVideoLength.getHeight();
            layoutParams.width = layoutWidth;
            rlVideoLength.setLayoutParams(layoutParams);
        }
        isListVisible = !isListVisible;
    }

    //发送消息
    @OnClick(R.id.btn_sure)
    public void report() {
        message.setEnabled(true);
        String messageText = message.getText().toString();
        // The branch depends on the recording bar's visibility, not on isVoiceMode, so whichever
        // panel is on screen decides what is sent.
        if (rlVideoLength.getVisibility() == View.GONE) {//如果是文字发送
            if (messageText != null && !messageText.isEmpty()) {
                message.setCursorVisible(true);
                sendTextMessage();
                draftMessage = null;
            } else {
                Toast.makeText(this, "消息不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {//如果语音发送
            if (audioFile.exists()) {
                // recordLength must exceed 1: a value of 1 is refused, a value of 2 is sent.
                if (recordLength <= 1) {
                    Toast.makeText(this, "语音消息太短了~", Toast.LENGTH_SHORT).show();
                } else {
                    sendVoiceMessage();
                    recordLength = 0;
                }
            } else {
                Toast.makeText(this, "语音消息不能为空", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //点击输入框, 隐藏录音和快速输入面板
    @OnClick(R.id.message)
    public void clickMessage() {
        if (ivRecord.getVisibility() == View.VISIBLE) {
            isVoiceMode = false;
            switchInputMode(isVoiceMode);
            isVoiceMode = !isVoiceMode;
        }
        if (list.getVisibility() == View.VISIBLE) {
            isListVisible = false;
            toggleMessagePanel(isListVisible);
            isListVisible = !isListVisible;
        }
    }

    //快捷方式监听
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String content = adapter.getString(position);
        // Appends rather than replaces. With "Go" typed and the phrase "!" picked, the input
        // becomes "Go!" and the cursor goes to its end.
        message.setText(message.getText() + content);
        message.setSelection(message.length());
        toggleMessagePanel(false);
        // After the panel closes, the next arrow click will open it again.
        isListVisible = true;
    }

    //开始录音
    final void startRecording() {
        recordTicks = 0;
        recordLength = 0;
        // Marked as running before prepare, so the flag reads false even if prepare or start
        // throws below.
        isRecordingStopped = false;
        recorder = new MediaRecorder();
        if (audioFile.exists()) {
            audioFile.delete();
        }
        // MediaRecorder requires this order: source, format, encoder and output file, then prepare
        // and start. Changing it throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        recorder.setOutputFile(audioFile.getAbsolutePath());

        try {
            recorder.prepare();
            recorder.start();
        } catch (java.lang.IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //停止录音
    private void stopRecording() {
        isRecordingStopped = true;
        // The guard tests audioFile, not recorder. If recorder is null, the call below throws, the
        // exception is caught, and the null check in finally skips release.
        if (audioFile != null) {
            try {
                recorder.setOnErrorListener(null);
                // stop throws a RuntimeException when too little data was recorded; it is caught
                // so the recorder is still released in finally.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 130 and 150 match the request codes used in onTouch for storage and microphone
            // access. An empty grantResults, as when the request is cancelled, counts as denied.
            case 130: {
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请打开SDK卡的读写权限。", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 150: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granting only sets the flag; recording starts on the user's next press of
                    // the record button.
                    hasRecordPermission = true;
                } else {
                    Toast.makeText(this, "请打开录音权限，否则将不能发语音", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    //播放录音
    @OnClick(R.id.rl_video_length)
    public void play() {
        // The waveform animation starts before the length check, so it also runs when the clip is
        // refused as too short.
        ivRecordBlue.setImageResource(R.drawable.animation_audio_left);
        recordAnimation = (AnimationDrawable) ivRecordBlue.getDrawable();
        recordAnimation.start();
        if (recordLength <= 1) {
            Toast.makeText(this, "语音消息太短了~", Toast.LENGTH_SHORT).show();
        } else {
            player = new MediaPlayer();
            try {
                player.setDataSource(audioFile.getAbsolutePath());
                player.prepare();
                player.start();
                // The bar is disabled during playback so a second tap cannot start another player.
                // VoicePlaybackListener is attached below once start succeeds.
                rlVideoLength.setEnabled(false);
            } catch (IOException e) {
                Log.v("AUDIOHTTPPLAYER", e.getMessage());
                // A failed prepare releases the player and returns before any completion listener
                // is set.
                player.release();
                player = null;
                return;
            }
            player.setOnCompletionListener(new VoicePlaybackListener(this));
        }
    }

    /**
     * A 4x5 colour matrix that adds 50 to red, green and blue while keeping alpha. A pixel of
     * (100, 100, 100) becomes (150, 150, 150), and values are clamped at 255.
     */
    public final float[] activeColorMatrix =
            {1, 0, 0, 0, 50
                    , 0, 1, 0, 0, 50
                    , 0, 0, 1, 0, 50
                    , 0, 0, 0, 1, 0};

    /**
     * Identity matrix: it restores the button's original colours on release.
     */
    public final float[] normalColorMatrix =
            {1, 0, 0, 0, 0
                    , 0, 1, 0, 0, 0
                    , 0, 0, 1, 0, 0
                    , 0, 0, 0, 1, 0};

    /**
     * Holds the running RecordTimer so ACTION_UP can cancel it.
     */
    CountDownTimer countDownTimer = null;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.iv_record) {
            // Runs for every touch event on the record button, moves included, so the recording
            // bar appears and the hint arrow stops responding as soon as it is touched.
            rlVideoLength.setVisibility(View.VISIBLE);
            ivShowHint.setClickable(false);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v instanceof ImageView) {
                    ImageView imageView = (ImageView) v;
                    imageView.setDrawingCacheEnabled(true);
                    imageView.setColorFilter(new ColorMatrixColorFilter(activeColorMatrix));
                } else {
                    v.getBackground().setColorFilter(new ColorMatrixColorFilter(activeColorMatrix));
                    v.setBackgroundDrawable(v.getBackground());
                }
                tvRecordRemind.setText("正在准备");
                //判断Sdk卡读写权限
                if (ReportActivity.this.isAtLeastMarshmallow() && !ReportActivity.this.hasPermission("android" +
                        ".permission.WRITE_EXTERNAL_STORAGE")) {
                    ReportActivity.this.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 130);
                }
                // Before Android 6.0 permissions are granted at install, so the flag is set
                // directly. On newer versions it is set only after a grant.
                if (ReportActivity.this.isAtLeastMarshmallow() && !ReportActivity.this.hasPermission("android" +
                        ".permission.RECORD_AUDIO")) {
                    ReportActivity.this.requestPermission("android.permission.RECORD_AUDIO", 150);
                } else {
                    hasRecordPermission = true;
                }
                if (hasRecordPermission && recordTicks == 0) {
                    // 60000 ms in steps of 1000 ms gives up to 60 ticks. The timer is not started
                    // while the microphone permission is still pending.
                    countDownTimer = new RecordTimer(this, 60 * 1000, 1000).start();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v instanceof ImageView) {
                    ((ImageView) v).setColorFilter(new ColorMatrixColorFilter(normalColorMatrix));
                } else {
                    v.getBackground().setColorFilter(new ColorMatrixColorFilter(normalColorMatrix));
                    v.setBackgroundDrawable(v.getBackground());
                }
                tvRecordRemind.setText("按住说话");
                // Cancels the timer before stopping the recorder so no further tick runs after
                // release.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                stopRecording();
            }
        }
        // Returning true consumes every touch on the button, so its own click handling never
        // fires.
        return true;
    }


    //获取消息
    public void initStatusBarHelper() {
        // Called in onCreate only after the adapter is attached to the list; FeedbackLoadTask runs
        // the call for the quick phrases.
        Call<ApiResponse<List<String>>> t = RetrofitClient.getSettingsApi().getInformWords();
        new FeedbackLoadTask(this, this).execute(t);
    }

    //文字聊天
    public void sendTextMessage() {
        String messageText = message.getText().toString();
        // Sends the race id, the target id from the intent and the current input text.
        // MessageSendTask shows the given progress label while it runs.
        Call<ApiResponse<Void>> t = RetrofitClient.getSettingsApi().informUser(race.getId(), targetId, messageText);
        new MessageSendTask(this, this, "发送中...").execute(t);
    }

    //语音聊天
    public void sendVoiceMessage() {
        uploadRecording(Uri.fromFile(audioFile));
    }

    //读取录音文件并上传
    private void uploadRecording(Uri uri) {
        // The whole recording is read into memory and sent as one multipart/form-data body with
        // the race and target ids. If the stream is null it returns without sending. The stream is
        // closed in finally whether or not reading succeeds.
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uri);
            if (is == null) {
                return;
            }
            okio.Buffer isBuffer = new okio.Buffer();
            isBuffer.readFrom(is);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), isBuffer.readByteArray());
            Call<ApiResponse<Void>> t = RetrofitClient.getSettingsApi().informUserBySound(race.getId(), targetId, fileBody);
            new VoiceSendTask(this, this, "发送中...").execute(t);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
