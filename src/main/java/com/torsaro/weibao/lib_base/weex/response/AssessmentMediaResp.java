/*
 * Setter-only bean holding a single media entry instead of a list; only a field-reading serialiser
 * sees its values, and data stays null until it is set.
 */
package com.torsaro.weibao.lib_base.weex.response;

import com.torsaro.weibao.lib_base.weex.response.bean.AssessmentMediaRespDataBean;

/**
 * Answer carrying one uploaded file (a signature), sent to JS as JSON.
 */
public class AssessmentMediaResp {
    private int errorCode;
    private String errorMessage;
    private AssessmentMediaRespDataBean data;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setData(AssessmentMediaRespDataBean data) {
        this.data = data;
    }
}
