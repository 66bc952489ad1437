package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao;
import com.prironor.sdjk.greendao.ExamResultModelDao;
import com.prironor.sdjk.greendao.ExamRuleModelDao;
import com.prironor.sdjk.greendao.QuestionCategoryModelDao;
import com.prironor.sdjk.greendao.QuestionColumnModelDao;
import com.prironor.sdjk.greendao.QuestionExplainModelDao;
import com.prironor.sdjk.greendao.QuestionFreeModelDao;
import com.prironor.sdjk.greendao.QuestionModelDao;

/**
 * Master of schema version {@value #SCHEMA_VERSION}: registers the eight DAOs and makes sessions.
 * greenDAO creates only the user's two tables (collected/wrong questions, exam results); the
 * question tables come with the copied question bank.
 */
public class AppDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the user's tables in the given database. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CollectOrErrorQuestionModelDao.createTable(db, ifNotExists);
        ExamResultModelDao.createTable(db, ifNotExists);
    }

    /** Drops the user's tables; the question tables are left alone. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CollectOrErrorQuestionModelDao.dropTable(db, ifExists);
        ExamResultModelDao.dropTable(db, ifExists);
    }

    public AppDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CollectOrErrorQuestionModelDao.class);
        registerDaoClass(ExamResultModelDao.class);
        registerDaoClass(ExamRuleModelDao.class);
        registerDaoClass(QuestionCategoryModelDao.class);
        registerDaoClass(QuestionColumnModelDao.class);
        registerDaoClass(QuestionExplainModelDao.class);
        registerDaoClass(QuestionFreeModelDao.class);
        registerDaoClass(QuestionModelDao.class);
    }

    public AppDaoSession newSession() {
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens a database of this schema. A new database gets the user's tables; they are created only
     * if not there, since a copied question bank may hold them already.
     */
    public static class AppOpenHelper extends DatabaseOpenHelper {
        public AppOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, true);
        }
    }
}
