/*
 * Holds the fixed data for a ten-question picture test and turns it into HomeworkBean objects.
 * Four parallel tables are indexed by question: the images shown, the number written under each
 * image, the images that form the answer, and the expected answer string. buildGraphicData walks
 * these tables once and stores the beans as a single inner list, which getGraphicData returns, so
 * buildGraphicData must be called first.
 */
package com.gardavo.zhuxinsuan.manager;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;

import java.util.ArrayList;
import java.util.List;

public class BasicsTestManager {

    public static final int ANSWER_TIME = 3;

    public static final int READY_TIME = 3;

    public static int MAXCOUNT;

    /**
     * Each question's text array lines up with its image array by index: image j shows the number
     * at position j.
     */
    public static final String[] graphPolygonTextFirst = new String[]{"1", "2", "3", "4"};

    public static final int[] graphPolygonFirst = new int[]{R.mipmap.star_orange,R.mipmap.star_blue,R.mipmap.star_pink,R.mipmap.star_green};

    /**
     * Answer images are taken from the question's own images. Here star_orange is "1" and
     * star_green is "4", and their numbers add up to 5, which is the value in answers[0].
     */
    public static final int[] graphPolygonAnswerFirst = new int[]{R.mipmap.star_orange,R.mipmap.star_green};

    public static final String[] graphPolygonTextSecond = new String[]{"4", "8", "1", "5"};

    public static final int[] graphPolygonSecond = new int[]{R.mipmap.star_orange,R.mipmap.triangle_orange,R.mipmap.oval_orange,R.mipmap.heptagon_orange};

    public static final int[] graphPolygonAnswerSecond = new int[]{R.mipmap.star_orange,R.mipmap.heptagon_orange};

    public static final String[] graphPolygonTextThirdly = new String[]{"9", "6", "3", "7"};

    public static final int[] graphPolygonThirdly = new int[]{R.mipmap.triangle_orange,R.mipmap.pentagon_orange,R.mipmap.square_green,R.mipmap.oval_pink};

    public static final int[] graphPolygonAnswerThirdly = new int[]{R.mipmap.square_green,R.mipmap.oval_pink};

    public static final String[] graphPolygonTextFourthly = new String[]{"6", "7", "5", "4", "9"};

    public static final int[] graphPolygonFourthly = new int[]{R.mipmap.anise_star_green,R.mipmap.pentagon_orange,R.mipmap.oval_pink,R.mipmap.star_orange,R.mipmap.heptagon_green};

    public static final int[] graphPolygonAnswerFourthly = new int[]{R.mipmap.pentagon_orange,R.mipmap.heptagon_green};

    public static final String[] graphPolygonTextFifth = new String[]{"1", "4", "8", "6", "9", "5"};

    public static final int[] graphPolygonFifth = new int[]{R.mipmap.anise_star_green,R.mipmap.pentagon_green,R.mipmap.oval_pink,R.mipmap.star_orange,R.mipmap.heptagon_green,R.mipmap.triangle_green};

    public static final int[] graphPolygonAnswerFifth = new int[]{R.mipmap.triangle_green,R.mipmap.oval_pink,R.mipmap.star_orange};

    public static final String[] graphFoodTextSixth = new String[]{"4", "3", "2", "1"};

    public static final int[] graphFoodSixth = new int[]{R.mipmap.xigua,R.mipmap.ningmeng,R.mipmap.xuegao,R.mipmap.xiaodangao};

    public static final int[] graphFoodAnswerSixth = new int[]{R.mipmap.xigua,R.mipmap.xuegao};

    public static final String[] graphFoodTextSeventh = new String[]{"2", "3", "1", "7", "6"};

    public static final int[] graphFoodSeventh = new int[]{R.mipmap.huotui,R.mipmap.shutiao,R.mipmap.juzi,R.mipmap.qingjiao,R.mipmap.mogu};

    public static final int[] graphFoodAnswerSeventh = new int[]{R.mipmap.shutiao,R.mipmap.qingjiao,R.mipmap.huotui};

    public static final String[] graphFoodTextEighth = new String[]{"2", "7", "8", "1", "3", "5"};

    public static final int[] graphFoodEighth = new int[]{R.mipmap.pijiu,R.mipmap.xiaodangao,R.mipmap.luobu,R.mipmap.pisa,R.mipmap.xuegao,R.mipmap.ningmeng};

    public static final int[] graphFoodAnswerEighth = new int[]{R.mipmap.pijiu,R.mipmap.xuegao,R.mipmap.ningmeng};

    public static final String[] graphFoodTextNinth = new String[]{"2", "7", "8", "4", "1", "9", "5", "5"};

