/*
 * Pairs a task guid with a yes-or-no answer, both fixed at construction and never changed.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * Answers whether the task guid goes on.
 */
public class IfGoOnRequest {
    private String guid;
    private boolean ifGoOn;

    public IfGoOnRequest(String guid, boolean ifGoOn) {
        this.guid = guid;
        this.ifGoOn = ifGoOn;
    }
}
