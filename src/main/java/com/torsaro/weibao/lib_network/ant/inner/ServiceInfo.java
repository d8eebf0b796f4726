package com.torsaro.weibao.lib_network.ant.inner;

public class ServiceInfo {
}
