/*
 * Maps QuestionColumnModel objects to and from rows of the question_column table. Properties fixes
 * each field's ordinal, Java type and SQL column name. bindValues copies an entity into a prepared
 * statement at ordinal plus one. The two readEntity forms read the same fields back from a cursor
 * at offset plus ordinal, either into a new object or into an existing one. The entity exposes no
 * key: getKey, readKey and updateKeyAfterInsert return null and hasKey returns false, and any of
 * the eight fields may be null and is then stored as SQL NULL.
 */
package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dao.AppDaoSession;
import model.QuestionColumnModel;

/**
 * DAO for table "question_column".
*/
public class QuestionColumnModelDao extends AbstractDao<QuestionColumnModel, Void> {

    /**
     * Name of the SQLite table whose columns the Properties below describe.
     */
    public static final String TABLENAME="question_column";

    /**
     * Properties of entity QuestionColumnModel.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 fix two things: the cursor column read in readEntity (offset plus ordinal) and
         * the bind index used in both bindValues (ordinal plus one). Reordering a property means changing
         * all three.
         */
        public final static Property Id=new Property(0,Long.class,"id",false,"ID");
        /**
         * The fifth argument is the SQL column name, so columnId is stored in column_id, and
         * below, cTime and uTime are stored in create_time and update_time.
         */
        public final static Property ColumnId=new Property(1,Long.class,"columnId",false,"column_id");
        public final static Property Sort=new Property(2,String.class,"sort",false, "SORT");
        public final static Property Model=new Property(3,String.class,"model",false, "MODEL");
        public final static Property Subject=new Property(4,String.class,"subject",false,"SUBJECT");
        public final static Property Title=new Property(5,String.class,"title",false,"TITLE");
        public final static Property CTime=new Property(6,String.class,"cTime",false,"create_time");
        public final static Property UTime=new Property(7,String.class,"uTime",false,"update_time");
    }


    /**
     * Nothing is kept here beyond what the base class stores from config and session.
     */
    public QuestionColumnModelDao(DaoConfig config,AppDaoSession daoSession) {
        super(config,daoSession);
    }

    /**
     * Binds one entity at indexes 1 to 8 in ordinal order, e.g. Title (ordinal 5) goes to index 6.
     * This body must stay identical to the DatabaseStatement form.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt,QuestionColumnModel entity) {
        // Drops values left from the previous entity, so a field skipped below because it is null
        // goes out as NULL instead of the last bound value.
        stmt.clearBindings();

        // id is a nullable Long and not the table key (its Property has false as fourth argument),
        // so a null id simply leaves index 1 unbound.
        Long id=entity.getId();
        if(id!=null){
            stmt.bindLong(1,id);
        }

        Long columnId=entity.getColumnId();
        if(columnId!=null){
            stmt.bindLong(2,columnId);
        }

        String sort=entity.getSort();
        if(sort!=null){
            stmt.bindString(3,sort);
        }

        String model=entity.getModel();
        if(model!=null){
            stmt.bindString(4,model);
        }

        String subject=entity.getSubject();
        if(subject!=null){
            stmt.bindString(5,subject);
        }

        String title=entity.getTitle();
        if(title!=null){
            stmt.bindString(6,title);
        }

        // cTime and uTime are plain strings and are bound as text with no parsing or formatting.
        String cTime=entity.getCTime();
        if(cTime!=null){
            stmt.bindString(7,cTime);
        }

        String uTime=entity.getUTime();
        if(uTime!=null){
            stmt.bindString(8,uTime);
        }
    }

    /**
     * Same bindings as the SQLiteStatement form, for the DatabaseStatement form. A change to an index or field in one
     * must be made in the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt,QuestionColumnModel entity) {
        // Same reason as in the SQLiteStatement form: without clearing, a null field would reuse
        // the last bound value.
        stmt.clearBindings();

        Long id=entity.getId();
        if(id!=null){
            stmt.bindLong(1,id);
        }

        Long columnId=entity.getColumnId();
        if(columnId!=null){
            stmt.bindLong(2,columnId);
        }

        String sort=entity.getSort();
        if(sort!=null){
            stmt.bindString(3,sort);
        }

        String model=entity.getModel();
        if(model!=null){
            stmt.bindString(4,model);
        }

        String subject=entity.getSubject();
        if(subject!=null){
            stmt.bindString(5,subject);
        }

        String title=entity.getTitle();
        if(title!=null){
            stmt.bindString(6,title);
        }

        String cTime=entity.getCTime();
        if(cTime!=null){
            stmt.bindString(7,cTime);
        }

        String uTime=entity.getUTime();
        if(uTime!=null){
            stmt.bindString(8,uTime);
        }
    }

    /**
     * With Void as key type there is no key to return for any entity.
     */
    @Override
    public Void getKey(QuestionColumnModel entity) {
        return null;
    }

    @Override
    public QuestionColumnModel readEntity(Cursor cursor,int offset) {
        // Constructor arguments run in ordinal order, and each isNull check keeps a NULL column as
        // null rather than the cursor's default for NULL. With offset 2, for example, title is
        // read from column 7.
        QuestionColumnModel entity=new QuestionColumnModel( //
                cursor.isNull(offset+0)?null:cursor.getLong(offset+0), // id
                cursor.isNull(offset+1)?null:cursor.getLong(offset+1), // columnId
                cursor.isNull(offset+2)?null:cursor.getString(offset+2), // sort
                cursor.isNull(offset+3)?null:cursor.getString(offset+3), // model
                cursor.isNull(offset+4)?null:cursor.getString(offset+4), // subject
                cursor.isNull(offset+5)?null:cursor.getString(offset+5), // title
                cursor.isNull(offset+6)?null:cursor.getString(offset+6), // cTime
                cursor.isNull(offset+7)?null:cursor.getString(offset+7) // uTime
        );
        return entity;
    }

    /**
     * No key field exists, so the row id of a new insert is not stored anywhere.
     */
    @Override
    public final Void updateKeyAfterInsert(QuestionColumnModel entity,long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null whatever the cursor holds, matching getKey.
     */
    @Override
    public Void readKey(Cursor cursor,int offset) {
        return null;
    }    

    /**
     * Refills an existing entity in place, so its column positions and null handling must match
     * the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, QuestionColumnModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColumnId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Always false, since the entity carries no key.
     */
    @Override
    public boolean hasKey(QuestionColumnModel entity) {
        return false;
    }

    /**
     * Returns true, so the base class treats these entities as updatable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
