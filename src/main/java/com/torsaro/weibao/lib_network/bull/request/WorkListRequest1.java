/*
 * Fixes the list type, register code, page and kind filter at construction, with no setters.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Paging body of the worker's to-do list. taskMode filters by kind (1 rescue, 3 maintenance,
 * 4 repair); an empty list means all.
 */
public class WorkListRequest1 {
    private int type;
    private String registerCode;
    /**
     * Primitive ints, so a page position and a page size are always present, 0 when the caller
     * passes 0.
     */
    private int index;
    private int size;
    /**
     * Stored as passed, not copied.
     */
    private List<Integer> taskMode;

    public WorkListRequest1(int type, String registerCode, int index, int size, List<Integer> taskMode) {
        this.type = type;
        this.registerCode = registerCode;
        this.index = index;
        this.size = size;
        this.taskMode = taskMode;
    }
}
