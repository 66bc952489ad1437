/*
 * Maps QuestionModel question records to and from the 25 columns of the question_info table, with
 * the Long qId, stored in column id, as key. Properties fixes each field's ordinal, Java type and
 * column name. bindValues writes an entity into a statement at ordinal plus one, and the two
 * readEntity forms read the row back at offset plus ordinal. Four hooks handle the key: getKey and
 * hasKey read qId from an entity, readKey reads it from a cursor, and updateKeyAfterInsert copies
 * a new row's id into qId. Any field may be null and is then stored as SQL NULL.
 */
package com.prironor.sdjk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dao.AppDaoSession;
import model.QuestionModel;

/**
 * DAO for table "question_info".
*/
public class QuestionModelDao extends AbstractDao<QuestionModel, Long> {

    /**
     * Name of the SQLite table whose columns are listed in Properties.
     */
    public static final String TABLENAME="question_info";

    /**
     * Properties of entity QuestionModel.
     */
    public static class Properties {
        /**
         * QId is the only property here whose fourth argument is true, and the only value that getKey,
         * updateKeyAfterInsert and readKey use as the Long key.
         */
        public final static Property QId=new Property(0,Long.class,"qId",true,"id");
        /**
         * Column names are the field names in upper case, e.g. explain_gif in EXPLAIN_GIF; only
         * qId (column id) and columnAll (column column_all) differ.
         */
        public final static Property Answer=new Property(1,String.class,"answer",false, "ANSWER");
        public final static Property Answerkeyword=new Property(2,String.class,"answerkeyword",false, "ANSWERKEYWORD");
        public final static Property Explain_gif=new Property(3,String.class,"explain_gif",false, "EXPLAIN_GIF");
        public final static Property Explain_jq=new Property(4,String.class,"explain_jq",false, "EXPLAIN_JQ");
        public final static Property Explain_js=new Property(5,String.class,"explain_js",false, "EXPLAIN_JS");
        public final static Property Explain_mp3=new Property(6,String.class,"explain_mp3",false, "EXPLAIN_MP3");
        public final static Property Image=new Property(7,String.class,"image",false, "IMAGE");
        public final static Property Image_ydt=new Property(8,String.class,"image_ydt",false, "IMAGE_YDT");
        public final static Property Issue=new Property(9,String.class,"issue",false, "ISSUE");
        public final static Property Opts=new Property(10,String.class,"opts",false, "OPTS");
        public final static Property Skillkeyword=new Property(11,String.class,"skillkeyword",false, "SKILLKEYWORD");
        public final static Property Titlekeyword=new Property(12,String.class,"titlekeyword",false, "TITLEKEYWORD");
        public final static Property Issuemp3=new Property(13,String.class,"issuemp3",false, "ISSUEMP3");
        public final static Property Answermp3=new Property(14,String.class,"answermp3",false, "ANSWERMP3");
        /**
         * issuemp3, answermp3 and explainjsmp3 are three separate text columns whose accessors
         * spell Mp3 in camel case, e.g. getIssueMp3.
         */
        public final static Property Explainjsmp3=new Property(15,String.class,"explainjsmp3",false, "EXPLAINJSMP3");
        public final static Property Subject=new Property(16,String.class,"subject",false, "SUBJECT");
        /**
         * chapter_id and diff_degree are String properties, so their values are bound and read as
         * text.
         */
        public final static Property Chapter_id=new Property(17,String.class,"chapter_id",false, "CHAPTER_ID");
        public final static Property Diff_degree=new Property(18,String.class,"diff_degree",false, "DIFF_DEGREE");
        /**
         * question_type, is_new and id_ydt are the only Integer properties and error_rate the only
         * Float; every other property except qId is a String.
         */
        public final static Property Question_type=new Property(19,Integer.class,"question_type",false, "QUESTION_TYPE");
        public final static Property Is_new=new Property(20,Integer.class,"is_new",false, "IS_NEW");
        public final static Property Id_ydt=new Property(21,Integer.class,"id_ydt",false, "ID_YDT");
        public final static Property Error_rate=new Property(22,Float.class,"error_rate",false, "ERROR_RATE");
        public final static Property Model=new Property(23,String.class,"model",false, "MODEL");
        /**
         * columnAll is the last ordinal; a new property would take ordinal 25, bind index 26 and
         * cursor position offset plus 25.
         */
        public final static Property ColumnAll=new Property(24,String.class,"columnAll",false, "column_all");
    }


