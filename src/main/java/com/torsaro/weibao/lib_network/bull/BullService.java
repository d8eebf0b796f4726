/*
 * Declares Retrofit endpoints: each method call becomes one HTTP request, and the JSON reply is
 * mapped into a CodeMsg envelope typed by the method's return type. Methods with a fixed path
 * resolve it against the Retrofit base URL; methods with an @Url parameter use whatever address
 * the caller passes. Observable methods do nothing until subscribed and then emit one parsed
 * envelope or an error, while the four workbench methods return Call, which runs only on execute
 * or enqueue. @Query arguments become query parameters, a null value is left out and a primitive
 * is always sent; @Body objects are serialized whole.
 */
package com.torsaro.weibao.lib_network.bull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectOrderDataBean;
import com.torsaro.weibao.lib_network.ant.response.QrAnnualDataBean;
import com.torsaro.weibao.lib_network.ant.response.UrgentRepairListItemDTO;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bat.response.BalanceDetailItem;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.EventTypeV2DTO;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetResponse;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.inner.WorkerListData;
import com.torsaro.weibao.lib_network.bull.request.AlarmListRequest;
import com.torsaro.weibao.lib_network.bull.request.UploadWeibaoImgRequest;
import com.torsaro.weibao.lib_network.bull.request.ApplyCloudLiftAuthRequest;
import com.torsaro.weibao.lib_network.bull.request.ConfirmOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.CreateSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.DelMaintWorkRequest;
import com.torsaro.weibao.lib_network.bull.request.FaultCodeReq;
import com.torsaro.weibao.lib_network.bull.request.FeedbackRequest;
import com.torsaro.weibao.lib_network.bull.request.GetPTUserTracksRequest;
import com.torsaro.weibao.lib_network.bull.request.GetRepairListRequest;
import com.torsaro.weibao.lib_network.bull.request.IfGoOnRequest;
import com.torsaro.weibao.lib_network.bull.request.InvalidMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.request.InviteWorkerSignReq;
import com.torsaro.weibao.lib_network.bull.request.LiftKnowledgeBrandReq;
import com.torsaro.weibao.lib_network.bull.request.LiftListByKeyReq;
import com.torsaro.weibao.lib_network.bull.request.LiftListByRegionReq;
import com.torsaro.weibao.lib_network.bull.request.LiftWarnSubmitReq;
import com.torsaro.weibao.lib_network.bull.request.LiftWarningHistoryReq;
import com.torsaro.weibao.lib_network.bull.request.LiftWarningReq;
import com.torsaro.weibao.lib_network.bull.request.LiftsNearbyReq;
import com.torsaro.weibao.lib_network.bull.request.MaintGangerRefuseRequest;
import com.torsaro.weibao.lib_network.bull.request.MaintLiftPeriodStatisticReq;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OAApprove;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.ProcessRequest;
import com.torsaro.weibao.lib_network.bull.request.ReSendWorkerRequest;
import com.torsaro.weibao.lib_network.bull.request.ReceiverAlarmRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveFromTodayRequest;
import com.torsaro.weibao.lib_network.bull.request.SaveTracksRequest;
import com.torsaro.weibao.lib_network.bull.request.SelfRepairProcessLogRequest;
import com.torsaro.weibao.lib_network.bull.request.ShakeDetailRequest;
import com.torsaro.weibao.lib_network.bull.request.SignSubmitMaintReq;
import com.torsaro.weibao.lib_network.bull.request.StartMaintRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.TimJumpRequest;
import com.torsaro.weibao.lib_network.bull.request.UpdateAddressRequest;
import com.torsaro.weibao.lib_network.bull.request.UrgentRepairAllotRequest;
import com.torsaro.weibao.lib_network.bull.request.UrgentRepairProcessLogRequest;
import com.torsaro.weibao.lib_network.bull.request.WbSignWyRequest;
import com.torsaro.weibao.lib_network.bull.request.WithdrawMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.request.WorkListRequest1;
import com.torsaro.weibao.lib_network.bull.response.AlarmDetailResponse;
import com.torsaro.weibao.lib_network.bull.response.CLAAProjectDTO;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.bull.response.CreateSelfRepairOrderResponse;
import com.torsaro.weibao.lib_network.bull.response.DeliverRescuePersonResult;
import com.torsaro.weibao.lib_network.bull.response.FaultCodeInfoRsp;
import com.torsaro.weibao.lib_network.bull.response.FaultLiftDto;
import com.torsaro.weibao.lib_network.bull.response.FaultLiftInfoDto;
import com.torsaro.weibao.lib_network.bull.response.FeedbackListResponse;
import com.torsaro.weibao.lib_network.bull.response.GetPTUserTracksResponse;
import com.torsaro.weibao.lib_network.bull.response.PTUserProjectListResponse;
import com.torsaro.weibao.lib_network.bull.response.LiftAlarmInfoResponse;
import com.torsaro.weibao.lib_network.bull.response.LiftHistoryWarnRsp;
import com.torsaro.weibao.lib_network.bull.response.LiftOwnNumberInfo;
import com.torsaro.weibao.lib_network.bull.response.LiftShakeBean;
import com.torsaro.weibao.lib_network.bull.response.LiftWarnSubmitRsp;
import com.torsaro.weibao.lib_network.bull.response.LiftWarningRsp;
import com.torsaro.weibao.lib_network.bull.response.LiftsResponse;
import com.torsaro.weibao.lib_network.bull.response.MaintAlarmDTO;
import com.torsaro.weibao.lib_network.bull.response.MaintLiftPeriodStatisticDetailInfo;
import com.torsaro.weibao.lib_network.bull.response.MaintLiftPeriodStatisticSummaryInfo;
import com.torsaro.weibao.lib_network.bull.response.MaintOrderPageListResponse;
import com.torsaro.weibao.lib_network.bull.response.NoSuchItem;
import com.torsaro.weibao.lib_network.bull.response.OATask;
import com.torsaro.weibao.lib_network.bull.response.PlayBackVideoResponse;
import com.torsaro.weibao.lib_network.bull.response.ProjectLiftsResponse;
import com.torsaro.weibao.lib_network.bull.response.RealMonitorResponse;
import com.torsaro.weibao.lib_network.bull.response.RepairDetailInfoDto;
import com.torsaro.weibao.lib_network.bull.response.RepairInfoDto;
import com.torsaro.weibao.lib_network.bull.response.RepairProjectDTO;
import com.torsaro.weibao.lib_network.bull.response.RescueProgressResponse;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairOrderDTO;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairWorkerDTO;
import com.torsaro.weibao.lib_network.bull.response.ServiceInfoDTO;
import com.torsaro.weibao.lib_network.bull.response.ShakeDetailResponse;
import com.torsaro.weibao.lib_network.bull.response.TimJumpResponse;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoBean;
import com.torsaro.weibao.lib_network.bull.request.EditCertificateOfUnitRequest;
import com.torsaro.weibao.lib_network.bull.request.EditCertificateOfUserRequest;
import com.torsaro.weibao.lib_network.bull.response.UnitCertificateDetailResponse;
import com.torsaro.weibao.lib_network.bull.response.UserCertificateDetailResponse;
import com.torsaro.weibao.lib_network.bull.response.UserCertificatePersonDTO;
import com.torsaro.weibao.lib_network.bull.response.UserCertificateStatisticsDTO;
import com.torsaro.weibao.lib_network.bull.response.WorkbenchInfoDto;
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeBrand;
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeInfo;
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeQueryParam;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.user.response.AlarmCloseNoticeDto;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.torsaro.weibao.lib_network.bull.request.BrakeListReq;
import com.torsaro.weibao.lib_network.bull.response.BrakeAnnualDistribution;
import com.torsaro.weibao.lib_network.bull.response.BrakeVerifyInfo;
import com.torsaro.weibao.lib_network.bull.response.FaultModelInfo;
import com.torsaro.weibao.lib_network.bull.response.myworkbench.AlarmTypeByMonthRsp;
import com.torsaro.weibao.lib_network.bull.response.myworkbench.FaultLiftByMonthRsp;
import com.torsaro.weibao.lib_network.bull.response.myworkbench.LastMonthDataRsp;
import com.torsaro.weibao.lib_network.bull.response.myworkbench.RecentMaintenanceQualityRsp;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 维保业务服务（bull-server）：维保单、救援、报修、报警、电梯等。
 * 带 @Url 参数的接口地址来自用户权限（UserPermissionUtil.getUrl），其余为固定路径。
 */
