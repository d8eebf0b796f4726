/*
 * Mutable holder of an OBS upload outcome: bucket, object key, ETag, version id, storage class and
 * URL. It can be built empty and filled through setters, or in one step through the full
 * constructor. Getters return the stored values unchanged.
 */
package com.torsaro.weibao.lib_network.obs.bean;

/**
 * OBS 上传结果。objectStorageClass: 0 标准, 1 温, 2 冷, -1 未知
 */
public class ObsPutResult {
    private String bucketName;
    private String objectKey;
    private String etag;
    private String versionId;
    /**
     * Primitive int, so an instance from the empty constructor reports 0, the standard class,
     * until it is set; it does not start at -1.
     */
    private int objectStorageClass;
    /**
     * Stored as given; nothing here derives it from the bucket and the key.
     */
    private String objectUrl;

    /**
     * Leaves every string null and objectStorageClass at 0.
     */
    public ObsPutResult() {
    }

    /**
     * The first four parameters are all strings, so swapping two of them still compiles and stores
     * wrong values; keep the order bucket, key, etag, versionId.
     */
    public ObsPutResult(String bucketName, String objectKey, String etag, String versionId, int objectStorageClass, String objectUrl) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.etag = etag;
        this.versionId = versionId;
        this.objectStorageClass = objectStorageClass;
        this.objectUrl = objectUrl;
    }


    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public int getObjectStorageClass() {
        return objectStorageClass;
    }

    public void setObjectStorageClass(int objectStorageClass) {
        this.objectStorageClass = objectStorageClass;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public void setObjectUrl(String objectUrl) {
        this.objectUrl = objectUrl;
    }
}
