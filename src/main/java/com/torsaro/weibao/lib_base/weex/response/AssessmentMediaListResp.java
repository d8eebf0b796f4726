/*
 * Setter-only bean like AssessmentAddResp but holding a list of media entries; the list is stored
 * as given, not copied, and data stays null until it is set.
 */
package com.torsaro.weibao.lib_base.weex.response;

import com.torsaro.weibao.lib_base.weex.response.bean.AssessmentMediaRespDataBean;

import java.util.List;

/**
 * Answer carrying the uploaded photos or videos, sent to JS as JSON.
 */
public class AssessmentMediaListResp {
    private int errorCode;
    private String errorMessage;
    private List<AssessmentMediaRespDataBean> data;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setData(List<AssessmentMediaRespDataBean> data) {
        this.data = data;
    }
}
