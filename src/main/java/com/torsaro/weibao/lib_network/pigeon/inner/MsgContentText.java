package com.torsaro.weibao.lib_network.pigeon.inner;

/**
 * Field named Text, not text, so Gson maps the JSON key "Text" onto it.
 */
public class MsgContentText implements IMsgContent {

    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
