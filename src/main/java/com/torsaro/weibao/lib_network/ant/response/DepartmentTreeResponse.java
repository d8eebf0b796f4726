package com.torsaro.weibao.lib_network.ant.response;

public class DepartmentTreeResponse {
}
