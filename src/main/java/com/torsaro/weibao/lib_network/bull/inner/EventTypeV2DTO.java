/*
 * Plain data holder for one filter-menu event type, with a code, a display name and a list of
 * child types, so the menu can be built as a tree by recursing into subList.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.util.List;

/**
 * An event type in the filter menu. Top-level entries group their types in subList; a leaf has no
 * subList.
 */
public class EventTypeV2DTO {
    private String code;
    private String name;
    /**
     * The children share this class, so nesting is not limited to two levels, and getSubList hands
     * back this same list rather than a copy.
     */
    private List<EventTypeV2DTO> subList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EventTypeV2DTO> getSubList() {
        return subList;
    }

    public void setSubList(List<EventTypeV2DTO> subList) {
        this.subList = subList;
    }
}
