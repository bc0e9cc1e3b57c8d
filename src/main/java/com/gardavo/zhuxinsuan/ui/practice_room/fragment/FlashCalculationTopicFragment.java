/*
 * Flashes the items of one topic list one at a time in a single text view, then moves to the
 * answer screen. startFlashContent shows the item at currentShowPosition, advances the index and
 * starts a timed show. When that show ends, onTopicShowComplete plays the set_flash animation. The
 * animation's end hides the view, then either switches to answering after the last item or waits
 * TOPIC_INTERVAL_TIME seconds and calls startFlashContent again. onComplete, the countdown
 * callback, plays the same flash animation.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;

import java.util.List;

public class FlashCalculationTopicFragment extends TopicFragment implements CountDownUtils.CountDownListener, Animation.AnimationListener {
    @BindView(R.id.tv_flash_content)
    TextView tvFlashContent;
    private List<String> topic;
    /**
     * Index of the next item; startFlashContent advances it, so after showing n items it equals n.
     */
    private int currentShowPosition;
    private Handler handler;

    @Override
    public void onUpdate(int time) {

    }

    @Override
    public void onComplete() {
        if (isDetached()) {
            return;
        }
        Animation set_flash = AnimationUtils.loadAnimation(getActivity(), R.anim.set_flash);
        set_flash.setAnimationListener(this);
        tvFlashContent.startAnimation(set_flash);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        tvFlashContent.setVisibility(View.INVISIBLE);
        if (topic == null) {
            return;
        }
        // Example: with three items, the third display sets the position to 3, so the third
        // animation end opens the answer screen.
        if (currentShowPosition >= topic.size()) {
            if (isDetached()) {
                return;
            }
            switchAnswerFragment();
        } else {
            if (isDetached()) {
                return;
            }
            // postDelayed takes milliseconds, so the interval in seconds is multiplied by 1000.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDetached()) {
                        return;
                    }
                    startFlashContent();
                }
            }, (long) TopicManager.TOPIC_INTERVAL_TIME * 1000);
        }
        // The listener is cleared after the branch, so this animation instance triggers nothing
        // further here.
        animation.setAnimationListener(null);
        animation.cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onInit() {
        handler = new Handler();
        currentShowPosition = 0;
        List<TopicPostBean.HomeworkBean> notAnswerTopic = getNotAnswerTopic();
        if (notAnswerTopic != null && notAnswerTopic.size() > 0) {
            topic = notAnswerTopic.get(0).getTopic();
            // A null item list stops here and leaves topic null, so any animation end returns
            // early.
            if (topic == null) {
                return;
            }
            startFlashContent();
        }
    }

    private void startFlashContent() {
        // Returns when the bound view has been cleared, so a late delayed run does not touch a
        // null view.
        if (tvFlashContent == null) {
            return;
        }
        // Past the last item, nothing is shown and no timer starts.
        if (currentShowPosition < topic.size()) {
            if (tvFlashContent.getVisibility() != View.VISIBLE) {
                tvFlashContent.setVisibility(View.VISIBLE);
            }
            tvFlashContent.setText(topic.get(currentShowPosition));
            currentShowPosition++;
            topicShowByTime((long) TopicManager.TOPIC_SHOW_TIME * 1000);
        }
    }

    @Override
    public void onTopicShowComplete() {
        Animation set_flash = AnimationUtils.loadAnimation(getActivity(), R.anim.set_flash);
        set_flash.setAnimationListener(this);
        tvFlashContent.startAnimation(set_flash);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_calculation;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void doOnStart() {

    }
}
