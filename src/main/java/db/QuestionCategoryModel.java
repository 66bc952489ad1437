/*
 * One question category row: a question id together with gs, kemu, category, cityId and sortOrder.
 * Every field but the id is a String, so sorting these objects by sortOrder in code compares text,
 * where "10" comes before "9".
 */
package db;

import dao.AppDaoSession;

/**
 * Entity of table "t_app_question_category", read and written by QuestionCategoryModelDao.
 */
public class QuestionCategoryModel {
    /**
     * A boxed Long, so the id may be null.
     */
    private Long qId;
    private String gs;
    private String kemu;
    private String category;
    private String cityId;
    private String sortOrder;

    /** Set by the DAO when the entity is attached to a session. */
    private transient AppDaoSession daoSession;

    /**
     * The only constructor takes all six values; daoSession stays null until setDaoSession is
     * called.
     */
    public QuestionCategoryModel(Long qId, String gs, String kemu, String category, String cityId, String sortOrder) {
        this.qId = qId;
        this.gs = gs;
        this.kemu = kemu;
        this.category = category;
        this.cityId = cityId;
        this.sortOrder = sortOrder;
    }

    public Long getQId() {
        return qId;
    }

    public void setQId(Long qId) {
        this.qId = qId;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getKemu() {
        return kemu;
    }

    public void setKemu(String kemu) {
        this.kemu = kemu;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
