/*
 * Row of the question_free table that points, through qId, at one full QuestionModel. The DAO
 * passes in a session through setDaoSession, and getQuestionModel uses that session's
 * QuestionModelDao to load the question. It then caches the question together with the key it was
 * loaded for. Calling getQuestionModel on a row that has no session throws DaoException.
 */
package model;

import dao.AppDaoSession;

import org.greenrobot.greendao.DaoException;

import com.prironor.sdjk.greendao.QuestionModelDao;

/**
 * Entity of table "question_free", read and written by QuestionFreeModelDao.
 */
public class QuestionFreeModel {
    private Long qId;
    private String subject;
    private String freeSort;

    /** Set by the DAO when the entity is attached to a session. */
    private transient AppDaoSession daoSession;

    private QuestionModel questionModel;
    /**
     * Key that the cached questionModel was loaded for. It is compared with qId, so after setQId
     * the next getQuestionModel loads again.
     */
    private transient Long questionModel__resolvedKey;

    public QuestionFreeModel(Long qId, String subject, String freeSort) {
        this.qId = qId;
        this.subject = subject;
        this.freeSort = freeSort;
    }

    public Long getQId() {
        return qId;
    }

    public void setQId(Long qId) {
        this.qId = qId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFreeSort() {
        return freeSort;
    }

    public void setFreeSort(String freeSort) {
        this.freeSort = freeSort;
    }

    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-one relation: the question whose id is qId, loaded once per key. */
    public QuestionModel getQuestionModel() {
        Long key = this.qId;
        // With a null qId the resolved key stays null after loading, so every call goes back to
        // the DAO.
        if (questionModel__resolvedKey == null || !questionModel__resolvedKey.equals(key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionModelDao targetDao = daoSession.getQuestionModelDao();
            QuestionModel questionModelNew = targetDao.load(key);
            // The load runs outside the lock and only the two field writes run inside it, so the
            // cached question and its key change together.
            synchronized (this) {
                questionModel = questionModelNew;
                questionModel__resolvedKey = key;
            }
        }
        return questionModel;
    }
}
