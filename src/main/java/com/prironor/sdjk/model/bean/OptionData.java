package com.prironor.sdjk.model.bean;

/**
 * One option of a question: its text and whether it is part of the answer.
 */
public class OptionData {
    private String optionText;
    private boolean isTrue;

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }
}
