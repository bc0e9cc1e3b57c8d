/*
 * Plays the first unanswered topic as speech and then opens the answer screen. onInit formats the
 * topic's lines into text and synthesizes it to a file. onCompleted builds a player from that
 * file, onPrepared applies the play speed, and onCompletion switches to answering once playback
 * ends. Nothing else moves this screen forward.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;

import java.io.File;

/**
 * 听算题目展示
 */
public class ListeningTopicFragment extends TopicFragment implements InitListener, SynthesizerListener, TopicFragment.MediaListener {
    int code = -1;
    private Handler handler;
    private File file;
    private MediaPlayer mediaPlayer;
    private String topicListenFormatText;
    private int currentListenPosition;
    private int mPercentForPlaying = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listening_topic;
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
        mPercentForPlaying = i ;
    }


    @Override
    protected void onInit() {
        currentListenPosition = 0;
        handler = new Handler();
        // Assumes at least one unanswered topic, since get(0) has no guard. The line interval is
        // multiplied by the play speed; for example, an interval of 1 at speed 2 becomes 2 in the
        // formatted text.
        topicListenFormatText = TopicManager.getTopicListenFormatText(((TopicPostBean.HomeworkBean) getNotAnswerTopic().get(0)).getTopic(), TopicManager.TOPIC_LINE_INTERVAL_TIME * getPlaySpeed(), TopicManager.TOPIC_IS_READ_ADD);
        // Empty text means nothing is synthesized, so no player is created.
        if (TextUtils.isEmpty(topicListenFormatText)) return;
        file = new File(getTTSFilePath());
        startSynthesizeToFile(topicListenFormatText, file, this);
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void onCompleted(SpeechError speechError) {
        // A player is created only after error-free synthesis when the file exists. Otherwise
        // nothing plays and onCompletion is not reached.
        if (speechError == null) {
            if (file != null && file.exists())
                mediaPlayer = initMediaPlay(this, file);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A detached fragment must not switch screens.
        if (isDetached()) return;
        switchAnswerFragment();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // From API 23, a non-zero speed set on a prepared player starts playback; older devices
        // call start() and play at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams pp = new PlaybackParams();
            pp.setSpeed(getPlaySpeed());
            mediaPlayer.setPlaybackParams(pp);
        } else {
            mediaPlayer.start();
        }
    }

}
