/*
 * Both filters are reference types, so either can be passed as null; nothing is validated here.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * 按场所分组的电梯列表：可按场所id、注册代码筛选，都为空时为全部电梯
 */
public class LocationLiftListRequest {
    private Integer plotId;
    private String registerCode;

    public LocationLiftListRequest(Integer plotId, String registerCode) {
        this.plotId = plotId;
        this.registerCode = registerCode;
    }
}
