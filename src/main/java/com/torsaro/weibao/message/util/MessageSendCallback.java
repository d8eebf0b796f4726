/*
 * Defines a single callback that receives the message text to send.
 */
package com.torsaro.weibao.message.util;

public interface MessageSendCallback {
    void send(String message);
}
