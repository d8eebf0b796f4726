/*
 * Pairs a media kind with its path; both are fixed at construction and read back through getters.
 */
package com.torsaro.weibao.lib_network.bull.request;

/**
 * A media file of a self-repair order; dataType 1 is an image.
 */
public class SelfRepairMediaDTO {
    private int dataType;
    /**
     * Not checked or changed; getPath returns whatever path the caller gave.
     */
    private String path;

    public SelfRepairMediaDTO(int dataType, String path) {
        this.dataType = dataType;
        this.path = path;
    }

    public int getDataType() {
        return dataType;
    }

    public String getPath() {
        return path;
    }
}
