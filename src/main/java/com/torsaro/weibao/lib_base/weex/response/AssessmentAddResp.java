/*
 * Setter-only bean: it has no getters, so its fields leave the object only through a serialiser
 * that reads fields, such as a JSON converter; errorCode defaults to 0.
 */
package com.torsaro.weibao.lib_base.weex.response;

/**
 * Answer to the assessment-add page: the scanned register code in data, sent to JS as JSON.
 */
public class AssessmentAddResp {
    private int errorCode;
    private String errorMessage;
    private String data;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setData(String data) {
        this.data = data;
    }
}
