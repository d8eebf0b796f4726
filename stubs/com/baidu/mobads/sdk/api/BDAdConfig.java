// Stand-in for the Baidu Mobads SDK's BDAdConfig: there is no ad SDK, so initialisation reports failure.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private final Builder builder;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private BDAdConfig(Builder builder) {
        this.builder = builder;
    }

    public static void clearMemoryCache() {
    }

    public void preInit() {
    }

    /**
     * fail() runs at once, on the calling thread, before init returns; success() is never called
     * here.
     */
    public void init() {
        if (builder.initListener != null) {
            builder.initListener.fail();
        }
    }

    /**
     * Values set here are stored and never read.
     */
    public static class Builder {
        private String appName;
        private String appsid;
        private BDAdInitListener initListener;
        private BDDialogParams dialogParams;
        private boolean https;
        private String wxAppid;
        private boolean debug;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            initListener = listener;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            dialogParams = params;
            return this;
        }

        public Builder setHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            this.wxAppid = wxAppid;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
