/*
 * Holds a fault entry read from a response, and getTmpImgs builds a fresh thumbnail list, capped
 * at three, from imgs on every call.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.ArrayList;
import java.util.List;

/**
 * A fault code entry with its pictures. The list shows at most three thumbnails, held by
 * getTmpImgs; imgs keeps them all.
 */
public class FaultCodeInfoRsp {
    private String systemName;
    private String modelName;
    private String faultCode;
    private String detailedDescription;
    private List<String> imgs;

    public String getSystemName() {
        return systemName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public String getDetailedDescription() {
        return detailedDescription;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * The first three of imgs, or none when imgs is null.
     */
    public TmpImgs getTmpImgs() {
        // Math.min guards short lists: with five images subList(0, 3) gives three, with two it
        // becomes subList(0, 2). The slice is copied into a new ArrayList, so changes to the
        // result leave imgs alone.
        return new TmpImgs(imgs == null ? new ArrayList<>() : new ArrayList<>(imgs.subList(0, Math.min(3, imgs.size()))));
    }

    public static class TmpImgs {
        private final List<String> imgs;

        /**
         * Package-private, so only code in this package can build a TmpImgs; it keeps the given
         * list without copying it.
         */
        TmpImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