public interface BullService {

    /*************************************维保单**************************************/

    @GET("bull-server/maint/order/app/worker/addTask")
    Observable<CodeMsg<CommonOrder>> addTask(@Query("registerCode") String registerCode, @Query("orderNo") String orderNo,
                                             @Query("taskId") String taskId, @Query("forceOrder") int forceOrder);

    /**
     * The data is declared as Object, so callers act only on the envelope's outcome and do not
     * read typed data.
     */
    @POST("bull-server/maint/order/app/worker/startMaint")
    Observable<CodeMsg<Object>> startMaint(@Body StartMaintRequest request);

    /**
     * Retrofit uses the caller's url in place of a fixed path; a null url fails when the request
     * is built, before anything is sent.
     */
    @POST
    Observable<CodeMsg<MaintenanceOrder>> maintenanceOrder(@Url String url, @Body OrderRequest request);

    /**
     * Posts MaintOrderRequest to the caller's address and maps the data to ContentResponse.
     */
    @POST
    Observable<CodeMsg<ContentResponse>> getMaintContent(@Url String url, @Body MaintOrderRequest request);

    /**
     * A null updateTime is dropped from the query, so the request then carries only the address.
     */
    @GET
    Observable<CodeMsg<MaintSheetResponse>> getMaintSheetList(@Url String url, @Query("updateTime") String updateTime);

    /**
     * Typed as ArrayList rather than List, so the result can go straight to methods that take an
     * ArrayList.
     */
    @GET("bull-server/maint/order/app/worker/noSuchItems")
    Observable<CodeMsg<ArrayList<NoSuchItem>>> getNoSuchItems(@Query("registerCode") String registerCode);

