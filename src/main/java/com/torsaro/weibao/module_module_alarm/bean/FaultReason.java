/*
 * Holds a fault reason: a list of trouble type and error reason pairs, each as a code and a
 * display name, plus a description. No constructor or setter sets the fields, so only
 * reflection-based filling such as JSON parsing gives them values; until then every getter returns
 * null.
 */
package com.torsaro.weibao.module_module_alarm.bean;

import java.util.List;

/**
 * The fault reason the reason page posts back (as JSON) to the alarm feedback page, and that the
 * feedback sends on as its troubleReason.
 */
public class FaultReason {
    private List<FaultTypeListBean> faultTypeList;
    private String faultReasonDesc;

    public List<FaultTypeListBean> getFaultTypeList() {
        return faultTypeList;
    }

    public String getFaultReasonDesc() {
        return faultReasonDesc;
    }

    public static class FaultTypeListBean {
        private String troubleType;
        private String troubleTypeName;
        private String errorReason;
        private String errorReasonName;

        public String getTroubleType() {
            return troubleType;
        }

        public String getTroubleTypeName() {
            return troubleTypeName;
        }

        public String getErrorReason() {
            return errorReason;
        }

        public String getErrorReasonName() {
            return errorReasonName;
        }
    }
}
