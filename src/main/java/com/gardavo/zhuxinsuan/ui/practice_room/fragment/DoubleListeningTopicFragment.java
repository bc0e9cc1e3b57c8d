/*
 * Reads two topic lists aloud: each is synthesized into its own audio file, then both files play
 * at once. onInit formats the first topic as speech text, sets both file paths and starts
 * synthesizing the first file. onCompleted runs after each synthesis; once the first file exists,
 * it calls putParam(voicerCloud) and synthesizes the second. When both files exist, it hides the
 * loading dialog and builds one MediaPlayer per file. onPrepared waits for two prepares before
 * playback begins, and onCompletion waits for two finishes before switching to the answer screen.
 * A speech error shows a tip and goes back.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.utils.QMUITipDialogUtils;

import java.io.File;
import java.util.List;

public class DoubleListeningTopicFragment extends TopicFragment implements SynthesizerListener, MediaPlayer.OnCompletionListener, TopicFragment.MediaListener {
    private QMUITipDialog qmuiTipDialog;
    private String topicListenText;
    private String topicListenTextSecond;
    private MediaPlayer mediaPlayerFirst;
    private MediaPlayer mediaPlayerSecond;
    /**
     * Number of players that reported prepared; playback begins only when it reaches 2.
     */
    private int preparedCount;
    /**
     * Number of players that finished; the answer screen opens when it reaches 2.
     */
    private int playCompletionCount;
    /**
     * Synthesis targets; onCompleted does nothing unless both are set.
     */
    private File file;
    private File fileSecond;

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {

    }

    @Override
    public void onSpeakBegin() {
        // The dialog is shown through runOnUiThread because this is a synthesis callback, not a UI
        // call.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                qmuiTipDialog = QMUITipDialogUtils.showDialog(getActivity(), getString(R.string.loading), QMUITipDialog.Builder.ICON_TYPE_LOADING);
            }
        });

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
    public void onCompleted(SpeechError speechError) {
        if (file == null || fileSecond == null) {
            return;
        }
        if (speechError == null) {
            // Example order: if the first file is missing, it is synthesized again; if only the
            // second is missing, it is synthesized next; once both exist, playback is set up.
            if (file.exists()) {
                if (fileSecond.exists()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (qmuiTipDialog != null) {
                                qmuiTipDialog.dismiss();
                            }
                        }
                    });
                    // Both players are built only after both files exist, so they are prepared
                    // together.
                    mediaPlayerFirst = initMediaPlay(this, file);
                    mediaPlayerSecond = initMediaPlay(this, fileSecond);
                } else {
                    putParam(voicerCloud);
                    startSynthesizeToFile(topicListenTextSecond, fileSecond, this);
                }
            } else {
                startSynthesizeToFile(topicListenText, file, this);
            }
        } else {
            showTip(speechError.getErrorDescription());
            getActivity().onBackPressed();
        }
    }

    /**
     * Stops a player still playing, releases it and clears the field, so a second call does
     * nothing.
     */
    private void destroyMedia() {
        if (mediaPlayerFirst != null) {
            if (mediaPlayerFirst.isPlaying()) {
                mediaPlayerFirst.stop();
            }
            mediaPlayerFirst.release();
            mediaPlayerFirst = null;
        }
        if (mediaPlayerSecond != null) {
            if (mediaPlayerSecond.isPlaying()) {
                mediaPlayerSecond.stop();
            }
            mediaPlayerSecond.release();
            mediaPlayerSecond = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases both players when the view goes, so audio does not continue after the screen is
        // left.
        super.onDestroyView();
        destroyMedia();
    }

    @Override
    protected void onInit() {
        // Counters are reset on each init, so the fragment again waits for two prepares and two
        // completions.
        preparedCount = 0;
        playCompletionCount = 0;
        putParam(voicerCloudSecond);
        List<TopicPostBean.HomeworkBean> notAnswerTopic = getNotAnswerTopic();
        if (notAnswerTopic == null || notAnswerTopic.size() <= 0) {
            return;
        }
        // The pause passed to the formatter is TOPIC_LINE_INTERVAL_TIME scaled by the play speed.
        topicListenText = TopicManager.getTopicListenFormatText(notAnswerTopic.get(0).getTopic(), TopicManager.TOPIC_LINE_INTERVAL_TIME * getPlaySpeed(), TopicManager.TOPIC_IS_READ_ADD);
        if (mTts == null) {
            return;
        }
        // Only the first synthesis starts here; fileSecond is set just below, before that
        // synthesis reports back, and onCompleted then starts the second.
        if (!TextUtils.isEmpty(topicListenText)) {
            file = new File(getTTSFilePath());
            startSynthesizeToFile(topicListenText, file, this);
        }
        if (isDoubleTopic()) {
            topicListenTextSecond = TopicManager.getTopicListenFormatText(notAnswerTopic.get(1).getTopic(), TopicManager.TOPIC_LINE_INTERVAL_TIME * getPlaySpeed(), TopicManager.TOPIC_IS_READ_ADD);
            fileSecond = new File(getTTSFilePath());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playCompletionCount++;
        Log.e("LOGCAT", "onCompletion==" + playCompletionCount);
        // Both players share this listener, so the second completion, from whichever player, ends
        // the listening step.
        if (playCompletionCount >= 2) {
            if (isDetached()) {
                return;
            }
            switchAnswerFragment();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        preparedCount++;
        Log.e("LOGCAT", "onPrepared==" + preparedCount);
        if (preparedCount >= 2) {
            // On API 23 and above only the speed is set, and on a prepared player a non-zero speed
            // also starts playback; older versions call start() and play at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayerFirst.setPlaybackParams(new PlaybackParams().setSpeed(getPlaySpeed()));
                mediaPlayerSecond.setPlaybackParams(new PlaybackParams().setSpeed(getPlaySpeed()));
            } else {
                mediaPlayerFirst.start();
                mediaPlayerSecond.start();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_listening;
    }

    @Override
    public void initPresenter() {

    }
}
