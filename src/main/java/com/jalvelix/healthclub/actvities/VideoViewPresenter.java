/*
 * Drives step-by-step playback of a practise session in the activity's video area. startPractise
 * loads the session's ordered actions from the database, and playAction dispatches each step by
 * its type string to one of four things: a video or sound file, an overlay layout, a
 * PractiseViewHelper animation or a timed wait. Each step gets a completion callback built around
 * this presenter. A new MediaPlayer is created for each resource. Sound starts once prepared;
 * video starts only when mediaPrepared, videoSizeKnown and surfaceReady are all true, started by
 * whichever of onPrepared, onVideoSizeChanged or surfaceCreated arrives last. Position changes and
 * group jumps release the player, helper and timer before replaying from currentPosition, which is
 * also written back to the session entity; pausing only pauses the player and drops the helper and
 * timer.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.helper.PractiseViewHelper;
import com.jalvelix.healthclub.actvities.listener.ValueListener;
import com.jalvelix.healthclub.dao.ActionResource;
import com.jalvelix.healthclub.dao.ActionResourceDao;
import com.jalvelix.healthclub.dao.PractiseActionDao;
import com.jalvelix.healthclub.dao.PractiseSectionDao;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoViewPresenter implements MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

    public static boolean autoPlayDisabled = false;

    @InjectView(R.id.display)
    SurfaceView display;

    @InjectView(R.id.float_content)
    LinearLayout floatContent;

    @InjectView(R.id.btn_pause)
    TextView pauseContent;

    @InjectView(R.id.btn_play)
    ImageButton playButton;

    @InjectView(R.id.practise_progress)
    ProgressBar practiseProgress;

    @InjectView(R.id.btn_sound)
    ImageButton soundButton;

    /**
     * Index into resources of the file to play; it starts at 0, or at the action's stored sort
     * order when cached resources are used, and playResource saves it back to the action.
     */
    int resourceIndex;
    /**
     * Index into actions of the step being played; playAction copies it into the session through
     * setCalories, and startPractise resumes from that value.
     */
    int currentPosition;
    /**
     * All actions of the session ordered by IndexOfSection; null until startPractise runs.
     */
    List<RecordEntity> actions;
    /**
     * The session's TEACH actions in section order, used by gotoPreviousGroup and gotoNextGroup as
     * the ordered list of groups.
     */
    private List<RecordEntity> teachGroupActions;
    /**
     * Resources of the current action, reloaded by playAction for every step.
     */
    List<ActionResource> resources;
    ValueListener listener;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;

    private DelayedCompleteHandler pauseHandler;
    private PractiseViewHelper practiseHelper;
    private AudioManager audioManager;
    /**
     * Together with mediaPrepared and surfaceReady, this decides when startPlayer may run;
     * resetFlags clears it and mediaPrepared on each reset.
     */
    private boolean videoSizeKnown = false;
    private boolean mediaPrepared = false;
    /**
     * False only while a SOUND resource is loaded, so that onPrepared starts the player without
     * waiting for a surface or a video size.
     */
    boolean displayVideo = true;
    /**
     * Follows the SurfaceView's lifecycle, not the player's, so resetFlags leaves it alone.
     */
    private boolean surfaceReady = false;
    /**
     * Set by pausePlayback and cleared by resumePlayback and playCurrentAction; surfaceCreated
     * won't start a player while it is set.
     */
    private boolean paused;
    private boolean useCachedResource = false;
    /**
     * Read once, to set the sound button's initial state; unmuting restores it, or raises the
     * stream one step when it is 0.
     */
    private int savedVolume;
    PractiseActivity activity;
    SessionEntity practise;
    PractiseActionDao actionDao;
    PractiseSectionDao sectionDao;
    FrameLayout videoContainer;
    /**
     * Set by startPractise; resumePlayback does nothing before it is set.
     */
    private boolean started;

    /**
     * Injects the annotated views from the activity before initViews uses them, so the activity's
     * layout must already be in place.
     */
    public VideoViewPresenter(PractiseActivity activity, SessionEntity practise) {
        this.activity = activity;
        this.practise = practise;
        actionDao = BaseApplication.daoSession.getPractiseActionDao();
        sectionDao = BaseApplication.daoSession.getPractiseSectionDao();
        ButterKnife.inject(this, activity);
        videoContainer = (FrameLayout) activity.findViewById(R.id.video_view_container);
        initViews();
    }

    /**
     * Ignores an out-of-range position and the position already playing; with 10 actions, for
     * example, 10 is ignored. Otherwise it tears down the current step and plays the new one.
     * Expects actions to have been loaded by startPractise.
     */
    public void setCurrentPosition(int position) {
        if (position >= 0 && position < actions.size() && position != currentPosition) {
            currentPosition = position;
            resetPlayback();
            playCurrentAction();
        }
    }

    /**
     * Moves to the first TEACH action that shares the current action's getImageUrl value, which
     * this class uses as the group key. When there is none, it logs and stays put. If the current
     * action is already that TEACH action, setCurrentPosition ignores the call.
     */
    public void jumpToTeachAction() {
        if (actions == null || actions.isEmpty())
            return;

        RecordEntity currentAction = getCurrentAction();
        if (currentAction != null) {
            int teachActionPosition = -1;
            for (int i = 0; i < actions.size(); i++) {
                RecordEntity action = actions.get(i);
                if (action.getImageUrl().equals(currentAction.getImageUrl()) && "TEACH".equals(action.getDescription())) {
                    teachActionPosition = i;
                    break;
                }
            }
            if (teachActionPosition == -1) {
                Logger.debug("VideoViewPresenter", "can't find teach action for %s.", currentAction.getImageUrl());
                return;
            }
            setCurrentPosition(teachActionPosition);
        }
    }

    /**
     * Finds the current group's index in teachGroupActions and jumps to the first TRANSITION2
     * action of the group before it. It throws a RuntimeException when that index is 0. If the
     * earlier group has no TRANSITION2 action, the jump goes to position 0.
     */
    public void gotoPreviousGroup() {
        if (teachGroupActions == null || teachGroupActions.isEmpty())
            return;
        RecordEntity currentAction = getCurrentAction();
        if (currentAction != null) {
            String currentGroupName = currentAction.getImageUrl();
            int currentTeachActionPosition = 0;
            // find the position of the current group among the teach actions.
            for (int i = 0; i < teachGroupActions.size(); i++) {
                RecordEntity action = teachGroupActions.get(i);
                if (currentGroupName.equals(action.getImageUrl())) {
                    currentTeachActionPosition = i;
                    break;
                }
            }
            if (currentTeachActionPosition == 0) {
                throw new RuntimeException("已经到第一组");
            }
            RecordEntity previousGroupTeachAction = teachGroupActions.get(currentTeachActionPosition - 1);
            String previousGroupName = previousGroupTeachAction.getImageUrl();
            int previousActionPosition = 0;

            for (int i = 0; i < actions.size(); i++) {
                RecordEntity action = actions.get(i);
                if (previousGroupName.equals(action.getImageUrl()) && "TRANSITION2".equals(action.getDescription())) {
                    previousActionPosition = i;
                    break;
                }
            }

            setCurrentPosition(previousActionPosition);
        }
    }

    /**
     * With groups A, B and C and the current action in B, the index is 1, so C is picked and C's
     * first TRANSITION2 action becomes current; from C it throws a RuntimeException instead. If
     * the next group has no TRANSITION2 action, the jump goes to position 0.
     */
    public void gotoNextGroup() {
        if (teachGroupActions == null || teachGroupActions.isEmpty())
            return;
        RecordEntity currentAction = getCurrentAction();
        if (currentAction != null) {
            String currentGroupName = currentAction.getImageUrl();
            int currentTeachActionPosition = 0;
            // find the position of the current group among the teach actions.
            for (int i = 0; i < teachGroupActions.size(); i++) {
                RecordEntity action = teachGroupActions.get(i);
                if (currentGroupName.equals(action.getImageUrl())) {
                    currentTeachActionPosition = i;
                    break;
                }
            }
            if (currentTeachActionPosition == teachGroupActions.size() - 1) {
                throw new RuntimeException("已经到最后一组");
            }

            RecordEntity nextGroupTeachAction = teachGroupActions.get(currentTeachActionPosition + 1);
            String nextGroupName = nextGroupTeachAction.getImageUrl();
            int nextActionPosition = 0;

            for (int i = 0; i < actions.size(); i++) {
                RecordEntity action = actions.get(i);
                if (nextGroupName.equals(action.getImageUrl()) && "TRANSITION2".equals(action.getDescription())) {
                    nextActionPosition = i;
                    break;
                }
            }

            setCurrentPosition(nextActionPosition);
        }
    }

    /**
     * Reads the music volume once to seed savedVolume and the sound button, and registers this
     * object as the surface callback so that surfaceReady tracks the SurfaceView. It sizes the
     * progress bar from the session's getHeartRate value, because progress is later set to action
     * positions.
     */
    private void initViews() {
        Logger.debug("VideoViewPresenter", "VideoViewPresenter init called.");

        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundButton.setSelected(savedVolume > 0);

        playButton.setSelected(false);
        surfaceHolder = display.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);

        if (practise != null) {
            practiseProgress.setMax(practise.getHeartRate());
        }
    }

    /**
     * Returns null instead of throwing when actions is unloaded or empty, or when currentPosition
     * is out of range; callers test for null.
     */
    public RecordEntity getCurrentAction() {
        return (actions != null && !actions.isEmpty() && currentPosition < actions.size() && currentPosition >= 0) ? actions.get(currentPosition) : null;
    }

    private boolean isMuted() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    /**
     * The play button's selected state marks the paused state. The first click finds it
     * unselected, pauses and selects it; the next click resumes and clears it.
     */
    @OnClick({R.id.btn_play, R.id.btn_pause})
    public void togglePlay() {
        boolean isPlaying = playButton.isSelected();
        if (!isPlaying) {
            pausePlayback();
        } else {
            resumePlayback();
        }
        playButton.setSelected(!isPlaying);
    }

    /**
     * Muting sets the system music stream to 0, and FLAG_SHOW_UI shows the system volume panel.
     */
    @OnClick(R.id.btn_sound)
    public void toggleSound() {
        if (isMuted()) {
            // Selected means sound on, the same meaning initViews gives it from the starting
            // volume.
            soundButton.setSelected(true);
            if (savedVolume > 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_SHOW_UI);
            } else {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
        } else {
            soundButton.setSelected(false);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * Flips between portrait and sensor landscape. Any requested orientation other than portrait,
     * including the unspecified default, switches to portrait, so from an unspecified start the
     * first click gives portrait.
     */
    @OnClick(R.id.btn_fullscreen)
    public void requestFullscreen() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * displayVideo goes back to true, so the next resource waits for the surface and the video
     * size unless it turns out to be sound.
     */
    private void resetFlags() {
        videoSizeKnown = false;
        mediaPrepared = false;
        displayVideo = true;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void releaseHelper() {
        if (practiseHelper != null) {
            practiseHelper.release();
            practiseHelper = null;
        }
    }

    /**
     * Removing message 0 keeps a pending PAUSE-step timer from firing after a pause or a reset.
     */
    private void releaseHandler() {
        if (pauseHandler != null) {
            pauseHandler.removeMessages(0);
            pauseHandler = null;
        }
    }

    /**
     * Drops the current step's player, helper and timer and clears the start flags;
     * setCurrentPosition calls this before playing a new step.
     */
    public void resetPlayback() {
        releasePlayer();
        releaseHelper();
        releaseHandler();
        resetFlags();
    }

    /**
     * Repeated calls do nothing until the next resume. The player is only paused and kept, while
     * the animation helper and the pause timer are released, so resumePlayback has to restart
     * those steps from their beginning.
     */
    public void pausePlayback() {
        if (!paused) {
            paused = true;
            pauseContent.setVisibility(View.VISIBLE);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            releaseHelper();
            releaseHandler();
        }
    }

    /**
     * Works only after startPractise and while paused. Transition and teach steps resume the kept
     * player. PRACTICE and PAUSE steps replay through playCurrentAction, because their helper or
     * timer was released, and a null current action also goes through playCurrentAction. Any other
     * type only hides the pause overlay.
     */
    public void resumePlayback() {
        if (!started || !paused)
            return;
        pauseContent.setVisibility(View.GONE);
        paused = false;

        RecordEntity currentAction = getCurrentAction();
        if (currentAction == null) {
            playCurrentAction();
        } else {
            String type = currentAction.getDescription();
            if ("TRANSITION1".equals(type) || "TRANSITION2".equals(type) || "TEACH".equals(type)) {
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } else if ("PRACTICE".equals(type) || "PAUSE".equals(type)) {
                playCurrentAction();
            }
        }
    }

    /**
     * Once the surface exists, a player that is prepared and sized starts unless paused, and it is
     * attached to the surface when the current resource is a video.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.debug("VideoViewPresenter", "surfaceCreated called.");
        surfaceReady = true;
        if (videoSizeKnown && mediaPrepared && !paused) {
            startPlayer();
        }
        if (mediaPlayer != null && displayVideo) {
            mediaPlayer.setDisplay(holder);
        }
    }

    /**
     * Pins the surface buffer to the container's current size, whatever width and height the
     * callback reports.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.debug("VideoViewPresenter", "surfaceChanged called. width %d , height %d", width, height);
        holder.setFixedSize(videoContainer.getWidth(), videoContainer.getHeight());
    }

    /**
     * With surfaceReady cleared, onPrepared and onVideoSizeChanged wait for the next
     * surfaceCreated before starting a video.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.debug("VideoViewPresenter", "surfaceDestroyed called.");
        surfaceReady = false;
    }

    /**
     * Must run before the navigation methods, which need actions. It marks the presenter started,
     * throws a RuntimeException if the session has no actions, then resumes at the position stored
     * in the session's getCalories value, which playAction keeps up to date.
     */
    public void startPractise(boolean useCachedResource) {
        String practiseName = practise.getName();
        actions = queryAllActions(practiseName);
        teachGroupActions = queryTeachActions(practiseName);
        this.useCachedResource = useCachedResource;
        started = true;
        if (CollectionUtils.isEmpty(actions)) {
            throw new RuntimeException("该训练的动作列表为空。");
        }

        currentPosition = practise.getCalories();
        practiseProgress.setProgress(currentPosition);
        Log.d("test", "currentActionPosition: " + currentPosition);
        Logger.debug("VideoViewPresenter_PRACTISE", "start practise currentActionPosition %d, useCachedResourcePosition %b", currentPosition, useCachedResource);
        playCurrentAction();
    }

    /**
     * Clears paused and starts the current step with a new completion listener bound to this
     * presenter.
     */
    private void playCurrentAction() {
        paused = false;
        practiseProgress.setProgress(currentPosition);
        playAction(new PractiseCompleteListener(this));
    }

    /**
     * Positions at or past the end of the list are ignored. It saves the position into the
     * session. When the step's group key differs from the one stored through setMood, it stores
     * the new key and passes it to the listener. It reloads resources and picks the starting
     * resource index. Media steps get a VideoCompletionListener that wraps the caller's callback,
     * and PRACTICE and timed PAUSE steps get the callback directly. It then clears the overlay and
     * dispatches on the type string.
     */
    void playAction(PractiseCompleteCallback completeListener) {
        if (currentPosition < actions.size()) {
            RecordEntity action = actions.get(currentPosition);
            practise.setCalories(currentPosition);
            if (!action.getImageUrl().equals(practise.getMood())) {
                practise.setMood(action.getImageUrl());
                if (listener != null) {
                    listener.onMessage(action.getImageUrl());
                }
            }
            practiseProgress.setProgress(currentPosition);
            resources = queryResources(action.getCode());
            // With cached resources, the step resumes at the index playResource last saved into
            // the action's sort order; for example, a saved 2 resumes at resources.get(2).
            // Otherwise it starts at 0.
            resourceIndex = useCachedResource ? action.getSortOrder() : 0;

            VideoCompletionListener videoPlayerListener = new VideoCompletionListener(this, action, completeListener);

            floatContent.removeAllViews();
            practiseHelper = null;
            // Opaque background by default; the TEACH branch below switches it to transparent.
            floatContent.setBackgroundColor(0xFF353535);
            pauseContent.setVisibility(View.GONE);

            Logger.debug("VideoViewPresenter_PRACTISE", "start to play action %s[%s].", action.getImageUrl(), action.getDescription());
            if ("TRANSITION1".equals(action.getDescription())) {
                showTransition1(action);
                playResource(action, videoPlayerListener);
            } else if ("TRANSITION2".equals(action.getDescription())) {
                showTransition2(action);
                playResource(action, videoPlayerListener);
            } else if ("TEACH".equals(action.getDescription())) {
                floatContent.setBackgroundColor(0x00000000);
                playResource(action, videoPlayerListener);
            } else if ("PRACTICE".equals(action.getDescription())) {
                playPractise(action, completeListener);
            } else if ("PAUSE".equals(action.getDescription())) {
                if (CollectionUtils.isNotEmpty(resources)) {
                    playResource(action, videoPlayerListener);
                } else {
                    // A PAUSE step without resources posts message 0 to the handler after
                    // getUpdatedAt() milliseconds, so 30000 waits 30 seconds; releaseHandler
                    // cancels it.
                    pauseHandler = new DelayedCompleteHandler(action, completeListener);
                    pauseHandler.sendEmptyMessageDelayed(0, action.getUpdatedAt());
                }
            }
        }
    }


    /**
     * An empty resource list counts as an immediate completion and passes the current player,
     * which may be null. The resource's getLocalPath value picks the kind: SOUND plays audio only,
     * VIDEO plays on the surface, and any other value goes to onError. Only when playMediaFile
     * returns without an exception is the index saved into the action's sort order and written to
     * the database, so a cached restart resumes at this resource.
     */
    void playResource(RecordEntity action, VideoPlayerListener videoPlayerListener) {
        if (CollectionUtils.isEmpty(resources)) {
            videoPlayerListener.onCompletion(mediaPlayer);
            return;
        }

        // resourceIndex must be a valid index into resources.
        ActionResource resource = resources.get(resourceIndex);
        Logger.debug("VideoViewPresenter_PRACTISE", "start to play resource [%s]", resource.getUrl());
        try {

            int tag = -1;
            if ("SOUND".equals(resource.getLocalPath())) {
                tag = 2;
            } else if ("VIDEO".equals(resource.getLocalPath())) {
                tag = 1;
            }

            if (tag == -1) {
                videoPlayerListener.onError(mediaPlayer, 0, 0);
            } else {
                playMediaFile(tag, resource.getUrl(), videoPlayerListener);
                action.setSortOrder(resourceIndex);
                actionDao.update(action);
            }
        } catch (IOException e) {
            e.printStackTrace();
            videoPlayerListener.onError(mediaPlayer, 0, 0);

        }
    }

    /**
     * Adds the first transition layout to the overlay; none of the action's fields are shown in
     * it.
     */
    private void showTransition1(RecordEntity action) {
        LayoutInflater.from(activity).inflate(R.layout.layout_action_type_transition1, floatContent, true);
    }

    /**
     * Fills the second transition layout with four things: a preview image from the resource
     * directory named by getPhone, the group key as the name, a count or duration line, and the
     * getOwner text.
     */
    private void showTransition2(RecordEntity action) {
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_action_type_transition2, floatContent, true);
        TextView tvName = (TextView) v.findViewById(R.id.action_name);
        TextView tvTimes = (TextView) v.findViewById(R.id.action_cost);
        ImageView ivImage = (ImageView) v.findViewById(R.id.action_image);
        TextView tvLegend = (TextView) v.findViewById(R.id.action_desc);


        if (StringUtils.isNotEmpty(action.getPhone())) {
            Logger.debug("VideoViewPresenter_PRACTISE", "showContentForTransition2 previewPicture %s ", action.getPhone());
            File picture = new File(StorageUtils.getResourceDirectory(), action.getPhone());
            Picasso.with(activity).load(picture).placeholder(R.color.black).fit().into(ivImage);
        }

        tvName.setText(action.getImageUrl());
        String desc = "";
        // TIMES shows the getStatus count and the seconds per repetition from getCreatedAt in
        // milliseconds, so 12 and 3000 give 12次    3"/次. DURATION shows getUpdatedAt in whole
        // seconds, so 45500 gives 45秒. Any other value leaves the line empty.
        if ("TIMES".equals(action.getEmail())) {
            desc = String.format("%d次    %d\"/次", action.getStatus(), (action.getCreatedAt() / 1000));
            tvTimes.setText(desc);
        } else if ("DURATION".equals(action.getEmail())) {
            desc = String.format("%d秒", action.getUpdatedAt() / 1000);
        }
        tvTimes.setText(desc);
        tvLegend.setText(action.getOwner());

    }

    /**
     * Builds a path in a subfolder of the snapshot directory named after the session; the name
     * joins the action title with the current time in milliseconds, so repeated snapshots get
     * distinct names. Nothing is created on disk here.
     */
    File buildSnapshotFile(RecordEntity action) {
        String snapShotName = String.format("%s_%d.jpeg", action.getTitle(), System.currentTimeMillis());
        return new File(StorageUtils.getSnapshotDirectory(), this.practise.getName() + "/" + snapShotName);
    }

    /**
     * Hands the inflated practise layout to PractiseViewHelper, with a tutorial listener and a
     * progress listener that carries the step's completion callback. The helper is kept in a field
     * so that pause and reset can release it.
     */
    private void playPractise(RecordEntity action, PractiseCompleteCallback listener) {
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_action_type_practise, floatContent, true);
        practiseHelper = new PractiseViewHelper(v, action);
        practiseHelper.setTutorialListener(new PresenterCallbackListener(VideoViewPresenter.this));
        practiseHelper.setProgressListener(new PractiseProgressListener(this, action, listener));
        practiseHelper.startAnimation();
    }

    /**
     * Matches the session name against UserExerciseSectionId and keeps only TEACH actions, in the
     * same section order as queryAllActions.
     */
    private List<RecordEntity> queryTeachActions(String practiseName) {
        return BaseApplication.daoSession.getPractiseActionDao().queryBuilder().where(PractiseActionDao.Properties.UserExerciseSectionId.eq(practiseName), PractiseActionDao.Properties.ActionType.eq("TEACH")).orderAsc(PractiseActionDao.Properties.IndexOfSection).list();
    }

    private List<RecordEntity> queryAllActions(String practiseName) {
        return BaseApplication.daoSession.getPractiseActionDao().queryBuilder().where(PractiseActionDao.Properties.UserExerciseSectionId.eq(practiseName)).orderAsc(PractiseActionDao.Properties.IndexOfSection).list();
    }

    /**
     * Returns one action's resources in indexOf order, so resourceIndex counts along that order.
     */
    private List<ActionResource> queryResources(String actionId) {
        return BaseApplication.daoSession.getActionResourceDao().queryBuilder().where(ActionResourceDao.Properties.actionId.eq(actionId)).orderAsc(ActionResourceDao.Properties.indexOf).list();
    }

    /**
     * Replaces any existing player with a new one for the file in the resource directory and
     * prepares it synchronously, so an unreadable file reaches playResource as an IOException. A
     * video attaches to the surface at once if the surface already exists, and it listens for its
     * size.
     */
    private void playMediaFile(int mediaType, String mediaFile, VideoPlayerListener videoPlayerListener) throws IOException {
        File mediaFileFile = new File(StorageUtils.getResourceDirectory(), mediaFile);
        Logger.debug("VideoViewPresenter_PRACTISE", "start to play resource : " + mediaFileFile.getAbsolutePath());
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        Log.i("test", mediaFileFile.getAbsolutePath());
        mediaPlayer.setDataSource(mediaFileFile.getAbsolutePath());
        switch (mediaType) {
            case 1:
                displayVideo = true;
                display.setVisibility(View.VISIBLE);
                if (surfaceReady) {
                    mediaPlayer.setDisplay(surfaceHolder);
                }
                mediaPlayer.setOnVideoSizeChangedListener(this);
                break;

            // Falls through to the empty default, so a sound resource gets no display and no size
            // listener, and the SurfaceView keeps its current visibility.
            case 2:
                displayVideo = false;
            default:
        }
        mediaPlayer.setOnCompletionListener(videoPlayerListener);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.prepare();

    }


    /**
     * A sound resource starts as soon as it is prepared. A video also needs its size and the
     * surface; otherwise onVideoSizeChanged or surfaceCreated starts it later.
     */
    @Override    // 准备完成
    public void onPrepared(MediaPlayer mp) {
        mediaPrepared = true;
        if ((videoSizeKnown && displayVideo && surfaceReady) || !displayVideo) {
            startPlayer();
        }
    }


    /**
     * MediaPlayer reports a width or height of 0 when the size is unknown or there is no video, so
     * such reports are ignored.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }
        videoSizeKnown = true;
        if (mediaPrepared && surfaceReady) {
            startPlayer();
        }
    }

    /**
     * Starts the current player; the callers check the readiness flags first.
     */
    private void startPlayer() {
        mediaPlayer.start();
    }


    /**
     * The listener receives the new group key each time playAction moves into a different group.
     */
    public void setListener(ValueListener listener) {
        this.listener = listener;
    }
}
