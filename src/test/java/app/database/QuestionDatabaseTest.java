/*
 * Runs the QuestionDatabase queries against the question bank shipped as a raw resource. Before
 * each test, the bank is copied to a file and opened through AppDaoMaster, but only if the
 * application has no session yet; the session is then stored on SDApplication. Each test gets its
 * own QuestionDatabase, which is closed afterwards. The assertions pin down the ordering and
 * filtering rules: column sort order, required and optional interleaving, question number order,
 * the dropping of multiple choice, the order of given ids, and the newest question per source.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.model.bean.Question;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dao.AppDaoMaster;
import model.ExerciseItem;

@RunWith(RobolectricTestRunner.class)
public class QuestionDatabaseTest {
    private QuestionDatabase db;

    @Before
    public void openBank() {
        SDApplication app = (SDApplication) RuntimeEnvironment.getApplication();
        // The session lives on the application, so the copy and open are skipped when an earlier
        // setup already stored one.
        if (app.getQuestionBankDaoSession() == null) {
            // as SDApplication.onCreate does
            SDApplication.application = app;
            new DatabaseCopier().copyFromRawResource(app, "sd_db_20231120.db", R.raw.dp_base);
            app.setQuestionBankDaoSession(new AppDaoMaster(new AppDaoMaster.AppOpenHelper(app, "sd_db_20231120.db")
                    .getWritableDatabase()).newSession());
        }
        db = new QuestionDatabase(app);
    }

    @After
    public void closeBank() {
        // Runs after every test, so no QuestionDatabase outlives its test.
        db.closeDatabase();
    }

    private static List<String> titles(List<ExerciseItem> items) {
        List<String> out = new ArrayList<>();
        for (ExerciseItem item : items) {
            out.add(item.getTitle());
        }
        return out;
    }

    private static List<String> ids(List<Question> questions) {
        List<String> out = new ArrayList<>();
        for (Question q : questions) {
            out.add(q.getId());
        }
        return out;
    }

    @Test
    public void columnsComeInNumericSortOrderForTheCarType() {
        // Column sets differ by car type: for the same second argument, mtc has one column more
        // than cart.
        assertEquals(List.of("道路通行规定", "交通信号", "安全行车常识"), titles(db.queryColumns("cart", "k1_3")));
        assertEquals(List.of("道路通行规定", "交通信号", "摩托车专项", "安全行车常识"), titles(db.queryColumns("mtc", "k1_3")));
        assertEquals(List.of("安全驾驶行为", "恶劣条件驾驶", "紧急情况处置"), titles(db.queryColumns("truck", "k4_3")));
    }

    @Test
    public void orderedColumnsInterleaveRequiredAndOptionalThenTheRest() {
        // Titles with 必 and with 选 alternate, and an empty slot takes the remaining titles. Here
        // 必一, 选一 and 必二 come first; the next optional slot has no 选 left and takes 易错题; then 必三
        // follows.
        assertEquals(List.of("必考题一", "选考题一", "必考题二", "易错题", "必考题三"),
                titles(db.queryColumnsOrdered("cart", "k1_2")));
        // With one of each, the result is just the pair in order.
        assertEquals(List.of("必考题", "选考题"), titles(db.queryColumnsOrdered("bus", "k4_2")));
        // with no 必 and no 选 titles every slot takes the rest, in sort order
        assertEquals(List.of("道路通行规定", "交通信号", "安全行车常识"), titles(db.queryColumnsOrdered("cart", "k1_3")));
    }

    @Test
    public void questionsOfAColumnFollowNumberAndDropSubjectOneMultipleChoice() {
        // 101 holds 1, 2, 5 (multiple choice) and 7 (bus only)
        assertEquals(List.of("2", "1"), ids(db.queryQuestionsByColumn("101", "1", "cart")));
        // 2 comes before 1, so the order follows a stored number rather than the id. Bus adds 7,
        // and 5 is gone for both types.
        assertEquals(List.of("2", "1", "7"), ids(db.queryQuestionsByColumn("101", "1", "bus")));
        // a column id matches whole elements of column_all only
        assertEquals(List.of(), ids(db.queryQuestionsByColumn("10", "1", "cart")));
        // subject 4 keeps its multiple choice questions
        List<Question> four = db.queryQuestionsByColumn("403", "4", "cart");
        // Unlike subject 1, subject 4 returns its multiple choice questions.
        assertEquals(List.of("25", "26"), ids(four));
        assertEquals("1", four.get(0).isMultiple());
    }

    @Test
    public void questionsByIdsKeepTheGivenOrder() {
        // Results follow the order of the comma list, not id order.
        assertEquals(List.of("23", "1", "21"), ids(db.queryQuestionsByIds("23,1,21")));
        // 9 has NULL title keyword and technique columns
        assertEquals(List.of("9"), ids(db.queryQuestionsByIds("9")));
        // A NULL title keyword reads back as an empty string, not null.
        assertEquals("", db.queryQuestionsByIds("9").get(0).getTitleKeyword());
        List<Question> multi = db.queryQuestionsByIds("25,3");
        assertEquals("1", multi.get(0).isMultiple());
        // isMultiple is the text "1" or "0", and it follows each question in the given order.
        assertEquals("0", multi.get(1).isMultiple());
    }

    @Test
    public void freeQuestionsFollowTheirSortWithEmptyFirst() {
        // Per the test's name, 4 leads because its sort is empty, and 1 and 3 follow by sort.
        assertEquals(List.of("4", "1", "3"), ids(db.queryFreeQuestions("1")));
        assertEquals(List.of("21", "23"), ids(db.queryFreeQuestions("4")));
    }

    @Test
    public void categoryQuestionsTakeTheNewestOfEachSourceInNumberOrder() {
        // 3 and 10 share a source question: 10 is the newer
        assertEquals(List.of("1", "9", "10"), ids(db.queryCategoryQuestions("1", "cart", "1")));
        // Only the newer of two questions sharing a source is kept, so 3 is missing.
        assertEquals(List.of("27"), ids(db.queryCategoryQuestions("1", "mtc", "4")));
    }

    @Test
    public void explanationsAndVersionAreRead() {
        assertEquals(2, db.queryExplains(1021).size());
        // An id with no explanations gives an empty list.
        assertEquals(0, db.queryExplains(2).size());
        assertEquals("20231120", db.queryVersion());
    }
}
