/*
 * Maps ExamRuleModel objects to the t_app_exam_rule table through greenDAO, using the entity's int
 * id as an Integer key in the ID column. Most columns are primitive ints that are always bound
 * with bindLong and read with getInt without null checks; only carType and subject are nullable
 * strings. Rows are keyed by the id the entity already carries rather than by a row id that SQLite
 * chooses, so updateKeyAfterInsert returns that id and hasKey always reports a key.
 */
package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dao.AppDaoSession;
import db.ExamRuleModel;

/**
 * 考试规则对应的dao层
 * DAO for table "t_app_exam_rule".
 */
public class ExamRuleModelDao extends AbstractDao<ExamRuleModel, Integer> {

    /**
     * Several column names differ from their property names: for example, carType is stored in
     * column gs and subject in kemu. SQL written by hand must use the column names.
     */
    public static final String TABLENAME = "t_app_exam_rule";

    /**
     * Properties of entity ExamRuleModel.
     */
    public static class Properties {
        /**
         * Id is a primitive int, so it can never be null, which is why hasKey returns true without
         * any check.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
        public final static Property CarType = new Property(1, String.class, "carType", false, "gs");
        public final static Property Subject = new Property(2, String.class, "subject", false, "kemu");
        public final static Property ChapterId = new Property(3, int.class, "chapterId", false, "chapter_id");
        public final static Property TotalCount = new Property(4, int.class, "totalCount", false, "total_count");
        public final static Property JudgeCount = new Property(5, int.class, "judgeCount", false, "judge_count");
        public final static Property ChoiceCount = new Property(6, int.class, "choiceCount", false, "choice_count");
        public final static Property MultipleChoiceCount = new Property(7, int.class, "multipleChoiceCount", false, "multiple_choice_count");
        public final static Property DifficultCount = new Property(8, int.class, "difficultCount", false, "difficult_count");
        public final static Property CityId = new Property(9, int.class, "cityId", false, "city_id");
    }


    /**
     * The session is handed only to AbstractDao, and this DAO keeps no field of its own for it.
     */
    public ExamRuleModelDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, ExamRuleModel entity) {
        // Clearing resets the two string parameters to NULL whenever carType or subject is null
        // below; the int parameters are overwritten on every call anyway.
        stmt.clearBindings();
        // The id is always bound, so an insert writes the entity's own id into ID instead of
        // letting the database choose one.
        stmt.bindLong(1, entity.getId());

        String carType = entity.getCarType();
        if (carType != null) {
            stmt.bindString(2, carType);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
        // Each int widens to long for bindLong, and every one of these columns is always given a
        // value, zero included.
        stmt.bindLong(4, entity.getChapterId());
        stmt.bindLong(5, entity.getTotalCount());
        stmt.bindLong(6, entity.getJudgeCount());
        stmt.bindLong(7, entity.getChoiceCount());
        stmt.bindLong(8, entity.getMultipleChoiceCount());
        stmt.bindLong(9, entity.getDifficultCount());
        stmt.bindLong(10, entity.getCityId());
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, ExamRuleModel entity) {
        stmt.clearBindings();
        // This mirrors the DatabaseStatement form for SQLiteStatement, and the two must stay identical.
        stmt.bindLong(1, entity.getId());

        String carType = entity.getCarType();
        if (carType != null) {
            stmt.bindString(2, carType);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
        stmt.bindLong(4, entity.getChapterId());
        stmt.bindLong(5, entity.getTotalCount());
        stmt.bindLong(6, entity.getJudgeCount());
        stmt.bindLong(7, entity.getChoiceCount());
        stmt.bindLong(8, entity.getMultipleChoiceCount());
        stmt.bindLong(9, entity.getDifficultCount());
        stmt.bindLong(10, entity.getCityId());
    }

    /** Reads the key from the cursor row. */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // There is no isNull check here; the key is read straight as an int, to match the
        // primitive id.
        return cursor.getInt(offset + 0);
    }

    /** Builds an entity from the cursor row. */
    @Override
    public ExamRuleModel readEntity(Cursor cursor, int offset) {
        // Only positions 1 and 2 are null-checked; the id and the seven other int columns are read
        // directly with getInt.
        ExamRuleModel entity = new ExamRuleModel(
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subject
                cursor.getInt(offset + 3), // chapterId
                cursor.getInt(offset + 4), // totalCount
                cursor.getInt(offset + 5), // judgeCount
                cursor.getInt(offset + 6), // choiceCount
                cursor.getInt(offset + 7), // multipleChoiceCount
                cursor.getInt(offset + 8), // difficultCount
                cursor.getInt(offset + 9) // cityId
        );
        return entity;
    }

    /** The key is the entity's own id, not the row id. */
    @Override
    public final Integer updateKeyAfterInsert(ExamRuleModel entity, long rowId) {
        // rowId is ignored because the key is the id that bindValues already wrote at parameter 1.
        return entity.getId();
    }

    /** Returns the entity's key. */
    @Override
    public Integer getKey(ExamRuleModel entity) {
        // A null entity returns a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, ExamRuleModel entity, int offset) {
        // Refills an existing entity using the same order and checks as the constructing
        // readEntity, so the int fields again skip null checks.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCarType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapterId(cursor.getInt(offset + 3));
        entity.setTotalCount(cursor.getInt(offset + 4));
        entity.setJudgeCount(cursor.getInt(offset + 5));
        entity.setChoiceCount(cursor.getInt(offset + 6));
        entity.setMultipleChoiceCount(cursor.getInt(offset + 7));
        entity.setDifficultCount(cursor.getInt(offset + 8));
        entity.setCityId(cursor.getInt(offset + 9));
    }

    @Override
    public boolean hasKey(ExamRuleModel entity) {
        // Always true, because the primitive int id can never be missing.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
