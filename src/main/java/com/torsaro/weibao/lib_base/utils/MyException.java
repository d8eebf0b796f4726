/*
 * Turns a failed CodeMsg into an unchecked exception that can end an Rx stream; getMessage and
 * getMyMessage return the same server text.
 */
package com.torsaro.weibao.lib_base.utils;

import com.torsaro.weibao.lib_network.core.CodeMsg;

/**
 * A server answer whose code is not a success, carried as an error through the Rx streams.
 */
public class MyException extends RuntimeException {
    private final int code;
    private final String myMessage;

    public MyException(CodeMsg<?> codeMsg) {
        super(codeMsg.getMessage());
        this.code = codeMsg.getCode();
        this.myMessage = codeMsg.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMyMessage() {
        return myMessage;
    }
}
