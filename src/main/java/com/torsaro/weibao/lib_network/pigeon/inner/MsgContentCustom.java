package com.torsaro.weibao.lib_network.pigeon.inner;

/**
 * Capitalised field names are kept because Gson matches JSON keys to field names by default;
 * renaming them would leave the fields null.
 */
public class MsgContentCustom implements IMsgContent {

    private String Data;
    private String Desc;
    private String Ext;
    private String Sound;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public String getSound() {
        return Sound;
    }

    public void setSound(String sound) {
        Sound = sound;
    }
}
