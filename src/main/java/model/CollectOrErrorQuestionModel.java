/*
 * Holds one stored record for a question marked as collected or as an error, tied to a user by
 * userId. The collect and error marks are separate String fields with separate Long timestamps, so
 * one record can hold both marks at once. Every field can be null.
 */
package model;

import dao.AppDaoSession;

/**
 * Entity of table "COLLECT_OR_ERROR_QUESTION_MODEL", read and written by CollectOrErrorQuestionModelDao.
 */
public class CollectOrErrorQuestionModel {
    /**
     * A boxed Long, so a record built with the no-argument constructor has a null id.
     */
    private Long id;
    private String questionIssue;
    private String questionId;
    /**
     * Both marks are Strings, so their values are whatever text callers store; nothing here turns
     * them into booleans.
     */
    private String questionIsCollect;
    private String questionIsError;
    private String questionKm;
    private String questionCarType;
    /**
     * Boxed Longs, so either timestamp can stay null while the other is set.
     */
    private Long timeStampError;
    private Long timeStampCollect;
    private String userId;

    /** Set by the DAO when the entity is attached to a session. */
    private transient AppDaoSession daoSession;

    /**
     * Leaves every field null; the fields are then filled through the setters.
     */
    public CollectOrErrorQuestionModel() {
    }

    /**
     * Arguments are assigned by position in field order. Seven are Strings, so swapping two of
     * them, such as questionIsCollect and questionIsError, still compiles.
     */
    public CollectOrErrorQuestionModel(Long id, String questionIssue, String questionId, String questionIsCollect, String questionIsError, String questionKm, String questionCarType, Long timeStampError, Long timeStampCollect, String userId) {
        this.id = id;
        this.questionIssue = questionIssue;
        this.questionId = questionId;
        this.questionIsCollect = questionIsCollect;
        this.questionIsError = questionIsError;
        this.questionKm = questionKm;
        this.questionCarType = questionCarType;
        this.timeStampError = timeStampError;
        this.timeStampCollect = timeStampCollect;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionIssue() {
        return questionIssue;
    }

    public void setQuestionIssue(String questionIssue) {
        this.questionIssue = questionIssue;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionIsCollect() {
        return questionIsCollect;
    }

    public void setQuestionIsCollect(String questionIsCollect) {
        this.questionIsCollect = questionIsCollect;
    }

    public String getQuestionIsError() {
        return questionIsError;
    }

    public void setQuestionIsError(String questionIsError) {
        this.questionIsError = questionIsError;
    }

    public String getQuestionKm() {
        return questionKm;
    }

    public void setQuestionKm(String questionKm) {
        this.questionKm = questionKm;
    }

    public String getQuestionCarType() {
        return questionCarType;
    }

    public void setQuestionCarType(String questionCarType) {
        this.questionCarType = questionCarType;
    }

    public Long getTimeStampError() {
        return timeStampError;
    }

    public void setTimeStampError(Long timeStampError) {
        this.timeStampError = timeStampError;
    }

    public Long getTimeStampCollect() {
        return timeStampCollect;
    }

    public void setTimeStampCollect(Long timeStampCollect) {
        this.timeStampCollect = timeStampCollect;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
