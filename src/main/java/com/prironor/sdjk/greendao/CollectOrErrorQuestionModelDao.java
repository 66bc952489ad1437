/*
 * Maps CollectOrErrorQuestionModel objects to rows of one SQLite table through greenDAO's
 * AbstractDao, with a Long key held in the autoincrement _id column. The Properties positions, the
 * CREATE TABLE column order, the two bindValues methods and the two readEntity methods all share
 * one ten-column layout, so a value bound at one slot is read back from the same slot. On insert,
 * a null id leaves _id unbound, SQLite chooses the row id, and updateKeyAfterInsert copies that id
 * into the entity. Entities passed to attachEntity receive the session this DAO was built with.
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
import model.CollectOrErrorQuestionModel;

/**
  *  收藏的题目dao类
 * DAO for table "COLLECT_OR_ERROR_QUESTION_MODEL".
*/
public class CollectOrErrorQuestionModelDao extends AbstractDao<CollectOrErrorQuestionModel, Long> {

    /**
     * The same name is written out again as a quoted literal in createTable and dropTable, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "COLLECT_OR_ERROR_QUESTION_MODEL";

    /**
     * Properties of entity CollectOrErrorQuestionModel.
    */
    public static class Properties {
        /**
         * The first argument is the column position. Binding uses position plus one, and cursor
         * reads use offset plus position. For example, UserId at 9 is bound at index 10 and read
         * at offset + 9. Moving a property means changing createTable, both bind methods and readEntity in
         * step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every property after Id passes false as its key flag, so only _id identifies a row.
         */
        public final static Property QuestionIssue = new Property(1, String.class, "questionIssue", false, "QUESTION_ISSUE");
        public final static Property QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionIsCollect = new Property(3, String.class, "questionIsCollect", false, "QUESTION_IS_COLLECT");
        public final static Property QuestionIsError = new Property(4, String.class, "questionIsError", false, "QUESTION_IS_ERROR");
        public final static Property QuestionKm = new Property(5, String.class, "questionKm", false, "QUESTION_KM");
        public final static Property QuestionCarType = new Property(6, String.class, "questionCarType", false, "QUESTION_CAR_TYPE");
        /**
         * The two time stamps are the only non-key Long columns: they are INTEGER in the table,
         * bound with bindLong and read with getLong, while every other non-key column is TEXT and
         * a String.
         */
        public final static Property TimeStampError = new Property(7, Long.class, "timeStampError", false, "TIME_STAMP_ERROR");
        public final static Property TimeStampCollect = new Property(8, Long.class, "timeStampCollect", false, "TIME_STAMP_COLLECT");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
    }

    /**
     * Kept so that attachEntity can hand this session to every entity it attaches.
     */
    public AppDaoSession daoSession;

