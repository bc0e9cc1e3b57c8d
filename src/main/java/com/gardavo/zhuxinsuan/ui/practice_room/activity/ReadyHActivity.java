/*
 * Runs a short "ready" countdown before practice starts. init plays the bundled ready sound and
 * starts a count of 3, with this activity as the listener. onUpdate shows the remaining number,
 * and onComplete opens TopicHActivity with the same extras and closes this screen. onDestroy
 * releases the sound player.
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

public class ReadyHActivity extends BaseActivity implements CountDownUtils.CountDownListener,MediaPlayer.OnCompletionListener,MediaPlayer.OnPreparedListener{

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
    private static final int MAX_STREAMS = 1; // 同时播放一个声音

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent,true);
        mediaPlayer=MediaPlayer.create(this, R.raw.ready);
        // If configuring or starting the sound throws, the error is only printed, and the
        // countdown below still starts.
        try
        {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        }
        catch(Exception e )
        {
            e.printStackTrace();
        }
        startCountDown(3, this);
    }

    @Override
    public void doOnStart() {

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_ready;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onComplete() {
        // Once the activity is destroyed, a late countdown callback returns here, so it cannot
        // open the next screen from a closed activity.
        if(isDestroyed()){
            return;
        }
        // The received extras are passed on unchanged, so TopicHActivity reads the topic type from
        // the same bundle.
        startActivity(TopicHActivity.class,getIntent().getExtras());
        finish();
    }

    @Override
    public void onUpdate(int currentCount) {
        // The label shows 3 minus the count, so a count of 1 displays "2". Appending "" turns the
        // number into a String; setText with a bare int would be read as a resource id.
        tvReadyNumber.setText(3 - currentCount + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped only while it is playing, then released and set to null, so a
        // repeated check skips it.
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
         mp.start();
    }
}
