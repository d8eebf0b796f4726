/*
 * Holds one name fixed in the constructor; there is no setter, and a null name is stored as given.
 */
package com.torsaro.weibao.lib_base.entity;

/**
 * A property (estate) the user saved to the collected list (LocalCache).
 */
public class PropertyInfo {
    private String propertyName;

    public PropertyInfo(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
