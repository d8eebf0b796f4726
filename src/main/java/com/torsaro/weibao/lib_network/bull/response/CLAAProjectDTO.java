/*
 * Read-only holder of a project name and its lift list, filled from a response; there are no
 * setters.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * A project with its cloud lifts, for the cloud lift access and monitor lists.
 */
public class CLAAProjectDTO {
    private String projectName;
    private List<CLAALiftDTO> liftList;

    public String getProjectName() {
        return projectName;
    }

    /**
     * Null when the response has no list, since nothing here initialises the field.
     */
    public List<CLAALiftDTO> getLiftList() {
        return liftList;
    }
}
