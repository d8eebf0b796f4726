package com.torsaro.weibao.lib_network.bat;

import com.torsaro.weibao.lib_network.bat.response.PlotDTO;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * 小区（bat-server）服务
 */
public interface BatService {
    /**
     * 当前用户可见的小区列表
     */
    @GET("bat-server/plot/app/list")
    Observable<CodeMsg<List<PlotDTO>>> plotList();
}
