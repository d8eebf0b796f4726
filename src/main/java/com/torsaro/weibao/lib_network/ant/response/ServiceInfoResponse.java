/*
 * Wraps a list of ServiceInfo entries; the list is null when the reply omits it.
 */
package com.torsaro.weibao.lib_network.ant.response;

import com.torsaro.weibao.lib_network.ant.inner.ServiceInfo;

import java.util.List;

public class ServiceInfoResponse {
    private List<ServiceInfo> serviceInfoList;

    public List<ServiceInfo> getServiceInfoList() {
        return serviceInfoList;
    }
}
