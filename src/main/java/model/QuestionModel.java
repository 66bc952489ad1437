/*
 * Row of the question_info table: one question with its text, options, answer, keywords and the
 * names of its media files, plus the subject and chapter it belongs to. All values arrive through
 * one 25-argument constructor and can later be changed through setters, which check nothing. The
 * only link to other rows is this qId: QuestionFreeModel loads a question by it, and columnAll
 * names the columns the question belongs to. Every field is a reference type, so any field,
 * numbers included, may be null.
 */
package model;

/**
 * Entity of table "question_info", read and written by QuestionModelDao.
 */
public class QuestionModel {
    /**
     * Primary key that QuestionFreeModel.getQuestionModel passes to the DAO's load. It is boxed,
     * so it can be null.
     */
    private Long qId;
    private String answer;
    private String answerKeyword;
    private String explainGif;
    private String explainJq;
    private String explainJs;
    private String explainMp3;
    private String image;
    private String imageYdt;
    private String issue;
    /**
     * Options of the question held as one string, with no splitting done here.
     */
    private String opts;
    private String skillKeyword;
    private String titleKeyword;
    private String issueMp3;
    private String answerMp3;
    private String explainJsMp3;
    private String subject;
    private String chapterId;
    private String diffDegree;
    /**
     * The Integer fields and errorRate below are boxed. Reading a null from one of them into an
     * int or a float throws NullPointerException.
     */
    private Integer questionType;
    private Integer isNew;
    private Integer idYdt;
    /**
     * Boxed Float; this class sets no range for it.
     */
    private Float errorRate;
    private String model;
    /**
     * The tests expect a column lookup to match whole entries of this value: looking up column
     * "10" returns nothing from column "101".
     */
    private String columnAll;

    /**
     * Positional arguments in field order: 20 Strings, 1 Long, 3 Integers and 1 Float. Swapping
     * two Strings, such as issueMp3 and answerMp3, still compiles and silently swaps the data.
     */
    public QuestionModel(Long qId, String answer, String answerKeyword, String explainGif, String explainJq, String explainJs, String explainMp3, String image, String imageYdt, String issue, String opts, String skillKeyword, String titleKeyword, String issueMp3, String answerMp3, String explainJsMp3, String subject, String chapterId, String diffDegree, Integer questionType, Integer isNew, Integer idYdt, Float errorRate, String model, String columnAll) {
        this.qId = qId;
        this.answer = answer;
        this.answerKeyword = answerKeyword;
        this.explainGif = explainGif;
        this.explainJq = explainJq;
        this.explainJs = explainJs;
        this.explainMp3 = explainMp3;
        this.image = image;
        this.imageYdt = imageYdt;
        this.issue = issue;
        this.opts = opts;
        this.skillKeyword = skillKeyword;
        this.titleKeyword = titleKeyword;
        this.issueMp3 = issueMp3;
        this.answerMp3 = answerMp3;
        this.explainJsMp3 = explainJsMp3;
        this.subject = subject;
        this.chapterId = chapterId;
        this.diffDegree = diffDegree;
        this.questionType = questionType;
        this.isNew = isNew;
        this.idYdt = idYdt;
        this.errorRate = errorRate;
        this.model = model;
        this.columnAll = columnAll;
    }

    public Long getQId() {
        return qId;
    }

    public void setQId(Long qId) {
        this.qId = qId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerKeyword() {
        return answerKeyword;
    }

    public void setAnswerKeyword(String answerKeyword) {
        this.answerKeyword = answerKeyword;
    }

    public String getExplainGif() {
        return explainGif;
    }

    public void setExplainGif(String explainGif) {
        this.explainGif = explainGif;
    }

    public String getExplainJq() {
        return explainJq;
    }

    public void setExplainJq(String explainJq) {
        this.explainJq = explainJq;
    }

    public String getExplainJs() {
        return explainJs;
    }

    public void setExplainJs(String explainJs) {
        this.explainJs = explainJs;
    }

    public String getExplainMp3() {
        return explainMp3;
    }

    public void setExplainMp3(String explainMp3) {
        this.explainMp3 = explainMp3;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageYdt() {
        return imageYdt;
    }

    public void setImageYdt(String imageYdt) {
        this.imageYdt = imageYdt;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getOpts() {
        return opts;
    }

    public void setOpts(String opts) {
        this.opts = opts;
    }

    public String getSkillKeyword() {
        return skillKeyword;
    }

    public void setSkillKeyword(String skillKeyword) {
        this.skillKeyword = skillKeyword;
    }

    public String getTitleKeyword() {
        return titleKeyword;
    }

    public void setTitleKeyword(String titleKeyword) {
        this.titleKeyword = titleKeyword;
    }

    public String getIssueMp3() {
        return issueMp3;
    }

    public void setIssueMp3(String issueMp3) {
        this.issueMp3 = issueMp3;
    }

    public String getAnswerMp3() {
        return answerMp3;
    }

    public void setAnswerMp3(String answerMp3) {
        this.answerMp3 = answerMp3;
    }

    public String getExplainJsMp3() {
        return explainJsMp3;
    }

    public void setExplainJsMp3(String explainJsMp3) {
        this.explainJsMp3 = explainJsMp3;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getDiffDegree() {
        return diffDegree;
    }

    public void setDiffDegree(String diffDegree) {
        this.diffDegree = diffDegree;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public Integer getIdYdt() {
        return idYdt;
    }

    public void setIdYdt(Integer idYdt) {
        this.idYdt = idYdt;
    }

    public Float getErrorRate() {
        return errorRate;
    }

    public void setErrorRate(Float errorRate) {
        this.errorRate = errorRate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColumnAll() {
        return columnAll;
    }

    public void setColumnAll(String columnAll) {
        this.columnAll = columnAll;
    }
}
