/*
 * Bundles the inputs of a cloud-lift authorization application: an int chooseAll, a keyword, a
 * list of register codes and a remark, each settable through plain accessors with no checks.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

public class ApplyCloudLiftAuthRequest {
    /**
     * chooseAll reads 0 when never set. The list stays null until setRegisterCodeList runs, and
     * its getter returns that same list reference.
     */
    private int chooseAll;
    private String keyword;
    private List<String> registerCodeList;
    private String remark;

    public int getChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(int chooseAll) {
        this.chooseAll = chooseAll;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<String> getRegisterCodeList() {
        return registerCodeList;
    }

    public void setRegisterCodeList(List<String> registerCodeList) {
        this.registerCodeList = registerCodeList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
