/*
 * A mutable unit record of an Integer id, a name and an Integer detailId. Both ids are nullable
 * and have setters, so callers can build one locally.
 */
package com.torsaro.weibao.lib_network.user.response;

public class UnitDTO {
    private Integer id;
    private String name;
    private Integer detailId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDetailId() {
        return detailId;
    }

    public void setDetailId(Integer detailId) {
        this.detailId = detailId;
    }
}
