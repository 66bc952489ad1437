/*
 * Holds one stored exam attempt: score, student id and name, start and end time, car type, subject
 * and time spent, each a String, plus a boxed Long id.
 */
package model;

import dao.AppDaoSession;

/**
 * Entity of table "EXAM_RESULT_MODEL", read and written by ExamResultModelDao.
 */
public class ExamResultModel {
    private Long id;
    /**
     * The score is text, so comparing two scores as Strings puts "100" before "90".
     */
    private String score;
    private String stuId;
    private String stuName;
    private String examStartTime;
    private String examEndTime;
    private String carType;
    private String subject;
    /**
     * spendTime and the two exam times are Strings too, so no duration is computed here from
     * examStartTime and examEndTime.
     */
    private String spendTime;

    /** Set by the DAO when the entity is attached to a session. */
    private transient AppDaoSession daoSession;

    /**
     * Leaves every field null, id included, until the setters fill them.
     */
    public ExamResultModel() {
    }

    /**
     * Eight String arguments follow id in field order, so swapping two of them, such as
     * examStartTime and examEndTime, still compiles.
     */
    public ExamResultModel(Long id, String score, String stuId, String stuName, String examStartTime, String examEndTime, String carType, String subject, String spendTime) {
        this.id = id;
        this.score = score;
        this.stuId = stuId;
        this.stuName = stuName;
        this.examStartTime = examStartTime;
        this.examEndTime = examEndTime;
        this.carType = carType;
        this.subject = subject;
        this.spendTime = spendTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(String examStartTime) {
        this.examStartTime = examStartTime;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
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

    public String getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
