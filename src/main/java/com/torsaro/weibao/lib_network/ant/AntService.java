/*
 * Declares the ant-server and auth-server HTTP endpoints as a Retrofit interface, and Retrofit
 * builds the implementation. Every response is parsed as a CodeMsg wrapping the typed payload.
 * Methods with a path in their annotation resolve it against the Retrofit base URL, while methods
 * taking an @Url String send the request to whatever address the caller passes. Most methods
 * return an RxJava Observable that sends the request only on subscription; getAreaInfoSyn and
 * getAreaWbInfoSyn return a Call that the caller runs with execute or enqueue. Retrofit drops a
 * @Query whose value is null, so collectLiftDetailV2 can be given just one of its two keys.
 */
package com.torsaro.weibao.lib_network.ant;

import com.torsaro.weibao.lib_network.ant.inner.BalanceASignDto;
import com.torsaro.weibao.lib_network.ant.request.ClientRequest;
import com.torsaro.weibao.lib_network.wxb.req.PersonInfoReq;
import com.torsaro.weibao.lib_network.wxb.req.SubmitFeedBackReq;
import com.torsaro.weibao.lib_network.ant.request.TimTipOffReq;
import com.torsaro.weibao.lib_network.ant.response.CollectLiftListItem;
import com.torsaro.weibao.lib_network.ant.response.CollectTemplateResponse;
import com.torsaro.weibao.lib_network.ant.response.DepartmentProjectBean;
import com.torsaro.weibao.lib_network.ant.response.DepartmentTreeResponse;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.ant.response.HistoryVideoInfo;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfoResponse;
import com.torsaro.weibao.lib_network.ant.response.LiftDetailResponse;
import com.torsaro.weibao.lib_network.ant.response.NewTaskRemind;
import com.torsaro.weibao.lib_network.ant.response.PlayVideoResponse;
import com.torsaro.weibao.lib_network.ant.response.ServiceInfoResponse;
import com.torsaro.weibao.lib_network.ant.response.VersionResponse;
import com.torsaro.weibao.lib_network.ant.response.VideoResponse;
import com.torsaro.weibao.lib_network.ant.response.WxsListResponse;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.common.EmptyRequestBody;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.user.response.AreaInfoResponse;
import com.torsaro.weibao.lib_network.user.response.ItemRegionInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * ant-server / auth-server 网络请求
 */
public interface AntService {
    /**
     * Interface fields are implicitly public static final, so 99 and the 1 below are compile-time
     * constants read as AntService.FINAL_SERVICE_TYPE and AntService.FULL_SERVICE_TYPE. Nothing in
     * the interface ties them to a method. serviceInfo's int serviceType parameter accepts any int
     * value, not only these two.
     */
    int FINAL_SERVICE_TYPE = 99;
    /**
     * As a compile-time constant, the 1 is copied into each calling class when that class
     * compiles. Changing it here only reaches callers that are compiled again.
     */
    int FULL_SERVICE_TYPE = 1;

    /**
     * 电梯详情页 ：电梯台账详情页
     * collect_lift_id 和registercode 两个参数二选一
     */
    @GET("ant-server/collectLift/app/v2/detail")
    Observable<CodeMsg<LiftDetailResponse>> collectLiftDetailV2(@Query("collectLiftId") Integer collectLiftId,
                                                                @Query("registerCode") String registerCode);
    /**
     * 电梯详情页 ：app查询采集电梯模板 v2
     * templateCode:模板code collect_user创建模板时选择的alluserorlift参数
     */
    @GET("ant-server/collectTemplate/app/list")
    Observable<CodeMsg<CollectTemplateResponse>> collectTemplateList(@Query("templateCode")String templateCode);



    /**
     * app查询电梯最新 信息是否采集
     */
    @GET("ant-server/collectLift/checkIsCollect")
    Observable<CodeMsg<Object>> checkIsCollect(@Query("registerCode") String registerCode);

    /**
     * 收藏列表
     */
    @GET("ant-server/collectLift/app/pageList")
    Observable<CodeMsg<Pager<CollectLiftListItem>>> collectLiftList(@Query("index") int index,
                                                                    @Query("size") int size,
                                                                    @Query("status") Integer status,
                                                                    @Query("keyword") String keyword);

    /**
     * 添加电梯
     */
    @POST("ant-server/collectLift/v2/add")
    Observable<CodeMsg<Object>> addCollectLiftV2(@Body LiftDetailResponse params);

    /**
     * 编辑采集电梯报错
     */
    @POST("ant-server/collectLift/v2/reportError")
    Observable<CodeMsg<Object>> editCollectLiftV2(@Body LiftDetailResponse params);

    /**
     * The path has no leading slash, so Retrofit appends it to the path of the base URL instead of
     * replacing that path; a base URL ending in "/gateway/" would yield
     * "/gateway/auth-server/user/v2/getWxsList". The method takes no arguments and sends a GET
     * without a query string. As with the other Observable methods, nothing goes over the network
     * until a subscriber attaches, and each further subscription sends the request again.
     */
    @GET("auth-server/user/v2/getWxsList")
    Observable<CodeMsg<WxsListResponse>> getWxsList();

    /**
     * 修改个人信息
     */
    @POST
    Observable<CodeMsg<Object>> personInfo(@Url String url, @Body PersonInfoReq params);

