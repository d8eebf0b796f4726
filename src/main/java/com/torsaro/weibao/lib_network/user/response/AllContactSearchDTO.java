/*
 * Carries one search result split into two lists, each paired with a Boolean flag. The setters
 * store the list references and the getters return those same references, so a change to a
 * returned list shows up in this object.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

public class AllContactSearchDTO {
    private List<InnerEmployeeDTO> innerEmployeeDTOList;
    /**
     * This is a boxed Boolean, like haveMoreExternal, so it can be null; using either one directly
     * in an if or a boolean assignment then throws NullPointerException.
     */
    private Boolean haveMoreInner;
    private List<ExternalContactEmployeeDTO> externalContactEmployeeDTOList;
    private Boolean haveMoreExternal;

    public List<InnerEmployeeDTO> getInnerEmployeeDTOList() {
        return innerEmployeeDTOList;
    }

    public void setInnerEmployeeDTOList(List<InnerEmployeeDTO> innerEmployeeDTOList) {
        this.innerEmployeeDTOList = innerEmployeeDTOList;
    }

    public Boolean getHaveMoreInner() {
        return haveMoreInner;
    }

    public void setHaveMoreInner(Boolean haveMoreInner) {
        this.haveMoreInner = haveMoreInner;
    }

    public List<ExternalContactEmployeeDTO> getExternalContactEmployeeDTOList() {
        return externalContactEmployeeDTOList;
    }

    public void setExternalContactEmployeeDTOList(List<ExternalContactEmployeeDTO> externalContactEmployeeDTOList) {
        this.externalContactEmployeeDTOList = externalContactEmployeeDTOList;
    }

    public Boolean getHaveMoreExternal() {
        return haveMoreExternal;
    }

    public void setHaveMoreExternal(Boolean haveMoreExternal) {
        this.haveMoreExternal = haveMoreExternal;
    }
}
