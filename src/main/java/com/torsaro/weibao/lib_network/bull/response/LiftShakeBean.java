/*
 * Read-only wrapper whose only field is the nested ErrorInfo.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * Shake record of a lift alarm; errorInfo carries the issue raised for it, if any.
 */
public class LiftShakeBean {
    private ErrorInfo errorInfo;

    /**
     * May return null, so check for null before calling getIssueNo.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public static class ErrorInfo {
        private String issueNo;

        public String getIssueNo() {
            return issueNo;
        }
    }
}
