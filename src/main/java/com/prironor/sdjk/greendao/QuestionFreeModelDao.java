package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import m8.a_2;
import m8.g_2;

import org.greenrobot.greendao.database.DatabaseStatement;

import model.AppDaoSession;
import model.QuestionFreeModel;

/**
 * DAO for table "question_free".
*/
public class QuestionFreeModelDao extends a_2<QuestionFreeModel, Void> {
    /**
     * Holds the session passed as the second constructor argument, not the first argument that is
     * also called config. b hands it to every entity it processes.
     */
    public AppDaoSession config;
    public static final String TABLENAME="question_free";

    /**
     * Properties of entity QuestionFreeModel.
     */
    public static class Properties {
        /**
         * The field qId maps to the column named id. Its fourth argument is false, so qId is not
         * used as this DAO's key.
         */
        public final static g_2 QId=new g_2(0,Long.class,"qId",false, "id");
        public final static g_2 Subject=new g_2(1,String.class,"subject",false, "SUBJECT");
        public final static g_2 Free_sort=new g_2(2,String.class,"free_sort",false, "FREE_SORT");
    }


    public QuestionFreeModelDao(o8.a_2 config,AppDaoSession daoSession) {
        super(config,daoSession);
        this.config=daoSession;
    }

    /**
     * Indexes 1 to 3 follow ordinals 0 to 2. Null fields stay NULL because of clearBindings. Keep
     * this in step with e.
     */
    @Override
    public final void d(SQLiteStatement stmt,QuestionFreeModel entity) {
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
    public final void e(DatabaseStatement stmt,QuestionFreeModel entity) {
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

    /**
     * Runs the base step first, then attaches the stored session. Every entity passed here ends up
     * sharing the one session this DAO was built with.
     */
    @Override
    public final void b(QuestionFreeModel entity) {
        super.b(entity);
        entity.setDaoSession(config);
    }

    /**
     * Always null, because the key type is Void even though the entity has a qId.
     */
    @Override
    public Void l(QuestionFreeModel entity) {
        return null;
    }

    @Override
    public QuestionFreeModel A(Cursor cursor,int offset) {
        QuestionFreeModel entity=new QuestionFreeModel( //
                cursor.isNull(offset+0)?null:cursor.getLong(offset+0), // qId
                cursor.isNull(offset+1)?null:cursor.getString(offset+1), // subject
                cursor.isNull(offset+2)?null:cursor.getString(offset+2) // free_sort
        );
        return entity;
    }

    @Override
    public final Void F(QuestionFreeModel entity,long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void B(Cursor cursor,int offset) {
        return null;
    }    
}