    /**
     * The session goes both to AbstractDao and into the public daoSession field, because
     * attachEntity reads it from that field.
     */
    public CollectOrErrorQuestionModelDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used by the Properties ordinals, the bind
        // indexes and readEntity. A column inserted in the middle shifts every column after it.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_OR_ERROR_QUESTION_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTION_ISSUE\" TEXT," + // 1: questionIssue
                "\"QUESTION_ID\" TEXT," + // 2: questionId
                "\"QUESTION_IS_COLLECT\" TEXT," + // 3: questionIsCollect
                "\"QUESTION_IS_ERROR\" TEXT," + // 4: questionIsError
                "\"QUESTION_KM\" TEXT," + // 5: questionKm
                "\"QUESTION_CAR_TYPE\" TEXT," + // 6: questionCarType
                "\"TIME_STAMP_ERROR\" INTEGER," + // 7: timeStampError
                "\"TIME_STAMP_COLLECT\" INTEGER," + // 8: timeStampCollect
                "\"USER_ID\" TEXT);"); // 9: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that isn't there makes execSQL throw; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_OR_ERROR_QUESTION_MODEL\"";
        db.execSQL(sql);
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, CollectOrErrorQuestionModel entity) {
        // Only non-null fields are bound below, and the statement can be reused for the next
        // entity. Clearing first resets every parameter to NULL, so a null field is written as
        // NULL and does not keep an earlier value. For example, if the previous entity had userId
        // "a" and this one has null, index 10 would still hold "a" without the clear.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL. On insert, the INTEGER PRIMARY KEY AUTOINCREMENT
        // column then gets a new row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionIssue = entity.getQuestionIssue();
        if (questionIssue != null) {
            stmt.bindString(2, questionIssue);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
 
        String questionIsCollect = entity.getQuestionIsCollect();
        if (questionIsCollect != null) {
            stmt.bindString(4, questionIsCollect);
        }
 
        String questionIsError = entity.getQuestionIsError();
        if (questionIsError != null) {
            stmt.bindString(5, questionIsError);
        }
 
        String questionKm = entity.getQuestionKm();
        if (questionKm != null) {
            stmt.bindString(6, questionKm);
        }
 
        String questionCarType = entity.getQuestionCarType();
        if (questionCarType != null) {
            stmt.bindString(7, questionCarType);
        }
 
        // The time stamps are boxed Longs, so a missing time is stored as NULL and can be told
        // apart from a real value of 0.
        Long timeStampError = entity.getTimeStampError();
        if (timeStampError != null) {
            stmt.bindLong(8, timeStampError);
        }
 
        Long timeStampCollect = entity.getTimeStampCollect();
        if (timeStampCollect != null) {
            stmt.bindLong(9, timeStampCollect);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, CollectOrErrorQuestionModel entity) {
        // These are the same bindings as the DatabaseStatement form, for the platform SQLiteStatement. Both methods must
        // change together, or rows will differ by statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionIssue = entity.getQuestionIssue();
        if (questionIssue != null) {
            stmt.bindString(2, questionIssue);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
 
        String questionIsCollect = entity.getQuestionIsCollect();
        if (questionIsCollect != null) {
            stmt.bindString(4, questionIsCollect);
        }
 
        String questionIsError = entity.getQuestionIsError();
        if (questionIsError != null) {
            stmt.bindString(5, questionIsError);
        }
 
        String questionKm = entity.getQuestionKm();
        if (questionKm != null) {
            stmt.bindString(6, questionKm);
        }
 
        String questionCarType = entity.getQuestionCarType();
        if (questionCarType != null) {
            stmt.bindString(7, questionCarType);
        }
 
        Long timeStampError = entity.getTimeStampError();
        if (timeStampError != null) {
            stmt.bindLong(8, timeStampError);
        }
 
        Long timeStampCollect = entity.getTimeStampCollect();
        if (timeStampCollect != null) {
            stmt.bindLong(9, timeStampCollect);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
    }

    /** Gives an attached entity the session. */
    @Override
    public final void attachEntity(CollectOrErrorQuestionModel entity) {
        // The base attach runs first, and then the session held in daoSession is set on the
        // entity.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** Reads the key from the cursor row. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL _id gives a null key rather than 0. A null key is
        // also what getKey and hasKey report for an entity that has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds an entity from the cursor row. */
    @Override
    public CollectOrErrorQuestionModel readEntity(Cursor cursor, int offset) {
        // Each argument reads one column at offset plus its position, and checks isNull first so
        // that SQL NULL becomes a Java null. The offset lets the same code read these columns when
        // they don't start at column 0: with offset 10, the id is read from column 10 and userId
        // from column 19.
        CollectOrErrorQuestionModel entity = new CollectOrErrorQuestionModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionIssue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionIsCollect
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // questionIsError
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // questionKm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // questionCarType
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // timeStampError
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // timeStampCollect
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // userId
        );
        return entity;
    }
    
    /** Stores the inserted row id as the entity's key. */
    @Override
    public final Long updateKeyAfterInsert(CollectOrErrorQuestionModel entity, long rowId) {
        // rowId is the value SQLite gave the new row, which for the autoincrement _id column is
        // the stored _id. Writing it back gives the entity the key that later updates and deletes
        // by key need.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key. */
    @Override
    public Long getKey(CollectOrErrorQuestionModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Refills an existing entity in place, using the same positions and null checks as the
     * constructing readEntity. Each setter overwrites the old value, and a NULL column overwrites
     * it with null.
     */
    @Override
    public void readEntity(Cursor cursor, CollectOrErrorQuestionModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionIssue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionIsCollect(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionIsError(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestionKm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestionCarType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimeStampError(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTimeStampCollect(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public boolean hasKey(CollectOrErrorQuestionModel entity) {
        // An entity with a null id reports no key. After an insert, updateKeyAfterInsert has set
        // the id, so this becomes true.
        return entity.getId() != null;
    }

    /**
     * Returning true allows existing entities to be refreshed in place, which the three-argument
     * readEntity serves.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