    /**
     * Keeps no session of its own; config and session go to the base class only.
     */
    public QuestionModelDao(DaoConfig config,AppDaoSession daoSession) {
        super(config,daoSession);
    }

    /**
     * Binds 25 values at indexes 1 to 25, each being its property ordinal plus one, e.g. ColumnAll
     * (ordinal 24) at index 25. This body must stay identical to the DatabaseStatement form.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt,QuestionModel entity) {
        // Without clearing, a field skipped because it is null would keep the value bound for the
        // previous entity.
        stmt.clearBindings();

        // When qId is null, index 1 is left NULL and updateKeyAfterInsert later stores the row id
        // the insert reports.
        Long qId=entity.getQId();
        if(qId!=null){
            stmt.bindLong(1,qId);
        }

        String answer=entity.getAnswer();
        if(answer!=null){
            stmt.bindString(2,answer);
        }

        // Field names and accessors differ in case, e.g. answerkeyword is read through
        // getAnswerKeyword here and written back by setAnswerKeyword in readEntity.
        String answerkeyword=entity.getAnswerKeyword();
        if(answerkeyword!=null){
            stmt.bindString(3,answerkeyword);
        }

        String explain_gif=entity.getExplainGif();
        if(explain_gif!=null){
            stmt.bindString(4,explain_gif);
        }

        // explain_gif, explain_jq, explain_js and explain_mp3 sit at consecutive indexes 4 to 7 in
        // ordinal order.
        String explain_jq=entity.getExplainJq();
        if(explain_jq!=null){
            stmt.bindString(5,explain_jq);
        }

        String explain_js=entity.getExplainJs();
        if(explain_js!=null){
            stmt.bindString(6,explain_js);
        }

        String explain_mp3=entity.getExplainMp3();
        if(explain_mp3!=null){
            stmt.bindString(7,explain_mp3);
        }

        String image=entity.getImage();
        if(image!=null){
            stmt.bindString(8,image);
        }

        // image_ydt follows image at index 9; the two are separate text columns, IMAGE and
        // IMAGE_YDT.
        String image_ydt=entity.getImageYdt();
        if(image_ydt!=null){
            stmt.bindString(9,image_ydt);
        }

        // issue and opts are plain strings, and nothing inside opts is parsed here.
        String issue=entity.getIssue();
        if(issue!=null){
            stmt.bindString(10,issue);
        }

        String opts=entity.getOpts();
        if(opts!=null){
            stmt.bindString(11,opts);
        }

        String skillkeyword=entity.getSkillKeyword();
        if(skillkeyword!=null){
            stmt.bindString(12,skillkeyword);
        }

        String titlekeyword=entity.getTitleKeyword();
        if(titlekeyword!=null){
            stmt.bindString(13,titlekeyword);
        }

        String issuemp3=entity.getIssueMp3();
        if(issuemp3!=null){
            stmt.bindString(14,issuemp3);
        }

        String answermp3=entity.getAnswerMp3();
        if(answermp3!=null){
            stmt.bindString(15,answermp3);
        }

        String explainjsmp3=entity.getExplainJsMp3();
        if(explainjsmp3!=null){
            stmt.bindString(16,explainjsmp3);
        }

        String subject=entity.getSubject();
        if(subject!=null){
            stmt.bindString(17,subject);
        }

        String chapter_id=entity.getChapterId();
        if(chapter_id!=null){
            stmt.bindString(18,chapter_id);
        }

        String diff_degree=entity.getDiffDegree();
        if(diff_degree!=null){
            stmt.bindString(19,diff_degree);
        }

        // Integer values are widened to long for binding: a question_type of 2 goes to index 20 as
        // 2 and comes back through getInt.
        Integer question_type=entity.getQuestionType();
        if(question_type!=null){
            stmt.bindLong(20,question_type);
        }

        // is_new is an Integer, not a boolean, so any integer value, not only 0 or 1, is stored as
        // given.
        Integer is_new=entity.getIsNew();
        if(is_new!=null){
            stmt.bindLong(21,is_new);
        }

        // id_ydt is an ordinary nullable Integer column and plays no part in the key.
        Integer id_ydt=entity.getIdYdt();
        if(id_ydt!=null){
            stmt.bindLong(22,id_ydt);
        }

        // The Float is widened to double for bindDouble and narrowed again by getFloat in
        // readEntity, so a value such as 0.1f comes back as the same float.
        Float error_rate=entity.getErrorRate();
        if(error_rate!=null){
            stmt.bindDouble(23,error_rate);
        }

        String model=entity.getModel();
        if(model!=null){
            stmt.bindString(24,model);
        }

        // columnAll is the last binding, index 25, so the highest index equals the 25 Properties.
        String columnAll=entity.getColumnAll();
        if(columnAll!=null){
            stmt.bindString(25,columnAll);
        }
    }

    /**
     * Mirror of the SQLiteStatement form for the DatabaseStatement form. Any change to an index or field must be made in
     * both.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt,QuestionModel entity) {
        stmt.clearBindings();

        // Because clearBindings ran first, a null qId leaves index 1 NULL here too, as in the
        // other form.
        Long qId=entity.getQId();
        if(qId!=null){
            stmt.bindLong(1,qId);
        }

        String answer=entity.getAnswer();
        if(answer!=null){
            stmt.bindString(2,answer);
        }

        String answerkeyword=entity.getAnswerKeyword();
        if(answerkeyword!=null){
            stmt.bindString(3,answerkeyword);
        }

        String explain_gif=entity.getExplainGif();
        if(explain_gif!=null){
            stmt.bindString(4,explain_gif);
        }

        String explain_jq=entity.getExplainJq();
        if(explain_jq!=null){
            stmt.bindString(5,explain_jq);
        }

        String explain_js=entity.getExplainJs();
        if(explain_js!=null){
            stmt.bindString(6,explain_js);
        }

        String explain_mp3=entity.getExplainMp3();
        if(explain_mp3!=null){
            stmt.bindString(7,explain_mp3);
        }

        String image=entity.getImage();
        if(image!=null){
            stmt.bindString(8,image);
        }

        String image_ydt=entity.getImageYdt();
        if(image_ydt!=null){
            stmt.bindString(9,image_ydt);
        }

        String issue=entity.getIssue();
        if(issue!=null){
            stmt.bindString(10,issue);
        }

        String opts=entity.getOpts();
        if(opts!=null){
            stmt.bindString(11,opts);
        }

        String skillkeyword=entity.getSkillKeyword();
        if(skillkeyword!=null){
            stmt.bindString(12,skillkeyword);
        }

        String titlekeyword=entity.getTitleKeyword();
        if(titlekeyword!=null){
            stmt.bindString(13,titlekeyword);
        }

        String issuemp3=entity.getIssueMp3();
        if(issuemp3!=null){
            stmt.bindString(14,issuemp3);
        }

        String answermp3=entity.getAnswerMp3();
        if(answermp3!=null){
            stmt.bindString(15,answermp3);
        }

        String explainjsmp3=entity.getExplainJsMp3();
        if(explainjsmp3!=null){
            stmt.bindString(16,explainjsmp3);
        }

        String subject=entity.getSubject();
        if(subject!=null){
            stmt.bindString(17,subject);
        }

        String chapter_id=entity.getChapterId();
        if(chapter_id!=null){
            stmt.bindString(18,chapter_id);
        }

        String diff_degree=entity.getDiffDegree();
        if(diff_degree!=null){
            stmt.bindString(19,diff_degree);
        }

        // Integer fields are widened to long and the Float below to double, exactly as in the
        // SQLiteStatement form.
        Integer question_type=entity.getQuestionType();
        if(question_type!=null){
            stmt.bindLong(20,question_type);
        }

        Integer is_new=entity.getIsNew();
        if(is_new!=null){
            stmt.bindLong(21,is_new);
        }

        Integer id_ydt=entity.getIdYdt();
        if(id_ydt!=null){
            stmt.bindLong(22,id_ydt);
        }

        Float error_rate=entity.getErrorRate();
        if(error_rate!=null){
            stmt.bindDouble(23,error_rate);
        }

        String model=entity.getModel();
        if(model!=null){
            stmt.bindString(24,model);
        }

        String columnAll=entity.getColumnAll();
        if(columnAll!=null){
            stmt.bindString(25,columnAll);
        }
    }

    /**
     * A null entity gives null instead of an exception; otherwise the result is qId, which is null
     * for an entity whose qId was never set.
     */
    @Override
    public Long getKey(QuestionModel entity) {
        if(entity!=null){
            return entity.getQId();
        }else{
            return null;
        }
    }

