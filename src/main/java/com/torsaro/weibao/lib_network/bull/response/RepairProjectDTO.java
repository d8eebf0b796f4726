/*
 * Server-filled wrapper whose only exposed value is the lift list, returned as it is with no copy
 * or null check.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * A project with the lifts a self-repair order can be raised for.
 */
public class RepairProjectDTO {
    private List<RepairProjectLiftDTO> liftInfoDTOList;

    public List<RepairProjectLiftDTO> getLiftInfoDTOList() {
        return liftInfoDTOList;
    }
}