    /**
     * The primitives index, size, isNearBy and orderType are always sent, while date, status,
     * keyword, lat, lng and isOnLine are left out when null; lat and lng are strings, so the
     * caller formats the coordinates.
     */
    @GET("bull-server/maint/order/app/worker/pageList")
    Observable<CodeMsg<MaintOrderPageListResponse>> getMaintOrderPageList(@Query("date") String date, @Query("status") String status,
                                                                  @Query("index") int index, @Query("size") int size,
                                                                  @Query("keyword") String keyword, @Query("lat") String lat,
                                                                  @Query("lng") String lng, @Query("isNearBy") boolean isNearBy,
                                                                  @Query("orderType") int orderType, @Query("isOnLine") Integer isOnLine);

    /**
     * Takes the parameters of getMaintOrderPageList except isOnLine, but its reply is a generic
     * Pager of CommonOrder instead of a dedicated response type.
     */
    @GET("bull-server/maint/order/app/worker/demandPage")
    Observable<CodeMsg<Pager<CommonOrder>>> getDemandMaintPage(@Query("date") String date, @Query("status") String status,
                                                               @Query("index") int index, @Query("size") int size,
                                                               @Query("keyword") String keyword, @Query("lat") String lat,
                                                               @Query("lng") String lng, @Query("isNearBy") boolean isNearBy,
                                                               @Query("orderType") int orderType);

    /**
     * dataType is boxed, so passing null drops it from the query, while index and size are always
     * sent.
     */
    @GET("bull-server/maint/lift/app/pageList")
    Observable<CodeMsg<Pager<CommonOrder>>> getMaintLiftPageList(@Query("index") int index, @Query("size") int size,
                                                                 @Query("keyword") String keyword, @Query("dataType") Integer dataType);

    /**
     * planStatus is a primitive and always sent; keyword is left out when null.
     */
    @GET("bull-server/maint/plan/app/unitPageList")
    Observable<CodeMsg<Pager<CommonOrder>>> getUnitMaintPlanPageList(@Query("index") int index, @Query("size") int size,
                                                                     @Query("planStatus") int planStatus, @Query("keyword") String keyword);

    /**
     * Only the envelope's outcome is used; the data is untyped.
     */
    @POST("bull-server/maint/order/app/worker/delTask")
    Observable<CodeMsg<Object>> delTask(@Body DelMaintWorkRequest request);

    /**
     * Posts RemoveFromTodayRequest to a fixed path; the reply carries no typed data.
     */
    @POST("bull-server/maint/order/app/worker/removeFromToday")
    Observable<CodeMsg<Object>> removeFromToday(@Body RemoveFromTodayRequest request);

    /**
     * Posts InvalidMaintenanceRequest to the caller's address; only the outcome matters.
     */
    @POST
    Observable<CodeMsg<Object>> invalidMaintenance(@Url String url, @Body InvalidMaintenanceRequest request);

    /**
     * Same shape as invalidMaintenance, with WithdrawMaintenanceRequest as the body.
     */
    @POST
    Observable<CodeMsg<Object>> withdrawMaintenance(@Url String url, @Body WithdrawMaintenanceRequest request);

    /** data 为本次维保得分 */
    @POST
    Observable<CodeMsg<Integer>> submitOrder(@Url String url, @Body SubmitOrderRequest request);

    /**
     * Posts ConfirmOrderRequest to the caller's address; the data is untyped.
     */
    @POST
    Observable<CodeMsg<Object>> confirmOrder(@Url String url, @Body ConfirmOrderRequest request);

    /**
     * Posts InviteWorkerSignReq to the caller's address; only success or failure is read.
     */
    @POST
    Observable<CodeMsg<Object>> inviteWorkerSign(@Url String url, @Body InviteWorkerSignReq request);

    /**
     * Posts SignSubmitMaintReq to the caller's address; the reply carries no typed data.
     */
    @POST
    Observable<CodeMsg<Object>> signAndSubmitMaint(@Url String url, @Body SignSubmitMaintReq request);

    /**
     * Fixed-path POST of WbSignWyRequest; only the outcome is read.
     */
    @POST("bull-server/maint/order/app/worker/wbSignWy")
    Observable<CodeMsg<Object>> wbSignWy(@Body WbSignWyRequest request);

    /**
     * Shares its path with the overload that takes UploadWeibaoImgRequest; Java picks the overload
     * by the argument's static type, and both send the same request line with different JSON
     * bodies.
     */
    @POST("bull-server/maint/order/app/worker/uploadImg")
    Observable<CodeMsg<Object>> uploadImgToWeibaoServer(@Body OutSiteArriveRequest request);

    /**
     * Multipart upload: each RequestBody in delPics becomes its own part named delPics, and each
     * MultipartBody.Part in files is sent as built, carrying its own name and file name; an empty
     * list adds no parts. The data is a list of strings.
     */
    @Multipart
    @POST
    Observable<CodeMsg<List<String>>> upImg(@Url String url, @Part("delPics") List<RequestBody> delPics,
                                            @Part List<MultipartBody.Part> files);

    /**
     * registerCode is a query parameter and is dropped when null.
     */
    @GET("bull-server/maint/order/app/worker/maintAlarmList")
    Observable<CodeMsg<List<MaintAlarmDTO>>> maintAlarmList(@Query("registerCode") String registerCode);

