/*
 * Runs a combined drill in which the first unanswered topic is spoken aloud while the lines of the
 * second are flashed one at a time. onInit starts both paths. The spoken path synthesizes speech
 * to a file, onCompleted builds a player from it, onPrepared applies the play speed, and
 * onCompletion fires when playback ends. Each flashed line stays on screen for TOPIC_SHOW_TIME, is
 * faded by onTopicShowComplete or onComplete, and onAnimationEnd then schedules the next line
 * after TOPIC_INTERVAL_TIME. The fields isSpeakFinished and currentShowPosition are shared by both
 * paths, so whichever path ends last calls switchAnswerFragment.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;

import java.io.File;
import java.util.List;

/**
 * 看听算(听口算)
 */
public class ListenToFlashTopicFragment extends TopicFragment implements InitListener, SynthesizerListener, CountDownUtils.CountDownListener, Animation.AnimationListener, TopicFragment.MediaListener {
    @BindView(R.id.tv_flash_content)
    TextView tvFlashContent;
    /**
     * Becomes true once playback ends, synthesis yields no player, or there is no text to speak.
     * onAnimationEnd reads it to decide whether fading the last line ends the drill.
     */
    private boolean isSpeakFinished;
    private File file;
    private MediaPlayer mediaPlayer;
    /**
     * Lines of the second topic. It stays null when fewer than two topics remain, and then
     * onCompletion alone ends the drill.
     */
    private List<String> showTopicList;
    private Handler showHandler;
    private Handler listenerHandler;
    /**
     * Index of the next line to show. It equals showTopicList.size() once the last line has been
     * put on screen.
     */
    private int currentShowPosition;
    private int currentListenPosition;
    private int code;
    private String topicListenFormatText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_calculation;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void onInit(int code) {
    }

    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {

    }


    @Override
    protected void onInit() {
        isSpeakFinished = false;
        List<TopicPostBean.HomeworkBean> notAnswerTopic = getNotAnswerTopic();
        // With no unanswered topics, nothing is spoken or shown and the answer screen is never
        // opened.
        if (notAnswerTopic == null || notAnswerTopic.size() <= 0) return;
        TopicPostBean.HomeworkBean listenTopicBean = notAnswerTopic.get(0);
        currentListenPosition = 0;
        showHandler = new Handler();
        // Only the topic at index 0 is spoken; its lines are joined into one text with the line
        // interval and read-add settings.
        topicListenFormatText = TopicManager.getTopicListenFormatText(listenTopicBean.getTopic(), TopicManager.TOPIC_LINE_INTERVAL_TIME, TopicManager.TOPIC_IS_READ_ADD);
        if (!TextUtils.isEmpty(topicListenFormatText)) {
            file = new File(getTTSFilePath());
            startSynthesizeToFile(topicListenFormatText, file, this);
        } else {
            // Nothing to speak, so the flashed lines alone end the drill.
            isSpeakFinished = true;
        }
        // With a single topic, no lines are flashed.
        if (notAnswerTopic.size() <= 1) return;
        TopicPostBean.HomeworkBean homeworkBean = notAnswerTopic.get(1);
        showTopicList = homeworkBean.getTopic();
        listenerHandler = new Handler();
        currentShowPosition = 0;
        // The first line appears at once, with no interval before it.
        startFlashContent();
    }


    /**
     * A player is created only after error-free synthesis and only if the file exists. Otherwise
     * nothing plays, and the audio counts as finished.
     */
    @Override
    public void onCompleted(SpeechError speechError) {
        if (speechError == null) {
            if (file != null && file.exists())
                mediaPlayer = initMediaPlay(this, file);
        }
        if (mediaPlayer == null) onCompletion(null);
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    /**
     * Puts the line at currentShowPosition on screen and advances the index. Once the index is
     * past the end it does nothing, and onAnimationEnd or onCompletion finish the drill.
     */
    private void startFlashContent() {
        if (tvFlashContent == null) return;
        if (currentShowPosition < showTopicList.size()) {
            if (tvFlashContent.getVisibility() != View.VISIBLE)
                tvFlashContent.setVisibility(View.VISIBLE);
            tvFlashContent.setText(showTopicList.get(currentShowPosition));
            currentShowPosition++;
            // The show time is given in seconds and converted to milliseconds; for example, 1.5
            // becomes 1500 ms, and any fractional milliseconds are truncated by the cast.
            topicShowByTime((long) (TopicManager.TOPIC_SHOW_TIME * 1000L));
        }

    }

    /**
     * Fades out the current line; when the fade ends, onAnimationEnd continues the cycle.
     */
    @Override
    public void onTopicShowComplete() {
        if (tvFlashContent == null) return;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.set_flash);
        animation.setAnimationListener(this);
        tvFlashContent.startAnimation(animation);

    }

    @Override
    public void onUpdate(int i) {

    }

    /**
     * The countdown finishing triggers the same fade as the end of the show time.
     */
    @Override
    public void onComplete() {
        if (tvFlashContent == null) return;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.set_flash);
        animation.setAnimationListener(this);
        tvFlashContent.startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Hides the faded line. If the last line is done and the audio has finished, it opens the
     * answer screen; if the audio is still playing, onCompletion does that later. Otherwise it
     * posts the next line after the interval.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        tvFlashContent.setVisibility(View.INVISIBLE);
        if (showTopicList == null) return;
        if (currentShowPosition >= showTopicList.size()) {
            if (isSpeakFinished) {
                if (isDetached()) return;
                switchAnswerFragment();
            }
        } else {
            if (isDetached()) return;
            showHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDetached()) return;
                    startFlashContent();
                }
            }, (long) (TopicManager.TOPIC_INTERVAL_TIME * 1000L));

        }
        // Detaches this listener from the finished animation so that it cannot call back again.
        animation.setAnimationListener(null);
        animation.cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Whichever finishes last, the audio or the flashed lines, opens the answer screen. The
     * lines are done once the last one has faded; with one topic there are none.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        isSpeakFinished = true;
        // Since && binds tighter than ||, this reads as: no flash list, or (every line shown and
        // the last one already hidden). For example, with 3 lines at position 3 but the third
        // still visible, it waits for onAnimationEnd to switch.
        if (showTopicList == null || currentShowPosition >= showTopicList.size()
                && tvFlashContent.getVisibility() != View.VISIBLE) {
            if (isDetached()) return;
            switchAnswerFragment();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // On API 23 and later, setting a non-zero speed on a prepared player starts playback, so
        // start() is only called on older devices, which play at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams pp = new PlaybackParams();
            pp.setSpeed(getPlaySpeed());
            mediaPlayer.setPlaybackParams(pp);
        } else {
            mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player only while it is playing, then releases it so the player is not reused
        // after destruction.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void doOnStart() {

    }
}
