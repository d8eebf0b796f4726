/*
 * Wraps only the content; getContent returns null when parsing set none.
 */
package com.torsaro.weibao.module_task.service.model;

/**
 * A rescue track message pushed to the app (JSON): what it carries is in its content.
 */
public class Message {
    private Content content;

    public Content getContent() {
        return content;
    }
}
