package com.prironor.sdjk.model.bean;

/**
 * One row of a server dictionary list (packages, app and question-bank versions, learning materials):
 * its code, label, value and remark.
 */
public class VersionBean {
    private String dictCode;
    private String dictLabel;
    private String dictValue;
    private String remark;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getRemark() {
        return remark;
    }
}