    /**
     * Only index and size are sent; both are primitives and always present.
     */
    @GET("bull-server/maint/order/app/examRecordPageList")
    Observable<CodeMsg<Pager<CommonOrder>>> examRecordPageList(@Query("index") int index, @Query("size") int size);

    /**
     * examType and sourceType are primitives, so the caller must always supply them; they cannot
     * be left out.
     */
    @GET("bull-server/maint/order/app/propertyExamPageList")
    Observable<CodeMsg<Pager<CommonOrder>>> getPropertyExamOrderList(@Query("index") int index, @Query("size") int size,
                                                                     @Query("examType") int examType, @Query("sourceType") int sourceType);

    /**
     * Summary and detail take the same MaintLiftPeriodStatisticReq, so one request object can
     * drive both calls.
     */
    @POST("bull-server/maint/lift/app/periodStatistics/summary")
    Observable<CodeMsg<MaintLiftPeriodStatisticSummaryInfo>> getMaintLiftPeriodStatisticsSummaryInfo(@Body MaintLiftPeriodStatisticReq request);

    /**
     * Same body as the summary call, but the data maps to the detail type.
     */
    @POST("bull-server/maint/lift/app/periodStatistics/detail")
    Observable<CodeMsg<MaintLiftPeriodStatisticDetailInfo>> getMaintLiftPeriodStatisticsDetailInfo(@Body MaintLiftPeriodStatisticReq request);

    /*************************************工单任务**************************************/

    @POST("bull-server/task/app/workList")
    Observable<CodeMsg<WorkerListData>> rescueWorkList(@Body WorkListRequest1 request);

    /**
     * The data is a boxed Boolean; a missing value is null, so Boolean.TRUE.equals tests it
     * without the risk of unboxing null.
     */
    @POST("bull-server/task/app/ifGoOn")
    Observable<CodeMsg<Boolean>> ifGoOn(@Body IfGoOnRequest request);

    /**
     * Posts TimJumpRequest and maps the data to TimJumpResponse.
     */
    @POST("bull-server/task/app/timJump")
    Observable<CodeMsg<TimJumpResponse>> timJump(@Body TimJumpRequest request);

    /**
     * GET with no parameters; all counts arrive together in one WorkbenchInfoDto.
     */
    @GET("bull-server/task/app/workbenchCount")
    Observable<CodeMsg<WorkbenchInfoDto>> workbencheCount();

    /**
     * GET with no parameters; the data maps to ServiceInfoDTO.
     */
    @GET("bull-server/task/app/serviceInfo")
    Observable<CodeMsg<ServiceInfoDTO>> getServiceInfo();

    /**
     * The data is a bare String and is null when the reply carries none.
     */
    @GET("bull-server/lift/app/equipNoToCode")
    Observable<CodeMsg<String>> equipNoToCode(@Query("equipmentNo") String equipmentNo);

    /**
     * QrAnnualDataBean declares no fields, so callers can use only the envelope's outcome from
     * this reply.
     */
    @GET("bull-server/lift/app/qrAnnual")
    Observable<CodeMsg<QrAnnualDataBean>> qrAnnual(@Query("registerCode") String registerCode);

    /*************************************救援**************************************/

    @POST
    Observable<CodeMsg<CommonAlarm>> commonAlarm(@Url String url, @Body OrderRequest request);

    /**
     * The envelope is declared without a type argument, so callers get no typed data and read only
     * its outcome.
     */
    @POST
    Observable<CodeMsg> process(@Url String url, @Body ProcessRequest request);

    /**
     * Uses OutSiteArriveRequest, the same body type as one of the fixed-path
     * uploadImgToWeibaoServer overloads, but posts it to the caller's address.
     */
    @POST
    Observable<CodeMsg<Object>> rescueOutSiteArrive(@Url String url, @Body OutSiteArriveRequest request);

    /**
     * channel is an int and always sent; alarmNo is dropped when null.
     */
    @GET("bull-server/rescue/app/inputChannel")
    Observable<CodeMsg<Object>> rescueInputChannel(@Query("channel") int channel, @Query("alarmNo") String alarmNo);

    /**
     * Fixed-path POST of UpdateAddressRequest with untyped data.
     */
    @POST("bull-server/rescue/app/updateAddress")
    Observable<CodeMsg<Object>> updateAddress(@Body UpdateAddressRequest request);

    /**
     * taskId is added as a query parameter to the caller's address.
     */
    @GET
    Observable<CodeMsg<RescueProgressResponse>> queryRescueProgress(@Url String url, @Query("taskId") String taskId);

    /**
     * Fixed-path POST of ReceiverAlarmRequest; only the outcome matters.
     */
    @POST("bull-server/rescue/app/receiveAlarm")
    Observable<CodeMsg<Object>> receiveAlarm(@Body ReceiverAlarmRequest request);

    /**
     * A GET that carries taskId and phoneNo as query parameters; either one is dropped when null.
     */
    @GET
    Observable<CodeMsg<Object>> cancelOrder(@Url String url, @Query("taskId") String taskId, @Query("phoneNo") String phoneNo);

    /**
     * The data is a list of DeliverRescuePersonResult, one entry for each result the server
     * returns.
     */
    @POST
    Observable<CodeMsg<List<DeliverRescuePersonResult>>> reSendWorker(@Url String url, @Body ReSendWorkerRequest request);

