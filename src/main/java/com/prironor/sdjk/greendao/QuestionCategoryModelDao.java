package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import m8.a_2;
import m8.g_2;

import org.greenrobot.greendao.database.DatabaseStatement;

import db.DaoSession;
import db.QuestionCategoryModel;

/**
 * DAO for table "t_app_question_category".
 */
public class QuestionCategoryModelDao extends a_2<QuestionCategoryModel, Void> {

    public static final String TABLENAME = "t_app_question_category";

    /**
     * Properties of entity QuestionCategoryModel.
     */
    public static class Properties {
        /**
         * qId maps to question_id but is not flagged as the key. With the key type Void, no column
         * serves as this DAO's key.
         */
        public final static g_2 QId = new g_2(0, Long.class, "qId", false, "question_id");
        /**
         * Most column names are the property names in upper case. Only question_id, city_id and
         * sort_order differ.
         */
        public final static g_2 Gs = new g_2(1, String.class, "gs", false, "GS");
        public final static g_2 Kemu = new g_2(2, String.class, "kemu", false, "KEMU");
        public final static g_2 Category = new g_2(3, String.class, "category", false, "CATEGORY");
        public final static g_2 CityId = new g_2(4, String.class, "cityId", false, "city_id");
        public final static g_2 SortOrder = new g_2(5, String.class, "sortOrder", false, "sort_order");
    }

    public DaoSession daoSession;

    public QuestionCategoryModelDao(o8.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Binds the entity's column values to the statement. */
    @Override
    public final void e(DatabaseStatement stmt, QuestionCategoryModel entity) {
        // Null fields skip their bind, so clearing keeps a reused statement from carrying the
        // previous entity's values into this row.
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

    /** Binds the entity's column values to the statement. */
    @Override
    public final void d(SQLiteStatement stmt, QuestionCategoryModel entity) {
        // This mirrors e for SQLiteStatement, and the two must stay identical.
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
    public final void b(QuestionCategoryModel entity) {
        // The session handed over is the one stored by the constructor.
        super.b(entity);
        entity.setDaoSession(daoSession);
    }

    /** The table has no key. */
    @Override
    public Void B(Cursor cursor, int offset) {
        // This always returns null, whatever the row holds.
        return null;
    }

    /** Builds an entity from the cursor row. */
    @Override
    public QuestionCategoryModel A(Cursor cursor, int offset) {
        // Arguments follow column order. Every cell is null-checked, so empty cells become null
        // fields.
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
    public final Void F(QuestionCategoryModel entity, long rowId) {
        // The row id is discarded, so an inserted entity gets no key.
        return null;
    }

    /** The table has no key. */
    @Override
    public Void l(QuestionCategoryModel entity) {
        // This returns null for every entity, including non-null ones, so no entity of this table
        // yields a key.
        return null;
    }

}