    public static final int[] graphFoodNinth = new int[]{R.mipmap.xigua,R.mipmap.xiaodangao,R.mipmap.ningmeng,R.mipmap.huotui,R.mipmap.shutiao,R.mipmap.luobu,R.mipmap.xuegao,R.mipmap.qingjiao};

    public static final int[] graphFoodAnswerNinth = new int[]{R.mipmap.shutiao,R.mipmap.luobu,R.mipmap.xiaodangao};

    public static final String[] graphFoodTextTenth = new String[]{"2", "7", "8", "1", "3", "5", "5", "6"};

    public static final int[] graphFoodTenth = new int[]{R.mipmap.mogu,R.mipmap.qingjiao,R.mipmap.ningmeng,R.mipmap.huotui,R.mipmap.pisa,R.mipmap.pijiu,R.mipmap.luobu,R.mipmap.xigua};

    public static final int[] graphFoodAnswerTenth = new int[]{R.mipmap.qingjiao,R.mipmap.luobu,R.mipmap.xigua};

    /**
     * Row i of totalImages, totalValue and totalAnswer, together with answers[i], all describe
     * question i, so the four tables must keep the same order and the same length of ten.
     */
    public static final int[][] totalImages = new int[][]{
            graphPolygonFirst,graphPolygonSecond,graphPolygonThirdly,graphPolygonFourthly,graphPolygonFifth,graphFoodSixth,graphFoodSeventh,
            graphFoodEighth,graphFoodNinth,graphFoodTenth};

    public static final int[][] totalAnswer = new int[][]{
            graphPolygonAnswerFirst,graphPolygonAnswerSecond,graphPolygonAnswerThirdly,graphPolygonAnswerFourthly,graphPolygonAnswerFifth,graphFoodAnswerSixth,
            graphFoodAnswerSeventh,graphFoodAnswerEighth,graphFoodAnswerNinth,graphFoodAnswerTenth};

    public static final String[][] totalValue = new String[][]{
            graphPolygonTextFirst,graphPolygonTextSecond,graphPolygonTextThirdly,graphPolygonTextFourthly,graphPolygonTextFifth,graphFoodTextSixth,
            graphFoodTextSeventh,graphFoodTextEighth,graphFoodTextNinth,graphFoodTextTenth};

    /**
     * Expected answers stored as strings. For example, answers[1] = "9" is star_orange "4" plus
     * heptagon_orange "5" from the second question.
     */
    public static final String[] answers = new String[]{"5","9","10","16","19","6","12","10","17","18"};

    private static BasicsTestManager basicsTestManager;
    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * from both creating it.
     */
    public static BasicsTestManager getInstance(){
        if (basicsTestManager == null){
            synchronized (TopicManager.class){
                if (basicsTestManager == null){
                    basicsTestManager = new BasicsTestManager();
                }
            }
        }
        return basicsTestManager;
    }

    /**
     * Holds one outer entry that contains all ten questions; it is null until buildGraphicData
     * runs.
     */
    private List<List<TopicPostBean.HomeworkBean>> basicsTestTopic;

    /**
     * 构建图形数据
     */
    public void buildGraphicData() {

        // A new outer list is made on each call, so rebuilding replaces the earlier data instead
        // of adding to it.
        basicsTestTopic = new ArrayList<>();

        List<TopicPostBean.HomeworkBean> mHomeworkList = new ArrayList<>();
        for (int i = 0;i < totalImages.length;i++) {

            TopicPostBean.HomeworkBean homework = new TopicPostBean.HomeworkBean();
            homework.setAnswer(answers[i]);
            homework.setReply("");

            //添加题目内容
            List<Integer> itemList = new ArrayList<>();
            List<String> valueList = new ArrayList<>();

            int[] images = totalImages[i];
            String[] values = totalValue[i];
            int[] answerImages = totalAnswer[i];

            // The loop runs over the image count and reads values[j] at the same index, so each
            // text array must be at least as long as its image array.
            for(int j = 0;j < images.length;j++) {

                valueList.add(values[j]);
                itemList.add(images[j]);
            }

            // Questions 0 to 4 use shapes. From index 5 onward the questions use food pictures and
            // are flagged as big images.
            if(i >= 5) {
                homework.setBigImage(true);
            }

            homework.setTopic(valueList);
            homework.setImageResList(itemList);
            mHomeworkList.add(homework);
            // This is set after the add, but the list holds the same object, so the answer images
            // still appear there.
            homework.setAnswerImages(answerImages);
        }
        // All the questions go in as one group, so the outer list has a size of one.
        basicsTestTopic.add(mHomeworkList);
    }

    public List<List<TopicPostBean.HomeworkBean>> getGraphicData() {
        // Returns the stored list itself rather than a copy, or null if nothing has been built
        // yet.
        return basicsTestTopic;
    }
}