    /**
     * Posts MaintGangerRefuseRequest to the caller's address; the data is untyped.
     */
    @POST
    Observable<CodeMsg<Object>> maintGangerRefuse(@Url String url, @Body MaintGangerRefuseRequest request);

    /*************************************报警**************************************/

    @POST
    Observable<CodeMsg<Pager<WorkOrderDTO>>> alarmList(@Url String url, @Body AlarmListRequest request);

    /**
     * Sends only the address, with no query and no body.
     */
    @GET
    Observable<CodeMsg<List<EventTypeV2DTO>>> getEventTypeListV2(@Url String url);

    /**
     * errorNo is the only query parameter; a null value would drop it.
     */
    @GET("bull-server/alarm/app/detail")
    Observable<CodeMsg<AlarmDetailResponse>> getAlarmDetail(@Query("errorNo") String errorNo);

    /**
     * The data is a boxed Integer; null must be handled before unboxing.
     */
    @GET
    Observable<CodeMsg<Integer>> getAlarmMaintanceState(@Url String url, @Query("taskId") String taskId);

    /**
     * Returns AlarmCloseNoticeDto from the user package; markAlarmCloseNoticeRead posts to an
     * address of its own afterwards.
     */
    @GET
    Observable<CodeMsg<AlarmCloseNoticeDto>> getAlarmCloseNotice(@Url String url);

    @POST
    Observable<CodeMsg<Object>> markAlarmCloseNoticeRead(@Url String url);

    /**
     * happenTime is passed through as a string without any formatting, so the caller decides its
     * format.
     */
    @GET
    Observable<CodeMsg<LiftAlarmInfoResponse>> getLiftAlarmInfo(@Url String url, @Query("taskId") String taskId,
                                                                @Query("happenTime") String happenTime);

    /**
     * The data is a list, possibly empty, of FeedbackListResponse for one errorNo.
     */
    @GET
    Observable<CodeMsg<List<FeedbackListResponse>>> getFeedBackList(@Url String url, @Query("errorNo") String errorNo);

    /**
     * Posts FeedbackRequest to the caller's address; only the outcome is read.
     */
    @POST
    Observable<CodeMsg<Object>> postFeedBack(@Url String url, @Body FeedbackRequest request);

    /**
     * Looks up by errorNo at the caller's address and maps the data to LiftShakeBean.
     */
    @GET
    Observable<CodeMsg<LiftShakeBean>> getLiftShake(@Url String url, @Query("errorNo") String errorNo);

    /**
     * A POST that returns data: a list of ShakeDetailResponse built from ShakeDetailRequest.
     */
    @POST
    Observable<CodeMsg<List<ShakeDetailResponse>>> getShakeDetail(@Url String url, @Body ShakeDetailRequest request);

    /**
     * Paged current warnings; the request body holds the filters.
     */
    @POST("bull-server/alarm/app/liftWarning")
    Observable<CodeMsg<Pager<LiftWarningRsp>>> getLiftWarning(@Body LiftWarningReq request);

    /**
     * Paged history under the same liftWarning prefix, with its own request type.
     */
    @POST("bull-server/alarm/app/liftWarning/history")
    Observable<CodeMsg<Pager<LiftHistoryWarnRsp>>> getHistoryFeedback(@Body LiftWarningHistoryReq request);

    /**
     * The submit call returns a single LiftWarnSubmitRsp instead of a page.
     */
    @POST("bull-server/alarm/app/liftWarning/feedback")
    Observable<CodeMsg<LiftWarnSubmitRsp>> submitLiftWarnFeedBack(@Body LiftWarnSubmitReq request);

    /*************************************视频**************************************/

    @GET("bull-server/video/app/realMonitor")
    Observable<CodeMsg<RealMonitorResponse>> getRealMonitorDetail(@Query("registerCode") String registerCode);

    /**
     * The query key is the annotation's text, recordeTime, exactly as spelled, not the Java
     * parameter name.
     */
    @GET("bull-server/video/app/recall")
    Observable<CodeMsg<PlayBackVideoResponse>> getRecallDetail(@Query("alarmNo") String alarmNo, @Query("recordeTime") String recordeTime);

    /*************************************报修**************************************/

    @GET("bull-server/repair/app/liftList")
    Observable<CodeMsg<Pager<RepairProjectDTO>>> getRepairLiftList(@Query("index") int index, @Query("size") int size,
                                                                  @Query("registerCode") String registerCode);

    /**
     * The data maps to CreateSelfRepairOrderResponse; the submit calls below take
     * SubmitSelfRepairOrderRequest instead.
     */
    @POST("bull-server/repair/app/create")
    Observable<CodeMsg<CreateSelfRepairOrderResponse>> createSelfRepairOrder(@Body CreateSelfRepairOrderRequest request);

    /**
     * The data stays a raw JsonElement, so callers inspect its shape themselves; it may be a JSON
     * null.
     */
    @POST("bull-server/repair/app/submit")
    Observable<CodeMsg<JsonElement>> submitSelfRepairOrder(@Body SubmitSelfRepairOrderRequest request);

