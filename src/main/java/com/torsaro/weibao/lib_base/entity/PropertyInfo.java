package com.torsaro.weibao.lib_base.entity;

/**
 * A property (estate) the user saved to the collected list (LocalCache).
 */
public class PropertyInfo {
}
