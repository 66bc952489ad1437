/*
 * Maps QuestionFreeModel objects to rows of the question_free table and gives every entity the
 * base class attaches a reference to the DAO session. bindValues writes qId, subject and free_sort
 * at ordinal plus one, and the two readEntity forms read them back at offset plus ordinal.
 * attachEntity runs the base step before setting the session captured by the constructor. No key
 * is exposed: getKey and readKey return null and hasKey returns false.
 */
package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dao.AppDaoSession;
import model.QuestionFreeModel;

/**
 * DAO for table "question_free".
*/
public class QuestionFreeModelDao extends AbstractDao<QuestionFreeModel, Void> {
    /**
     * Kept so that attachEntity can hand this session to every entity it attaches.
     */
    public AppDaoSession daoSession;
    public static final String TABLENAME="question_free";

    /**
     * Properties of entity QuestionFreeModel.
     */
    public static class Properties {
        /**
         * qId is stored in the SQL column id and is not the key, its fourth argument being false.
         */
        public final static Property QId=new Property(0,Long.class,"qId",false, "id");
        public final static Property Subject=new Property(1,String.class,"subject",false, "SUBJECT");
        /**
         * The field name is free_sort but the entity accessors are getFreeSort and setFreeSort.
         */
        public final static Property Free_sort=new Property(2,String.class,"free_sort",false, "FREE_SORT");
    }


    public QuestionFreeModelDao(DaoConfig config,AppDaoSession daoSession) {
        super(config,daoSession);
        // Set once here; attachEntity reads it for each entity, so a null session passed in would
        // be handed on as null.
        this.daoSession=daoSession;
    }

    /**
     * Indexes 1 to 3 follow ordinals 0 to 2. Null fields stay NULL because of clearBindings. Keep
     * this in step with the DatabaseStatement form.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt,QuestionFreeModel entity) {
        // Clearing first means a null field leaves its index NULL instead of a value from the
        // previous entity.
        stmt.clearBindings();

        Long qId=entity.getQId();
        if(qId!=null){
            stmt.bindLong(1,qId);
        }

        String subject=entity.getSubject();
        if(subject!=null){
            stmt.bindString(2,subject);
        }

        String free_sort=entity.getFreeSort();
        if(free_sort!=null){
            stmt.bindString(3,free_sort);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt,QuestionFreeModel entity) {
        stmt.clearBindings();

        Long qId=entity.getQId();
        if(qId!=null){
            stmt.bindLong(1,qId);
        }

        String subject=entity.getSubject();
        if(subject!=null){
            stmt.bindString(2,subject);
        }

        String free_sort=entity.getFreeSort();
        if(free_sort!=null){
            stmt.bindString(3,free_sort);
        }
    }

    @Override
    public final void attachEntity(QuestionFreeModel entity) {
        // The method is final, so subclasses cannot skip the session step that follows the base
        // attach.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Void getKey(QuestionFreeModel entity) {
        return null;
    }

    @Override
    public QuestionFreeModel readEntity(Cursor cursor,int offset) {
        // With offset 0, qId comes from column 0, subject from 1 and free_sort from 2, and NULL
        // columns become null.
        QuestionFreeModel entity=new QuestionFreeModel( //
                cursor.isNull(offset+0)?null:cursor.getLong(offset+0), // qId
                cursor.isNull(offset+1)?null:cursor.getString(offset+1), // subject
                cursor.isNull(offset+2)?null:cursor.getString(offset+2) // free_sort
        );
        return entity;
    }

    /**
     * qId is not the key, so the new row id is not copied into it.
     */
    @Override
    public final Void updateKeyAfterInsert(QuestionFreeModel entity,long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void readKey(Cursor cursor,int offset) {
        return null;
    }    

    @Override
    public void readEntity(Cursor cursor, QuestionFreeModel entity, int offset) {
        entity.setQId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFreeSort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public boolean hasKey(QuestionFreeModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
