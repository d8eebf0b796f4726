/*
 * Holds one fault-repair submission: a unique id, a dictionary selection, a list of problem types,
 * a handling-result text, captured images and a signature path. It only stores and returns values.
 * Its three non-string fields match the types that FaultRepairSubmitTableConverters turns into
 * JSON, and the class is listed among MaintDataBase's entities.
 */
package com.torsaro.weibao.lib_base.utils.room.tables;

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeParentAB;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;

import java.util.List;

public class FaultRepairSubmitBean {

    private String uniqueId;

    private DictionaryItemV2 dictionaryItemV2;

    private List<ProblemTypeParentAB> problemTypeParentABList;

    private String handleResult;

    private List<CollectTempImageBean> collectTempImageBeanList;

    private String signPath;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public DictionaryItemV2 getDictionaryItemV2() {
        return dictionaryItemV2;
    }

    public void setDictionaryItemV2(DictionaryItemV2 dictionaryItemV2) {
        this.dictionaryItemV2 = dictionaryItemV2;
    }

    public List<ProblemTypeParentAB> getProblemTypeParentABList() {
        return problemTypeParentABList;
    }

    /**
     * The setters keep the caller's list object itself rather than a copy, so later changes to
     * that list show through this bean.
     */
    public void setProblemTypeParentABList(List<ProblemTypeParentAB> problemTypeParentABList) {
        this.problemTypeParentABList = problemTypeParentABList;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public List<CollectTempImageBean> getCollectTempImageBeanList() {
        return collectTempImageBeanList;
    }

    public void setCollectTempImageBeanList(List<CollectTempImageBean> collectTempImageBeanList) {
        this.collectTempImageBeanList = collectTempImageBeanList;
    }

    public String getSignPath() {
        return signPath;
    }

    public void setSignPath(String signPath) {
        this.signPath = signPath;
    }
}
