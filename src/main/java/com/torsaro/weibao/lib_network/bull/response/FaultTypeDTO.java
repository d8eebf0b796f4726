/*
 * Serializable holder of two code/name pairs, troubleType with troubleTypeName and errorReason
 * with errorReasonName, built through a single four-argument constructor, with no no-argument one,
 * and then freely changed through setters.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.io.Serializable;

public class FaultTypeDTO implements Serializable {
    private String troubleType;
    private String troubleTypeName;
    private String errorReason;
    private String errorReasonName;

    /**
     * Argument order differs from field order: reason pair first, then trouble pair, so new
     * FaultTypeDTO("a", "A", "t", "T") gives errorReason "a" and troubleType "t".
     */
    public FaultTypeDTO(String errorReason, String errorReasonName, String troubleType, String troubleTypeName) {
        this.errorReason = errorReason;
        this.errorReasonName = errorReasonName;
        this.troubleType = troubleType;
        this.troubleTypeName = troubleTypeName;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public String getErrorReasonName() {
        return errorReasonName;
    }

    public void setErrorReasonName(String errorReasonName) {
        this.errorReasonName = errorReasonName;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }

    public String getTroubleTypeName() {
        return troubleTypeName;
    }

    public void setTroubleTypeName(String troubleTypeName) {
        this.troubleTypeName = troubleTypeName;
    }
}
