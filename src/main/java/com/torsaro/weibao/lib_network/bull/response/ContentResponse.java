/*
 * Groups one order's data: a MaintenanceOrder, lists of positions, signatures and replaced parts,
 * an arrival object, two int sign settings and a signature URL. Only wySignUrl has a setter;
 * hasWySign scans signList for an entry whose role code is "property".
 */
package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;

import java.util.List;

public class ContentResponse { MaintenanceOrder maintOrder;
    List<MaintenancePosition> positionList;
    List<SignInfo> signList;
    List<ReplacePartBean> partsList;
    OutSiteArriveRequest arriveDTO;
    /**
     * Primitive ints, so both read 0 when never assigned.
     */
    private int separateSign;
    private int separateSignOperateStatus;
    String wySignUrl;

    public MaintenanceOrder getMaintOrder() {
        return maintOrder;
    }

    public List<MaintenancePosition> getPositionList() {
        return positionList;
    }

    public List<SignInfo> getSignList() {
        return signList;
    }

    public List<ReplacePartBean> getPartsList() {
        return partsList;
    }

    public OutSiteArriveRequest getArriveDTO() {
        return arriveDTO;
    }

    public int getSeparateSign() {
        return separateSign;
    }

    public int getSeparateSignOperateStatus() {
        return separateSignOperateStatus;
    }

    public String getWySignUrl() {
        return wySignUrl;
    }

    public void setWySignUrl(String wySignUrl) {
        this.wySignUrl = wySignUrl;
    }

    /**
     * Needs a non-null signList. Skips null entries and compares role codes ignoring case, so for
     * [null, role "PROPERTY"] it returns true at the second entry; an empty list returns false.
     */
    public boolean hasWySign() {
        for (int i = 0; i < signList.size(); i++) {
            SignInfo info = signList.get(i);
            // A non-null entry must have a non-null role code, or equalsIgnoreCase is called on
            // null and throws.
            if (info != null && info.getRoleCode().equalsIgnoreCase("property")) {
                return true;
            }
        }
        return false;
    }
}
