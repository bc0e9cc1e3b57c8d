/*
 * Shows a ready screen before a topic set. It plays a ready sound, displays the topic name and
 * group label taken from the arguments, and counts down. When the countdown completes, it writes a
 * group-specific topic type into the same arguments bundle, starts TopicActivity with that bundle
 * and finishes the host activity. The media player is created in initView and released in
 * onDestroy.
 */
package com.gardavo.zhuxinsuan.ui.basics_test.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.manager.BasicsTestManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicActivity;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;

public class TopicReadyFragment extends BaseFragment implements CountDownUtils.CountDownListener, MediaPlayer.OnCompletionListener {
    public static final int TYPE_TOPIC_GROUP_ONE = 1;
    public static final int TYPE_TOPIC_GROUP_TWO = 2;
    public static final int TYPE_TOPIC_GROUP_THREE = 3;
    @BindView(R.id.tv_topic_group)
    TextView tvTopicGroup;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_topic_total)
    TextView tvTopicTotal;
    @BindView(R.id.ready_outside)
    RelativeLayout readyOutside;
    @BindView(R.id.ready_center)
    RelativeLayout readyCenter;
    @BindView(R.id.ready_interior)
    RelativeLayout readyInterior;
    @BindView(R.id.tv_ready_number)
    TextView tvReadyNumber;

    private MediaPlayer mediaPlayer;

    /**
     * Saved from the arguments in initView so onComplete can choose the topic type later; stays 0
     * when there are no arguments.
     */
    private int topicGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_ready;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        Bundle extras = getArguments();
        if (extras == null)
            return;

        String topicName = extras.getString(IntentDataKeyConstant.KEY_TOPIC_NAME);
        topicGroup = extras.getInt(IntentDataKeyConstant.KEY_TOPIC_GROUP);

        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.ready);
        // Any exception from configuring or starting playback, including one from a null player
        // returned by MediaPlayer.create, is printed and the screen continues without sound.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTopicName.setText(topicName);
        switch (topicGroup) {
            case TYPE_TOPIC_GROUP_ONE:
                tvTopicGroup.setText(getString(R.string.first_group_topic));
                break;
            case TYPE_TOPIC_GROUP_TWO:
                tvTopicGroup.setText(getString(R.string.second_group_topic));
                break;
            // Any group other than two, including three, gets the first-group label.
            default:
                tvTopicGroup.setText(getString(R.string.first_group_topic));
                break;
        }

        startCountDown(BasicsTestManager.READY_TIME, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player only if it is playing, then releases it and clears the field so a
        // repeated call does nothing.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onComplete() {
        if (isDetached()) {
            return;
        }

        Bundle bundle = getArguments();
        // Groups one and two map to the look and graph types; any other group leaves whatever
        // KEY_TOPIC_TYPE the arguments already hold.
        switch (topicGroup) {
            case TYPE_TOPIC_GROUP_ONE:
                bundle.putInt(IntentDataKeyConstant.KEY_TOPIC_TYPE, TopicManager.TYPE_LOOK);
                break;
            case TYPE_TOPIC_GROUP_TWO:
                bundle.putInt(IntentDataKeyConstant.KEY_TOPIC_TYPE, TopicManager.TYPE_GRAPH);
                break;
        }

        startActivity(TopicActivity.class, bundle);
        // Finishing the host activity removes it from the back stack, so leaving TopicActivity
        // does not return here.
        getActivity().finish();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onUpdate(int seconds) {
        // unbind sets this field to null, so ticks after the view is gone are ignored; the label
        // shows READY_TIME minus seconds, e.g. 3 with a ready time of 5 and seconds of 2.
        if (tvReadyNumber != null)
            tvReadyNumber.setText("" + (BasicsTestManager.READY_TIME - seconds));
    }

    @Override
    public void doOnStart() {
    }
}
