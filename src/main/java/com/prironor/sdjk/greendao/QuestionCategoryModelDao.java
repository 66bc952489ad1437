/*
 * Maps QuestionCategoryModel objects to the t_app_question_category table through greenDAO without
 * a key: the key type is Void, the key methods return null, and hasKey returns false. The six
 * columns are bound and read in the same order by Properties, both bindValues methods and both
 * readEntity methods. Each field is skipped on bind when it is null and null-checked on read.
 * Properties marks question_id as a plain column, so it does not serve as a key.
 */
package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dao.AppDaoSession;
import db.QuestionCategoryModel;

/**
 * DAO for table "t_app_question_category".
 */
public class QuestionCategoryModelDao extends AbstractDao<QuestionCategoryModel, Void> {

    public static final String TABLENAME = "t_app_question_category";

    /**
     * Properties of entity QuestionCategoryModel.
     */
    public static class Properties {
        /**
         * The false flag marks QId as not the primary key, even though its column is question_id;
         * no property of this entity is a key.
         */
        public final static Property QId = new Property(0, Long.class, "qId", false, "question_id");
        public final static Property Gs = new Property(1, String.class, "gs", false, "GS");
        public final static Property Kemu = new Property(2, String.class, "kemu", false, "KEMU");
        public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
        /**
         * CityId and SortOrder are Strings bound with bindString, unlike QId, which is a Long
         * bound with bindLong.
         */
        public final static Property CityId = new Property(4, String.class, "cityId", false, "city_id");
        public final static Property SortOrder = new Property(5, String.class, "sortOrder", false, "sort_order");
    }

    /**
     * Read by attachEntity to give each attached entity this session.
     */
    public AppDaoSession daoSession;

    /**
     * The session goes to AbstractDao and is also kept in daoSession for attachEntity.
     */
    public QuestionCategoryModelDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, QuestionCategoryModel entity) {
        // Clearing leaves NULL in every parameter whose field is null below, instead of the value
        // last bound for another entity.
        stmt.clearBindings();

        // qId is a boxed Long, so it may be null, and then it is stored as NULL.
        Long qId = entity.getQId();
        if (qId != null) {
            stmt.bindLong(1, qId);
        }

        String gs = entity.getGs();
        if (gs != null) {
            stmt.bindString(2, gs);
        }

        String kemu = entity.getKemu();
        if (kemu != null) {
            stmt.bindString(3, kemu);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }

        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(5, cityId);
        }

        String sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindString(6, sortOrder);
        }
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, QuestionCategoryModel entity) {
        // This mirrors the DatabaseStatement form for SQLiteStatement, and the two must stay identical.
        stmt.clearBindings();

        Long qId = entity.getQId();
        if (qId != null) {
            stmt.bindLong(1, qId);
        }

        String gs = entity.getGs();
        if (gs != null) {
            stmt.bindString(2, gs);
        }

        String kemu = entity.getKemu();
        if (kemu != null) {
            stmt.bindString(3, kemu);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }

        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(5, cityId);
        }

        String sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindString(6, sortOrder);
        }
    }

    /** Gives an attached entity the session. */
    @Override
    public final void attachEntity(QuestionCategoryModel entity) {
        // The base attach runs first, then the entity is given the session from daoSession.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** The table has no key. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Nothing is read from the cursor, so every row gets a null key.
        return null;
    }

    /** Builds an entity from the cursor row. */
    @Override
    public QuestionCategoryModel readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 5 with isNull checks; qId uses getLong and the
        // rest use getString.
        QuestionCategoryModel entity = new QuestionCategoryModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // qId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gs
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // kemu
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cityId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // sortOrder
        );
        return entity;
    }

    /** The table has no key to update. */
    @Override
    public final Void updateKeyAfterInsert(QuestionCategoryModel entity, long rowId) {
        // rowId is discarded and no field is set, since the entity has no key property to hold it.
        return null;
    }

    /** The table has no key. */
    @Override
    public Void getKey(QuestionCategoryModel entity) {
        // Returns null for every entity, including a null one.
        return null;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionCategoryModel entity, int offset) {
        // Overwrites the fields of an existing entity using the same order and null checks as the
        // constructing readEntity.
        entity.setQId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKemu(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSortOrder(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public boolean hasKey(QuestionCategoryModel entity) {
        // Every entity reports no key, which matches getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
