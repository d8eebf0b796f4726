/*
 * Describes one location with a count, an int id, a list of LocationLiftDTO entries, a name and a
 * boxed project id, through plain getters and setters.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

public class LocationDTO {
    /**
     * This count is set separately from locationLiftDTOList, and nothing here keeps it equal to
     * that list's size, so the two can disagree.
     */
    private int liftNum;
    private int locationGuid;
    private List<LocationLiftDTO> locationLiftDTOList;
    private String locationName;
    /**
     * Unlike the int fields, this is a boxed Integer and can be null.
     */
    private Integer projectId;

    public int getLiftNum() {
        return liftNum;
    }

    public void setLiftNum(int liftNum) {
        this.liftNum = liftNum;
    }

    public int getLocationGuid() {
        return locationGuid;
    }

    public void setLocationGuid(int locationGuid) {
        this.locationGuid = locationGuid;
    }

    public List<LocationLiftDTO> getLocationLiftDTOList() {
        return locationLiftDTOList;
    }

    public void setLocationLiftDTOList(List<LocationLiftDTO> locationLiftDTOList) {
        this.locationLiftDTOList = locationLiftDTOList;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }
}
