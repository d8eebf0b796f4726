package com.torsaro.weibao.lib_network.pigeon.inner;

/**
 * Marker type with no members, letting text and custom message bodies be handled as one type.
 */
public interface IMsgContent {
}
