/*
 * Base for topic fragments that speak prompts through the iFlytek synthesizer and time how long
 * topics are shown. initView creates and configures the synthesizer, reads the first one or two
 * unanswered topics from TopicManager and speaks a start hint; when that hint completes, the
 * subclass's onInit() starts its own flow. Subclasses can synthesize text to timestamped wav files
 * under getTTSPath, play them with initMediaPlay at a rate from getPlaySpeed, and receive
 * onTopicShowComplete after a delay via topicShowByTime. onDestroyView stops speech, deletes that
 * cache folder and destroys the synthesizer.
 */
package com.gardavo.zhuxinsuan.ui.base.topic;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.DoubleAnswerFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.OnTopicShowListener;
import com.gardavo.zhuxinsuan.utils.FileUtil;
import com.gardavo.zhuxinsuan.utils.NumberUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * 题目类型Fragment基类
 */

public abstract class TopicFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment<P, M>
        implements InitListener, OnTopicShowListener {

    /**
     * Null until initSpeech succeeds; shared by the hint, file synthesis and parameter methods,
     * and destroyed in onDestroyView.
     */
    protected SpeechSynthesizer mTts;

    // 引擎类型
    private String mEngineType = "cloud";
    // 云端发音人
    public static String voicerCloud = "aisxping";
    // 本地发音人
    public static String voicerLocal = "aisxping";
    protected static final int MAX_STREAMS = 2;

    public static final String audioFormat = "wav";
    protected String hint = "";
    /**
     * Cloud voicer names and values, loaded in initSpeech from resource arrays.
     */
    protected String[] cloudVoicersEntries;
    protected String[] cloudVoicersValue;
    public static String voicerCloudSecond = "aisjiuxu";

    protected void initSpeech() {
        // 云端发音人名称列表
        cloudVoicersEntries = getResources().getStringArray(R.array.voicer_cloud_entries);
        cloudVoicersValue = getResources().getStringArray(R.array.voicer_cloud_values);

        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(getActivity(), this);

        // 设置参数 (creation yields null until the SDK is set up; startHintVoice retries then)
        if (mTts != null) {
            // setParam dereferences mTts without a check, so it may run only inside this guard.
            setParam();
        }
    }

    @Override
    protected void initView() {
        // The synthesizer has to exist before the hint is spoken; startHintVoice tries creating it
        // once more if it is still null.
        initSpeech();
        List<TopicPostBean.HomeworkBean> homeworkBeans = getNotAnswerTopic();
        // With no unanswered topics no hint is spoken, so onInit() is not reached from this path.
        if (homeworkBeans == null || homeworkBeans.size() <= 0) {
            return;
        }
        TopicPostBean.HomeworkBean firstTopic = homeworkBeans.get(0);
        // Two or more topics mean two groups answer at once, so the hint names the first topic of
        // each group.
        if (homeworkBeans.size() > 1) {
            TopicPostBean.HomeworkBean secondTopic = homeworkBeans.get(1);
            String hint;
            if (this instanceof DoubleAnswerFragment) {
                hint = getString(R.string.please_write);
            } else {
                // getNumber() must hold a decimal integer string or Integer.valueOf throws; e.g.
                // "3" and "12" give a hint naming question 3 of group one and question 12 of group
                // two, each number passed through numberArab2CN.
                hint = "第一组第" + NumberUtils.numberArab2CN(Integer.valueOf(firstTopic.getNumber())) + "题和第二组第"
                        + NumberUtils.numberArab2CN(Integer.valueOf(secondTopic.getNumber())) + "题开始";
            }
            startHintVoice(hint);
        } else {
            String hint;
            if (this instanceof DoubleAnswerFragment) {
                hint = getString(R.string.please_write);
            } else {
                hint = "第" + NumberUtils.numberArab2CN(Integer.valueOf(firstTopic.getNumber())) + "题开始";
            }
            startHintVoice(hint);
        }
    }

    /**
     * @param showTime 延时时长
     * 延时showTime后回调onTopicShowComplete方法
     */
    protected void topicShowByTime(long showTime) {
        // Checked now and again when the delay ends, because the fragment may detach meanwhile; in
        // that case onTopicShowComplete is skipped and only a log line is written.
        if (isDetached() || getActivity() == null) {
            return;
        }
        // A no-argument Handler binds to the calling thread's looper, so this must be called on a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDetached() || getActivity() == null) {
                    Log.e("LOGCAT", getActivity() + "");
                } else {
                    onTopicShowComplete();
                }
            }
        }, showTime);
    }

    /**
     * @param text
     * @param file
     * @param listener
     * 将text合成到本地专门文件
     */
    protected void startSynthesizeToFile(String text, File file, SynthesizerListener listener) {
        // Any missing argument makes this a silent no-op, and the listener is never called.
        if (file == null || TextUtils.isEmpty(text) || listener == null) {
            return;
        }
        int code = mTts.synthesizeToUri(text, file.getAbsolutePath(), listener);
        // Restores the topic speed after startHintVoice left it at "70"; e.g. TOPIC_AUDIO_SPEED 5
        // gives "50".
        mTts.setParameter(SpeechConstant.SPEED, 10 * TopicManager.TOPIC_AUDIO_SPEED + "");
        if (code != ErrorCode.SUCCESS) {
            showTip("语音合成失败");
            // Code 10114 additionally shows the net_error toast.
            if (code == 10114) {
                ToastUtil.showShort(R.string.net_error);
            }
            // On failure control goes back to the subclass through onInit(), the same entry the
            // hint completion uses.
            onInit();
        }
    }

    /**
     * 播放固定提示内容的语音
     */
    private void startHintVoice(String hint) {
        // A second null here means the hint is skipped and onInit() is not called.
        if (mTts == null) {
            initSpeech();
        }
        if (mTts == null) {
            return;
        }
        // The hint is spoken at a fixed speed, independent of the topic speed setting.
        mTts.setParameter(SpeechConstant.SPEED, "70");
        mTts.startSpeaking(hint, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {

            }

            @Override
            public void onSpeakPaused() {

            }

            @Override
            public void onSpeakResumed() {

            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // speechError is not inspected; the subclass's onInit() runs either way.
                onInit();
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    /**
     * Any failure, including a null file, is printed and reported to the listener as a finished
     * playback, so the caller goes on; the unprepared player is still returned.
     */
    protected MediaPlayer initMediaPlay(final MediaListener listener, File file) {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(listener);
            // Preparation is asynchronous, so playback has to start from the listener's
            // onPrepared, not right after this returns.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompletion(mediaPlayer);
        }
        return mediaPlayer;
    }

    /**
     * Maps TOPIC_AUDIO_SPEED to a playback rate: 0 gives 1.0, 5 gives 1 + 5*0.8/10 = 1.4, 10 gives
     * 1.8.
     */
    protected float getPlaySpeed() {
        return (1 + TopicManager.TOPIC_AUDIO_SPEED * 0.8f / 10);
    }

    /**
     * Joins both callbacks so initMediaPlay takes a single listener for preparation and
     * completion.
     */
    public interface MediaListener extends MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    }

    protected String getTTSPath() {
        return FileUtil.getDiskCacheDir(getActivity()) + "/msc/";
    }

    /**
     * The millisecond timestamp keeps names distinct unless two calls fall in the same
     * millisecond.
     */
    protected String getTTSFilePath() {
        return getTTSPath() + "tts_" + System.currentTimeMillis() + ".wav";
    }

    /**
     * Entry to the subclass's own flow, called after the start hint completes and after a failed
     * file synthesis; distinct from the SDK callback onInit(int).
     */
    protected abstract void onInit();

    /**
     * Empty by default; subclasses override it to react to topicShowByTime.
     */
    @Override
    public void onTopicShowComplete() {

    }

    /**
     * Only the voice name changes; the other values from setParam stay, and the parameter shadows
     * the static field of the same name.
     */
    protected void putParam(String voicerCloud) {
        if (mTts != null) {
            mTts.setParameter(SpeechConstant.VOICE_NAME, voicerCloud);
        }
    }

    /**
     * 参数设置
     */
    protected void setParam() {
        // Clearing all parameters first keeps values from earlier calls out of the new set.
        mTts.setParameter(SpeechConstant.PARAMS, null);

        if(mEngineType.equals("cloud")) {
            // 设置使用云端引擎
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME,voicerCloud);
        }else {
            // 设置使用本地引擎
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            // 设置资源路径
            mTts.setParameter(ResourceUtil.TTS_RES_PATH, getResourcePath());
            // 设置发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME,voicerLocal);
        }

        //设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, 10 * TopicManager.TOPIC_AUDIO_SPEED + "");
        //设置合成音调
        mTts.setParameter(SpeechConstant.PITCH, "50");
        //设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "50");

        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置音频格式和保存路径
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT,audioFormat);
        // Each setParam call gets a fresh timestamped path inside getTTSPath, the folder that
        // onDestroyView deletes.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, getTTSFilePath());
    }

    private String getResourcePath() {
        // Result is the common resource path and the voicer resource path, named after
        // voicerLocal, joined by a semicolon.
        StringBuffer tempBuffer = new StringBuffer();
        // 合成通用资源
        tempBuffer.append(ResourceUtil.generateResourcePath(getActivity(), ResourceUtil.RESOURCE_TYPE.assets, "tts/common.jet"));
        // 发音人资源
        tempBuffer.append(";");
        tempBuffer.append(ResourceUtil.generateResourcePath(getActivity(), ResourceUtil.RESOURCE_TYPE.assets, "tts/"+voicerLocal+".jet"));
        return tempBuffer.toString();
    }

    /**
     *
     * @return 当前组别的题目
     */
    protected List<TopicPostBean.HomeworkBean> getNotAnswerTopic(){
        return TopicManager.getNotAnswerTopic();
    }

    /**
     * 跳转到双人答题界面
     */
    protected void switchAnswerFragment(){
        // The fragment's own arguments are changed in place and reused; without arguments no
        // switch happens.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Records the concrete subclass name for the answer fragment.
        bundle.putString(IntentDataKeyConstant.KEY_FRAGMENT_NAME, this.getClass().getName());
        switchFragment(new DoubleAnswerFragment(), R.id.topic_fragment, bundle, false);
    }

    /**
     * @return 是否是双人同时答题模式
     */
    protected boolean isDoubleTopic(){
        // Two or more groups mean double mode; one or zero groups do not.
        if (TopicManager.getInstance().getGroupCount() >= 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onInit(int code) {
        Log.d("LOGCAT", "InitListener init() code = " + code);
        // Only failure is shown to the user, with its code; success just logs.
        if (code != ErrorCode.SUCCESS) {
            showTip("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    protected void showTip(final String str) {
        // Synthesizer callbacks may not run on the main thread, and may come after the fragment
        // has left its activity.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(str);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs only if the synthesizer was created: it stops speech, deletes the whole cache
        // folder including files from getTTSFilePath, then releases the engine.
        if (mTts != null) {
            mTts.stopSpeaking();
            File file = new File(getTTSPath());
            FileUtil.deleteFiles(file);
            // 退出时释放连接
            mTts.destroy();
        }
    }
}
