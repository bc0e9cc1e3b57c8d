/*
 * Holds the current homework session as one process-wide list of topic groups, and offers static
 * helpers for the practice screens. buildTopicGroup numbers the incoming question beans and wraps
 * each inner list in a TopicGroup. The counting, answer-state and export methods then read or
 * update those same bean objects until clear drops the list. Static fields hold the active timing
 * and reading settings, which setTopicProperty writes and the scrolling and speech-text helpers
 * read. Type codes pick a fragment class name and a title resource through index arrays, and the
 * fragment is then created by reflection.
 */
package com.gardavo.zhuxinsuan.manager;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.bean.topic.TopicGroup;
import com.gardavo.zhuxinsuan.bean.topic_setting.OriginalHomeworkBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.constant.StringConstant;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.basics_test.fragment.BasicsMemoryTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.TopicScrollAdapter;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.FlashCalculationTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.ListeningTopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.fragment.LookAtTopicFragment;
import com.gardavo.zhuxinsuan.utils.ArshowContextUtil;
import com.gardavo.zhuxinsuan.utils.NumberUtils;
import com.gardavo.zhuxinsuan.weight.layout_manager.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {

    /**
     * Null until buildTopicGroup runs, and null again after clear; the methods that walk the
     * groups treat null as no session and return an empty, zero or null result.
     */
    private List<TopicGroup> topicGroups;

    /**单听*/
    public final static int TYPE_SINGLE_LISTEN = 1;
    /**双听*/
    public final static int TYPE_DOUBLE_LISTEN = 6;
    /**闪算*/
    public final static int TYPE_SINGLE_FLASH = 4;
    public final static int TYPE_DOUBLE_FLASH = 5;
    /**速读*/
    public final static int TYPE_LOOK = 2;
    /**心算*/
    public final static int TYPE_HEART = 3;
    /**整图*/
    public final static int TYPE_GRAPH = 0;
    /**听算*/
    public final static int TYPE_LISTEN_FLASH = 7;
    /**抗干扰*/
    public final static int TYPE_DISTURB = 8;
    /**初等检测*/
    public final static int TYPE_GRADE_DETECTION = 9;

    public final static int MAX_GROUP_NUM = 2;
    public final static int MIN_GROUP_NUM = 1;

    /**一个组题量个数*/
    public final static int MAX_PEN_NUM = 1000;

    /**最大位数*/
    public final static int MAX_END_BIT_NUM = 21;

    /**默认默认秒速*/
    public static int TOPIC_TIME = 3;
    /**默认一秒显示的题数*/
    public static float TOPIC_SHOW_TIME = 3;
    /**默认滚动一次题目时间*/
    public static float TOPIC_SCROLL_TIME = 3;
    /**默认题目间隔时间，单位为秒*/
    public static float TOPIC_INTERVAL_TIME = 3;
    /**默认题目换行间隔时间，单位为秒*/
    public static float TOPIC_LINE_INTERVAL_TIME = 1;
    /**默认题目语音播放速度*/
    public static int TOPIC_AUDIO_SPEED = 5;
    /**默认念加*/
    public static boolean TOPIC_IS_READ_ADD;
    /**默认乘法速算*/
    public static boolean TOPIC_IS_READ_MULTIPLY;
    /**默认念位数*/
    public static boolean TOPIC_IS_READ_BIT;

    /**
     * Created lazily by getInstance and kept for the life of the process, so the session and its
     * answer state outlive any single screen.
     */
    private static TopicManager topicManager;

    private TopicManager () {

    }

    public int getGroupCount(){
        if(topicGroups == null){
            return 0;
        }
        return topicGroups.size();
    }

    public List<TopicGroup> getTopicGroups(){
        return topicGroups;
    }

    /**
     * After this call, getGroupCount gives 0, getTopicsTime gives 0 and getNumbers gives {0,0},
     * while getNotAnswerTopic and createTheRawDataForm give null until the next buildTopicGroup;
     * the static settings are left as they are.
     */
    public void clear(){
        if(topicGroups != null){
            topicGroups.clear();
            topicGroups = null;
        }
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check inside the lock keeps two racing threads from both constructing it.
     */
    public static TopicManager getInstance () {
        if (topicManager == null) {
            synchronized (TopicManager.class) {
                if (topicManager == null) {
                    topicManager = new TopicManager();
                }
            }
        }
        return topicManager;
    }

    /**
     * 构造题组
     * @param topicGroups
     */
    public void buildTopicGroup(List<List<TopicPostBean.HomeworkBean>> topicGroups) {

        // Replaces any previous session outright. The caller's outer and inner lists must be
        // non-null, and their beans are numbered in place, so the caller sees the new ids too.
        this.topicGroups = new ArrayList<>();
        TopicGroup topicGroup;
        TopicPostBean.HomeworkBean homeworkBean;

        // 作业的groupid
        int groupid = 0;
        // i1 keeps counting across all groups, so with groups of 3 and 2 beans the home-work ids
        // are 1 to 3 and then 4 to 5, while number restarts at 1 in each group and group ids run
        // 1, 2 in list order.
        int i1 = 0;
        for (int i = 0; i < topicGroups.size(); i++) {
            List<TopicPostBean.HomeworkBean> groupHomeworks = topicGroups.get(i);
            // 每组的题目
            topicGroup = new TopicGroup();
            // 获得每组的id
            groupid = groupid + 1;
            topicGroup.setGroupId(groupid);
            for (int j = 0; j < groupHomeworks.size(); j++) {
                // 每道题目
                homeworkBean = groupHomeworks.get(j);
                // 获得每道题目的id
                homeworkBean.setHomeWorkId(i1 = i1 + 1);
                homeworkBean.setNumber(j + 1);
                // Topic numbers interleave two groups: group index 0 gets 1, 3, 5 and group index
                // 1 gets 2, 4, 6 (for example j=2, i=1 gives 2*2+1+1 = 6).
                homeworkBean.setTopicNumber(j * 2 + i + 1);
                // 获得题目所对应的组id
                homeworkBean.setGroupId(groupid);
            }
            // 设置topicGroups
            topicGroup.setHomeworkBeans(groupHomeworks);
            this.topicGroups.add(topicGroup);

        }

    }

    /**
     * 题目属性
     * @param topicTime
     * @param topicShowTime
     * @param topicScrollTime
     * @param topicIntervalTime
     * @param topicLineIntervalTime
     * @param topicAudioSpeed
     * @param topicIsReadAdd
     * @param topicIsReadMultiply
     * @param topicIsReadBit
     */
    public void setTopicProperty(int topicTime,float topicShowTime,float topicScrollTime,float topicIntervalTime,
                                     float topicLineIntervalTime,int topicAudioSpeed,boolean topicIsReadAdd,boolean topicIsReadMultiply,boolean topicIsReadBit){
        // These are static fields, so the values reach every later reader such as buildAutoList
        // and getTopicListenFormatText, and they survive clear.
        this.TOPIC_TIME = topicTime;
        this.TOPIC_SHOW_TIME = topicShowTime;
        this.TOPIC_SCROLL_TIME = topicScrollTime;
        this.TOPIC_INTERVAL_TIME = topicIntervalTime;
        this.TOPIC_LINE_INTERVAL_TIME = topicLineIntervalTime;
        this.TOPIC_AUDIO_SPEED = topicAudioSpeed;
        this.TOPIC_IS_READ_ADD = topicIsReadAdd;
        this.TOPIC_IS_READ_MULTIPLY = topicIsReadMultiply;
        this.TOPIC_IS_READ_BIT = topicIsReadBit;
    }

    /**
     * Indexed by type - 1: 1 is listening, 2 is look-at, 3 and 4 both open the flash fragment; the
     * last entry, the graphic memory fragment, is what type 0 (TYPE_GRAPH) opens.
     */
    public static String[] FRAGMENT_NAME = {ListeningTopicFragment.class.getName(),LookAtTopicFragment.class.getName(),
        FlashCalculationTopicFragment.class.getName(),FlashCalculationTopicFragment.class.getName(),BasicsMemoryTopicFragment.class.getName()};

    /**
     * Indexed by type - 1, so only types 1 to 4 have a title here; types 3 and 4 share one title,
     * just as FRAGMENT_NAME sends both to the flash fragment.
     */
    public static int[] TOPIC_TYPE_NAME = {R.string.auscultation_training,R.string.reading_training,R.string.flash_training,R.string.flash_training};

    /**
     * Reflection needs an accessible no-argument constructor. A missing class, a failed
     * construction, or a class that is not a BaseFragment is printed and gives null instead of an
     * exception.
     */
    public static BaseFragment getFragmentByName(String cls){
        try {
            Class clazz = Class.forName(cls);
            return (BaseFragment) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * type must be 1 to 4; 0 or anything above 4 falls outside TOPIC_TYPE_NAME and throws.
     */
    public static String getTopicTypeNameByType(int type){
        return App.getAppContext().getString(TOPIC_TYPE_NAME[type - 1]);
    }

    /**
     * Negative types give null and 0 maps to the last entry; types above 5 throw.
     */
    public static BaseFragment getFragmentByType(int type){
        if(type < 0){
            return null;
        }
        if(type == 0){
            // Type 0 becomes 5 here, so after the -1 below it reads index 4, the last name.
            type = FRAGMENT_NAME.length;
        }
        return getFragmentByName(FRAGMENT_NAME[type - 1]);
    }

    /**
     * 获取总时间
     * @return
     */
    public static float getTopicsTime(){
        List<TopicGroup> topicGroups = getInstance().getTopicGroups();
        if(topicGroups == null){
            return 0;
        }
        float allCountDownTime = 0;
        for (int i = 0; i < topicGroups.size(); i++) {
            List<TopicPostBean.HomeworkBean> homeworkBeans = topicGroups.get(i).getHomeworkBeans();
            // Only the first group is summed, because the loop stops as soon as i reaches 1:
            // groups with reply times {2, 3} and {4} give 5.
            if (i > 0){
                break;
            }
            for (int j = 0; j < homeworkBeans.size(); j++) {
                allCountDownTime = allCountDownTime + homeworkBeans.get(j).getReplyTime();
            }
        }

        return allCountDownTime;
    }

    /**
     * 创建原始表单
     */
    public List<List<OriginalHomeworkBean>> createTheRawDataForm(){

        // Each group's topic, answer and reply are copied into new OriginalHomeworkBean objects,
        // keeping the group nesting and order. A missing session gives null rather than an empty
        // list.
        List<List<OriginalHomeworkBean>> original = new ArrayList<List<OriginalHomeworkBean>>();

        List<TopicGroup> topicGroups = getInstance().getTopicGroups();
        if(topicGroups == null){
            return null;
        }

        for (int i = 0; i < topicGroups.size(); i++) {

            TopicGroup topicGroup = topicGroups.get(i);
            List<OriginalHomeworkBean> homeworkData = new ArrayList<OriginalHomeworkBean>();
            List<TopicPostBean.HomeworkBean> homeworkBeans = topicGroup.getHomeworkBeans();
            for (int j = 0; j < homeworkBeans.size(); j++) {
                TopicPostBean.HomeworkBean homeworkBean = homeworkBeans.get(j);
                OriginalHomeworkBean originalBean = new OriginalHomeworkBean();
                originalBean.setTopic(homeworkBean.getTopic());
                originalBean.setAnswer(homeworkBean.getAnswer());
                originalBean.setReply(homeworkBean.getReply());
                homeworkData.add(originalBean);
            }
            original.add(homeworkData);
        }
        return original;
    }

    /**
     * 获取答题情况
     * 整数【错题数，答题数】
     * @return
     */
    public int[] getNumbers(){

        int wrongCount = 0;
        int answeredCount = 0;

        List<TopicGroup> topicGroups = getInstance().getTopicGroups();
        if(topicGroups == null){
            return new int[]{0,0};
        }

        for (int i = 0; i < topicGroups.size(); i++) {

            List<TopicPostBean.HomeworkBean> homeworkBeans = topicGroups.get(i).getHomeworkBeans();
            for (int j = 0; j < homeworkBeans.size(); j++) {

                TopicPostBean.HomeworkBean homeworkBean = homeworkBeans.get(j);

                // A null or empty reply counts as unanswered and is skipped. Other replies are
                // judged by NumberUtils.isCorrect: replies "", "7", "9", null, where isCorrect
                // rejects only "9", give {1, 2}.
                if(TextUtils.isEmpty(homeworkBean.getReply())){
                    continue;
                }

                answeredCount += 1;

                if(!NumberUtils.isCorrect(homeworkBean.getAnswer(),homeworkBean.getReply())){
                    wrongCount += 1;
                }

            }

        }

        return new int[]{wrongCount,answeredCount};
    }

    /**
     * 提交作业 后
     * @param groupId
     */
    public void setGroupAnswerOver(int groupId) {

        if(topicGroups == null){
            return;
        }

        // Every group whose id matches is flagged. Ids from buildTopicGroup start at 1, so 0 or an
        // id past the last group changes nothing.
        for (int i = 0; i < topicGroups.size(); i++) {
            TopicGroup topicGroup = topicGroups.get(i);
            if(topicGroup.getGroupId() == groupId){
                topicGroup.setAnswerOver(true);
            }
        }

    }

    /**
     * 获取每组第一道未回答题
     * @return
     */
    public static List<TopicPostBean.HomeworkBean> getNotAnswerTopic() {
        List<TopicGroup> topicGroups = getInstance().getTopicGroups();
        if(topicGroups == null){
            return null;
        }
        List<TopicPostBean.HomeworkBean> homeworkBeanList = new ArrayList<>();
        for (int i = 0; i < topicGroups.size(); i++) {
            List<TopicPostBean.HomeworkBean> homeworkBeans = topicGroups.get(i).getHomeworkBeans();
            for (int j = 0; j < homeworkBeans.size(); j++) {
                TopicPostBean.HomeworkBean homeworkBean = homeworkBeans.get(j);
                // Only the first bean in each group whose already-answer flag is false is taken,
                // and then the loop breaks. A group with no such bean adds nothing, so the list
                // can be shorter than the group count, and its indexes need not match group
                // indexes.
                if (!homeworkBean.isAlreadyAnswer()) {
                    homeworkBeanList.add(homeworkBean);
                    break;
                }
            }
        }
        return homeworkBeanList;
    }

    /**
     * 判断是否有题目未回答
     * @return
     */
    public boolean hasTopicNotAnswer(){

        List<TopicGroup> topicGroups = getInstance().getTopicGroups();
        if(topicGroups == null){
            return false;
        }

        for (int i = 0; i < topicGroups.size(); i++) {
            List<TopicPostBean.HomeworkBean> homeworkBeans = topicGroups.get(i).getHomeworkBeans();
            for (int j = 0; j < homeworkBeans.size(); j++) {
                TopicPostBean.HomeworkBean homeworkBean = homeworkBeans.get(j);
                // The test uses the already-answer flag, not the reply text, so a bean that has a
                // reply but no flag still counts as unanswered.
                if (!homeworkBean.isAlreadyAnswer()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 往题目中插入已阅读过的题目
     *
     * @param topicList
     */
    public void setTopicRead(List<TopicPostBean.HomeworkBean> topicList) {
        if (topicList == null) {
            return;
        }

        List<TopicGroup> topicGroups = getInstance().getTopicGroups();
        if(topicGroups == null){
            return;
        }

        for (int i = 0; i < topicList.size(); i++) {
            TopicPostBean.HomeworkBean topic = topicList.get(i);
            for (int j = 0; j < topicGroups.size(); j++) {
                List<TopicPostBean.HomeworkBean> homeworkBeans = topicGroups.get(j).getHomeworkBeans();
                // contains and indexOf match by HomeworkBean equality, so the group's own bean is
                // the one updated, even if it is a different object. The search stops at the first
                // group holding an equal bean, and input items found in no group are ignored.
                if (homeworkBeans.contains(topic)) {
                    TopicPostBean.HomeworkBean homeworkBean = homeworkBeans.get(homeworkBeans.indexOf(topic));
                    homeworkBean.setAlreadyAnswer(true);
                    homeworkBean.setReply(topic.getReply());
                    break;
                }
            }
        }
    }

    public static void buildAutoList(final RecyclerView rv,final int parentHeight,final int position,final LinearLayout ll,final List<TopicPostBean.HomeworkBean> notAnswerTopic) {
        // position must be a valid index into notAnswerTopic. The topic's lines are first laid
        // into ll; the runnable posted to ll's queue later clears ll again and shows the same
        // lines through the RecyclerView instead.
        TopicManager.initCalculateList(ll, notAnswerTopic.get(position).getTopic());
        ll.post(new Runnable() {
            @Override
            public void run() {
                ll.getHeight();
                ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(rv.getContext());
                // The value passed is tied to TOPIC_SCROLL_TIME: the default 3 passes 1.2.
                layoutManager.setSpeedSlow(TOPIC_SCROLL_TIME * 0.4f);
                if (ll.getChildCount() > 0) {
                    ll.removeAllViews();
                }
                TopicScrollAdapter topicScrollAdapter = new TopicScrollAdapter();
                List stringList = new ArrayList<>();
                // The adapter gets a single item, the whole list of line strings of the chosen
                // topic.
                stringList.add(notAnswerTopic.get(position).getTopic());
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(topicScrollAdapter);
                View header = new View(rv.getContext());
                // Blank header and footer views, each parentHeight tall, pad the single item on
                // both sides.
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentHeight));
                topicScrollAdapter.addHeaderView(header);
                View bottom = new View(rv.getContext());
                bottom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentHeight));
                topicScrollAdapter.addFooterView(bottom);
                topicScrollAdapter.refreshData(stringList);
                // Posted again, so the scroll is requested after the new layout manager, adapter
                // and data set in this runnable.
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        rv.smoothScrollToPosition(2);
                    }
                });
            }
        });
    }
    public static void initCalculateList(LinearLayout linearLayout, List<String> datas) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        for (int i = 0; i < datas.size(); i++) {
            String data = datas.get(i);
            TextView textView = (TextView) LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.view_number, null);
            // Rows after the first get a 9 dp top margin converted to pixels; the first keeps
            // zero, because params is created fresh on each call and every row is added with its
            // own copy.
            if (i > 0) {
                params.topMargin = ArshowContextUtil.dp2px(9);
            }
            params.gravity = Gravity.RIGHT;

            textView.setText(data);
            // Each row gets its own copy, so a later row's top margin does not reach the first.
            linearLayout.addView(textView, new LinearLayout.LayoutParams(params));
        }
    }

    /**
     *
     * @param details
     * @param audioInTime
     * @param isReadAddInTopicDetails 控制是否需要念加
     * @return
     */
    public static String getTopicListenFormatText(List<String> details, double audioInTime, boolean isReadAddInTopicDetails) {

        // Null details gives null and an empty list gives an empty string.
        if (details == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();

        // Items ["12", "5", "3"] with neither sign constant in them, audioInTime 0.5, no add word
        // and TOPIC_IS_READ_BIT false build "[n1]12[p500][n1]5[p500][n1]3".
        for (int i = 0; i < details.size(); i++) {

            String topic = details.get(i);

            // 由于加号可以省略，或者用“加”代替，所以对于第一项
            // 不念加号或者减号
            if (i > 0) {
                // The minus test runs first, so an item holding both signs takes the subtract
                // branch. replace strips every copy of the sign. The subtract word is always
                // appended, while the add word depends on isReadAddInTopicDetails.
                if (topic.contains(StringConstant.STRING_MINUS)) {

                    String deleteMinus = topic.replace(StringConstant.STRING_MINUS, "");

                    // 念减
                    sb.append(StringConstant.STRING_SUBTRACT);

                    // [n2] or [n1] is chosen by the static TOPIC_IS_READ_BIT before every number,
                    // so changing it through setTopicProperty changes all later texts.
                    if(TOPIC_IS_READ_BIT){
                        sb.append("[n2]");
                    }else {
                        sb.append("[n1]");
                    }

                    sb.append(deleteMinus);

                } else {

                    // 加号可以省略，或者用“加”代替

                    if (topic.contains(StringConstant.STRING_PLUS)) {
                        topic = topic.replace(StringConstant.STRING_PLUS, "");
                    }

                    if (isReadAddInTopicDetails) {
                        // 念加
                        sb.append(StringConstant.STRING_ADD);
                    }

                    if(TOPIC_IS_READ_BIT){
                        sb.append("[n2]");
                    }else {
                        sb.append("[n1]");
                    }
                    sb.append(topic);
                }

                // 念时间间隔
                if (i < details.size() - 1) {
                    if (audioInTime > 0) {
                        // audioInTime is in seconds and becomes whole milliseconds by truncation:
                        // 0.5 gives [p500] and 0.0015 gives [p1]. Zero or negative adds no tag,
                        // and the last item never gets one.
                        sb.append("[p" + (long) (audioInTime * 1000) + "]");
                    }
                }

            } else {
                // The first item keeps any sign it has and gets no add or subtract word. It is
                // followed by a pause tag even when it is the only item, for example
                // "[n1]7[p500]".
                if(TOPIC_IS_READ_BIT){
                    sb.append("[n2]");
                }else {
                    sb.append("[n1]");
                }
                sb.append(topic);
                // 念时间间隔
                if (audioInTime > 0) {
                    sb.append("[p" + (long) (audioInTime * 1000) + "]");
                }
            }

        }

        return sb.toString();
    }

}
