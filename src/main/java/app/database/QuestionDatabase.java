/*
 * Loads exam questions and the column lists that group them, from two sources: a bundled SQLite
 * file queried directly through the static database handle, and greenDAO sessions reached through
 * SDApplication. openDatabase copies the bundled file into the databases folder on first use and
 * opens it. The raw-query methods call openDatabase whenever the handle is null, so closeDatabase
 * makes the next query reopen the file. takeQuestions and toQuestions turn greenDAO models into
 * Question objects. The cursor-based methods build Question objects directly, reading columns in a
 * fixed order.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.greendao.QuestionExplainModelDao;
import com.prironor.sdjk.greendao.QuestionFreeModelDao;
import com.prironor.sdjk.greendao.QuestionModelDao;
import com.prironor.sdjk.model.bean.Question;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.AppUtil;
import app.util.UiUtil;

import model.ExerciseItem;
import model.QuestionExplainModel;
import model.QuestionFreeModel;
import model.QuestionModel;

import app.log.LogUtil;

public class QuestionDatabase {
    /**
     * Used to resolve the database path and the raw resource when the database is opened.
     */
    public Context context;
    public DatabaseCopier databaseCopier = new DatabaseCopier();
    /**
     * Static, so every QuestionDatabase in the process shares one handle; closing it through one
     * instance closes it for all of them.
     */
    public static SQLiteDatabase database;

    public QuestionDatabase(Context context) {
        this.context = context;
    }

    /**
     * Nulls the handle after closing so that openDatabase sees it as unopened and opens the file
     * again; failures are only printed.
     */
    public void closeDatabase() {
        try {
            if (database != null && database.isOpen()) {
                database.close();
                database = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes up to r models from the front of the caller's list, removing each one through the
     * iterator, so the list shrinks and must support removal. With 5 models and r = 3, it returns
     * 3 questions and leaves 2 models in the list; with r equal to the size, the list ends empty.
     */
    public final List<Question> takeQuestions(List<QuestionModel> questionModels, int r) {
        String answerKeyword = "";
        List<Question> questions = new ArrayList<>();

        int i = 0;
        if (questionModels.size() <= 0) {
            return questions;
        }
        Iterator<QuestionModel> it = questionModels.iterator();
        while (it.hasNext() && i < r) {
            QuestionModel questionModel2 = it.next();

            // Reset for each model so that a null idYdt yields "" rather than the previous model's
            // value.
            answerKeyword = "";
            if (questionModel2.getIdYdt() != null) {
                answerKeyword = String.valueOf(questionModel2.getIdYdt());
            }

            // The arguments are positional. Constant "0" and "" values fill the fields that models
            // do not carry, and the empty string where the cursor-based methods pass multiple is
            // overwritten by setMultiple just below.
            Question question = new Question(String.valueOf(questionModel2.getQId()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getAnswer()),
                    questionModel2.getAnswerKeyword(),
                    questionModel2.getExplainGif(),
                    UiUtil.Companion.nullToEmpty(questionModel2.getExplainJq()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getExplainJs()),
                    questionModel2.getExplainMp3(),
                    questionModel2.getImage(),
                    questionModel2.getImageYdt(),
                    UiUtil.Companion.nullToEmpty(questionModel2.getIssue()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getOpts()),
                    questionModel2.getSkillKeyword(),
                    UiUtil.Companion.nullToEmpty(questionModel2.getTitleKeyword()),
                    questionModel2.getIssueMp3(),
                    questionModel2.getAnswerMp3(),
                    questionModel2.getExplainJsMp3(),
                    UiUtil.Companion.nullToEmpty(questionModel2.getSubject()),
                    String.valueOf(questionModel2.getQuestionType()),
                    "0",
                    "0",
                    "0",
                    "",
                    String.valueOf(questionModel2.getIsNew()),
                    "",
                    "", answerKeyword,
                    questionModel2.getDiffDegree(),
                    String.valueOf(questionModel2.getErrorRate()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getModel()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getColumnAll()));
            // A dash in the answer marks a multiple-choice question, so an answer such as "A-C"
            // gives "1". The answer was passed through nullToEmpty, so a null answer gives "0".
            if (question.getAnswer().contains("-")) {
                question.setMultiple("1");
            } else {
                question.setMultiple("0");
            }
            questions.add(question);
            // The model is removed only after its question is added, so each model is taken once.
            it.remove();
            i++;
        }

        return questions;
    }

    /**
     * Converts the same way as takeQuestions but reads by index and leaves the list untouched. r
     * must not exceed the list size, or get throws IndexOutOfBoundsException; an empty list
     * returns before the loop whatever r is.
     */
    public final List<Question> toQuestions(List<QuestionModel> questionModels, int r) {
        String answerKeyword = "";
        List<Question> questions = new ArrayList<>();
        if (questionModels.size() <= 0) {
            return questions;
        }
        for (int i = 0; i < r; i++) {
            QuestionModel questionModel2 = questionModels.get(i);

            answerKeyword = "";
            if (questionModel2.getIdYdt() != null) {
                answerKeyword = String.valueOf(questionModel2.getIdYdt());
            }

            Question question = new Question(String.valueOf(questionModel2.getQId()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getAnswer()),
                    questionModel2.getAnswerKeyword(),
                    questionModel2.getExplainGif(),
                    UiUtil.Companion.nullToEmpty(questionModel2.getExplainJq()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getExplainJs()),
                    questionModel2.getExplainMp3(),
                    questionModel2.getImage(),
                    questionModel2.getImageYdt(),
                    UiUtil.Companion.nullToEmpty(questionModel2.getIssue()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getOpts()),
                    questionModel2.getSkillKeyword(),
                    UiUtil.Companion.nullToEmpty(questionModel2.getTitleKeyword()),
                    questionModel2.getIssueMp3(),
                    questionModel2.getAnswerMp3(),
                    questionModel2.getExplainJsMp3(),
                    UiUtil.Companion.nullToEmpty(questionModel2.getSubject()),
                    String.valueOf(questionModel2.getQuestionType()),
                    "0",
                    "0",
                    "0",
                    "",
                    String.valueOf(questionModel2.getIsNew()),
                    "",
                    "", answerKeyword,
                    questionModel2.getDiffDegree(),
                    String.valueOf(questionModel2.getErrorRate()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getModel()),
                    UiUtil.Companion.nullToEmpty(questionModel2.getColumnAll()));
            if (question.getAnswer().contains("-")) {
                question.setMultiple("1");
            } else {
                question.setMultiple("0");
            }
            questions.add(question);
        }

        return questions;
    }

    /**
     * greenDAO lookup by explanation id; any exception is logged and turned into an empty list.
     */
    public List<QuestionExplainModel> queryExplains(int id) {
        try {
            return SDApplication.application.getQuestionBankDaoSession().getQuestionExplainModelDao().queryBuilder().where(QuestionExplainModelDao.Properties.Id.eq(id)).list();
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Opens once per process. The first call copies dp_base from raw resources if the file is
     * missing; later calls return at once while database is non-null.
     */
    public void openDatabase() {
        // If opening fails, database stays null, and each query method's own catch turns the
        // resulting exception into its empty or default result.
        try {
            if (database == null) {
                File databaseFile = context.getDatabasePath(AppUtil.INSTANCE.getDatabaseName());
                if (!databaseFile.exists()) {
                    databaseCopier.copyFromRawResource(context, AppUtil.INSTANCE.getDatabaseName(), R.raw.dp_base);
                }
                database = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, 0);
                // Sets the locale that the COLLATE LOCALIZED clauses in this class's queries use.
                database.setLocale(Locale.CHINESE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns columns whose model contains the given model and whose subject equals subject. They
     * are sorted by numeric sort and then interleaved by title in the loop below.
     */
    public List<ExerciseItem> queryColumnsOrdered(String model, String subject) {
        List<ExerciseItem> columns = new ArrayList<>();
        List<ExerciseItem> ordered = new ArrayList<>();
        if (database == null) {
            openDatabase();
        }
        try {
            // Logs a fixed sample statement, not the arguments; the real subject and model are
            // bound in the query below.
            Log.e("qtag", "SELECT column_id,title,subject,model,sort FROM question_column WHERE subject = k1_2 AND model like '%cart%' ORDER BY sort COLLATE LOCALIZED asc");
            // Wrapping model in % makes LIKE match any stored model containing it, while subject
            // must match exactly. The final order comes from the numeric Java sort below, not from
            // the SQL ORDER BY.
            Cursor rawQuery = database.rawQuery("SELECT column_id,title,subject,model,sort FROM question_column WHERE subject =? AND model like ?  ORDER BY sort COLLATE LOCALIZED asc", new String[]{subject, "%" + model + "%"});
            if (rawQuery != null) {
                while (rawQuery.moveToNext()) {
                    ExerciseItem exerciseItem = new ExerciseItem();
                    exerciseItem.setTitle(rawQuery.getString(1));
                    exerciseItem.setColumnId(rawQuery.getString(0));
                    exerciseItem.setSubject(rawQuery.getString(2));
                    exerciseItem.setModel(rawQuery.getString(3));
                    exerciseItem.setSort(rawQuery.getString(4));
                    columns.add(exerciseItem);
                }
                // compareBySortOrder parses sort as an int, so a non-numeric sort throws, and the
                // outer catch returns the still-empty ordered list.
                Collections.sort(columns, (it, it2) -> compareBySortOrder(it, it2));
                List<ExerciseItem> required = new ArrayList<>();
                List<ExerciseItem> optional = new ArrayList<>();
                List<ExerciseItem> others = new ArrayList<>();
                // Titles containing 必 go to required, titles containing 选 (but not 必) go to
                // optional, and every other title goes to others.
                for (Iterator it = columns.iterator(); it.hasNext(); ) {
                    ExerciseItem column = (ExerciseItem) it.next();
                    if (column.getTitle().contains("必")) {
                        required.add(column);
                    } else if (column.getTitle().contains("选")) {
                        optional.add(column);
                    } else {
                        others.add(column);
                    }
                }
                try {
                    int requiredIndex = 0;
                    int optionalIndex = 0;
                    int otherIndex = 0;
                    // 偶数位放“必”栏目，奇数位放“选”栏目，用完后以其余栏目补位
                    for (int slot = 0; slot < columns.size(); slot++) {
                        // Worked case: required R1, R2, R3, optional O1 and others X1 fill 5 slots
                        // as R1, O1, R2, X1, R3. Slot 3 falls back to X1 because optional is used
                        // up.
                        if (slot % 2 == 0) {
                            // With no 必 titles left, the slot takes one of the rest. The loop
                            // never runs past columns.size() slots.
                            if (requiredIndex < required.size()) {
                                ordered.add(required.get(requiredIndex));
                                requiredIndex++;
                                continue;
                            }
                            if (otherIndex >= others.size()) {
                                continue;
                            }
                            ordered.add(others.get(otherIndex));
                        } else if (optional.size() > 0) {
                            if (optionalIndex < optional.size()) {
                                ordered.add(optional.get(optionalIndex));
                                optionalIndex++;
                                continue;
                            }
                            if (otherIndex >= others.size()) {
                                continue;
                            }
                            ordered.add(others.get(otherIndex));
                        } else {
                            if (requiredIndex < required.size()) {
                                ordered.add(required.get(requiredIndex));
                                requiredIndex++;
                                continue;
                            }
                            if (otherIndex >= others.size()) {
                                continue;
                            }
                            ordered.add(others.get(otherIndex));
                        }
                        // otherIndex moves forward only here, which is reached only when an item
                        // from others was added.
                        otherIndex++;
                    }
                } catch (Exception e) {
                }
            }
            // Closed after the null check; if an exception is thrown earlier, the cursor is left
            // to the catch path.
            rawQuery.close();
            return ordered;
        } catch (Exception e2) {
            e2.printStackTrace();
            return ordered;
        }
    }

    /**
     * Runs the same query as queryColumnsOrdered but skips the interleaving, so the result is only
     * the numeric sort order; any failure leaves whatever rows were already collected.
     */
    public List<ExerciseItem> queryColumns(String model, String subject) {
        List<ExerciseItem> linkedList = new ArrayList<>();
        if (database == null) {
            openDatabase();
        }
        try {
            Cursor rawQuery = database.rawQuery("SELECT column_id,title,subject,model,sort FROM question_column WHERE subject =? AND model like ?  ORDER BY sort COLLATE LOCALIZED asc", new String[]{subject, "%" + model + "%"});
            if (rawQuery != null) {
                while (rawQuery.moveToNext()) {
                    ExerciseItem exerciseItem = new ExerciseItem();
                    exerciseItem.setTitle(rawQuery.getString(1));
                    exerciseItem.setColumnId(rawQuery.getString(0));
                    exerciseItem.setSubject(rawQuery.getString(2));
                    exerciseItem.setModel(rawQuery.getString(3));
                    exerciseItem.setSort(rawQuery.getString(4));
                    linkedList.add(exerciseItem);
                }
                Collections.sort(linkedList, (it, it2) -> compareByColumnOrder(it, it2));
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedList;
    }

    /**
     * Subtracts the parsed sort values, so "2" against "10" gives -8 and 2 comes first; a
     * non-numeric sort throws NumberFormatException.
     */
    public static int compareBySortOrder(ExerciseItem exerciseItem, ExerciseItem exerciseItem2) {
        return Integer.parseInt(exerciseItem.getSort()) - Integer.parseInt(exerciseItem2.getSort());
    }

    /**
     * Same computation as compareBySortOrder; used by queryColumns.
     */
    public static int compareByColumnOrder(ExerciseItem exerciseItem, ExerciseItem exerciseItem2) {
        return Integer.parseInt(exerciseItem.getSort()) - Integer.parseInt(exerciseItem2.getSort());
    }

    /**
     * Returns the free questions of that subject in ascending numeric sort, converted in full by
     * takeQuestions. Any failure returns an empty list.
     */
    public List<Question> queryFreeQuestions(String subject) {
        List<QuestionModel> arrayList = new ArrayList<>();
        List<Question> arrayList2 = new ArrayList<>();
        try {
            List<QuestionFreeModel> freeModels = SDApplication.application.getQuestionBankDaoSession().getQuestionFreeModelDao().queryBuilder().where(QuestionFreeModelDao.Properties.Subject.eq(subject)).list();
            // An empty freeSort is written back to the model as "-1", so unsorted entries come
            // first. For freeSort values "", "3" and "1", the order is -1, 1, 3.
            Collections.sort(freeModels, new Comparator<QuestionFreeModel>() {
                @Override
                public int compare(QuestionFreeModel questionFreeModel, QuestionFreeModel questionFreeModel2) {
                    if (TextUtils.isEmpty(questionFreeModel.getFreeSort())) {
                        questionFreeModel.setFreeSort("-1");
                    }
                    if (TextUtils.isEmpty(questionFreeModel2.getFreeSort())) {
                        questionFreeModel2.setFreeSort("-1");
                    }
                    if (Integer.parseInt(questionFreeModel.getFreeSort()) < Integer.parseInt(questionFreeModel2.getFreeSort())) {
                        return -1;
                    }
                    return Integer.parseInt(questionFreeModel.getFreeSort()) > Integer.parseInt(questionFreeModel2.getFreeSort()) ? 1 : 0;
                }
            });
            for (QuestionFreeModel questionFreeModel : freeModels) {
                arrayList.add(questionFreeModel.getQuestionModel());
            }
            // Passing the full size makes takeQuestions convert every model and empty the local
            // list.
            arrayList2 = takeQuestions(arrayList, arrayList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList2;
    }

    /**
     * columnId is a single column id, subject the exact subject and model part of model. Rows come
     * back in ascending number.
     */
    public List<Question> queryQuestionsByColumn(String columnId, String subject, String model) {
        List<Question> linkedList = new ArrayList<>();
        if (database == null) {
            openDatabase();
        }
        // Matches the id as one element of the comma-separated column_all: inside, first, last or
        // the only entry. For "3,12,7", ids 12, 3 and 7 match, but 1 and 2 do not.
        String selection = "(INSTR ( column_all,','||?||',')> 0 OR INSTR ( column_all,?||',' ) = 1 OR NULLIF(INSTR ( column_all,',' ||?), 0) = ( length( column_all ) - length( ',' || ?)) + 1 OR column_all = ?) AND model like ? AND subject =? ";
        // The cursor indexes in the constructor call below follow this array: 17 is question_type,
        // 18 is_new, 19 id_ydt and 23 column_all. Inserting a column here shifts all later
        // indexes.
        String[] strArr = new String[]{"id", "answer", "answerkeyword", "explain_gif", "explain_jq", "explain_js", "explain_mp3", "image", "image_ydt", "issue", "opts", "skillkeyword", "titlekeyword", "issuemp3", "answermp3", "explainjsmp3", "subject", "question_type", "is_new", "id_ydt", "diff_degree", "error_rate", "model", "column_all"};
        try {
            // Arguments follow the placeholders: the id five times, the model pattern, then the
            // subject.
            Cursor query = (selection == null || selection.equals("")) ? database.query("question_info", strArr, null, null, null, null, "number asc") : database.query("question_info", strArr, selection, new String[]{columnId, columnId, columnId, columnId, columnId, "%" + model + "%", subject}, null, null, "number asc");
            if (query != null) {
                while (query.moveToNext()) {
                    // Here multiple comes from question_type equal to "3", not from a dash in the
                    // answer as in the other methods.
                    String multiple = "3".equals(query.getString(17)) ? "1" : "0";
                    Question question = new Question(query.getString(0), UiUtil.Companion.nullToEmpty(query.getString(1)), UiUtil.Companion.nullToEmpty(query.getString(2)), UiUtil.Companion.nullToEmpty(query.getString(3)), UiUtil.Companion.nullToEmpty(query.getString(4)), UiUtil.Companion.nullToEmpty(query.getString(5)), UiUtil.Companion.nullToEmpty(query.getString(6)), UiUtil.Companion.nullToEmpty(query.getString(7)), UiUtil.Companion.nullToEmpty(query.getString(8)), UiUtil.Companion.nullToEmpty(query.getString(9)), UiUtil.Companion.nullToEmpty(query.getString(10)), UiUtil.Companion.nullToEmpty(query.getString(11)), UiUtil.Companion.nullToEmpty(query.getString(12)), UiUtil.Companion.nullToEmpty(query.getString(13)), UiUtil.Companion.nullToEmpty(query.getString(14)), UiUtil.Companion.nullToEmpty(query.getString(15)), UiUtil.Companion.nullToEmpty(query.getString(16)), UiUtil.Companion.nullToEmpty(query.getString(17)), "0", "0", "0", multiple, UiUtil.Companion.nullToEmpty(query.getString(18)), "", "", query.getString(19), UiUtil.Companion.nullToEmpty(query.getString(20)), UiUtil.Companion.nullToEmpty(query.getString(21)), UiUtil.Companion.nullToEmpty(query.getString(22)), UiUtil.Companion.nullToEmpty(query.getString(23)));
                    // Questions whose subject is "1" are kept only when they are not multiple, so
                    // for that subject type-3 questions are dropped; every other subject keeps all
                    // rows.
                    if (!"1".equals(question.getSubject())) {
                        linkedList.add(question);
                    } else if (multiple.equals("0")) {
                        linkedList.add(question);
                    }
                }
            }
            query.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedList;
    }

    /**
     * ids is a comma-separated list of question ids. The matching models are converted in full and
     * then reordered to follow ids, so "30,7,12" returns 30, 7, 12 whatever order the DAO returns.
     */
    public List<Question> queryQuestionsByIds(String ids) {
        List<Question> result = new ArrayList<>();
        if (database == null) {
            openDatabase();
        }
        try {
            List<QuestionModel> arrayList = new ArrayList<>();
            // Without a comma the whole string is treated as one id in the IN clause.
            if (ids.contains(",")) {
                arrayList = SDApplication.Companion.getInstance().getQuestionBankDaoSession().getQuestionModelDao().queryBuilder().where(QuestionModelDao.Properties.QId.in((Object[]) ids.split(","))).list();
            } else {
                arrayList = SDApplication.Companion.getInstance().getQuestionBankDaoSession().getQuestionModelDao().queryBuilder().where(QuestionModelDao.Properties.QId.in(ids)).list();
            }
            result = toQuestions(arrayList, arrayList.size());
            // A non-numeric entry in ids throws while the comparator is built, before any sorting,
            // so result is returned in the order toQuestions produced.
            Collections.sort(result, new QuestionIdComparator(ids.split(",")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 自定义比较器类
    public class QuestionIdComparator implements Comparator<Question> {
        /**
         * Maps each requested id to its position in the list; for a duplicated id, the last
         * position wins.
         */
        public final Map<Long, Integer> indexMap = new HashMap<>();

        public QuestionIdComparator(String[] idArr) {
            for (int i = 0; i < idArr.length; i++) {
                indexMap.put(Long.parseLong(idArr[i].trim()), i);
            }
        }

        @Override
        public int compare(Question q1, Question q2) {
            // Both ids must parse as longs; a question whose id is missing from the map gets a
            // null index.
            Integer index1 = indexMap.get(Long.parseLong(q1.getId()));
            Integer index2 = indexMap.get(Long.parseLong(q2.getId()));

            // 如果两个 ID 都在 idArr 中，按 idArr 的顺序排序
            if (index1 != null && index2 != null) {
                return index1 - index2;
            }
            // 如果只有一个 ID 在 idArr 中，则该 ID 排在前面
            else if (index1 != null) {
                return -1;
            } else if (index2 != null) {
                return 1;
            } else {
                // 如果都不在指定列表中，按自然顺序排序
                return (int) (Long.parseLong(q1.getId()) - Long.parseLong(q2.getId()));
            }
        }
    }

    /**
     * 获取精选题目
     */
    public List<Question> queryCategoryQuestions(String category, String gs, String kemu) {
        // Called unconditionally because openDatabase returns at once when the handle is already
        // open.
        List<Question> questions = new ArrayList<>();
        openDatabase();

        // 使用 JOIN id_ydt 筛选同源题目中 id 最大的一条
        String sql = "SELECT id, answer, answerkeyword,explain_gif, explain_jq, explain_js, explain_mp3,image,image_ydt,issue,opts,skillkeyword,titlekeyword,issuemp3, answermp3, explainjsmp3, subject, question_type,is_new, id_ydt, diff_degree, error_rate, model, column_all " +
                "FROM question_info AS q JOIN(SELECT  id_ydt as ydt, MAX( id ) as mid FROM question_info AS a JOIN (SELECT question_id as qid FROM t_app_question_category AS c  WHERE c.kemu = " + kemu + " AND c.category = " + category + " AND c.gs = ? ORDER BY c.sort_order + 0 ASC) AS t on a.id_ydt = qid GROUP BY id_ydt) AS q2 ON q.id_ydt = q2.ydt AND q.id = q2.mid " +
                "ORDER BY number";
        try {
            Cursor cursor = database.rawQuery(sql, new String[]{gs});
            // moveToFirst is false for an empty result, so the do-while body runs only when a row
            // exists.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // As in takeQuestions, a dash in the answer marks the question as multiple.
                    String multiple = cursor.getString(1).contains("-") ? "1" : "0";

                    questions.add(new Question(
                            cursor.getString(0),
                            UiUtil.Companion.nullToEmpty(cursor.getString(1)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(2)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(3)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(4)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(5)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(6)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(7)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(8)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(9)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(10)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(11)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(12)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(13)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(14)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(15)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(16)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(17)),
                            "0",
                            "0",
                            "0",
                            multiple,
                            UiUtil.Companion.nullToEmpty(cursor.getString(18)),
                            "",
                            "",
                            cursor.getString(19),
                            UiUtil.Companion.nullToEmpty(cursor.getString(20)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(21)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(22)),
                            UiUtil.Companion.nullToEmpty(cursor.getString(23))
                    ));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return questions;
    }


    /**
     * Returns version_num from the first row of question_version, or "0" when the table is empty
     * or the query fails; try-with-resources closes the cursor.
     */
    public String queryVersion() {
        if (database == null) {
            openDatabase();
        }
        try {
            String[] strArr = new String[]{"version_num"};
            try (Cursor query = database.query("question_version", strArr, null, null, null, null, null)) {
                if (query != null && query.moveToFirst()) {
                    return query.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }
}