    @Override
    public QuestionModel readEntity(Cursor cursor,int offset) {
        // All 25 constructor arguments follow ordinal order. Many neighbours are Strings, so
        // swapping two of them, e.g. answer and answerkeyword, would still compile; keep this list
        // aligned with Properties. With offset 0, a NULL in column 22 gives an error_rate of null,
        // not 0.
        QuestionModel entity=new QuestionModel( //
                cursor.isNull(offset+0)?null:cursor.getLong(offset+0), // qId
                cursor.isNull(offset+1)?null:cursor.getString(offset+1), // answer
                cursor.isNull(offset+2)?null:cursor.getString(offset+2), // answerkeyword
                cursor.isNull(offset+3)?null:cursor.getString(offset+3), // explain_gif
                cursor.isNull(offset+4)?null:cursor.getString(offset+4), // explain_jq
                cursor.isNull(offset+5)?null:cursor.getString(offset+5), // explain_js
                cursor.isNull(offset+6)?null:cursor.getString(offset+6), // explain_mp3
                cursor.isNull(offset+7)?null:cursor.getString(offset+7), // image
                cursor.isNull(offset+8)?null:cursor.getString(offset+8), // image_ydt
                cursor.isNull(offset+9)?null:cursor.getString(offset+9), // issue
                cursor.isNull(offset+10)?null:cursor.getString(offset+10), // opts
                cursor.isNull(offset+11)?null:cursor.getString(offset+11), // skillkeyword
                cursor.isNull(offset+12)?null:cursor.getString(offset+12), // titlekeyword
                cursor.isNull(offset+13)?null:cursor.getString(offset+13), // issuemp3
                cursor.isNull(offset+14)?null:cursor.getString(offset+14), // answermp3
                cursor.isNull(offset+15)?null:cursor.getString(offset+15), // explainjsmp3
                cursor.isNull(offset+16)?null:cursor.getString(offset+16), // subject
                cursor.isNull(offset+17)?null:cursor.getString(offset+17), // chapter_id
                cursor.isNull(offset+18)?null:cursor.getString(offset+18), // diff_degree
                cursor.isNull(offset+19)?null:cursor.getInt(offset+19), // question_type
                cursor.isNull(offset+20)?null:cursor.getInt(offset+20), // is_new
                cursor.isNull(offset+21)?null:cursor.getInt(offset+21), // id_ydt
                cursor.isNull(offset+22)?null:cursor.getFloat(offset+22), // error_rate
                cursor.isNull(offset+23)?null:cursor.getString(offset+23), // model
                cursor.isNull(offset+24)?null:cursor.getString(offset+24) // columnAll
        );
        return entity;
    }

