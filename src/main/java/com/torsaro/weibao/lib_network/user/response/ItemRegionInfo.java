/*
 * A region tree node whose children are nodes of the same type, so the tree can nest to any depth.
 * The no-argument constructor serves parsers and setters, while the two-argument one builds a node
 * locally with children left null. Code walking the tree must treat a null children list as a
 * leaf.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

/**
 * 行政区划树的一个节点：districtCode 编码，districtValue 名称，children 下级区划。
 */
public class ItemRegionInfo {
    private String districtCode;
    private String districtValue;
    private List<ItemRegionInfo> children;

    public ItemRegionInfo() {
    }

    public ItemRegionInfo(String districtCode, String districtValue) {
        this.districtCode = districtCode;
        this.districtValue = districtValue;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictValue() {
        return districtValue;
    }

    public void setDistrictValue(String districtValue) {
        this.districtValue = districtValue;
    }

    public List<ItemRegionInfo> getChildren() {
        return children;
    }

    public void setChildren(List<ItemRegionInfo> children) {
        this.children = children;
    }
}
