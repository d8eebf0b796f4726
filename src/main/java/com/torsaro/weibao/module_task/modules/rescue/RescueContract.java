package com.torsaro.weibao.module_task.modules.rescue;

import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;

/**
 * The rescue screen's presenter as its activity drives it.
 */
public interface RescueContract {
    interface Presenter {
        void navi(boolean isNavi);

        void arrived(boolean isAutoArrived);

        void showOutSiteDialog();

        void outSiteArrive(OutSiteArriveRequest request);
    }
}
