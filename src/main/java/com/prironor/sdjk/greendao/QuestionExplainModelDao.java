package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import m8.a_2;

import org.greenrobot.greendao.database.DatabaseStatement;

import model.AppDaoSession;
import model.QuestionExplainModel;

/**
 * DAO for table "question_sd_js".
*/
public class QuestionExplainModelDao extends a_2<QuestionExplainModel, Void> {

    public static final String TABLENAME="question_sd_js";

    /**
     * Properties of entity QuestionExplainModel.
     */
    public static class Properties {
        public final static m8.g_2 Url=new m8.g_2(0,String.class,"url",false,"short_video_url");
        public final static m8.g_2 Pic=new m8.g_2(1,String.class,"pic",false,"ydt_video_pic");
        /**
         * Id is a primitive int, so unlike url and pic it has no null state and is always written.
         */
        public final static m8.g_2 Id=new m8.g_2(2,int.class,"id",false,"ID");
    }


    public QuestionExplainModelDao(o8.a_2 config,AppDaoSession daoSession) {
        super(config,daoSession);
    }

    /**
     * Bind indexes 1 to 3 follow ordinals 0 to 2. url and pic stay NULL when null, while id is
     * always bound. Keep this in step with e.
     */
    @Override
    public final void d(SQLiteStatement stmt,QuestionExplainModel entity) {
        stmt.clearBindings();

        String url=entity.getUrl();
        if(url!=null){
            stmt.bindString(1,url);
        }

        String pic=entity.getPic();
        if(pic!=null){
            stmt.bindString(2,pic);
        }
        stmt.bindLong(3,entity.getId());
    }

    @Override
    public final void e(DatabaseStatement stmt,QuestionExplainModel entity) {
        stmt.clearBindings();

        String url=entity.getUrl();
        if(url!=null){
            stmt.bindString(1,url);
        }

        String pic=entity.getPic();
        if(pic!=null){
            stmt.bindString(2,pic);
        }
        stmt.bindLong(3,entity.getId());
    }

    @Override
    public Void l(QuestionExplainModel entity) {
        return null;
    }

    /**
     * Reads url, pic and id from offset, offset+1 and offset+2. id is read without a NULL check
     * because the constructor takes an int.
     */
    @Override
    public QuestionExplainModel A(Cursor cursor,int offset) {
        QuestionExplainModel entity=new QuestionExplainModel( //
                cursor.isNull(offset+0)?null:cursor.getString(offset+0), // url
                cursor.isNull(offset+1)?null:cursor.getString(offset+1), // pic
                cursor.getInt(offset+2) // id
        );
        return entity;
    }

    @Override
    public final Void F(QuestionExplainModel entity,long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void B(Cursor cursor,int offset) {
        return null;
    }    
}
