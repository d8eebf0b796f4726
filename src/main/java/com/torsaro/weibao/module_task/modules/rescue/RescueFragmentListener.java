package com.torsaro.weibao.module_task.modules.rescue;

/**
 * What the rescue screen's fragments ask of their activity.
 */
public interface RescueFragmentListener {
    void navi(boolean mute);

    void arrived(boolean arriveChecked);

    void showOutSiteDialog();
}
