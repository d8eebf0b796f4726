/*
 * Mutable holder for one replaced part, built through its three-argument constructor and then
 * changed by setters; it has no no-argument constructor.
 */
package com.torsaro.weibao.module_task.bean;

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;

import java.util.List;

/**
 * A replaced part as the maintenance submit screens edit it: its name, how many, and up to three photos.
 * Kept as JSON in the order's local cache (Gson), so the fields keep their names.
 */
public class ReplacePartsBean {
    private String name;
    /**
     * Stored as given; nothing here stops a count of 0 or a negative count.
     */
    private int count;
    /**
     * Holds the list passed in, not a copy; the three-photo limit from the class comment is not
     * checked in this class.
     */
    private List<CollectTempImageBean> images;

    public ReplacePartsBean(String name, int count, List<CollectTempImageBean> images) {
        this.name = name;
        this.count = count;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CollectTempImageBean> getImages() {
        return images;
    }

    public void setImages(List<CollectTempImageBean> images) {
        this.images = images;
    }
}
