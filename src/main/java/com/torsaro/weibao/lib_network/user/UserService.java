/*
 * Declares the app's user and unit HTTP endpoints as a Retrofit interface, so a Retrofit instance
 * can generate the client that sends each request and parses the reply into a CodeMsg envelope.
 * The calls fall into a few groups. Sign-in and unit selection covers login, the unit list,
 * switching unit and logout. Joining or creating a unit works by search, application order number
 * or QR code. The rest cover password and verification-code flows, payment account binding,
 * clock-in templates and attendance statistics, contacts, signatures, face checks and notice
 * settings. Paged lists come back as Pager objects, driven by index plus size or pageSize query
 * values. The interface holds no state, so any order between calls, such as choosing a unit after
 * login, is kept by the callers.
 */
package com.torsaro.weibao.lib_network.user;

import com.google.gson.JsonElement;
import com.torsaro.weibao.lib_network.ant.response.NoticeStateRequest;
import com.torsaro.weibao.lib_network.ant.response.UserNoticeDTO;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.user.inner.BindWechatRequest;
import com.torsaro.weibao.lib_network.user.inner.QueryPermissionDTO;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.lib_network.user.request.BindAliPayRequest;
import com.torsaro.weibao.lib_network.user.request.CheckDepartmentSetRequest;
import com.torsaro.weibao.lib_network.user.request.CreateUnitRequest;
import com.torsaro.weibao.lib_network.user.request.DeleteClockSetRequest;
import com.torsaro.weibao.lib_network.user.request.DoClockRequest;
import com.torsaro.weibao.lib_network.user.request.DrawFromServerRequest;
import com.torsaro.weibao.lib_network.user.request.EmptyBody;
import com.torsaro.weibao.lib_network.user.request.FaceCommonRequest;
import com.torsaro.weibao.lib_network.user.request.GetAllChildrenDepartmentsRequest;
import com.torsaro.weibao.lib_network.user.request.LocationLiftListRequest;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.request.PasswordValidateCheckRequest;
import com.torsaro.weibao.lib_network.user.request.RequestAddNumber;
import com.torsaro.weibao.lib_network.user.request.SetPasswordRequest;
import com.torsaro.weibao.lib_network.user.request.SwitchUnitRequest;
import com.torsaro.weibao.lib_network.user.request.SystemCurrentTime;
import com.torsaro.weibao.lib_network.wxb.req.UpdatePasswordReq;
import com.torsaro.weibao.lib_network.user.request.UpdateSignPic;
import com.torsaro.weibao.lib_network.user.response.AllChildrenDepartmentsResponse;
import com.torsaro.weibao.lib_network.user.response.AllContactSearchDTO;
import com.torsaro.weibao.lib_network.user.response.AvgHourDTO;
import com.torsaro.weibao.lib_network.user.response.BindAliPayResponse;
import com.torsaro.weibao.lib_network.user.response.CheckMaintenanceResponse;
import com.torsaro.weibao.lib_network.user.response.CheckUsersRequest;
import com.torsaro.weibao.lib_network.user.response.ClockInfoResponse;
import com.torsaro.weibao.lib_network.user.response.ClockSetListResponse;
import com.torsaro.weibao.lib_network.user.response.ClockSetResponse;
import com.torsaro.weibao.lib_network.user.response.ClockStatisticsByMonthResponse;
import com.torsaro.weibao.lib_network.user.response.ClockStatisticsPersonalResponse;
import com.torsaro.weibao.lib_network.user.response.ClockStatisticsRealtimeResponse;
import com.torsaro.weibao.lib_network.user.response.ClockUserInfoDTO;
import com.torsaro.weibao.lib_network.user.response.ContactPageListItemDTO;
import com.torsaro.weibao.lib_network.user.response.CreateUnitResponse;
import com.torsaro.weibao.lib_network.user.response.EmployeeAndDepartmentResponse;
import com.torsaro.weibao.lib_network.user.response.ExternalContactEmployeeDTO;
import com.torsaro.weibao.lib_network.user.response.InnerEmployeeDTO;
import com.torsaro.weibao.lib_network.user.response.LocationDTO;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.lib_network.user.response.NoClockSetUserDTO;
import com.torsaro.weibao.lib_network.user.response.NumberInfo4Qr;
import com.torsaro.weibao.lib_network.user.response.PTProjectLiftDTO;
import com.torsaro.weibao.lib_network.user.response.PermissionProjectDTO;
import com.torsaro.weibao.lib_network.user.response.Register2UnitRsp;
import com.torsaro.weibao.lib_network.user.response.RegisterQrRsp;
import com.torsaro.weibao.lib_network.user.response.RescueContactResponse;
import com.torsaro.weibao.lib_network.user.response.UnitDTO;
import com.torsaro.weibao.lib_network.user.response.UnitDepartProjectInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserService {
    /**
     *  <p>首次登录结束时，选择角色（管理员、单位人员）时调用此接口
     *  请求登录并返回登录用户信息
     *  <p/>
     *
     *  <p class="note"><strong>返回:</strong> <br/> </p>
     *  <pre>
     *   <strong>data   {@link LoginUsingPOSTResponse}登录用户信息</strong>
     *                  </pre>
     *
     */
    @POST("auth-server/auth/login")
    Observable<CodeMsg<LoginUsingPOSTResponse>> loginUsingPOST( @Body LoginUsingPOSTRequest request);


    /**
     *  <p>单位列表，首次登录结束时，调用此接口查询返回用户所有单位信息</p>
     *
     *  <p class="note"><strong>返回:</strong> <br/> </p>
     *  <pre>
     *   <strong>data{@link UnitDTO} 单位信息列表 </strong>
     *                  </pre>
     *
     */
    @GET("auth-server/auth/getUnitList")
    Observable<CodeMsg<List<UnitDTO>>> getUnitList();

    /**
     *  <p>选择维保单位，此接口用于用户选择所属维保单位，选择好维保单位后获取维保单位人员信息，维保记录上传使用最终选择维保单位的sessionId</p>
     *
     *  <p class="note"><strong>请求头，参数中:</strong> <br/> 单位名称：unitMasterId </p>
     *  <pre>
     *   <strong>data   {@link LoginUsingPOSTResponse} 用户登录信息</strong>
     *                  </pre>
     *
     */
    @POST( "auth-server/auth/switchUnit")
    Observable<CodeMsg<LoginUsingPOSTResponse>> switchUnit(@Body SwitchUnitRequest request);


    /** 用户登出
     *  退出返回登录页 调用此接口
     *
     */
    @POST("auth-server/auth/logout")
    Observable<CodeMsg<Object>> logout();


    /**
     *  <p>获取用户信息</p>
     *  <pre>
     *     http请求方式: GET
     *     userName
     *     password
     *     code
     *     name
     *     sex
     *     idCardNo
     *     operSysVersion
     *     operSysType
     *     endType
     *     signPicId
     *     createTime
     *     updateTime
     *     rmName
     *     sessionId
     *     merchantName
     *  </pre>
     *
     */

    @GET()
    Observable<CodeMsg<UserMyInfo>> authUserInfo(@Url String url);

    /**
     * <p> 重置密码,如果传入原始密码，则验证原始密码之后才再次设置新密码
     *    如果未传入原始密码，则在验证码校验通过之后，直接设置新密码
     * </p>
     *
     */

    @POST("auth-server/auth/resetPassword")
    Observable<CodeMsg<Object>> updatePassword(@Body UpdatePasswordReq request);


    /**
     *  <p class="note"><strong>消息类型:</strong>返回: <br/></p>
     *  <pre>
     *  <font color="red"><strong>Result{}</strong></font>
     *  </pre>
     *
     *  <p class="note"><strong>状态码说明:</strong> <br/> </p>
     *  <pre>
     *  <font color="red"><strong>状态码</strong></font>  <strong>消息</strong>
     *     1000        失败
     *     2000        参数、格式不合法
     *     3000        服务器错误
     *     4000        未经过登录
     *     4001        已经过时
     *     5000        登录失败
     *     5001        验证码错误
     *     5003	         短信发送失败
     *     5004	         短信内容缺失（验证码）
     *  </pre>
     *
     */
    @GET("auth-server/manage/user/forbidden/v1")
    Observable<CodeMsg<Object>> unregisterValidateCode(@Query("validateCode")String validateCode);


    /**
     *  <p class="note"><strong>消息类型:</strong>请求: <br/></p>
     *  <pre>
     *    <font color="red"><strong>Result{code 状态码; message 消息[状态码为非0时]}</strong></font>
     *  </pre>
     *
     *  <p class="note"><strong>状态码说明:</strong> <br/> </p>
     *  <font color="red"><strong>状态码 消息</strong></font>
     *     <pre>
     *     1000         失败
     *     2000        参数、格式不合法
     *     3000	         服务器错误
     *     4000	         未经过登录
     *     4001	         已经过时
     *     5000	         登录失败
     *     5001	         验证码错误
     *     5002	         手机未认证
     *     5003	         短信发送失败
     *     5004	         短信内容缺失（验证码）
     *     5005	        未查询到可用的电梯信息[Late-add]
     *  </pre>
     */
    @GET("auth-server/auth/forbiddenUserValidate")
    Observable<CodeMsg<Object>> getUnregisterValidateCode(@Query("mobilePhone") String mobilePhone);

    /**
     * 绑定微信
     */
    @POST
    Observable<CodeMsg<Object>> bindWechat(@Url String url, @Body  BindWechatRequest request);

    /**
     *   取消绑定微信
     */
    @GET
    Observable<CodeMsg<Object>> unbindWechat(@Url  String url);

    /**
     * 绑定支付宝
     */
    @POST
    Observable<CodeMsg<BindAliPayResponse>> bindAliPay2Server(@Url String url, @Body BindAliPayRequest r);

    /**
     * 支付宝授权串（服务端签名，交给支付宝授权）
     */
    @GET
    Observable<CodeMsg<String>> aliPayAuthInfo(@Url String url);

    /**
     * 解绑定支付宝
     */
    @GET
    Observable<CodeMsg<Object>> unbindAliPay( @Url String url);

    /**
     *   提现
     */
    @POST
    Observable<CodeMsg<Object>> drawFromServer(@Url String url, @Body DrawFromServerRequest r);


    /**
     *  <p>获取当前用户已绑定的项目列表</p>
     *
     *  <pre>
     *      http请求方式: GET
     *      项目id：id
     *      项目名称：proName
     *      项目编号：proNo
     *      项目状态：status
     *        项目地址：address
     *      用户id：userId
     *      参与人数：headCount
     *      维保部门ID:departId
     *      维保部门:departName
     *      负责人电话:chargeTel
     *      电梯台数：liftTotal
     *      到期台数：deadlineNum
     *      项目负责部门和人：unitProjectStr
     *     整体维保人数情况：maintMember
     *     项目所属单位id：unitMasterId
     *     参与维保单位：partUnitMasters
     *     外部联系人（保存JSON，然后设置到这个字段）：tels
     *     平台负责人上传的图片：proPic
     *     升级后的到维保到期的台数：deadlineLiftNum
     *     合同签订日期：contractStartDate
     *     合同到期日期：contractEndDate
     *     项目负责单位：masterId
     *     上次提交维保人员安排的时间：lastFillUserPlanDate
     *     上次发起维保周计划的时间：lastFillWorkPlanDate
     *     上次提起评分确认的时间：lastWorkDate
     * </pre>
     */
    @GET
    Observable<CodeMsg<List<UnitDepartProjectInfo>>> getUnitChargeProject( @Url String url,
            @Query("unitMasterId") Integer unitMasterId, @Query("keyword") String keyword);


    /* 删除申请 */
    @GET( "auth-server/wb/register/apply/delete")
    Observable<CodeMsg<Object>> delJoinUnit(@Query("orderNo") String orderNo);

    /* 申请加入单位 */
    @GET("auth-server/wb/register/apply/joinMaintenanceUnit")
    Observable<CodeMsg<Register2UnitRsp>> joinUnit(@Query("unitMasterId") Integer unitMasterId,
            @Query("username") String username);

    /**
     * Searches maintenance units by keyword for the registration flow. A chosen unit's id then
     * goes to joinUnit, and refreshJoinUnit and delJoinUnit later act on an application order
     * number. A null keyword is dropped from the query entirely, so the server receives no keyword
     * parameter and decides for itself what to list.
     */
    @GET("auth-server/wb/register/maintenance/search")
    Observable<CodeMsg<List<UnitDTO>>> getRegisterUnitList(@Query("keyword") String keyword);

    /* 刷新加入结果 */
    @GET("auth-server/wb/register/apply/approvalResult")
    Observable<CodeMsg<Register2UnitRsp>> refreshJoinUnit(@Query("orderNo") String orderNo);

    /* 获取注册二维码 */
    @GET("auth-server/wb/register/apply/qrCode")
    Observable<CodeMsg<RegisterQrRsp>> qrCode();

    /**
     * 新增单位
     */
    @POST("auth-server/wb/register/createUnit")
    Observable<CodeMsg<CreateUnitResponse>> createUnit(@Body CreateUnitRequest request);

    /* 二维码邀请 */
    @POST("auth-server/wb/register/apply/inviteByQrCode")
    Observable<CodeMsg<Object>> addNumble2Unit( @Body RequestAddNumber r);

    /**
     * 根据二维码获取邀请码
     */
    @GET("auth-server/wb/register/apply/qrCodeInfo")
    Observable<CodeMsg<NumberInfo4Qr>> getInfobyQr(@Query("qrCode") String qrCode);

    /**
     * 获取单位信息
     */
    @GET("auth-server/wb/register/getUnitInfo")
    Observable<CodeMsg<CreateUnitRequest>> getUnitInfo(@Query("unitMasterId") Integer unitMasterId);

    /**
     * 修改单位信息
     */
    @POST("auth-server/wb/register/editUnitInfo")
    Observable<CodeMsg<Object>> alterUnitInfo(@Body CreateUnitRequest request);


    /*<p>校验密码规则</p>

        <p class="note"><strong>返回:</strong> <br/> </p>
        <pre>
        <font color="red"><strong>Result{code:状态码;message:消息}</strong></font>
        </pre>

        <p class="note"><strong>状态码说明:</strong> <br/> </p>
                <font color="red"><strong>状态码</strong></font>  <strong>消息</strong>
        <pre>
        1000		失败
                4002		新旧密码一致
                4003		密码复杂度不够
        </pre> */

    @POST("auth-server/auth/app/setPassword/v1")
    Observable<CodeMsg<Object>> setPassword(@Body SetPasswordRequest request);

    /*<p>忘记密码时发送短信验证码</p>

    <p><strong>后台接口</strong></p>
    <p>访问方式</p>
    <p>电梯维保APP接口</p>
            <p><strong>请求：</strong></p>
    <pre>
    <strong>URL</strong>
    auth-server/setPassword/validate

    <strong>url参数</strong>
            mobilePhone		String		用户账号手机号

    <font color="red"><strong>返回</strong></font>
            <strong>data</strong>		Object
                    为null
    </pre>
    <p><strong>返回状态说明：</strong></p>

    <pre>
    <strong>状态码</strong>		<strong>消息</strong>
    1000		失败
            2000		参数、格式不合法
            3000		服务器错误
            4000		未经过登录
            4001		已经过时
            5005		未查询到可用的电梯信息
     */
    @GET("auth-server/setPassword/validate")
    Observable<CodeMsg<Object>> setPasswordValidate(@Query("mobilePhone") String mobilePhone);


    /*<p>验证忘记密码时，用户输入的短信验证码</p>

    <p><strong>后台接口</strong></p>
    <p class="note"><strong>消息类型:</strong>请求: <br/></p>
    <pre>
     &nbsp;&nbsp;&nbsp;&nbsp;忘记密码时验证短信验证码
    <font color="red"><strong>PasswordValidateCheckRequest {mobilePhone 账号, mobileValidateCode 验证码,
    pwd    根据设置的密码复杂度规则 决定是否校验}</strong></font>
    </pre>

    <p class="note"><strong>消息类型:</strong>返回: <br/></p>
    <pre>
    <font color="red"><strong>Result{}</strong></font>
    </pre>

    <p class="note"><strong>状态码说明:</strong> <br/> </p>
    <pre>
    <font color="red"><strong>状态码</strong></font>  <strong>消息</strong>
    1000        失败
            2000        参数、格式不合法
            3000        服务器错误
            4000        未经过登录
            4001        已经过时
            5006	        短信验证码验证失败
    </pre>
     */
    @POST("auth-server/setPassword/validate/check")
    Observable<CodeMsg<Object>> setPasswordValidateCheck(@Body PasswordValidateCheckRequest request);



    /**
     *  <p>人员账号列表，调用该接口获取某个维保账号下匹配关键字的在职人员</p>
     *
     *  <p class="note"><strong>返回人员列表:</strong> <br/> </p>
     *  <pre>
     *   <strong>userId  用户Id</strong>
     *  <strong> userName用户名称</strong>
     *   <strong> statusCode状态</strong>
     *  </pre>
     *
     */
    @GET("auth-server/user/v2/getWbUsers/v2")
    Observable<CodeMsg< Pager<MaintWorkerDTO> >> getWbUsers(@Query("keyword") String keyword,
            @Query( "index" ) int pageIndex,
            @Query( "size" ) int pageSize, @Query("registerCode") String registerCode);

    /**
     *  <p>获取可获取电梯的用户账号项目</p>
     *
     *   http请求方式: GET
     * - 项目Id：id
     * - 项目名称：proName
     * - 维保单位Id：masterId
     * - 不维保台数：deadlineNum
     * - 维保台数：liftTotal
     *
     */
    @GET("auth-server/user/v2/getPermissionProjects")
    Observable<CodeMsg<List<PermissionProjectDTO>>> getPermissionProjects();

    /**
     *  电梯列表
     *
     *   http请求方式: GET
     * - 电梯id：id
     * - 项目Id：proId
     * - 维保单位Id：masterId
     *
     */
    @GET("auth-server/project/app/liftListV2")
    Observable<CodeMsg<Pager<PTProjectLiftDTO>>> getProjectLiftList(@Query("projectId") Integer projectId,
                                                          @Query("maintStatus") Integer maintStatus,
                                                          @Query("isExpiring") Integer isExpiring,
                                                          @Query( "index" ) int pageIndex, @Query( "pageSize" ) int pageSize);

    /**
     * <p>获取电梯坐标</p>
     *
     */
    @POST("auth-server/lift/locationLiftList")
    Observable<CodeMsg<List<LocationDTO>>> locationLiftList(@Body LocationLiftListRequest request);


    /**
     *  <p class="note"><strong>请求参数:</strong> <br/>无</p>
     *
     *  <strong>data   {Object}返回</strong>
     *   <strong>name 客户名称</strong>
     *   <strong>phone 客户电话</strong>
     */
    @GET("auth-server/config/rescueContact")
    Observable<CodeMsg<RescueContactResponse>> rescueContact();

    /** 获取权限信息
     *
     * IPermissionDto*/
    @GET("auth-server/auth/getPermissions4App")
    Observable<CodeMsg<QueryPermissionDTO>> queryPermission();

    /* 系统当前时间 */
    @GET("auth-server/system/currentTime")
    Observable<CodeMsg<SystemCurrentTime>> systemCurrentTime();

    /**
     * 获取部门下的员工及子部门
     */
    @GET("auth-server/wbTxl/department/employeeAndDepartment")
    Observable<CodeMsg<EmployeeAndDepartmentResponse>> employeeAndDepartment(@Query("departmentId")int departmentId,
            @Query("unitMasterId")int unitMasterId);

    /**
     * Posts a GetAllChildrenDepartmentsRequest body, written by the configured converter, and
     * receives an AllChildrenDepartmentsResponse. employeeAndDepartment passes its department and
     * unit ids as always-sent int query values; here the selection travels in the request body, so
     * that object's fields decide what is asked.
     */
    @POST("auth-server/department/getAllChildrenDepartments")
    Observable<CodeMsg<AllChildrenDepartmentsResponse>> getAllChildrenDepartments(@Body GetAllChildrenDepartmentsRequest r);

    /**
     * Returns its data as a Map from String to String rather than a DTO. A JSON object in the
     * reply becomes key-value pairs with no fixed schema, so callers must look keys up by name and
     * treat a missing key as absent. It sits beside checkClockUsers and the clock template calls
     * under the same clock/app/unit path.
     */
    @POST("auth-server/clock/app/unit/checkDepartmentSet")
    Observable<CodeMsg<Map<String, String>>> checkDepartmentSet(@Body CheckDepartmentSetRequest r);

    /* 获取签名 */
    @GET("auth-server/userSign/detail")
    Observable<CodeMsg<String>> getSignPic();

    /**
     * Saves the user's signature picture from an UpdateSignPic body; getSignPic reads it back as a
     * String and delSignPic removes it. None of the three takes a user id, so which signature is
     * touched is settled by whatever identifies the request outside these parameters.
     */
    @POST("auth-server/userSign/edit")
    Observable<CodeMsg<Object>> saveSignPic(@Body UpdateSignPic r);

    /**
     * Uses GET for a delete and takes no arguments, so the whole request is the fixed path.
     * Resubscribing to the returned Observable, for example through a retry operator, sends the
     * delete again.
     */
    @GET("auth-server/userSign/delete")
    Observable<CodeMsg<Object>> delSignPic();

    /**
     * 查询维保人员是否重复选择
     */
    @POST("auth-server/clock/app/unit/checkUsers")
    Observable<CodeMsg<Integer>> checkClockUsers(@Body CheckUsersRequest r);

    /**
     * 获取存储的服务周期模板
     */
    @GET("auth-server/clock/app/unit/clockSetList")
    Observable<CodeMsg<ClockSetListResponse>> clockSetList();
    /**
     * 保存服务周期模板
     */
    @POST("auth-server/clock/app/unit/saveClockSet")
    Observable<CodeMsg<Object>> saveClockSet(@Body ClockSetResponse r);

    /**
     * 删除服务周期模板
     */
    @POST("auth-server/clock/app/unit/deleteClockSet")
    Observable<CodeMsg<JsonElement>> deleteClockSet(@Body DeleteClockSetRequest r);

    /**
     * 获取服务周期模板详情
     */
    @GET("auth-server/clock/app/unit/getClockSet")
    Observable<CodeMsg<JsonElement>> getClockSet(@Query("clockSetId") Integer clockSetId);

    /* 验证手机号 */
    @GET("auth-server/validate")
    Observable<CodeMsg<Object>> validate(@Query("mobilePhone")String mobilePhone);

    /* 人脸识别检测 */
    @POST("auth-server/face/detect")
    Observable<CodeMsg<Boolean>> faceDetect(@Body FaceCommonRequest r);

    /* 人脸识别对比 */
    @POST("auth-server/face/compare")
    Observable<CodeMsg<Boolean>> faceCompare(@Body FaceCommonRequest r);

    /* 人脸识别保存 */
    @POST("auth-server/face/save")
    Observable<CodeMsg<JsonElement>> faceSave(@Body FaceCommonRequest r);

    /* 积分商城 */
    @GET()
    Observable<CodeMsg<String>> pointsMallAddress( @Url String url);

    /* 打卡 */
    @POST("auth-server/clock/app/user/doClock")
    Observable<CodeMsg<ClockInfoResponse>> doClock( @Body DoClockRequest r);

    /* 获取当日打卡情况 */
    @GET("auth-server/clock/app/user/getClockInfo")
    Observable<CodeMsg<ClockInfoResponse>> getClockInfo( @Query("clockDate")String date);

    /**
     * Fetches one person's clock statistics for a month. employeeId is a boxed Integer, so passing
     * null drops it from the query string instead of sending zero. month is sent exactly as the
     * caller formats it, with no format check here.
     */
    @GET("auth-server/clock/app/statistics/personal")
    Observable<CodeMsg<ClockStatisticsPersonalResponse>> getClockStatisticsPersonal(
            @Query("employeeId") Integer employeeId, @Query("month") String month);

    /**
     * Unit-wide monthly clock summary keyed by the month string. The two paged calls below take
     * the same month query name and add paging, so a screen showing one month passes the same
     * string to all three.
     */
    @GET("auth-server/clock/app/statistics/bymonth")
    Observable<CodeMsg<ClockStatisticsByMonthResponse>> getClockStatisticsByMonth(@Query("month") String month);

    /**
     * Pages the per-person average hours for a month. index and size are primitive ints and are
     * always sent: asking for page 2 with 20 rows sends index=2&size=20. Whether index counts from
     * zero or one is decided by the server, not here.
     */
    @GET("auth-server/clock/app/statistics/bymonth/avgHours")
    Observable<CodeMsg<Pager<AvgHourDTO>>> getClockStatisticsByMonthAvgHours(
            @Query("month") String month, @Query("index") int index, @Query("size") int size);

    /**
     * Pages the people behind a monthly figure, filtered by clockState and clockType strings.
     * Either filter left null is omitted from the URL. For example, a month with clockState null
     * and clockType set sends only month, clockType, index and size. The accepted filter values
     * are defined by the server.
     */
    @GET("auth-server/clock/app/statistics/bymonth/userinfo")
    Observable<CodeMsg<Pager<ClockUserInfoDTO>>> getClockStatisticsByMonthUserInfo(
            @Query("month") String month, @Query("clockState") String clockState, @Query("clockType") String clockType,
            @Query("index") int index, @Query("size") int size);

    /**
     * Realtime counterpart of the monthly summary, keyed by a single clockDate string instead of a
     * month. getClockInfo uses the same clockDate query name for the user's own day.
     */
    @GET("auth-server/clock/app/statistics/realtime")
    Observable<CodeMsg<ClockStatisticsRealtimeResponse>> getClockStatisticsRealtime(@Query("clockDate") String clockDate);

    /**
     * Pages the users behind a realtime figure. It uses the same clockState, clockType, index and
     * size parameters as the monthly user list but is scoped by clockDate. Null filters are
     * dropped from the query in the same way.
     */
    @GET("auth-server/clock/app/statistics/realtime/userinfo")
    Observable<CodeMsg<Pager<ClockUserInfoDTO>>> getClockStatisticsRealtimeUserInfo(
            @Query("clockDate") String clockDate, @Query("clockState") String clockState,
            @Query("clockType") String clockType, @Query("index") int index, @Query("size") int size);

    /* 查询未设置周期的维保人员 */
    @GET("auth-server/clock/app/unit/unset/userList")
    Observable<CodeMsg<Pager<NoClockSetUserDTO>>> queryNoClockSetUsers(
            @Query("index") int index, @Query("size") int size);

    /* 执行考勤积分任务 */
    @POST("auth-server/scoretask/dotimsendtask")
    Observable<CodeMsg<Object>> doTimSendTask();

    /* 查询维保单位 */
    @GET("auth-server/contact/pageList")
    Observable<CodeMsg<Pager<ContactPageListItemDTO>>> contactPageList(
            @Query("index") int index, @Query("pageSize") int pageSize);

    /* 查询维保单位联系人 内部联系人 */
    @GET("auth-server/externalContact/searchInner")
    Observable<CodeMsg<Pager<InnerEmployeeDTO>>> searchInnerContact(
            @Query("keyword") String keyword, @Query("index") int index,
            @Query("pageSize") int pageSize);

    /* 查询外部企业联系人 */
    @GET("auth-server/externalContact/searchExternal")
    Observable<CodeMsg<Pager<ExternalContactEmployeeDTO>>> searchExternalContact(
            @Query("keyword") String keyword, @Query("index") int index,
            @Query("pageSize") int pageSize);

    /* 联系人统一查询 */
    @GET("auth-server/externalContact/searchAll")
    Observable<CodeMsg<AllContactSearchDTO>> searchContactAll(@Query("keyword") String keyword);

    /* 设置通知状态 */
    @POST("auth-server/user/setNoticeState")
    Observable<CodeMsg<Object>> setNoticeState(@Body NoticeStateRequest request);

    /**
     * Same endpoint as setNoticeState but returns a Retrofit Call, for code that cannot use Rx.
     * execute() blocks the calling thread until the response arrives, so on Android it must run
     * off the main thread, or enqueue() can be used instead. A Call can be executed only once and
     * must be cloned to resend. The data is typed as JsonElement, so whatever JSON the server puts
     * there parses without a dedicated DTO.
     */
    @POST("auth-server/user/setNoticeState")
    Call<CodeMsg<JsonElement>> setNoticeStateSync(@Body NoticeStateRequest request);

    /* 获取通知状态 */
    @GET("auth-server/user/getNotice")
    Observable<CodeMsg<List<UserNoticeDTO>>> getNoticeState(@Query("noticeMode") String noticeMode);

    /**
     * Blocking twin of getNoticeState with the same noticeMode query; a null noticeMode is omitted
     * from the URL. execute() returns a Response whose body is null when the HTTP status is not
     * successful, so callers check isSuccessful() before reading the CodeMsg list.
     */
    @GET("auth-server/user/getNotice")
    Call<CodeMsg<List<UserNoticeDTO>>> getNoticeStateSync(@Query("noticeMode") String noticeMode);

    /* 查询维保服务 */
    @GET("auth-server/maintenanceService/check")
    Observable<CodeMsg<CheckMaintenanceResponse>> checkMaintenance(@Query("registerCode") String registerCode);

    /* 删除注册二维码 */
    @GET("auth-server/wb/register/apply/deleteQrCode")
    Observable<CodeMsg<Object>> deleteQrCode();

    @POST
    Observable<CodeMsg<Boolean>> showWbPopupGetCash(@Url String url, @Body EmptyBody body);

    /* 实名认证 */
    @GET
    Observable<CodeMsg<Object>> idCardAuth(@Url String url, @Query("cardNo") String cardNo, @Query("realName") String realName);
}