    /**
     * Example: an insert reporting row id 42 sets qId to 42 and returns 42, after which hasKey is
     * true and getKey returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(QuestionModel entity,long rowId) {
        entity.setQId(rowId);
        return rowId;
    }

    /**
     * Reads the key from position offset plus 0, the same cursor position readEntity uses for qId;
     * NULL there gives null.
     */
    @Override
    public Long readKey(Cursor cursor,int offset) {
        return cursor.isNull(offset+0)?null:cursor.getLong(offset+0);
    }    

    /**
     * Overwrites every field, qId included, so a refreshed entity takes the key of the row it was
     * read from.
     */
    @Override
    public void readEntity(Cursor cursor, QuestionModel entity, int offset) {
        // Each line here mirrors one constructor argument above, so a new property needs a setter
        // line here as well as an argument there.
        entity.setQId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnswer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswerKeyword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExplainGif(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExplainJq(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExplainJs(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExplainMp3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageYdt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIssue(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOpts(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSkillKeyword(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTitleKeyword(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIssueMp3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAnswerMp3(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExplainJsMp3(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSubject(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChapterId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDiffDegree(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // The numeric columns use getInt and getFloat to match the Integer and Float setters, and
        // a NULL still becomes null.
        entity.setQuestionType(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setIsNew(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setIdYdt(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // error_rate is read with getFloat, the same narrowing as in the constructor form.
        entity.setErrorRate(cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22));
        entity.setModel(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // columnAll is read from offset plus 24, its ordinal, matching bind index 25.
        entity.setColumnAll(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * True only when qId is set; unlike getKey this calls getQId directly, so the entity passed in
     * must be non-null.
     */
    @Override
    public boolean hasKey(QuestionModel entity) {
        return entity.getQId() != null;
    }

    /**
     * Returns true, so the base class treats these entities as updatable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
