/*
 * Stores ExamResultModel objects in one SQLite table through greenDAO, keyed by a Long
 * autoincrement _id. Nine columns share one layout across Properties, createTable, the two
 * bindValues methods and the two readEntity methods. Apart from the id, every field, including the
 * score and the times, is a TEXT column and a Java String. An insert with a null id lets SQLite
 * assign the row id, which updateKeyAfterInsert writes back into the entity, and attachEntity
 * hands each entity passed to it this DAO's session.
 */
package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dao.AppDaoSession;
import model.ExamResultModel;

/**
  *  考试结果对应的dao类
 * DAO for table "EXAM_RESULT_MODEL".
*/
public class ExamResultModelDao extends AbstractDao<ExamResultModel, Long> {

    /**
     * The name is repeated as a literal in createTable and dropTable, so changing it means editing
     * those as well.
     */
    public static final String TABLENAME = "EXAM_RESULT_MODEL";

    /**
     * Properties of entity ExamResultModel.
    */
    public static class Properties {
        /**
         * Each position here is the binding index minus one and the amount added to readEntity's
         * offset. For example, SpendTime at 8 binds at index 9 and is read from offset + 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Score is a String in a TEXT column, so ordering by it in SQL compares text rather than
         * numbers: "9" sorts after "10".
         */
        public final static Property Score = new Property(1, String.class, "score", false, "SCORE");
        public final static Property StuId = new Property(2, String.class, "stuId", false, "STU_ID");
        public final static Property StuName = new Property(3, String.class, "stuName", false, "STU_NAME");
        /**
         * The start and end times are strings as well, and SpendTime is its own stored string;
         * nothing in this DAO works one out from the others.
         */
        public final static Property ExamStartTime = new Property(4, String.class, "examStartTime", false, "EXAM_START_TIME");
        public final static Property ExamEndTime = new Property(5, String.class, "examEndTime", false, "EXAM_END_TIME");
        public final static Property CarType = new Property(6, String.class, "carType", false, "CAR_TYPE");
        public final static Property Subject = new Property(7, String.class, "subject", false, "SUBJECT");
        public final static Property SpendTime = new Property(8, String.class, "spendTime", false, "SPEND_TIME");
    }

    /**
     * attachEntity sets this session on each entity it attaches.
     */
    public AppDaoSession daoSession;

    /**
     * The session is passed to AbstractDao and also kept in daoSession for attachEntity.
     */
    public ExamResultModelDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so an existing table is left as it is instead of
        // the statement failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, both bind methods and the
        // argument order in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RESULT_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCORE\" TEXT," + // 1: score
                "\"STU_ID\" TEXT," + // 2: stuId
                "\"STU_NAME\" TEXT," + // 3: stuName
                "\"EXAM_START_TIME\" TEXT," + // 4: examStartTime
                "\"EXAM_END_TIME\" TEXT," + // 5: examEndTime
                "\"CAR_TYPE\" TEXT," + // 6: carType
                "\"SUBJECT\" TEXT," + // 7: subject
                "\"SPEND_TIME\" TEXT);"); // 8: spendTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RESULT_MODEL\"";
        db.execSQL(sql);
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, ExamResultModel entity) {
        // Only non-null fields are bound below. Clearing first turns every skipped parameter into
        // NULL instead of leaving a value from an earlier entity bound on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL and SQLite picks a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(2, score);
        }
 
        String stuId = entity.getStuId();
        if (stuId != null) {
            stmt.bindString(3, stuId);
        }
 
        String stuName = entity.getStuName();
        if (stuName != null) {
            stmt.bindString(4, stuName);
        }
 
        String examStartTime = entity.getExamStartTime();
        if (examStartTime != null) {
            stmt.bindString(5, examStartTime);
        }
 
        String examEndTime = entity.getExamEndTime();
        if (examEndTime != null) {
            stmt.bindString(6, examEndTime);
        }
 
        String carType = entity.getCarType();
        if (carType != null) {
            stmt.bindString(7, carType);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(8, subject);
        }
 
        String spendTime = entity.getSpendTime();
        if (spendTime != null) {
            stmt.bindString(9, spendTime);
        }
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, ExamResultModel entity) {
        // This mirrors the DatabaseStatement form for SQLiteStatement, and the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(2, score);
        }
 
        String stuId = entity.getStuId();
        if (stuId != null) {
            stmt.bindString(3, stuId);
        }
 
        String stuName = entity.getStuName();
        if (stuName != null) {
            stmt.bindString(4, stuName);
        }
 
        String examStartTime = entity.getExamStartTime();
        if (examStartTime != null) {
            stmt.bindString(5, examStartTime);
        }
 
        String examEndTime = entity.getExamEndTime();
        if (examEndTime != null) {
            stmt.bindString(6, examEndTime);
        }
 
        String carType = entity.getCarType();
        if (carType != null) {
            stmt.bindString(7, carType);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(8, subject);
        }
 
        String spendTime = entity.getSpendTime();
        if (spendTime != null) {
            stmt.bindString(9, spendTime);
        }
    }

    /** Gives an attached entity the session. */
    @Override
    public final void attachEntity(ExamResultModel entity) {
        // Runs the base attach first, then sets the session from daoSession on the entity.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** Reads the key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull so that a NULL _id yields a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row. */
    @Override
    public ExamResultModel readEntity(Cursor cursor, int offset) {
        // The arguments are read from offset + 0 through offset + 8 in column order, each through
        // isNull so that a NULL column becomes a null field. With offset 0, this reads a row made
        // of this table's columns alone.
        ExamResultModel entity = new ExamResultModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // score
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stuId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stuName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examStartTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // examEndTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // carType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subject
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // spendTime
        );
        return entity;
    }
    
    /** Stores the inserted row id as the entity's key. */
    @Override
    public final Long updateKeyAfterInsert(ExamResultModel entity, long rowId) {
        // The new row id is both set on the entity and returned as the key, so the two agree after
        // the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key. */
    @Override
    public Long getKey(ExamResultModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same offsets and null
     * checks as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ExamResultModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScore(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStuId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStuName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamStartTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExamEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCarType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubject(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpendTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public boolean hasKey(ExamResultModel entity) {
        // True only once id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Returning true lets existing entities be updated in place through the three-argument
     * readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
