/*
 * Holds a version string and the top level of an ItemRegionInfo tree; the only setter replaces the
 * whole root list.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

public class AreaInfoResponse {
    private String versionCode;
    private List<ItemRegionInfo> treeList;

    public String getVersionCode() {
        return versionCode;
    }

    public List<ItemRegionInfo> getTreeList() {
        return treeList;
    }

    public void setTreeList(List<ItemRegionInfo> treeList) {
        this.treeList = treeList;
    }
}
