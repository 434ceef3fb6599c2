/*
 * Fields of the text-input page: its type, title, example and hints, the current value and unit,
 * and the page function named by callback.
 */
package com.veltatra.mareerappv2.vo.input;

/**
 * 文本输入页的参数与结果；callback 为页面接收结果的 JS 函数
 */
public class InputVo {
    private String type;
    private String example;
    private String title;
    private String value;
    private String hint;
    private String unitValue;
    private String unitHint;
    private String callback;

    public String getType() {
        return type;
    }

    public String getExample() {
        return example;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    /**
     * value and unitValue are the only fields with setters, so they carry the entered result back.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public String getUnitHint() {
        return unitHint;
    }

    public String getCallback() {
        return callback;
    }
}
