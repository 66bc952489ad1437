package com.prironor.sdjk.model.bean;

/**
 * One cell of the answer sheet: the question's 0-based index and its done and right flags ("1" or "0").
 */
public class QuesIndexBean {
    private final int index;
    private final String isDone;
    private final String isRight;

    public QuesIndexBean(int index, String isDone, String isRight) {
        this.index = index;
        this.isDone = isDone;
        this.isRight = isRight;
    }

    public int getIndex() {
        return index;
    }

    public String isDone() {
        return isDone;
    }

    public String isRight() {
        return isRight;
    }
}
