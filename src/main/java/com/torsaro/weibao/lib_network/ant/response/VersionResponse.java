/*
 * Holds a version record with a raw int type, optional force and general update entries, a list of
 * hotfix entries and a popup flag, each read and written through plain accessors with no checks.
 * The nested VersionInfo holds one version's details as strings plus its own popup flag, and
 * prints them through toString. Version_Type turns the raw int into named constants; any value
 * other than 0, 1 or 2 becomes TYPE_Unknown.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.io.Serializable;
import java.util.List;

public class VersionResponse {
    /**
     * Raw int stored as given; Version_Type.convertFromInt turns it into a constant, and the
     * setter accepts any value.
     */
    int type;
    VersionInfo forceUpdate;

    VersionInfo generalUpdate;

    /**
     * The getter hands out this same list reference, so a caller that edits the returned list
     * edits this object; it stays null until set.
     */
    List<VersionInfo> hotfixUpdate;

    /**
     * Outer popup flag, kept apart from VersionInfo.popupDisplay; nothing here links or syncs the
     * two.
     */
    int popupDisplay;

    public int getType() {
        return type;
    }

    public VersionInfo getForceUpdate() {
        return forceUpdate;
    }

    public VersionInfo getGeneralUpdate() {
        return generalUpdate;
    }

    public List<VersionInfo> getHotfixUpdate() {
        return hotfixUpdate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setForceUpdate(VersionInfo forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setGeneralUpdate(VersionInfo generalUpdate) {
        this.generalUpdate = generalUpdate;
    }

    public void setHotfixUpdate(List<VersionInfo> hotfixUpdate) {
        this.hotfixUpdate = hotfixUpdate;
    }

    public int getPopupDisplay() {
        return popupDisplay;
    }

    public void setPopupDisplay(int popupDisplay) {
        this.popupDisplay = popupDisplay;
    }

    /**
     * Only this nested class implements Serializable, so a single entry can go through Java
     * serialization on its own; the outer class does not implement it.
     */
    public static class VersionInfo implements Serializable {
        String version;
        String versionName;
        String versionSize;
        String url;
        String createTime;
        String remark;
        int popupDisplay;

        public String getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionSize() {
            return versionSize;
        }

        public String getUrl() {
            return url;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVersionSize(String versionSize) {
            this.versionSize = versionSize;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPopupDisplay() {
            return popupDisplay;
        }

        public void setPopupDisplay(int popupDisplay) {
            this.popupDisplay = popupDisplay;
        }

        @Override
        public String toString() {
            // Plain concatenation, not JSON: values are unquoted and nulls print as null, e.g.
            // version "1.2" with no url gives "{version:1.2,...,url:null,...,popupDisplay:0}".
            String stringBuilder = "{" +
                    "version:" + version + "," +
                    "versionName:" + versionName + "," +
                    "versionSize:" + versionSize + "," +
                    "url:" + url + "," +
                    "createTime:" + createTime + "," +
                    "remark:" + remark + "," +
                    "popupDisplay:" + popupDisplay +
                    "}";
            return stringBuilder;
        }
    }

    public enum Version_Type {
        TYPE_NONE(0),
        TYPE_Force(1),
        TYPE_Normal(2),
        TYPE_Unknown(-1);

        /**
         * The -1 initial value never shows, since each constant passes its own number through the
         * constructor.
         */
        int type = -1;

        Version_Type(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * For example, 1 maps to TYPE_Force, while 3 or -5 map to TYPE_Unknown, whose getType() is
         * -1, so the original out-of-range number is lost.
         */
        public static Version_Type convertFromInt(int type) {
            switch (type) {
                case 0:
                    return TYPE_NONE;
                case 1:
                    return TYPE_Force;
                case 2:
                    return TYPE_Normal;
                default:
                    return TYPE_Unknown;
            }
        }
    }
}
