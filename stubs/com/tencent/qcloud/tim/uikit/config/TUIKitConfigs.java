// Stand-in for TUIKit's TUIKitConfigs.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private GeneralConfig generalConfig;

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }
}
