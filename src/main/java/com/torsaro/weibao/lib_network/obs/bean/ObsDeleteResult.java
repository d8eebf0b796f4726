/*
 * Mutable holder of an OBS delete outcome: the deleteMarker flag, the object key and the version
 * id. All three are set in the constructor and can be changed later through setters.
 */
package com.torsaro.weibao.lib_network.obs.bean;

/**
 * OBS 删除结果
 */
public class ObsDeleteResult {
    private boolean deleteMarker;
    private String objectKey;
    private String versionId;

    /**
     * No no-argument constructor exists, so every instance has to be built with all three values.
     */
    public ObsDeleteResult(boolean deleteMarker, String objectKey, String versionId) {
        this.deleteMarker = deleteMarker;
        this.objectKey = objectKey;
        this.versionId = versionId;
    }


    public boolean isDeleteMarker() {
        return deleteMarker;
    }

    public void setDeleteMarker(boolean deleteMarker) {
        this.deleteMarker = deleteMarker;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
