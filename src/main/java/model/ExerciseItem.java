/*
 * Plain holder for one question-bank column as it appears in a list: title, column id, subject,
 * model and sort, all kept as strings and set one by one with no checks.
 */
package model;

/**
 * One column of the question bank (question_column) as the column lists show it.
 */
public class ExerciseItem {
    private String title;
    private String columnId;
    private String subject;
    private String model;
    /**
     * Held as text, so any numeric order must come from the query: compared as strings, "10" sorts
     * before "9".
     */
    private String sort;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
