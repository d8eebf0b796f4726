package com.torsaro.weibao.lib_network.pigeon;

import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.pigeon.inner.Track;
import com.torsaro.weibao.lib_network.pigeon.request.CountRequest;
import com.torsaro.weibao.lib_network.pigeon.request.RelayMsgsRequest;
import com.torsaro.weibao.lib_network.pigeon.request.ReportTrackRequest;
import com.torsaro.weibao.lib_network.wxb.resp.ObsConfigDTO;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit declaration of the pigeon-server and wb-server calls; each returns a cold Observable,
 * so nothing is sent until it is subscribed.
 */
public interface PigeonService {

    /**
     * 拉取obs配置信息
     *
     * @return
     */
    @GET("pigeon-server/obsCfg")
    Observable<CodeMsg<ObsConfigDTO>> obsConfig();

    /**
     * 未读消息总数查询
     *
     * @param countRequest
     * @return
     */
    @POST("pigeon-server/fetchMsgCount")
    Observable<CodeMsg<Integer>> count(@Body CountRequest countRequest);

    /**
     * 拉取尚未送达的业务通知
     *
     * @param params
     * @return
     */
    @POST("wb-server/relayMsgs")
    Observable<CodeMsg<Map<String, List<String>>>> relayMsgs(@Body RelayMsgsRequest params);

    /**
     * 全部消息已读
     *
     * @return
     */
    @POST
    Observable<CodeMsg<Object>> readAll(@Url String accountId);

    /**
     * Takes no arguments, so any filtering by user must come from the shared HTTP client rather
     * than this call.
     */
    @GET("pigeon-server/hasNew")
    Observable<CodeMsg<Boolean>> hasNew();


    /**
     * Path spelled "tract" as the server exposes it; the single-person lookup returns one Track
     * for one errorNo.
     */
    @GET("pigeon-server/tract")
    Observable<CodeMsg<Track>> getTrack(@Query("errorNo") String errorNo);

    /**
     * 多人维保查询轨迹
     * @param errorNos
     * @return
     */
    @GET()
    Observable<CodeMsg<List<Track>>> getTrackMultiply(@Url String account, @Query("errorNo") String errorNos);

    /**
     * 多人维保，上报轨迹
     * @param report
     * @return
     */
    @POST("wb-server/reportTrack")
    Observable<CodeMsg<Object>> reportTrack(@Body ReportTrackRequest report);

    /**
     * 多人维保，轨迹删除
     *
     * @param errorNo
     * @return
     */
    @GET("pigeon-server/tract/user/del")
    Observable<CodeMsg<Object>> delTract(@Query("account") String account, @Query("errorNo") String errorNo);

}
