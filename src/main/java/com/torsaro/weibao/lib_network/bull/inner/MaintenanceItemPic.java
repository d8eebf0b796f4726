/*
 * Serializable record of one captured picture or video for a maintenance item, tying it to an
 * order number and item code, with its file path, optional clip, source, creation time, address
 * and media type.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.io.Serializable;

/**
 * A picture or video of a maintenance item, stored in the MaintItemPic table. For a video, path is
 * the thumbnail and video the clip. id 0 means not yet stored.
 */
public class MaintenanceItemPic implements Serializable {
    /**
     * The two values type takes; no other int is named by a constant here.
     */
    public static final int TYPE_IMG = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * An int field starts at 0, so a newly built object already reads as not yet stored until
     * setId gives it the stored key.
     */
    private int id;
    /**
     * orderNo, itemCode and video have package access, so other classes in this package can read
     * or write them directly, bypassing the setters.
     */
    String orderNo;
    String itemCode;
    private String itemName;
    private String path;
    String video;
    /** 1 taken with the camera, 0 picked from the album */
    private int imgFrom;
    private String createTime;
    private String cptAddress;
    /**
     * Starts at 0, which equals TYPE_IMG, so an object whose type is never set counts as an image.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getImgFrom() {
        return imgFrom;
    }

    public void setImgFrom(int imgFrom) {
        this.imgFrom = imgFrom;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCptAddress() {
        return cptAddress;
    }

    public void setCptAddress(String cptAddress) {
        this.cptAddress = cptAddress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
