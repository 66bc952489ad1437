/*
 * Maps QuestionExplainModel objects to rows of the question_sd_js table: two nullable text fields
 * and one int. bindValues writes them at ordinal plus one and the readEntity pair reads them back
 * at offset plus ordinal. No key is exposed, so getKey, readKey and updateKeyAfterInsert return
 * null and hasKey returns false.
 */
package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dao.AppDaoSession;
import model.QuestionExplainModel;

/**
 * DAO for table "question_sd_js".
*/
public class QuestionExplainModelDao extends AbstractDao<QuestionExplainModel, Void> {

    public static final String TABLENAME="question_sd_js";

    /**
     * Properties of entity QuestionExplainModel.
     */
    public static class Properties {
        /**
         * Field and column names differ here: url lives in short_video_url and pic in
         * ydt_video_pic.
         */
        public final static Property Url=new Property(0,String.class,"url",false,"short_video_url");
        public final static Property Pic=new Property(1,String.class,"pic",false,"ydt_video_pic");
        /**
         * id uses the primitive int type and is not the key, its fourth argument being false.
         */
        public final static Property Id=new Property(2,int.class,"id",false,"ID");
    }


    public QuestionExplainModelDao(DaoConfig config,AppDaoSession daoSession) {
        super(config,daoSession);
    }

    /**
     * Bind indexes 1 to 3 follow ordinals 0 to 2. url and pic stay NULL when null, while id is
     * always bound. Keep this in step with the DatabaseStatement form.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt,QuestionExplainModel entity) {
        stmt.clearBindings();

        String url=entity.getUrl();
        if(url!=null){
            stmt.bindString(1,url);
        }

        String pic=entity.getPic();
        if(pic!=null){
            stmt.bindString(2,pic);
        }
        // id has no null check and is widened to long, so an id of 7 is bound as 7 at index 3.
        stmt.bindLong(3,entity.getId());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt,QuestionExplainModel entity) {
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
    public Void getKey(QuestionExplainModel entity) {
        return null;
    }

    @Override
    public QuestionExplainModel readEntity(Cursor cursor,int offset) {
        // id is read with getInt and no isNull check, matching its primitive Property type.
        QuestionExplainModel entity=new QuestionExplainModel( //
                cursor.isNull(offset+0)?null:cursor.getString(offset+0), // url
                cursor.isNull(offset+1)?null:cursor.getString(offset+1), // pic
                cursor.getInt(offset+2) // id
        );
        return entity;
    }

    /**
     * There is no key field, so rowId is not stored.
     */
    @Override
    public final Void updateKeyAfterInsert(QuestionExplainModel entity,long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void readKey(Cursor cursor,int offset) {
        return null;
    }    

    /**
     * Refills an existing entity from the same three positions as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, QuestionExplainModel entity, int offset) {
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getInt(offset + 2));
    }

    /**
     * Always false, because the entity has no key.
     */
    @Override
    public boolean hasKey(QuestionExplainModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
