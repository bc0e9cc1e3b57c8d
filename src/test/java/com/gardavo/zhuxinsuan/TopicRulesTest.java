/*
 * Checks TopicManager's static helpers and its singleton on plain data: how a list of terms
 * becomes the marked-up text for speech, and how buildTopicGroup numbers groups and topics, counts
 * replies and finds unanswered topics. Both the singleton's groups and the static read flag
 * outlive a single test, so tearDown resets them.
 */
package com.gardavo.zhuxinsuan;

import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the drill loop rests on: question formatting for speech, group building, answer marking. */
@RunWith(RobolectricTestRunner.class)
public class TopicRulesTest {

    @After
    public void tearDown() {
        // Runs after every test so the groups built by one test are not seen by the next.
        TopicManager.getInstance().clear();
        // listeningTextReadsSignsAndPauses sets this static flag to true; resetting it keeps later
        // tests on the [n1] form.
        TopicManager.TOPIC_IS_READ_BIT = false;
    }

    @Test
    public void listeningTextReadsSignsAndPauses() {
        List<String> terms = Arrays.asList("12", "-5", "+3");
        // An interval of 0.5 gives a [p500] tag before each sign word, so the interval is taken in
        // seconds and written in milliseconds.
        assertEquals("[n1]12[p500]减[n1]5[p500]加[n1]3", TopicManager.getTopicListenFormatText(terms, 0.5, true));
        // With a zero interval and false, no pause tags appear and the plus of +3 is dropped
        // instead of spoken.
        assertEquals("[n1]12减[n1]5[n1]3", TopicManager.getTopicListenFormatText(terms, 0, false));
        TopicManager.TOPIC_IS_READ_BIT = true;
        // With the flag set the number tag becomes [n2], and 1.2345 seconds is written as [p1234],
        // a whole number of milliseconds.
        assertEquals("[n2]12[p1234]减[n2]5", TopicManager.getTopicListenFormatText(Arrays.asList("12", "-5"), 1.2345, false));
        // A null term list yields null, not an empty string.
        assertNull(TopicManager.getTopicListenFormatText(null, 1, true));
    }

    @Test
    public void groupsNumberTopicsAndCountAnswers() {
        List<TopicPostBean.HomeworkBean> first = Arrays.asList(topic("3", "3"), topic("5", "4"), topic("7", ""));
        List<TopicPostBean.HomeworkBean> second = Arrays.asList(topic("1.5", "1.50"), topic("-2", "-2"), topic("9", "x"));
        List<List<TopicPostBean.HomeworkBean>> groups = new ArrayList<>();
        groups.add(first);
        groups.add(second);
        TopicManager.getInstance().buildTopicGroup(groups);

        assertEquals(2, TopicManager.getInstance().getGroupCount());
        // Group ids count from 1, so the second group's id is 2.
        assertEquals(2, TopicManager.getInstance().getTopicGroups().get(1).getGroupId());
        // Topics are numbered from 1 within their own group, so the third topic of the second
        // group gets 3.
        assertEquals(3, second.get(2).getNumber());
        // an empty reply is not counted; 5≠4 and 9≠"x" are wrong; 1.5 = 1.50 and -2 = -2 are right
        assertArrayEquals(new int[]{2, 5}, TopicManager.getInstance().getNumbers());

        // Once the first topic is marked answered, the first unanswered topic is the second one of
        // the first group.
        first.get(0).setAlreadyAnswer(true);
        assertEquals(first.get(1), TopicManager.getNotAnswerTopic().get(0));
        assertTrue(TopicManager.getInstance().hasTopicNotAnswer());
    }

    /**
     * Every topic gets the same terms; only the answer and the reply vary, since the marking
     * compares those two.
     */
    private static TopicPostBean.HomeworkBean topic(String answer, String reply) {
        TopicPostBean.HomeworkBean bean = new TopicPostBean.HomeworkBean();
        bean.setTopic(Arrays.asList("1", "2"));
        bean.setAnswer(answer);
        bean.setReply(reply);
        return bean;
    }
}
