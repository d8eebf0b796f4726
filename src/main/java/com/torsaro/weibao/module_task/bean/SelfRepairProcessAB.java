/*
 * Immutable holder for one step of a self repair's process timeline: the constructor sets every
 * field once, and the getters return them unchanged.
 */
package com.torsaro.weibao.module_task.bean;

import java.util.List;

/**
 * One step of a self repair's process: what happened, when, the note and its photos.
 */
public class SelfRepairProcessAB {
    private final String nodeName;
    private final String nodeTime;
    private final String nodeDetail;
    /**
     * The image list is stored exactly as passed, so a null list, or a list the caller changes
     * later, shows up as is through getNodeImages.
     */
    private final List<String> nodeImages;

    public SelfRepairProcessAB(String nodeName, String nodeTime, String nodeDetail, List<String> nodeImages) {
        this.nodeName = nodeName;
        this.nodeTime = nodeTime;
        this.nodeDetail = nodeDetail;
        this.nodeImages = nodeImages;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getNodeTime() {
        return nodeTime;
    }

    public String getNodeDetail() {
        return nodeDetail;
    }

    public List<String> getNodeImages() {
        return nodeImages;
    }
}
