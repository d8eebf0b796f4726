/*
 * Groups the lifts of one project for an expandable list; the server fills the name and lift list,
 * and the list flips expand through setExpand.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * A project and its lifts in the manual task picker. expand is the row's open state in the list,
 * kept only on the client.
 */
public class ProjectLiftsResponse {
    private String projectName;
    private List<LiftsResponse> liftPageDTOS;
    /**
     * Being transient, it is left out of Java serialization, so a freshly built row starts
     * collapsed (false).
     */
    private transient boolean expand;

    public String getProjectName() {
        return projectName;
    }

    public List<LiftsResponse> getLiftPageDTOS() {
        return liftPageDTOS;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
