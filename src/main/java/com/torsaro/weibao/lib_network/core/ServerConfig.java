/*
 * Holds the fallback base URL that ServerManagerV2 uses when no server URL is configured.
 */
package com.torsaro.weibao.lib_network.core;

/**
 * <p>
 * 服务端地址的封装
 */
public class ServerConfig {
    public static final String BASE_URL_V2 = "https://api.service.example/WXB/";//正式地址
}