    /**
     * 修改名字
     */
    @POST("ant-server/user/personInfo")
    Observable<CodeMsg<Object>> saveNme(@Body PersonInfoReq params);

    /**
     * 工单列表里待办，进行中，历史的数量显示
     */
    @GET
    Observable<CodeMsg<NewTaskRemind>> newTaskRemind(@Url String url);


    /**
     * 历史视频列表
     */
    @GET
    Observable<CodeMsg<List<HistoryVideoInfo>>> getHistoryVideoList(@Url String url,
                                                                    @Query("registerCode") String registerCode,
                                                                    @Query("beginTime") Long beginTime,
                                                                    @Query("endTime") Long endTime);
    /**
     * 视频地址
     */
    @GET
    Observable<CodeMsg<VideoResponse>> videoUrl(@Url String url,
                                                @Query("registerCode") String registerCode);

    /**
     * 视频回放
     */
    @GET
    Observable<CodeMsg<String>> getVideoPlayBackUrl(@Url String url,
                                                    @Query("registerCode") String registerCode,
                                                    @Query("beginTime") Long beginTime,
                                                    @Query("endTime") Long endTime);

    /**
     * 模式结算
     */
    @GET
    Observable<CodeMsg<BalanceASignDto>> getBalanceAndSingInfo(@Url String url);

    /**
     * 获取更换手机验证码
     */
    @GET
    Observable<CodeMsg<Object>> getChandMobileValideCode(@Url String url, @Query("mobilePhone") String mobilePhone);

    /**
     * 更换手机
     */
    @GET
    Observable<CodeMsg<Object>> changeMobileNum(@Url String url, @Query("mobilePhone") String mobilePhone, @Query("validateCode") String validateCode);

    /**
     * 查询电梯最新防抢修token
     */
    @POST
    Observable<CodeMsg<String>> getTimTipOffNotice(@Url String url, @Body EmptyRequestBody emptyRequestBody);

    /**
     * 防抢修
     */
    @POST
    Observable<CodeMsg<Object>> timTipOff(@Url String url, @Body TimTipOffReq tipOffReq);

    /**
     * 新版本检测
     */
    @POST("ant-server/user/new/version/v2")
    Observable<CodeMsg<VersionResponse>> newVersion(@Body ClientRequest clientRequest);

    /**
     * 字典表
     */
    @GET("auth-server/dictionary/getDictList")
    Observable<CodeMsg<DictionaryV2Response>> dict(@Query("dictTypeCode")String dictTypeCode);

    /**
     * 新字典表
     */
    @GET
    Observable<CodeMsg<DictionaryV2Response>> dictV2(@Url String url, @Query("dictTypeCode")String dictTypeCode);
    /**
     * 电梯编号过滤
     */
    @GET("ant-server/lift/parseLiftCode")
    Observable<CodeMsg<String>> parseLiftCode(@Query(value = "unknownStr",encoded = true) String liftCode);

    /**
     * 对讲服务器地址
     */
    @GET("ant-server/video/intercom/info/v1")
    Observable<CodeMsg<IntercomInfoResponse>> intercom(@Query("registerCode") String registerCode);

    /**
     * 播放录像
     */
    @GET
    Observable<CodeMsg<PlayVideoResponse>> playVideo(@Url String url,
                                                     @Query("errorNo") String errorNo,
                                                     @Query("errorType") String errorType);

    /**
     * 区域数据版本检测（同步）
     */
    @GET("auth-server/districtCommunity/judgeAreaVersion")
    Call<CodeMsg<AreaInfoResponse>> getAreaInfoSyn(@Query("versionCode")String versionCode);

    /**
     * 区域数据版本检测
     */
    @GET("auth-server/districtCommunity/judgeAreaVersion")
    Observable<CodeMsg<AreaInfoResponse>> getAreaInfo(@Query("versionCode")String versionCode);

    /**
     * 使用code查找
     */
    @GET("auth-server/districtCommunity/getCommunityListByStreetCode")
    Observable<CodeMsg<List<ItemRegionInfo>>> getCommunityListByStreetCode(@Query("streetCode") int streetCode);


    /**
     * 获取用户的社区，范围，片区
     *
     */
    @GET("auth-server/districtCommunity/userUnitAreaTree")
    Call<CodeMsg<List<ItemRegionInfo>>> getAreaWbInfoSyn();


   /**
    * 这里查询当前登录账号关联的部门列表
    */
   @GET("auth-server/department/tree/simple")
   Observable<CodeMsg<DepartmentTreeResponse>> departmentTree();


   /**
    * 当前机构关联的项目
    */
   @GET("auth-server/department/project")
   Observable<CodeMsg<List<DepartmentProjectBean>>> departmentProjectList(@Query("departmentId") int departmentId,
                                                                          @Query("returnLift") int returnLift);


   /**
    * 电梯服务详情
    */
   @GET("ant-server/app/serviceInfo")
   Observable<CodeMsg<ServiceInfoResponse>> serviceInfo(@Query("serviceType") int serviceType);

   /**
    * 应用反馈
    */
   @POST
   Observable<CodeMsg<Object>> submitFeedBack(@Url String url, @Body SubmitFeedBackReq request);
}
