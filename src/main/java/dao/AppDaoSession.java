/*
 * Builds this session's eight greenDAO DAOs from a master's config map and registers each under
 * its entity class, so the inherited generic operations can find the DAO for an entity's class.
 * Every config is given the identity scope type passed in, so with the Session type each session
 * keeps its own cache of loaded entities, apart from other sessions of the same master. clear
 * empties those caches, and the getters return the DAOs made here.
 */
package dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao;
import com.prironor.sdjk.greendao.ExamResultModelDao;
import com.prironor.sdjk.greendao.ExamRuleModelDao;
import com.prironor.sdjk.greendao.QuestionCategoryModelDao;
import com.prironor.sdjk.greendao.QuestionColumnModelDao;
import com.prironor.sdjk.greendao.QuestionExplainModelDao;
import com.prironor.sdjk.greendao.QuestionFreeModelDao;
import com.prironor.sdjk.greendao.QuestionModelDao;

import db.ExamRuleModel;
import db.QuestionCategoryModel;
import model.CollectOrErrorQuestionModel;
import model.ExamResultModel;
import model.QuestionColumnModel;
import model.QuestionExplainModel;
import model.QuestionFreeModel;
import model.QuestionModel;

/**
 * The session of both databases: it builds all eight DAOs over one database, each with its own copy
 * of the master's config.
 */
public class AppDaoSession extends AbstractDaoSession {

    /**
     * The configs hold the identity scopes; clear reaches each DAO's cache through them.
     */
    private final DaoConfig collectOrErrorQuestionModelDaoConfig;
    private final DaoConfig examResultModelDaoConfig;
    private final DaoConfig examRuleModelDaoConfig;
    private final DaoConfig questionCategoryModelDaoConfig;
    private final DaoConfig questionColumnModelDaoConfig;
    private final DaoConfig questionExplainModelDaoConfig;
    private final DaoConfig questionFreeModelDaoConfig;
    private final DaoConfig questionModelDaoConfig;

    /**
     * One DAO per entity, each built from the matching config above and owned by this session.
     */
    private final CollectOrErrorQuestionModelDao collectOrErrorQuestionModelDao;
    private final ExamResultModelDao examResultModelDao;
    private final ExamRuleModelDao examRuleModelDao;
    private final QuestionCategoryModelDao questionCategoryModelDao;
    private final QuestionColumnModelDao questionColumnModelDao;
    private final QuestionExplainModelDao questionExplainModelDao;
    private final QuestionFreeModelDao questionFreeModelDao;
    private final QuestionModelDao questionModelDao;

    /**
     * daoConfigMap needs an entry for each of the eight DAO classes; for a missing one get returns
     * null and the clone call throws a NullPointerException. AppDaoMaster passes
     * IdentityScopeType.Session unless newSession is given another type.
     */
    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // initIdentityScope is called on the clone, so the scope is set on this session's own
        // config object and the entry in the master's map is left as it was.
        collectOrErrorQuestionModelDaoConfig = daoConfigMap.get(CollectOrErrorQuestionModelDao.class).clone();
        collectOrErrorQuestionModelDaoConfig.initIdentityScope(type);

        examResultModelDaoConfig = daoConfigMap.get(ExamResultModelDao.class).clone();
        examResultModelDaoConfig.initIdentityScope(type);

        examRuleModelDaoConfig = daoConfigMap.get(ExamRuleModelDao.class).clone();
        examRuleModelDaoConfig.initIdentityScope(type);

        questionCategoryModelDaoConfig = daoConfigMap.get(QuestionCategoryModelDao.class).clone();
        questionCategoryModelDaoConfig.initIdentityScope(type);

        questionColumnModelDaoConfig = daoConfigMap.get(QuestionColumnModelDao.class).clone();
        questionColumnModelDaoConfig.initIdentityScope(type);

        questionExplainModelDaoConfig = daoConfigMap.get(QuestionExplainModelDao.class).clone();
        questionExplainModelDaoConfig.initIdentityScope(type);

        questionFreeModelDaoConfig = daoConfigMap.get(QuestionFreeModelDao.class).clone();
        questionFreeModelDaoConfig.initIdentityScope(type);

        questionModelDaoConfig = daoConfigMap.get(QuestionModelDao.class).clone();
        questionModelDaoConfig.initIdentityScope(type);

        // The DAOs are made only after all eight configs have their scope, and each takes this
        // session as its owner.
        collectOrErrorQuestionModelDao = new CollectOrErrorQuestionModelDao(collectOrErrorQuestionModelDaoConfig, this);
        examResultModelDao = new ExamResultModelDao(examResultModelDaoConfig, this);
        examRuleModelDao = new ExamRuleModelDao(examRuleModelDaoConfig, this);
        questionCategoryModelDao = new QuestionCategoryModelDao(questionCategoryModelDaoConfig, this);
        questionColumnModelDao = new QuestionColumnModelDao(questionColumnModelDaoConfig, this);
        questionExplainModelDao = new QuestionExplainModelDao(questionExplainModelDaoConfig, this);
        questionFreeModelDao = new QuestionFreeModelDao(questionFreeModelDaoConfig, this);
        questionModelDao = new QuestionModelDao(questionModelDaoConfig, this);

        // Keyed by entity class: a generic call such as insert(entity) looks the DAO up from the
        // object's class, so an object of a class not registered here has no DAO in this session.
        registerDao(CollectOrErrorQuestionModel.class, collectOrErrorQuestionModelDao);
        registerDao(ExamResultModel.class, examResultModelDao);
        registerDao(ExamRuleModel.class, examRuleModelDao);
        registerDao(QuestionCategoryModel.class, questionCategoryModelDao);
        registerDao(QuestionColumnModel.class, questionColumnModelDao);
        registerDao(QuestionExplainModel.class, questionExplainModelDao);
        registerDao(QuestionFreeModel.class, questionFreeModelDao);
        registerDao(QuestionModel.class, questionModelDao);
    }

    /**
     * Empties every DAO's cache, so later loads read rows again instead of returning objects
     * already held; the DAOs stay usable afterwards.
     */
    public void clear() {
        collectOrErrorQuestionModelDaoConfig.clearIdentityScope();
        examResultModelDaoConfig.clearIdentityScope();
        examRuleModelDaoConfig.clearIdentityScope();
        questionCategoryModelDaoConfig.clearIdentityScope();
        questionColumnModelDaoConfig.clearIdentityScope();
        questionExplainModelDaoConfig.clearIdentityScope();
        questionFreeModelDaoConfig.clearIdentityScope();
        questionModelDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for as long as the session lives.
     */
    public CollectOrErrorQuestionModelDao getCollectOrErrorQuestionModelDao() {
        return collectOrErrorQuestionModelDao;
    }

    public ExamResultModelDao getExamResultModelDao() {
        return examResultModelDao;
    }

    public ExamRuleModelDao getExamRuleModelDao() {
        return examRuleModelDao;
    }

    public QuestionCategoryModelDao getQuestionCategoryModelDao() {
        return questionCategoryModelDao;
    }

    public QuestionColumnModelDao getQuestionColumnModelDao() {
        return questionColumnModelDao;
    }

    public QuestionExplainModelDao getQuestionExplainModelDao() {
        return questionExplainModelDao;
    }

    public QuestionFreeModelDao getQuestionFreeModelDao() {
        return questionFreeModelDao;
    }

    public QuestionModelDao getQuestionModelDao() {
        return questionModelDao;
    }
}
