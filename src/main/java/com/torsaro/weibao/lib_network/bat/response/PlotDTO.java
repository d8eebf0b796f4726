/*
 * Serializable id and name of one plot, which can travel whole in an Intent or a Bundle; both
 * fields are nullable and settable.
 */
package com.torsaro.weibao.lib_network.bat.response;

import java.io.Serializable;

public class PlotDTO implements Serializable {
    private Integer plotId;
    private String plotName;

    public Integer getPlotId() {
        return plotId;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }
}
