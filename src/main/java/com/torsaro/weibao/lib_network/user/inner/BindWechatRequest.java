package com.torsaro.weibao.lib_network.user.inner;

public class BindWechatRequest {
}