    /**
     * Same body type as submitSelfRepairOrder but a different path, so the caller picks the route
     * by choosing the method.
     */
    @POST("bull-server/repair/app/fault/submit")
    Observable<CodeMsg<JsonElement>> submitFaulRepairOrder(@Body SubmitSelfRepairOrderRequest request);

    /**
     * Logs a step from SelfRepairProcessLogRequest; the data stays raw JSON.
     */
    @POST("bull-server/repair/app/processLog")
    Observable<CodeMsg<JsonElement>> selfRepairProcessLog(@Body SelfRepairProcessLogRequest request);

    /**
     * Takes orderNo like getRepairDetailInfo but maps the reply to SelfRepairOrderDTO.
     */
    @GET("bull-server/repair/app/detail")
    Observable<CodeMsg<SelfRepairOrderDTO>> getRepairOrderDetail(@Query("orderNo") String orderNo);

    /**
     * Same orderNo key, different reply type: RepairDetailInfoDto.
     */
    @GET("bull-server/repair/app/detailInfo")
    Observable<CodeMsg<RepairDetailInfoDto>> getRepairDetailInfo(@Query("orderNo") String orderNo);

    /**
     * A POST whose filters travel in the body; the rows are RepairInfoDto.
     */
    @POST("bull-server/repair/app/pageList")
    Observable<CodeMsg<Pager<RepairInfoDto>>> getRepairList(@Body GetRepairListRequest request);

    /**
     * keyword and orderNo are dropped when null; index and size are always sent.
     */
    @GET("bull-server/repair/app/workerList")
    Observable<CodeMsg<Pager<SelfRepairWorkerDTO>>> getRepairWorkerList(@Query("index") int index, @Query("size") int size,
                                                                        @Query("keyword") String keyword, @Query("orderNo") String orderNo);

    /**
     * The rows are UrgentRepairListItemDTO; type is a String and is dropped when null.
     */
    @GET("bull-server/urgentRepair/app/pageList")
    Observable<CodeMsg<Pager<UrgentRepairListItemDTO>>> urgentRepairServerList(@Query("index") int index, @Query("size") int size,
                                                                              @Query("keyword") String keyword, @Query("type") String type);

    /**
     * operType is an int and always sent; orderNo is dropped when null.
     */
    @GET("bull-server/urgentRepair/app/info")
    Observable<CodeMsg<UrgentRepairInfoBean>> urgentRepairInfo(@Query("orderNo") String orderNo, @Query("operType") int operType);

    /**
     * Allot and stash post the same UrgentRepairAllotRequest to different paths, so one filled
     * request object can go to either.
     */
    @POST("bull-server/urgentRepair/app/allot")
    Observable<CodeMsg<Object>> urgentRepairAllot(@Body UrgentRepairAllotRequest request);

    /**
     * Same body as urgentRepairAllot; only the path differs.
     */
    @POST("bull-server/urgentRepair/app/stash")
    Observable<CodeMsg<Object>> urgentRepairStash(@Body UrgentRepairAllotRequest request);

    /**
     * The data stays a raw JsonElement for the caller to read.
     */
    @POST("bull-server/urgentRepair/app/processLog")
    Observable<CodeMsg<JsonElement>> urgentRepairProcessLog(@Body UrgentRepairProcessLogRequest request);

    /** 急修处理完成提交（已开始 -> 待维保单位签字） */
    @POST("bull-server/urgentRepair/app/submit")
    Observable<CodeMsg<Object>> urgentRepairSubmit(@Query("orderNo") String orderNo);

    /** 维保单位审核通过（-> 待使用单位签字） */
    @POST("bull-server/urgentRepair/app/wbPass")
    Observable<CodeMsg<Object>> urgentRepairWbPass(@Query("orderNo") String orderNo);

    /** 维保单位审核拒绝（退回维修人员，-> 已开始） */
    @POST("bull-server/urgentRepair/app/wbRefuse")
    Observable<CodeMsg<Object>> urgentRepairWbRefuse(@Query("orderNo") String orderNo);

    /**
     * Looks up by ownNumber, the same value UrgentRepairListItemDTO exposes through getOwnNumber.
     */
    @GET("bull-server/lift/app/ownNumberInfo")
    Observable<CodeMsg<LiftOwnNumberInfo>> getLiftOwnNumberInfo(@Query("ownNumber") String ownNumber);

    /*************************************电梯**************************************/

    @POST("bull-server/lift/app/nearby")
    Observable<CodeMsg<Pager<LiftsResponse>>> getLift2Manually(@Body LiftsNearbyReq request);

    /**
     * Same LiftsNearbyReq as getLift2Manually but posted to nearby2; both reply with a Pager of
     * LiftsResponse.
     */
    @POST("bull-server/lift/app/nearby2")
    Observable<CodeMsg<Pager<LiftsResponse>>> getLift2Manually2(@Body LiftsNearbyReq request);

    /**
     * Key search returning the same LiftsResponse page type as the nearby calls.
     */
    @POST("bull-server/lift/app/byKey")
    Observable<CodeMsg<Pager<LiftsResponse>>> getLiftBykey2Manually(@Body LiftListByKeyReq request);

