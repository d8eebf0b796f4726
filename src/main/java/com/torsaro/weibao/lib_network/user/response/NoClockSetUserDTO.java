package com.torsaro.weibao.lib_network.user.response;

public class NoClockSetUserDTO {
}
