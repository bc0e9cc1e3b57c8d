/*
 * Shows a countdown before answering and plays a sound once, then opens TopicActivity with the
 * same extras and closes. init creates and starts the player and starts the base class countdown
 * with this activity as listener. onUpdate shows the remaining number and onComplete moves on.
 * onDestroy stops and releases the player.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;
import com.gardavo.zhuxinsuan.weight.StatusBarHeightView;

/**
 * 准备答题
 */
public class ReadyActivity extends BaseActivity implements CountDownUtils.CountDownListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.sbhv)
    StatusBarHeightView sbhv;
    @BindView(R.id.ready_outside)
    RelativeLayout readyOutside;
    @BindView(R.id.ready_center)
    RelativeLayout readyCenter;
    @BindView(R.id.ready_interior)
    RelativeLayout readyInterior;
    @BindView(R.id.tv_ready_number)
    TextView tvReadyNumber;
    private MediaPlayer mediaPlayer;
    private static final int MAX_STREAMS = 1;

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ready;
    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent, true);
        // MediaPlayer.create returns an already prepared player, or null on failure. A null makes
        // the next call throw, the catch absorbs it, and the countdown still starts.
        mediaPlayer = MediaPlayer.create(this, R.raw.ready);
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onUpdate shows 3 minus the value it receives, so a value of 1 displays "2".
        startCountDown(3, this);
    }

    @Override
    public void doOnStart() {

    }

    @Override
    public void onComplete() {
        // The countdown can report completion after the activity is destroyed; this guard stops
        // TopicActivity from being opened from a dead screen.
        if (isDestroyed()) {
            return;
        }
        // The incoming extras are forwarded unchanged so TopicActivity gets the same data.
        startActivity(TopicActivity.class, getIntent().getExtras());
        finish();
    }

    @Override
    public void onUpdate(int total) {
        tvReadyNumber.setText("" + (3 - total));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a failed create and a repeat destroy after release.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }
}
