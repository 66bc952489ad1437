/*
 * Holds one exam rule row in ten fields: a car type and subject, a chapter and city id, and
 * question counts in total and by kind. Values come in through the all-field constructor and can
 * be changed through the setters. The class does not relate the counts to each other, so
 * totalCount is kept as given rather than summed from judgeCount, choiceCount and
 * multipleChoiceCount.
 */
package db;

/**
 * Entity of table "t_app_exam_rule", read and written by ExamRuleModelDao.
 */
public class ExamRuleModel {
    /**
     * Eight of the ten fields are int and cannot be null; carType and subject are the only ones
     * that can.
     */
    private int id;
    private String carType;
    private String subject;
    private int chapterId;
    private int totalCount;
    private int judgeCount;
    private int choiceCount;
    private int multipleChoiceCount;
    private int difficultCount;
    private int cityId;

    /**
     * Arguments are assigned by position in field order, and seven ints follow the two Strings.
     * Swapping two counts, such as judgeCount and choiceCount, therefore still compiles.
     */
    public ExamRuleModel(int id, String carType, String subject, int chapterId, int totalCount, int judgeCount, int choiceCount, int multipleChoiceCount, int difficultCount, int cityId) {
        this.id = id;
        this.carType = carType;
        this.subject = subject;
        this.chapterId = chapterId;
        this.totalCount = totalCount;
        this.judgeCount = judgeCount;
        this.choiceCount = choiceCount;
        this.multipleChoiceCount = multipleChoiceCount;
        this.difficultCount = difficultCount;
        this.cityId = cityId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getJudgeCount() {
        return judgeCount;
    }

    public void setJudgeCount(int judgeCount) {
        this.judgeCount = judgeCount;
    }

    public int getChoiceCount() {
        return choiceCount;
    }

    public void setChoiceCount(int choiceCount) {
        this.choiceCount = choiceCount;
    }

    public int getMultipleChoiceCount() {
        return multipleChoiceCount;
    }

    public void setMultipleChoiceCount(int multipleChoiceCount) {
        this.multipleChoiceCount = multipleChoiceCount;
    }

    public int getDifficultCount() {
        return difficultCount;
    }

    public void setDifficultCount(int difficultCount) {
        this.difficultCount = difficultCount;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
