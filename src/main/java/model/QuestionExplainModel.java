/*
 * Row of the question_sd_js table holding a url string, a pic string and an id. The id is a
 * primitive int, so unlike the Long keys of the other entities it can never hold null.
 */
package model;

/**
 * Entity of table "question_sd_js", read and written by QuestionExplainModelDao.
 */
public class QuestionExplainModel {
    private String url;
    private String pic;
    private int id;

    public QuestionExplainModel(String url, String pic, int id) {
        this.url = url;
        this.pic = pic;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
