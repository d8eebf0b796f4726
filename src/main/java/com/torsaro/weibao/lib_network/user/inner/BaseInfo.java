package com.torsaro.weibao.lib_network.user.inner;

import java.io.Serializable;

/**
 * Serializable user base info: the unit id and name can be read and changed, the mobile phone and
 * image URL only read. Since it is Serializable, every field type has to stay serializable, and
 * all four are.
 */
public class BaseInfo implements Serializable {
    /**
     * Boxed Integer, so it may be null; unbox only after a check.
     */
    private Integer unitGuid;
    private String unitName;
    private String mobilephone;
    private String imageUrl;

    public Integer getUnitGuid() {
        return unitGuid;
    }

    public void setUnitGuid(Integer unitGuid) {
        this.unitGuid = unitGuid;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
