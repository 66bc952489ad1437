/*
 * Exercises the generated DAO session against two databases. The first is the user's encrypted
 * database, opened through EncryptedOpenHelper. The second is the question bank, copied from a raw
 * resource by DatabaseCopier and opened through AppOpenHelper. The write tests insert, update and
 * load rows, then read them back through a newly built session so the values come from the file.
 * The bank tests check row counts per DAO and a few known rows, including the to-one link from a
 * free question to its question.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.prironor.sdjk.R;
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao;
import com.prironor.sdjk.greendao.ExamResultModelDao;
import com.prironor.sdjk.greendao.QuestionExplainModelDao;
import com.prironor.sdjk.greendao.QuestionFreeModelDao;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.database.DatabaseCopier;
import model.CollectOrErrorQuestionModel;
import model.ExamResultModel;
import model.QuestionExplainModel;
import model.QuestionFreeModel;
import model.QuestionModel;

/**
 * A plain Application replaces the app's own, so each test opens its databases itself through the
 * helpers below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDaoSessionTest {
    /**
     * File name of the copied bank in the app's databases folder; the copier and the open helper
     * both use it.
     */
    private static final String BANK = "sd_db_20231120.db";

    private final Context context = RuntimeEnvironment.getApplication();

    /** The user's database, opened as SDApplication opens it. */
    private AppDaoSession userSession() {
        // Each call builds a new master and session on the same file, so two calls do not share
        // cached entities.
        return new AppDaoMaster(new EncryptedOpenHelper(context, "sd-encrypt.db")
                .getEncryptedWritableDb("YOUR_DB_PASSWORD")).newSession();
    }

    /** The question bank, copied from the raw resource and opened as SDApplication does. */
    private AppDaoSession bankSession() {
        // Copying runs on every call, and the bank is opened only after the file is in place.
        new DatabaseCopier().copyFromRawResource(context, BANK, R.raw.dp_base);
        return new AppDaoMaster(new AppDaoMaster.AppOpenHelper(context, BANK).getWritableDatabase()).newSession();
    }

    @Test
    public void collectedAndWrongRowIsWrittenUpdatedAndReadBack() {
        CollectOrErrorQuestionModelDao dao = userSession().getCollectOrErrorQuestionModelDao();
        // A null id lets the DAO assign one on insert. The row starts as not collected ("0") and
        // wrong ("1"), with subject "4", car type cart and an error time, as the reads below
        // check.
        CollectOrErrorQuestionModel row = new CollectOrErrorQuestionModel(null, "雨天应当怎样行驶？", "21", "0", "1",
                "4", "cart", 1700000000000L, null, "open-1");
        dao.insert(row);
        // insert writes the generated key back into the entity.
        assertNotNull(row.getId());

        row.setQuestionIsCollect("1");
        row.setTimeStampCollect(1700000001000L);
        dao.update(row);

        // a fresh session reads the row from the file, not from the identity scope
        List<CollectOrErrorQuestionModel> rows = userSession().getCollectOrErrorQuestionModelDao().queryBuilder()
                .where(CollectOrErrorQuestionModelDao.Properties.QuestionId.eq("21"),
                        CollectOrErrorQuestionModelDao.Properties.UserId.eq("open-1")).list();
        // The update must not have added a second row.
        assertEquals(1, rows.size());
        CollectOrErrorQuestionModel read = rows.get(0);
        assertEquals(row.getId(), read.getId());
        assertEquals("雨天应当怎样行驶？", read.getQuestionIssue());
        assertEquals("1", read.getQuestionIsCollect());
        assertEquals("1", read.getQuestionIsError());
        assertEquals("4", read.getQuestionKm());
        assertEquals("cart", read.getQuestionCarType());
        assertEquals(Long.valueOf(1700000000000L), read.getTimeStampError());
        assertEquals(Long.valueOf(1700000001000L), read.getTimeStampCollect());
    }

    @Test
    public void examResultIsWrittenAndReadBack() {
        ExamResultModelDao dao = userSession().getExamResultModelDao();
        ExamResultModel first = new ExamResultModel(null, "92", "union-1", "学员", "2023-11-20 10:00:00",
                "2023-11-20 10:40:00", "小车", "科目一", "40分0秒");
        // A row built with the no-argument constructor and only two fields set must still insert.
        ExamResultModel second = new ExamResultModel();
        second.setScore("98");
        second.setSubject("科目四");
        long firstId = dao.insert(first);
        long secondId = dao.insert(second);
        // Keys are assigned in increasing order, so the second insert's key is the larger.
        assertTrue(secondId > firstId);

        ExamResultModel read = userSession().getExamResultModelDao().load(firstId);
        assertEquals("92", read.getScore());
        assertEquals("union-1", read.getStuId());
        assertEquals("学员", read.getStuName());
        assertEquals("2023-11-20 10:00:00", read.getExamStartTime());
        assertEquals("2023-11-20 10:40:00", read.getExamEndTime());
        assertEquals("小车", read.getCarType());
        assertEquals("科目一", read.getSubject());
        assertEquals("40分0秒", read.getSpendTime());
        List<ExamResultModel> fourth = userSession().getExamResultModelDao().queryBuilder()
                .where(ExamResultModelDao.Properties.Subject.eq("科目四")).list();
        assertEquals(1, fourth.size());
        assertEquals("98", fourth.get(0).getScore());
    }

    @Test
    public void questionBankIsCopiedIntoAFreshDatabasesFolder() {
        // getDatabasePath gives the path the copier must write to. Removing that folder first
        // checks that the copier creates it.
        File file = context.getDatabasePath(BANK);
        File folder = file.getParentFile();
        if (folder.exists()) {
            for (File f : folder.listFiles()) {
                f.delete();
            }
            folder.delete();
        }
        new DatabaseCopier().copyFromRawResource(context, BANK, R.raw.dp_base);
        assertTrue(file.length() > 0);
    }

    @Test
    public void everyDaoReadsTheShippedBank() {
        AppDaoSession session = bankSession();
        // Exact counts tie this test to the shipped dp_base resource. The question and category
        // tables are only checked against a lower bound.
        assertTrue(session.getQuestionModelDao().loadAll().size() >= 19);
        assertEquals(14, session.getQuestionColumnModelDao().loadAll().size());
        assertEquals(5, session.getQuestionFreeModelDao().loadAll().size());
        assertEquals(4, session.getQuestionExplainModelDao().loadAll().size());
        assertTrue(session.getQuestionCategoryModelDao().loadAll().size() > 0);
        assertEquals(8, session.getExamRuleModelDao().loadAll().size());
    }

    @Test
    public void bankRowsResolveThroughTheirDaos() {
        AppDaoSession session = bankSession();
        QuestionModel question = session.getQuestionModelDao().load(25L);
        assertEquals("4", question.getSubject());
        assertEquals(Integer.valueOf(3), question.getQuestionType());
        // Only the dash in the answer is checked, not its exact content.
        assertTrue(question.getAnswer().contains("-"));

        // a free question leads to its question through the to-one relation
        List<QuestionFreeModel> free = session.getQuestionFreeModelDao().queryBuilder()
                .where(QuestionFreeModelDao.Properties.Subject.eq("4")).list();
        assertEquals(2, free.size());
        for (QuestionFreeModel model : free) {
            // getQuestionModel resolves the relation through the session, so each free row's qId
            // must equal its question's.
            assertEquals(model.getQId(), model.getQuestionModel().getQId());
        }

        List<QuestionExplainModel> explains = session.getQuestionExplainModelDao().queryBuilder()
                .where(QuestionExplainModelDao.Properties.Id.eq(1021)).list();
        // Two explain rows share id 1021, so Id does not pick out a single row in that table.
        assertEquals(2, explains.size());
    }
}
