package com.torsaro.weibao.lib_network.pigeon.request;

public class ReportTrackRequest {
}