    /**
     * Same LiftListByKeyReq as getLiftBykey2Manually, posted to byKey2.
     */
    @POST("bull-server/lift/app/byKey2")
    Observable<CodeMsg<Pager<LiftsResponse>>> getLiftBykey2Manually2(@Body LiftListByKeyReq request);

    /**
     * Region search whose rows are ProjectLiftsResponse rather than LiftsResponse.
     */
    @POST("bull-server/lift/app/byRegion")
    Observable<CodeMsg<Pager<ProjectLiftsResponse>>> getProjectLift2Manually(@Body LiftListByRegionReq request);

    /**
     * Same LiftListByRegionReq, posted to byRegion2.
     */
    @POST("bull-server/lift/app/byRegion2")
    Observable<CodeMsg<Pager<ProjectLiftsResponse>>> getProjectLift2Manually2(@Body LiftListByRegionReq request);

    /**
     * registerCode is the only query parameter.
     */
    @GET("bull-server/lift/app/faultLiftInfo")
    Observable<CodeMsg<FaultLiftInfoDto>> getFaultLiftInfo(@Query("registerCode") String registerCode);

    /**
     * Paged FaultCodeInfoRsp rows, filtered by FaultCodeReq.
     */
    @POST("bull-server/lift/app/faultCodeDesc")
    Observable<CodeMsg<Pager<FaultCodeInfoRsp>>> getFaultCodeDesc(@Body FaultCodeReq request);

    /**
     * Returns a plain List, not a Pager, so all brands arrive in one reply.
     */
    @POST("bull-server/liftKnowledge/app/brandList")
    Observable<CodeMsg<List<LiftKnowledgeBrand>>> getLiftBrankList(@Body LiftKnowledgeBrandReq request);

    /**
     * The body type LiftKnowledgeQueryParam sits in a response package but is serialized here as
     * the request body.
     */
    @POST("bull-server/liftKnowledge/app/pageList")
    Observable<CodeMsg<Pager<LiftKnowledgeInfo>>> getLiftKnowledgeList(@Body LiftKnowledgeQueryParam request);

    /**
     * authStatus is an int and always present; keyword is dropped when null.
     */
    @GET("bull-server/cloudLift/app/projectList")
    Observable<CodeMsg<Pager<CLAAProjectDTO>>> getCloudLiftAuthApplyProjectList(@Query("index") int index, @Query("size") int size,
                                                                               @Query("authStatus") int authStatus, @Query("keyword") String keyword);

    /**
     * The data stays a raw JsonElement.
     */
    @POST("bull-server/cloudLift/app/applyAuth")
    Observable<CodeMsg<JsonElement>> applyCloudLiftAuth(@Body ApplyCloudLiftAuthRequest request);

    /*************************************巡检**************************************/

    @GET("bull-server/inspect/app/content")
    Observable<CodeMsg<PatrolInspectOrderDataBean>> getInspectContent(@Query("registerCode") String registerCode,
                                                                      @Query("planOrderNo") String planOrderNo);

    /**
     * Returns the same PatrolInspectOrderDataBean type that submitInspectOrder posts, so a loaded
     * order object can be changed and passed straight back.
     */
    @GET("bull-server/inspect/app/detail")
    Observable<CodeMsg<PatrolInspectOrderDataBean>> getInspectOrderDetail(@Query("orderNo") String orderNo);

    /**
     * Sends the whole bean as the JSON body.
     */
    @POST("bull-server/inspect/app/submit")
    Observable<CodeMsg<Object>> submitInspectOrder(@Body PatrolInspectOrderDataBean request);

    /*************************************人员、OA、证书、账户**************************************/

    @POST("bull-server/track/app/userProjectList")
    Observable<CodeMsg<PTUserProjectListResponse>> getPTUserProjectList(@Body GetPTUserTracksRequest request);

    /**
     * Shares GetPTUserTracksRequest with getPTUserProjectList, so one request object serves both
     * calls.
     */
    @POST("bull-server/track/app/userTracks")
    Observable<CodeMsg<GetPTUserTracksResponse>> getPTUserTracks(@Body GetPTUserTracksRequest request);

    /**
     * Posts SaveTracksRequest; only the outcome is read.
     */
    @POST("bull-server/track/app/save")
    Observable<CodeMsg<Object>> saveTracks(@Body SaveTracksRequest request);

    /**
     * index and size are added as query parameters to the caller's address.
     */
    @GET
    Observable<CodeMsg<Pager<OATask>>> getOAReviewList(@Url String url, @Query("index") int index, @Query("size") int size);

    /**
     * Posts OAApprove to the caller's address; the data is untyped.
     */
    @POST
    Observable<CodeMsg<Object>> oaApprove(@Url String url, @Body OAApprove request);

    /**
     * Only index and size are sent, both primitives.
     */
    @GET("bull-server/certificate/app/user/pageList")
    Observable<CodeMsg<Pager<UserCertificatePersonDTO>>> getCertificateListOfUser(@Query("index") int index, @Query("size") int size);

    /**
     * status comes first, before index and size, unlike the other paged calls, so positional
     * arguments must follow this order.
     */
    @GET("bull-server/certificate/app/statistics/pageList")
    Observable<CodeMsg<Pager<UserCertificateStatisticsDTO>>> getCertificateStatisticsListOfUser(@Query("status") int status,
                                                                                               @Query("index") int index, @Query("size") int size);

