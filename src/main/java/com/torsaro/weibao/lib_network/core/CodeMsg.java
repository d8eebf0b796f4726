/*
 * Generic envelope that service calls are typed with, e.g. CodeMsg<MissionDetailResponse>; setters
 * let the mapper or a caller fill it.
 */
package com.torsaro.weibao.lib_network.core;

/**
 * 服务端统一返回的外层结构：code、message 和 data。code 为 SUCCESS_CODE 时 data 才有意义。
 */
public class CodeMsg<T> {
    public static final int SUCCESS_CODE = 200;

    /**
     * Primitive, so a response without a code reads as 0, which never equals SUCCESS_CODE.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
