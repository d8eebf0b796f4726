/*
 * Describes recorded video for one camera: its id plus a list of file records, each giving a start
 * time, an end time and a size as longs. Unlike its sibling beans it is not Parcelable and exposes
 * only plain getters and setters.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

public class HistoryVideoInfo {

    private String cameraId;
    private List<VideoFileInfo> fileList;

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public List<VideoFileInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<VideoFileInfo> fileList) {
        this.fileList = fileList;
    }

    /**
     * The nested record is static, so it can be created without a HistoryVideoInfo; its fields are
     * package-private and also reachable through the accessors.
     */
    public static class VideoFileInfo{
        public long getFileStartTime() {
            return fileStartTime;
        }

        public void setFileStartTime(long fileStartTime) {
            this.fileStartTime = fileStartTime;
        }

        public long getFileEndTime() {
            return fileEndTime;
        }

        public void setFileEndTime(long fileEndTime) {
            this.fileEndTime = fileEndTime;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        long fileStartTime;
        long fileEndTime;
        long fileSize;
    }
}