    /**
     * id is a primitive int, so a missing id cannot be sent.
     */
    @GET("bull-server/certificate/app/user/detail")
    Observable<CodeMsg<UserCertificateDetailResponse>> getCertificateDetailOfUser(@Query("id") int id);

    /** 新增（id 为空）或修改人员证书 */
    @POST("bull-server/certificate/app/user/edit")
    Observable<CodeMsg<Object>> editCertificateOfUser(@Body EditCertificateOfUserRequest request);

    /**
     * Deletion goes through a GET with the id as a query parameter.
     */
    @GET("bull-server/certificate/app/user/delete")
    Observable<CodeMsg<Object>> deleteCertificateOfUser(@Query("id") int id);

    /**
     * List rows and the detail call share UnitCertificateDetailResponse.
     */
    @GET("bull-server/certificate/app/unit/pageList")
    Observable<CodeMsg<Pager<UnitCertificateDetailResponse>>> getCertificateListOfUnit(@Query("index") int index, @Query("size") int size);

    /**
     * id is a primitive int and always sent.
     */
    @GET("bull-server/certificate/app/unit/detail")
    Observable<CodeMsg<UnitCertificateDetailResponse>> getCertificateDetailOfUnit(@Query("id") int id);

    /** 新增（id 为空）或修改单位证书 */
    @POST("bull-server/certificate/app/unit/edit")
    Observable<CodeMsg<Object>> editCertificateOfUnit(@Body EditCertificateOfUnitRequest request);

    /**
     * A GET deletion keyed by an int id, like deleteCertificateOfUser.
     */
    @GET("bull-server/certificate/app/unit/delete")
    Observable<CodeMsg<Object>> deleteCertificateOfUnit(@Query("id") int id);

    /**
     * All five parameters are ints and always sent; the rows are Parcelable BalanceDetailItem
     * objects.
     */
    @GET("bull-server/account/app/balanceDetail")
    Observable<CodeMsg<Pager<BalanceDetailItem>>> balanceDetailList(@Query("unitId") int unitId, @Query("unitType") int unitType,
                                                                    @Query("type") int type, @Query("index") int index, @Query("size") int size);

    /** 故障电梯（按项目分组）: FaultLiftActivity */
    @GET("bull-server/lift/app/faultLiftList")
    Observable<CodeMsg<List<FaultLiftDto>>> getFaultLiftList(@Query("keyword") String keyword);

    /** 救援对讲记录（WB_TASK_RESCUE_LOG_LIST）: Task_Activity_Resuce_Talk_Record */
    @GET
    Observable<CodeMsg<List<JsonObject>>> getRescueTalkRecordList(@Url String url, @Query("taskId") String taskId);

    /*************************************电梯工具、云梯对讲、我的工作台（h7）**************************************/

    /** 故障代码：系统及型号（筛选项） */
    @GET("bull-server/lift/app/faultSystemList")
    Observable<CodeMsg<List<FaultModelInfo>>> getFaultInfo();

    /** 制动器试验(tryType 1) / 限速器校验(tryType 2) 记录分页；date 为 yyyy-MM，status 1 为超期 */
    @POST("bull-server/brakeVerify/app/pageList")
    Observable<CodeMsg<Pager<BrakeVerifyInfo>>> getBrakeList(@Body BrakeListReq request);

    /** 制动器试验 / 限速器校验 全年按月计划分布及超期数 */
    @GET("bull-server/brakeVerify/app/annualDistribution")
    Observable<CodeMsg<BrakeAnnualDistribution>> getBrakeAnnualDistribution(@Query("tryType") int tryType, @Query("year") int year);

    /** 救援对讲状态上报：state 1 开始呼叫 2 已接通 3 结束 4 异常结束；data 为获得的积分（若有） */
    @GET("bull-server/rescue/app/intercomOperate")
    Observable<CodeMsg<JsonElement>> intercomOperate(@Query("errorNo") String errorNo, @Query("state") int state);

    /** 我的工作台：按月告警类型统计 */
    @GET("bull-server/workbench/app/alarmTypeByMonth")
    Call<CodeMsg<AlarmTypeByMonthRsp>> getAlarmTypeByMonthRsp();

    /** 我的工作台：按月故障电梯数 */
    @GET("bull-server/workbench/app/faultLiftByMonth")
    Call<CodeMsg<FaultLiftByMonthRsp>> getFaultLiftByMonthRsp();

    /** 我的工作台：上月数据 */
    @GET("bull-server/workbench/app/lastMonthData")
    Call<CodeMsg<LastMonthDataRsp>> getLastMonthDataRsp();

    /** 我的工作台：最近维保质量 */
    @GET("bull-server/workbench/app/recentMaintQuality")
    Call<CodeMsg<RecentMaintenanceQualityRsp>> getRecentMaintenanceQualityRsp();

    /** 维保单补传图片（SubmitOrderViewModel：各维保项的图片和配件） */
    @POST("bull-server/maint/order/app/worker/uploadImg")
    Observable<CodeMsg<Object>> uploadImgToWeibaoServer(@Body UploadWeibaoImgRequest request);
}
