package com.torsaro.weibao.lib_network.estate;

import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.estate.request.MIssionAcceptRequest;
import com.torsaro.weibao.lib_network.estate.response.MissionDetailResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 物业任务（estate-server）服务
 */
public interface EstateService {
    /**
     * 按任务id和工单号查询物业任务
     */
    @GET("estate-server/mission/app/detail")
    Observable<CodeMsg<MissionDetailResponse>> missionDetail(@Query("taskId") String taskId, @Query("orderNo") String orderNo);

    /**
     * 接受物业任务
     */
    @POST("estate-server/mission/app/accept")
    Observable<CodeMsg> acceptMission(@Body MIssionAcceptRequest request);
}
