/*
 * Row of the question_column table, built whole through its eight-argument constructor and then
 * changed field by field through setters. The same column appears in ExerciseItem as display text,
 * but here id and columnId are Long keys, and because they are boxed either can be null.
 */
package model;

/**
 * Entity of table "question_column", read and written by QuestionColumnModelDao.
 */
public class QuestionColumnModel {
    /**
     * Boxed, so null is allowed and unboxing it into a long throws NullPointerException.
     */
    private Long id;
    private Long columnId;
    private String sort;
    private String model;
    private String subject;
    private String title;
    private String cTime;
    private String uTime;

    /**
     * Arguments follow the field order, and six of the eight are Strings, so swapping two of them,
     * such as cTime and uTime, still compiles.
     */
    public QuestionColumnModel(Long id, Long columnId, String sort, String model, String subject, String title, String cTime, String uTime) {
        this.id = id;
        this.columnId = columnId;
        this.sort = sort;
        this.model = model;
        this.subject = subject;
        this.title = title;
        this.cTime = cTime;
        this.uTime = uTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getColumnId() {
        return columnId;
    }

    public void setColumnId(Long columnId) {
        this.columnId = columnId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCTime() {
        return cTime;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public String getUTime() {
        return uTime;
    }

    public void setUTime(String uTime) {
        this.uTime = uTime;
    }
}
