// Stand-in for the app's backend (the auth, ant, bull, bat, estate and pigeon servers and the OBS object store): a small HTTP server on 127.0.0.1.
package com.torsaro.weibao.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps users, units, lifts, orders, alarms and messages in memory, loaded from backend-seed.json beside this file.
 * Most endpoints are rows of ROUTES: "METHOD path op args", where op works on a named collection of JSON objects
 * written in the app's wire format (list, page, get, add, set, del, count, any, one, put, counts); the rest
 * (login, SMS code, unit switch, permissions, uploads, OBS objects) are handled by name.
 */
public class BackendStandIn {
    public static final String DEFAULT_SEED = "stubs/com/torsaro/weibao/stubs/backend/backend-seed.json";
    private static final int OK = 200, NOT_LOGGED_IN = 701, FAILED = 1000, PASSWORD_ERROR = 773,
            PASSWORD_ERROR_FIVE_TIMES = 817, ACCOUNT_DISABLE = 805, CODE_ERROR = 5001, NO_SUCH_API = 404;

    /** The key part of the login protocol's password encoding (the app's Utils.encodePassword). */
    private static final String PASSWORD_KEY_PART = "WbLift18";

    private static final String[] ROUTES = {
            // auth-server: login, units, user, permissions
            "POST auth-server/auth/login login",
            "GET auth-server/validate sms",
            "GET auth-server/setPassword/validate sms",
            "GET auth-server/auth/forbiddenUserValidate sms",
            "POST auth-server/setPassword/validate/check checkSms",
            "GET auth-server/system/currentTime time",
            "POST auth-server/auth/logout logout",
            "GET auth-server/auth/getUnitList units",
            "POST auth-server/auth/switchUnit switchUnit",
            "GET auth-server/auth/getPermissions4App permissions",
            "GET auth-server/user/app/myInfo me",
            "POST ant-server/user/personInfo editMe",
            "POST auth-server/auth/resetPassword password",
            "POST auth-server/auth/app/setPassword/v1 password",
            "GET auth-server/user/app/idCardAuth idCardAuth cardNo>idCode realName>realName isVerified=1",
            "GET auth-server/manage/user/forbidden/v1 forbid",
            "GET auth-server/wb/register/maintenance/search list units f=keyword",
            "GET auth-server/wb/register/getUnitInfo get units key=id:unitMasterId",
            "POST auth-server/wb/register/editUnitInfo set units key=id:unitMasterId",
            "POST auth-server/wb/register/createUnit createUnit name=$unitName",
            "GET auth-server/wb/register/apply/joinMaintenanceUnit joinUnit id=orderNo status=1",
            "GET auth-server/wb/register/apply/approvalResult get applies key=orderNo mine",
            "GET auth-server/wb/register/apply/delete del applies key=orderNo",
            "GET auth-server/wb/register/apply/qrCode qrCode",
            "GET auth-server/wb/register/apply/deleteQrCode qrCode delete",
            "GET auth-server/wb/register/apply/qrCodeInfo get applies key=qrCode",
            "POST auth-server/wb/register/apply/inviteByQrCode invite",
            "GET auth-server/user/v2/getWbUsers/v2 page workers f=keyword",
            "GET auth-server/user/v2/getPermissionProjects list projects",
            "GET auth-server/user/v2/getWxsList list workers as=list",
            "GET auth-server/txl/unit/project list projects f=unitMasterId:masterId,keyword",
            "GET auth-server/project/app/liftListV2 page lifts f=projectId,maintStatus",
            "POST auth-server/lift/locationLiftList locations",
            "GET auth-server/unit/app/chargeProject list projects f=keyword",
            "GET auth-server/config/rescueContact one rescueContact",
            "GET auth-server/dictionary/getDictList list dict f=dictTypeCode as=dictionaries",
            "GET auth-server/districtCommunity/judgeAreaVersion one area",
            "GET auth-server/districtCommunity/getCommunityListByStreetCode list communities f=streetCode",
            "GET auth-server/districtCommunity/userUnitAreaTree list communities",
            "GET auth-server/department/tree/simple departmentTree",
            "GET auth-server/department/project list projects f=departmentId",
            "GET auth-server/wbTxl/department/employeeAndDepartment employeeAndDepartment",
            "POST auth-server/department/getAllChildrenDepartments childrenDepartments",
            "GET auth-server/userSign/detail one sign as=signPic",
            "POST auth-server/userSign/edit put sign",
            "GET auth-server/userSign/delete put sign signPic=",
            "POST auth-server/clock/app/unit/checkDepartmentSet one departmentSetCheck",
            "POST auth-server/clock/app/unit/checkUsers checkClockUsers",
            "GET auth-server/clock/app/unit/clockSetList clockSetList",
            "POST auth-server/clock/app/unit/saveClockSet add clockSets id=clockSetId key=id",
            "POST auth-server/clock/app/unit/deleteClockSet del clockSets key=clockSetId",
            "GET auth-server/clock/app/unit/getClockSet clockSet",
            "GET auth-server/clock/app/unit/unset/userList unsetUsers",
            "POST auth-server/clock/app/user/doClock doClock",
            "GET auth-server/clock/app/user/getClockInfo clockInfo",
            "GET auth-server/clock/app/statistics/personal clockMonth mine",
            "GET auth-server/clock/app/statistics/bymonth clockMonth",
            "GET auth-server/clock/app/statistics/bymonth/avgHours avgHours",
            "GET auth-server/clock/app/statistics/bymonth/userinfo clockUsers",
            "GET auth-server/clock/app/statistics/realtime clockRealtime",
            "GET auth-server/clock/app/statistics/realtime/userinfo clockUsers realtime",
            "POST auth-server/face/detect face",
            "POST auth-server/face/compare face compare",
            "POST auth-server/face/save add faces id=id",
            "POST auth-server/scoretask/dotimsendtask add scoreTasks id=id time=$now",
            "GET auth-server/contact/pageList page contactUnits",
            "GET auth-server/externalContact/searchInner page workers f=keyword",
            "GET auth-server/externalContact/searchExternal page externalContacts f=keyword",
            "GET auth-server/externalContact/searchAll contactSearch",
            "POST auth-server/user/setNoticeState set notices key=option noticeState=$noticeState",
            "GET auth-server/user/getNotice list notices f=noticeMode",
            "GET auth-server/maintenanceService/check any lifts f=registerCode as=result",
            "GET auth-server/user/app/pointsMall one pointsMall as=url",
            "POST auth-server/user/app/wechat/bind wechatBind",
            "GET auth-server/user/app/wechat/unbind put balance bindedWechat=false",
            "GET auth-server/user/app/alipay/authInfo one alipayAuth as=authInfo",
            "POST auth-server/user/app/alipay/bind put balance binded=true",
            "GET auth-server/user/app/alipay/unbind put balance binded=false",
            // ant-server: lifts collected, versions, video, feedback, misc
            "GET ant-server/app/taskRemind counts taskId=maintOrders+rescues",
            "GET ant-server/collectLift/app/v2/detail get collectedLifts,lifts key=id:collectLiftId|registerCode",
            "GET ant-server/collectTemplate/app/list one collectTemplate",
            "GET ant-server/collectLift/checkIsCollect any collectedLifts f=registerCode",
            "GET ant-server/collectLift/app/pageList page collectedLifts f=status,keyword",
            "POST ant-server/collectLift/v2/add add collectedLifts id=id time=$now status=1 statusName=已提交",
            "POST ant-server/collectLift/v2/reportError set collectedLifts key=id status=1 statusName=已提交",
            "GET ant-server/user/balanceAndSign one balance",
            "GET ant-server/user/changeMobile/code mobileCode",
            "GET ant-server/user/changeMobile changeMobile",
            "POST ant-server/account/app/draw draw id=billNo tradeTypeName=积分提现 createTime=$now",
            "POST ant-server/illegal/content one tipOffNotice as=content",
            "POST ant-server/illegal/inform add tipOffs id=id time=$now",
            "POST ant-server/user/new/version/v2 one version",
            "GET ant-server/lift/parseLiftCode get lifts key=liftCode:unknownStr|registerCode:unknownStr as=registerCode",
            "GET ant-server/video/intercom/info/v1 one intercom",
            "GET ant-server/video/app/realtime one video",
            "GET ant-server/video/app/playback get alarms key=errorNo",
            "GET ant-server/video/app/playbackUrl playbackUrl",
            "GET ant-server/video/app/history list videos f=registerCode",
            "GET ant-server/app/serviceInfo one serviceInfo",
            "POST ant-server/feedback/app/submit add feedbacks id=id time=$now",
            "POST ant-server/activity/app/popup any activities",
            // pigeon-server and wb-server: OBS config, messages, tracks
            "GET pigeon-server/obsCfg one obs",
            "POST pigeon-server/fetchMsgCount count messages f=read",
            "GET pigeon-server/hasNew any messages f=read",
            "POST pigeon-server/readAll set messages all read=true",
            "POST wb-server/relayMsgs relay id=id read=false time=$now ret=failed<failed",
            "GET pigeon-server/tract get tracks key=errorNo",
            "GET pigeon-server/tract/multiply tracts",
            "POST wb-server/reportTrack add tracks id=id time=$now",
            "GET pigeon-server/tract/user/del del tracks key=errorNo",
            // bull-server: maintenance orders
            "GET bull-server/maint/order/app/worker/addTask addTask copy=lifts:registerCode id=orderNo status=6001 statusName=等待开始保养 orderType=3 planTime=$now",
            "POST bull-server/maint/order/app/worker/startMaint set maintOrders key=orderNo status=6002 statusName=正在保养中 startTime=$now",
            "POST bull-server/order/app/detail get maintOrders,rescues,repairs key=orderNo lift=registerCode",
            "POST bull-server/maint/order/app/worker/content content",
            "GET bull-server/maint/sheet/app/list list maintSheets as=maintSheetList",
            "GET bull-server/maint/order/app/worker/noSuchItems list noSuchItems",
            "GET bull-server/maint/order/app/worker/pageList maintPage f=status!0,keyword",
            "GET bull-server/maint/order/app/worker/demandPage page maintOrders f=keyword,status!0 lift=registerCode",
            "GET bull-server/maint/lift/app/pageList page lifts f=keyword,dataType",
            "GET bull-server/maint/plan/app/unitPageList page maintOrders f=keyword,status!0,planStatus lift=registerCode",
            "POST bull-server/maint/order/app/worker/delTask del maintOrders key=orderNo",
            "POST bull-server/maint/order/app/worker/removeFromToday set maintOrders key=orderNo status=6000 statusName=从未保养",
            "POST bull-server/maint/order/app/worker/invalid set maintOrders key=orderNo status=6007 statusName=保养作废",
            "POST bull-server/maint/order/app/worker/withdraw set maintOrders key=orderNo status=6002 statusName=正在保养中",
            "POST bull-server/maint/order/app/worker/submit set maintOrders key=orderNo:maintOrder.orderNo flat=maintOrder status=6004 statusName=待维保单位签字 subTime=$now endTime=$now ret=score",
            "POST bull-server/maint/order/app/confirm confirm key=orderNo",
            "POST bull-server/maint/order/app/worker/inviteWorkerSign set maintOrders key=orderNo separateSignOperateStatus=1 signWorkerId=$workerId",
            "POST bull-server/maint/order/app/signSubmit set maintOrders key=orderNo status=6005 statusName=待使用单位签字",
            "POST bull-server/maint/order/app/worker/signAndSubmitMaint set maintOrders key=orderNo:maintOrder.orderNo flat=maintOrder status=6004 statusName=待维保单位签字 subTime=$now endTime=$now",
            "POST bull-server/maint/order/app/worker/wbSignWy set maintOrders key=orderNo wbSignWy=true",
            "POST bull-server/maint/order/app/worker/arrive set maintOrders key=orderNo arriveTime=$now arriveAddress=$address",
            "POST bull-server/maint/order/app/worker/uploadImg set maintOrders key=orderNo",
            "POST bull-server/file/app/upImg upload",
            "POST pigeon-server/maint/order/app/worker/savePic upload",
            "GET bull-server/maint/order/app/worker/maintAlarmList list alarms f=registerCode:registCode",
            "GET bull-server/maint/order/app/examRecordPageList page maintOrders f=status lift=registerCode",
            "GET bull-server/maint/order/app/propertyExamPageList page maintOrders f=status lift=registerCode",
            "POST bull-server/maint/lift/app/periodStatistics/summary periodSummary",
            "POST bull-server/maint/lift/app/periodStatistics/detail periodDetail",
            // bull-server: rescue, alarms, warnings
            "POST bull-server/task/app/workList workList",
            "POST bull-server/maint/order/app/worker/getWorkOrder get maintOrders key=orderNo lift=registerCode",
            "POST bull-server/task/app/ifGoOn any rescues f=currentStatus",
            "POST bull-server/task/app/timJump get maintOrders,rescues,repairs,urgentRepairs key=orderNo|alarmNo:errorNo in=param msgType=$msgType jumpTo=2",
            "GET bull-server/task/app/workbenchCount counts maintOrderCount=maintOrders:status=6001|6002 rescueOrderCount=rescues:currentStatus=0|1|2|3 faultLiftCount=alarms",
            "GET bull-server/task/app/serviceInfo counts liftTotalNum=lifts todayMaintLiftNum=maintOrders:status=6001|6002 undoRepairLiftNum=repairs:status=1|3 urgentNum=urgentRepairs troubleNum=alarms trappingNum=rescues:currentStatus=0|1|2|3",
            "GET bull-server/lift/app/equipNoToCode get lifts key=equipNo:equipmentNo as=registerCode",
            "GET bull-server/lift/app/qrAnnual get lifts key=registerCode",
            "POST bull-server/rescue/app/process set rescues key=orderId currentStatus=$currentStatus status=$currentStatus",
            "POST bull-server/rescue/app/arrive set rescues key=orderId:orderNo currentStatus=3 status=3 arriveTime=$now",
            "GET bull-server/rescue/app/inputChannel one rescueChannel",
            "POST bull-server/rescue/app/updateAddress set rescues key=alarmNo",
            "GET bull-server/rescue/app/progress get rescues key=alarmNo:taskId view=rescueProgress join=lifts:registerCode",
            "POST bull-server/rescue/app/receiveAlarm set rescues key=alarmNo:taskId currentStatus=1 status=1 receiveFlag=1",
            "GET bull-server/rescue/app/cancel withdraw",
            "POST bull-server/rescue/app/reSend reSend",
            "POST bull-server/rescue/app/refuse set rescues key=alarmNo:taskId currentStatus=6 status=6",
            "POST bull-server/alarm/app/list alarmPage f=plotId,projectId,registerCode:registCode,eventType,keyword,errorNoList:errorNo,workTypeCodes:workTypeCode,isFeedBack",
            "GET bull-server/alarm/app/eventTypes list eventTypes",
            "GET bull-server/alarm/app/detail get alarms key=errorNo",
            "GET bull-server/alarm/app/maintState count maintOrders f=taskId,status",
            "GET bull-server/alarm/app/closeNotice one closeNotice",
            "POST bull-server/alarm/app/closeNotice/read put closeNotice read=true",
            "GET bull-server/alarm/app/liftAlarmInfo get alarms key=taskId",
            "GET bull-server/alarm/app/feedbackList list alarmFeedbacks f=errorNo",
            "POST bull-server/alarm/app/feedback add alarmFeedbacks id=id time=$now",
            "GET bull-server/alarm/app/liftShake get alarms key=errorNo",
            "POST bull-server/alarm/app/shakeDetail list shakes f=registerCode,floor,stage",
            "POST bull-server/alarm/app/liftWarning page liftWarnings f=alarmNo,alarmStatus,alarmName",
            "POST bull-server/alarm/app/liftWarning/history page liftWarnFeedbacks f=alarmNo",
            "POST bull-server/alarm/app/liftWarning/feedback add liftWarnFeedbacks id=feedbackNo createTime=$now realType=$realType? userName=$userName faultReasonName=$faultReason@YJFKGZQKXX",
            "GET bull-server/video/app/realMonitor one video",
            "GET bull-server/video/app/recall get recalls key=alarmNo",
            // bull-server: repairs, lifts, knowledge, inspections, OA, certificates
            "GET bull-server/repair/app/liftList page repairProjects",
            "POST bull-server/repair/app/create add repairs copy=lifts:registerCode id=orderNo status=1 statusName=待接受 createTime=$now createUserName=$userName createUserPhone=$userPhone problemDataList=$repairDataDTOList ret=orderNo",
            "POST bull-server/repair/app/submit set repairs key=orderNo status=2 statusName=已处理 submitTime=$now finishUserName=$userName finishUserPhone=$userPhone needRepairName=$needRepair@SFXYWXLX resultDataList=$repairDataDTOList",
            "POST bull-server/repair/app/fault/submit add repairs id=orderNo status=2 statusName=已处理 submitTime=$now needRepairName=$needRepair@SFXYWXLX resultDataList=$repairDataDTOList",
            "POST bull-server/repair/app/processLog add repairLogs id=id time=$now",
            "GET bull-server/repair/app/detail get repairs key=orderNo",
            "GET bull-server/repair/app/detailInfo get repairs key=orderNo",
            "POST bull-server/repair/app/pageList page repairs f=keyword,sourceCode:issueSource",
            "GET bull-server/repair/app/workerList page workers f=keyword",
            "GET bull-server/urgentRepair/app/pageList page urgentRepairs f=type:status,keyword",
            "GET bull-server/urgentRepair/app/info get urgentRepairs key=orderNo",
            "POST bull-server/urgentRepair/app/allot set urgentRepairs key=orderNo id=orderNo status=2000000 statusName=待开始",
            "POST bull-server/urgentRepair/app/stash set urgentRepairs key=orderNo id=orderNo status=1000000 statusName=暂存",
            "POST bull-server/urgentRepair/app/submit set urgentRepairs key=orderNo status=2000500 statusName=待维保单位签字 endTime=$now finishUserName=$userName",
            "POST bull-server/urgentRepair/app/wbPass set urgentRepairs key=orderNo status=3000000 statusName=待使用单位签字 wbUserName=$userName wbSignTime=$now",
            "POST bull-server/urgentRepair/app/wbRefuse set urgentRepairs key=orderNo status=2000100 statusName=已开始",
            "POST bull-server/urgentRepair/app/processLog add logs into=urgentRepairs:orderNo owner=status,statusName createTime=$now content=$processLog logPics=$processLogImgs",
            "GET bull-server/lift/app/ownNumberInfo get lifts key=ownNumber",
            "POST bull-server/lift/app/nearby page lifts f=keyword lift=registerCode:submitTime",
            "POST bull-server/lift/app/nearby2 page lifts f=keyword",
            "POST bull-server/lift/app/byKey page lifts f=searchSegment:keyword lift=registerCode:submitTime",
            "POST bull-server/lift/app/byKey2 page lifts f=searchSegment:keyword",
            "POST bull-server/lift/app/byRegion projectLifts lift=registerCode:submitTime",
            "POST bull-server/lift/app/byRegion2 projectLifts",
            "GET bull-server/lift/app/faultLiftInfo get lifts key=registerCode with=alarmList<alarms:registerCode",
            "GET bull-server/lift/app/faultLiftList list faultLifts f=keyword",
            "GET bull-server/rescue/app/talkRecord list rescueTalkRecords f=taskId",
            "POST bull-server/lift/app/faultCodeDesc page faultCodes f=faultCode,systemName,modelName",
            "POST bull-server/liftKnowledge/app/brandList list brands",
            "POST bull-server/liftKnowledge/app/pageList page knowledge f=keyword,brandId,typeCode",
            "GET bull-server/cloudLift/app/projectList page cloudLiftProjects f=authStatus,keyword",
            "POST bull-server/cloudLift/app/applyAuth applyCloudLift",
            "GET bull-server/inspect/app/content get inspects key=registerCode",
            "GET bull-server/inspect/app/detail get inspects key=orderNo",
            "POST bull-server/inspect/app/submit set inspects key=orderNo status=2 submitTime=$now",
            "POST bull-server/track/app/userProjectList userProjectList",
            "POST bull-server/track/app/userTracks userTracks",
            "POST bull-server/track/app/save saveTracks",
            "GET bull-server/oa/app/list page oaTasks f=status=wait",
            "POST bull-server/oa/app/approve set oaTasks key=id status=$result",
            "GET bull-server/certificate/app/user/pageList page certificates f=keyword",
            "GET bull-server/certificate/app/statistics/pageList page certificates f=status",
            "GET bull-server/certificate/app/user/detail get certificates key=id",
            "POST bull-server/certificate/app/user/edit add certificates key=id",
            "GET bull-server/certificate/app/user/delete del certificates key=id",
            "GET bull-server/certificate/app/unit/pageList page unitCertificates",
            "GET bull-server/certificate/app/unit/detail get unitCertificates key=id",
            "POST bull-server/certificate/app/unit/edit add unitCertificates key=id",
            "GET bull-server/certificate/app/unit/delete del unitCertificates key=id",
            "GET bull-server/account/app/balanceDetail page draws",
            // bull-server: brake / speed-limiter checks, work bench statistics, fault systems, intercom state (h7)
            "POST bull-server/brakeVerify/app/pageList page brakeVerifies f=tryType,date:tryMonth,status",
            "GET bull-server/brakeVerify/app/annualDistribution brakeDistribution",
            "GET bull-server/workbench/app/alarmTypeByMonth list alarmTypeStats",
            "GET bull-server/workbench/app/faultLiftByMonth list faultLiftStats",
            "GET bull-server/workbench/app/lastMonthData one lastMonthData",
            "GET bull-server/workbench/app/recentMaintQuality list maintQualityStats",
            "GET bull-server/lift/app/faultSystemList list faultSystems",
            "GET bull-server/rescue/app/intercomOperate add intercomOperates id=id time=$now",
            // bat-server and estate-server
            "GET bat-server/plot/app/list list plots f=keyword:plotName",
            "GET estate-server/mission/app/detail get missions key=taskId|orderNo",
            "POST estate-server/mission/app/accept set missions key=missionId status=1",
    };

    /** Asked before login (the upgrade check at start); every other route needs the login token. */
    private static final List<String> OPEN_PATHS = List.of("ant-server/user/new/version/v2", "auth-server/wb/register/maintenance/search",
            "ant-server/app/serviceInfo");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, String[]> routes = new LinkedHashMap<>();
    private final JsonObject seed;
    private final Map<String, JsonArray> collections = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> singletons = new ConcurrentHashMap<>();
    /** token -> session (userId, unitId) */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> passwordFailures = new ConcurrentHashMap<>();
    /** The phone whose SMS code was last checked: a password reset without login is for its user. */
    private volatile String checkedPhone;
    /** OBS objects and uploaded files: path -> bytes */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile Map<String, List<String>> lastHeaders = Map.of();
    private int nextId = 1000;
    private HttpServer server;
    private String origin;

    public BackendStandIn(File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
            collections.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("singletons").entrySet()) {
            singletons.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (String route : ROUTES) {
            String[] parts = route.split(" ");
            routes.put(parts[0] + " " + parts[1], parts);
        }
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: a free one) with the seed file and returns the app's base URL, ".../WXB". */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn backend = new BackendStandIn(new File(System.getProperty("backend.seed", DEFAULT_SEED)));
        backend.listen(port);
        return backend;
    }

    /** Starts it and stores its URL as the app's server-URL setting (LocalCache.saveServiceUrl; the app must be up). */
    public static BackendStandIn startForApp() throws Exception {
        BackendStandIn backend = start(0);
        // Reached by name: lib_base is not needed to run the stand-in on its own.
        Class.forName("com.torsaro.weibao.lib_base.storage.LocalCache")
                .getMethod("saveServiceUrl", String.class).invoke(null, backend.getBaseUrl());
        // The app's Retrofit keeps the URL it was built with (an earlier stand-in's, in the same JVM): rebuild it.
        Object manager = Class.forName("com.torsaro.weibao.lib_network.core.ServerManagerV2").getField("INS").get(null);
        manager.getClass().getMethod("forceRefreshRetrofit").invoke(manager);
        // The IM stand-in's accounts are named after this backend's users (reached by name as well).
        Class.forName("com.tencent.imsdk.TIMFriendshipManager").getMethod("setAccountNames", java.util.function.Function.class)
                .invoke(null, (java.util.function.Function<String, String>) backend::accountName);
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in: " + backend.getBaseUrl());
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The app's server URL: LocalCache.saveServiceUrl appends its own separator after "WXB". */
    public String getBaseUrl() {
        return origin + "/WXB";
    }

    public String getOrigin() {
        return origin;
    }

    /** The last SMS code "sent" to this phone (also printed to the log). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Headers of the last request, names in any case. */
    public Map<String, List<String>> lastHeaders() {
        return lastHeaders;
    }

    public JsonArray collection(String name) {
        return collections.computeIfAbsent(name, n -> new JsonArray());
    }

    public JsonObject singleton(String name) {
        return singletons.computeIfAbsent(name, n -> new JsonObject());
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, List<String>> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.putAll(exchange.getRequestHeaders());
            lastHeaders = headers;
            String rawPath = exchange.getRequestURI().getRawPath().replace('\\', '/').replaceAll("/+", "/");
            String path = rawPath.startsWith("/WXB/") ? rawPath.substring(5) : rawPath.substring(1);
            String method = exchange.getRequestMethod();
            String[] route = routes.get(method + " " + path);
            if (route == null && !path.contains("-server/")) {
                handleObject(exchange, method, path, body);
                return;
            }
            if (route == null) {
                answer(exchange, 404, codeMsg(NO_SUCH_API, "stand-in: no such endpoint " + method + " " + path, null));
                return;
            }
            JsonObject request = parseQuery(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            List<byte[]> files = new ArrayList<>();
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(contentType, body, request, files);
            } else if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> request.add(e.getKey(), e.getValue()));
                }
            }
            JsonObject session = session(exchange.getRequestHeaders().getFirst("Authorization"));
            if (!isOpen(route[2]) && !OPEN_PATHS.contains(path)) {
                if (session == null) {
                    answer(exchange, 200, codeMsg(NOT_LOGGED_IN, "未登录或登录已过期", null));
                    return;
                }
            }
            JsonObject reply;
            synchronized (this) {
                reply = dispatch(route, request, session, files);
            }
            answer(exchange, 200, reply);
        } catch (RuntimeException e) {
            answer(exchange, 500, codeMsg(3000, "stand-in: " + e, null));
        }
    }

    private static boolean isOpen(String op) {
        return op.equals("login") || op.equals("sms") || op.equals("checkSms") || op.equals("time") || op.equals("password");
    }

    private JsonObject session(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return sessions.get(authorization.substring(7));
    }

    private void answer(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject codeMsg(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    private JsonObject ok(JsonElement data) {
        return codeMsg(OK, "success", data);
    }

    // ------------------------------------------------------------------ dispatch

    private JsonObject dispatch(String[] route, JsonObject request, JsonObject session, List<byte[]> files) {
        String op = route[2];
        Map<String, String> args = new LinkedHashMap<>();
        for (int i = 3 + (isNamed(op) ? 0 : 1); i < route.length; i++) {
            int eq = route[i].indexOf('=');
            args.put(eq < 0 ? route[i] : route[i].substring(0, eq), eq < 0 ? "" : route[i].substring(eq + 1));
        }
        if (session != null) { // $userName, $userPhone: the caller's name and phone
            args.replaceAll((k, v) -> v.equals("$userName") ? user(session).get("userName").getAsString()
                    : v.equals("$userPhone") ? user(session).get("mobilephone").getAsString() : v);
        }
        String name = isNamed(op) ? null : route[3];
        switch (op) {
            case "login": return login(request);
            case "sms": return sms(request);
            case "checkSms": return checkSms(request, session);
            case "forbid": return forbid(request, session);
            // Only the number's form and its ISO 7064 check character are tested. Any realName is
            // accepted and stored, whereas real-name verification also matches the name against
            // the number.
            case "idCardAuth": return isIdNumber(param(request, "cardNo")) ? editMe(request, session, args) : codeMsg(2000, "身份证号码不正确", null);
            case "createUnit": return createUnit(request, session, args);
            case "joinUnit": return joinUnit(request, session, args);
            case "qrCode": return qrCode(session, args.containsKey("delete"));
            case "invite": return invite(request);
            case "face": return face(request, session, args.containsKey("compare"));
            case "time": return ok(object("currentTime", new JsonPrimitive(System.currentTimeMillis())));
            case "logout": sessions.values().remove(session); return ok(null);
            case "units": return ok(units(user(session)));
            case "switchUnit": return switchUnit(request, session);
            case "permissions": return ok(permissions(user(session)));
            case "me": return ok(me(user(session)));
            case "editMe": return editMe(request, session, args);
            case "password": return password(request, session);
            case "mobileCode": return userByPhone(request.get("mobilePhone").getAsString()) != null
                    ? codeMsg(FAILED, "该手机号已注册", null) : sendCode(request.get("mobilePhone").getAsString());
            case "changeMobile": return changeMobile(request, session);
            // a sign-in service: no WeChat server checks the code, so no bind is made
            case "wechatBind": return codeMsg(FAILED, "微信授权失败", null);
            case "draw": return draw(request, session, args);
            case "relay": return relay(request, session, args);
            case "content": return content(request);
            case "maintPage": return maintPage(request, args);
            case "periodSummary": return ok(periodSummary(request));
            case "periodDetail": return ok(periodDetail(request));
            case "workList": return workList(request);
            case "contactSearch": return contactSearch(request);
            case "addTask": return addTask(request, session, args);
            case "upload": return upload(request, files);
            case "playbackUrl": return playbackUrl(request);
            case "clockSet": return clockSet(request, session);
            case "clockSetList": return clockSetList(session);
            case "checkClockUsers": return checkClockUsers(request);
            case "clockMonth": return clockMonth(request, session, args.containsKey("mine"));
            case "clockRealtime": return clockRealtime(request);
            case "clockInfo": return ok(clock(request, session));
            case "doClock": return doClock(request, session);
            case "brakeDistribution": return brakeDistribution(request);
            case "alarmPage": return ok(page(alarmTimes(filter(collection("alarms"), request, args.get("f")), request), request));
            case "unsetUsers": return ok(page(unsetUsers(), request));
            case "avgHours": return ok(page(avgHours(request), request));
            case "clockUsers": return ok(page(clockUsers(request, args.containsKey("realtime")), request));
            case "applyCloudLift": return applyCloudLift(request);
            case "projectLifts": return projectLifts(request, args);
            case "reSend": return reSend(request);
            case "departmentTree": return ok(departmentTree(session.get("unitId"), unit(session.get("unitId")).get("name")));
            case "employeeAndDepartment": return employeeAndDepartment(request);
            case "childrenDepartments": return childrenDepartments(request);
            case "userProjectList": return userProjectList(request);
            case "userTracks": return userTracks(request);
            case "saveTracks": return saveTracks(request, session);
            case "withdraw": return withdraw(request);
            case "tracts": return ok(tracts(request));
            case "confirm": return confirm(request, args);
            case "locations": return locations(request);
            case "list": return ok(wrap(args, filter(collection(name), request, args.get("f"))));
            case "page": return ok(wrap(args, page(filter(collection(name), request, args.get("f")), request)));
            case "count": return ok(wrap(args, new JsonPrimitive(filter(collection(name), request, args.get("f")).size())));
            case "any": return ok(wrap(args, new JsonPrimitive(filter(collection(name), request, args.get("f")).size() > 0)));
            case "get": return get(name, request, session, args);
            // add with key=: the item the request names is updated, else a new one is added
            case "add": return args.containsKey("key") && find(collection(name), request, args.get("key")) != null
                    ? set(name, request, args) : add(name, request, session, args);
            case "set": return set(name, request, args);
            case "del": return del(name, request, args);
            case "one": return ok(wrap(args, resolve(singletons.computeIfAbsent(name, n -> new JsonObject()).deepCopy())));
            case "put": return put(name, request, args);
            case "counts": return ok(counts(args));
            default: throw new IllegalStateException("route op " + op);
        }
    }

    private static boolean isNamed(String op) {
        return !List.of("list", "page", "count", "any", "get", "add", "set", "del", "one", "put", "counts").contains(op)
                || op.equals("counts");
    }

    /** as=field: the answer is one field of the result (for an object) or the result under that field (for a list or value). */
    private JsonElement wrap(Map<String, String> args, JsonElement result) {
        if (args.containsKey("lift")) { // lift=field[:name]: each item with its lift's fields (withLift), its lastMaintTime also under name
            String[] lift = args.get("lift").split(":", 2);
            boolean many = result.isJsonArray() || result.isJsonObject() && result.getAsJsonObject().has("list");
            JsonArray items = !many ? null : result.isJsonArray() ? result.getAsJsonArray() : result.getAsJsonObject().getAsJsonArray("list");
            for (int i = 0; i < (many ? items.size() : 1) && (many || result.isJsonObject()); i++) {
                JsonObject shown = withLift((many ? items.get(i) : result).getAsJsonObject(), lift[0], null);
                if (lift.length == 2 && shown.has("lastMaintTime")) shown.add(lift[1], shown.get("lastMaintTime"));
                if (many) items.set(i, shown); else result = shown;
            }
        }
        String as = args.get("as");
        if (as == null) {
            return result;
        }
        if (result.isJsonObject() && !result.getAsJsonObject().has("list")) {
            return result.getAsJsonObject().get(as);
        }
        return object(as, result);
    }

    /** mine: without the key in the request, the user's own latest item. */
    private JsonObject get(String names, JsonObject request, JsonObject session, Map<String, String> args) {
        for (String name : names.split(",")) {
            JsonObject item = find(collection(name), request, args.get("key"));
            if (item == null && args.containsKey("mine") && session != null) {
                JsonObject own = new JsonObject();
                own.add("userId", session.get("userId"));
                List<JsonObject> mine = filter(collection(name), own, "userId");
                item = mine.isEmpty() ? null : mine.get(mine.size() - 1);
            }
            if (item != null && args.containsKey("with")) { // with=out<collection:f: under out, that collection's items filtered by f=f on the item
                String[] with = args.get("with").split("<", 2), from = with[1].split(":", 2);
                item = item.deepCopy();
                item.add(with[0], array(filter(collection(from[0]), item, from[1])));
            }
            if (item != null && args.containsKey("in")) { // in=field: the item under that field, beside the route's field=value args
                JsonObject outer = object(args.get("in"), item);
                assign(outer, request, args);
                return ok(outer);
            }
            if (item != null) {
                return ok(wrap(args, args.containsKey("view") ? view(item, args) : item));
            }
        }
        return codeMsg(FAILED, "未找到数据", null);
    }

    /**
     * view=name: the item in the shape of the seed's views.name, whose "$path" texts take the item's values;
     * join=collection:field adds the item of that collection with the same field, read as "$collection.x".
     */
    private JsonElement view(JsonObject item, Map<String, String> args) {
        JsonObject values = item.deepCopy();
        String join = args.get("join");
        if (join != null) {
            String[] names = join.split(":", 2);
            JsonObject joined = find(collection(names[0]), item, names[1]);
            values.add(names[0], joined == null ? new JsonObject() : joined);
        }
        return fill(seed.getAsJsonObject("views").get(args.get("view")).deepCopy(), values);
    }

    private static JsonElement fill(JsonElement shape, JsonObject values) {
        if (shape.isJsonObject()) {
            shape.getAsJsonObject().entrySet().forEach(e -> e.setValue(fill(e.getValue(), values)));
        } else if (shape.isJsonArray()) { // an entry whose values are all missing is left out
            for (int i = shape.getAsJsonArray().size() - 1; i >= 0; i--) {
                JsonElement entry = fill(shape.getAsJsonArray().get(i), values);
                if (entry.isJsonObject() && entry.getAsJsonObject().entrySet().stream().allMatch(e -> e.getValue().isJsonNull())) {
                    shape.getAsJsonArray().remove(i);
                } else {
                    shape.getAsJsonArray().set(i, entry);
                }
            }
        } else if (shape.isJsonPrimitive() && shape.getAsString().startsWith("$")) { // "$path>now": the seconds from that time to now
            String path = shape.getAsString().substring(1), since = path.endsWith(">now") ? path.substring(0, path.length() - 4) : null;
            JsonElement value = param(values, since == null ? path : since);
            return value == null ? JsonNull.INSTANCE : since == null ? value : new JsonPrimitive(String.valueOf(secondsSince(value.getAsString())));
        }
        return shape;
    }

    /** The whole seconds from a "yyyy-MM-dd HH:mm:ss" time to now. */
    private static long secondsSince(String time) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime()) / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("not a time: " + time, e);
        }
    }

    /** rescue/app/reSend: the rescue (taskId: its alarm number) goes to the first of the users; the answer lists each user with its order (50008: cancelled or closed). */
    private JsonObject reSend(JsonObject request) {
        JsonObject rescue = find(collection("rescues"), request, "alarmNo:taskId");
        JsonArray users = request.has("users") && request.get("users").isJsonArray() ? request.getAsJsonArray("users") : new JsonArray();
        if (rescue == null || users.size() == 0) {
            return codeMsg(FAILED, "未找到数据", null);
        }
        if (matches(rescue.get("currentStatus"), "8,9")) { // cancelled or closed
            return codeMsg(50008, "当前工单已被撤销，无权操作", null);
        }
        JsonObject user = users.get(0).getAsJsonObject();
        rescue.add("rescuePerson", user.get("userId"));
        rescue.add("rescuePersonName", user.get("userName"));
        rescue.add("phoneNo", user.get("phone"));
        JsonArray sent = new JsonArray();
        for (JsonElement u : users) {
            JsonObject result = object("rescuePerson", u.getAsJsonObject().get("userId"));
            result.add("orderNo", rescue.get("orderNo"));
            sent.add(result);
        }
        return ok(sent);
    }

    /** rescue/app/cancel: the rescue's worker with the request's phoneNo (taskId: the alarm number) is withdrawn from it. */
    private JsonObject withdraw(JsonObject request) {
        JsonObject rescue = find(collection("rescues"), request, "alarmNo:taskId");
        if (rescue == null || !request.has("phoneNo") || !matches(rescue.get("phoneNo"), request.get("phoneNo").getAsString())) {
            return codeMsg(FAILED, "未找到数据", null);
        }
        rescue.remove("rescuePerson");
        rescue.remove("rescuePersonName");
        rescue.remove("phoneNo");
        return ok(null);
    }

    /** tract/multiply: the reported positions (tracks: userId, errorNo, lat, lon, time) of the request's errorNo list, one track a user, geo "lon,lat" in time order. */
    private JsonArray tracts(JsonObject request) {
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        for (JsonObject point : filter(collection("tracks"), request, "errorNo")) {
            JsonObject track = byUser.computeIfAbsent(point.get("userId").getAsString(), id -> {
                JsonObject t = object("userId", point.get("userId"));
                JsonObject worker = find(collection("users"), point, "userId");
                t.add("userName", worker == null ? JsonNull.INSTANCE : worker.get("userName"));
                t.addProperty("state", "1");
                t.add("geo", new JsonArray());
                return t;
            });
            track.getAsJsonArray("geo").add(point.get("lon").getAsString() + "," + point.get("lat").getAsString());
        }
        JsonArray tracks = new JsonArray();
        byUser.values().forEach(tracks::add);
        return tracks;
    }

    /** maint/order/app/confirm: state 2 (驳回) sends the order back to 正在保养中 with the remark, any other state completes it signed. */
    private JsonObject confirm(JsonObject request, Map<String, String> args) {
        boolean rejected = intParam(request, 0, "state") == 2;
        args.put("status", rejected ? "6002" : "6006");
        args.put("statusName", rejected ? "正在保养中" : "保养完成");
        args.put(rejected ? "rejectRemark" : "signPath", rejected ? "$remark" : "$signPath");
        return set("maintOrders", request, args);
    }

    private JsonObject add(String name, JsonObject request, JsonObject session, Map<String, String> args) {
        JsonObject item = new JsonObject();
        JsonArray target = args.containsKey("into") ? null : collection(name);
        if (target == null) { // into=collection:key: the new item goes into the name list of the item key finds there
            String[] owner = args.get("into").split(":", 2);
            JsonObject found = find(collection(owner[0]), request, owner[1]);
            if (found == null) {
                return codeMsg(FAILED, "未找到数据 " + owner[1], null);
            }
            if (!found.has(name) || !found.get(name).isJsonArray()) {
                found.add(name, new JsonArray());
            }
            target = found.getAsJsonArray(name);
            for (String field : args.getOrDefault("owner", "").split(",")) { // owner=f1,f2: those fields of that item, as they are now
                if (found.has(field)) item.add(field, found.get(field).deepCopy());
            }
        }
        String copy = args.get("copy");
        if (copy != null) {
            String[] from = copy.split(":", 2);
            JsonObject source = find(collection(from[0]), request, from[1]);
            if (source == null) {
                return codeMsg(FAILED, "未找到" + from[1] + " " + param(request, from[1]), null);
            }
            source.entrySet().forEach(e -> item.add(e.getKey(), e.getValue().deepCopy()));
            if (seed.getAsJsonObject("templates").has(name)) {
                seed.getAsJsonObject("templates").getAsJsonObject(name).entrySet().forEach(e -> item.add(e.getKey(), e.getValue().deepCopy()));
            }
        }
        request.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
        String idField = args.getOrDefault("id", "id");
        item.add(idField, idField.equals("id") ? new JsonPrimitive(nextId++) : new JsonPrimitive(String.valueOf(nextId++)));
        if (session != null) {
            item.addProperty("userId", session.get("userId").getAsInt());
        }
        assign(item, request, args);
        target.add(item);
        return ok(returned(item, args));
    }

    /** externalContact/searchAll: the workers (inner) and external contacts holding the keyword, three of each. */
    private JsonObject contactSearch(JsonObject request) {
        JsonObject result = new JsonObject();
        String[][] parts = {{"workers", "innerEmployeeDTOList", "haveMoreInner"},
                {"externalContacts", "externalContactEmployeeDTOList", "haveMoreExternal"}};
        for (String[] part : parts) {
            List<JsonObject> found = filter(collection(part[0]), request, "keyword");
            JsonArray list = new JsonArray();
            found.stream().limit(3).forEach(list::add);
            result.add(part[1], list);
            result.addProperty(part[2], found.size() > 3);
        }
        return ok(result);
    }

    private JsonObject set(String name, JsonObject request, Map<String, String> args) {
        List<JsonObject> targets = new ArrayList<>();
        if (args.containsKey("all")) {
            targets.addAll(filter(collection(name), request, args.get("f")));
        } else {
            JsonObject item = find(collection(name), request, args.get("key"));
            if (item == null && args.containsKey("id") && param(request, args.get("key")) == null) {
                return add(name, request, null, args); // id=: without the key, a new item
            }
            if (item == null) {
                return codeMsg(FAILED, "未找到数据 " + args.get("key"), null);
            }
            targets.add(item);
        }
        String flat = args.get("flat");
        for (JsonObject item : targets) {
            for (Map.Entry<String, JsonElement> e : request.entrySet()) {
                if (e.getKey().equals(flat) && e.getValue().isJsonObject()) {
                    e.getValue().getAsJsonObject().entrySet().forEach(f -> { if (!f.getValue().isJsonNull()) item.add(f.getKey(), f.getValue()); });
                } else if (!e.getValue().isJsonNull() && !args.containsKey("all")) {
                    item.add(e.getKey(), e.getValue());
                }
            }
            assign(item, request, args);
        }
        return ok(targets.size() == 1 ? returned(targets.get(0), args) : null);
    }

    private JsonObject del(String name, JsonObject request, Map<String, String> args) {
        JsonObject item = find(collection(name), request, args.get("key"));
        if (item == null) {
            return codeMsg(FAILED, "未找到数据", null);
        }
        collection(name).remove(item);
        return ok(null);
    }

    private JsonObject put(String name, JsonObject request, Map<String, String> args) {
        JsonObject item = singletons.computeIfAbsent(name, n -> new JsonObject());
        request.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
        assign(item, request, args);
        return ok(null);
    }

    /** ret=field: the answer is that field of the item (ret=out<field: under another name); none: the item, for set nothing. */
    private JsonElement returned(JsonObject item, Map<String, String> args) {
        String ret = args.get("ret");
        if (ret == null) {
            return args.containsKey("key") || args.containsKey("all") ? null : item;
        }
        String[] names = ret.split("<");
        JsonElement value = item.get(names[names.length - 1]);
        return names.length == 2 ? object(names[0], value) : args.containsKey("key") ? value : object(ret, value);
    }

    /** field=value args: "$now" the time, "$param" a request value ("$param?": as a boolean, 0 or empty false; "$param@TYPE": its name in that dictionary), else the literal. */
    private void assign(JsonObject item, JsonObject request, Map<String, String> args) {
        for (Map.Entry<String, String> a : args.entrySet()) {
            if (List.of("f", "as", "key", "id", "copy", "ret", "flat", "all", "in", "into", "owner", "with").contains(a.getKey())) {
                continue;
            }
            String value = a.getValue();
            if (value.equals("$now")) {
                item.addProperty(a.getKey(), now());
            } else if (value.startsWith("$") && value.endsWith("?")) {
                JsonElement v = param(request, value.substring(1, value.length() - 1));
                item.addProperty(a.getKey(), v != null && v.isJsonPrimitive() && !v.getAsString().matches("0|false|"));
            } else if (value.startsWith("$") && value.contains("@")) { // "$param@TYPE": the request value's name in the TYPE dictionary
                String[] code = value.substring(1).split("@", 2);
                JsonObject wanted = object("dictTypeCode", new JsonPrimitive(code[1]));
                wanted.add("dictItemCode", param(request, code[0]));
                if (wanted.get("dictItemCode") != null && wanted.get("dictItemCode").isJsonPrimitive()) {
                    filter(collection("dict"), wanted, "dictTypeCode,dictItemCode").stream().findFirst()
                            .ifPresent(d -> item.add(a.getKey(), d.get("dictItemName")));
                }
            } else if (value.startsWith("$")) {
                JsonElement v = param(request, value.substring(1));
                if (v != null) item.add(a.getKey(), v);
            } else {
                item.add(a.getKey(), literal(value));
            }
        }
    }

    private JsonObject counts(Map<String, String> args) {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, String> a : args.entrySet()) {
            int total = 0;
            for (String part : a.getValue().split("\\+")) {
                String[] spec = part.split(":", 2);
                JsonObject request = new JsonObject();
                String filter = null;
                if (spec.length == 2) {
                    String[] fv = spec[1].split("=", 2);
                    request.addProperty(fv[0], fv[1].replace('|', ','));
                    filter = fv[0];
                }
                total += filter(collection(spec[0]), request, filter).size();
            }
            result.addProperty(a.getKey(), total);
        }
        return result;
    }

    // ------------------------------------------------------------------ collections

    /**
     * f=p1,p2:field,p3!wild: keeps items whose field equals the request's value (a comma list: any of them);
     * "keyword" (the parameter or, p:keyword, the field) matches any text field; an absent, empty or wildcard value filters nothing.
     */
    private List<JsonObject> filter(JsonArray items, JsonObject request, String spec) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : items) {
            result.add(e.getAsJsonObject());
        }
        if (spec == null) {
            return result;
        }
        for (String f : spec.split(",")) {
            String[] wild = f.split("!", 2);
            String[] preset = wild[0].split("=", 2); // p=value: that value when the request has none
            String[] names = preset[0].split(":", 2);
            JsonElement value = param(request, names[0]);
            if (value == null && preset.length == 2) {
                value = new JsonPrimitive(preset[1]);
            }
            if (value != null && value.isJsonArray()) { // a list of values: any of them
                List<String> any = new ArrayList<>();
                value.getAsJsonArray().forEach(v -> any.add(v.getAsString()));
                value = new JsonPrimitive(String.join(",", any));
            }
            if (value == null || !value.isJsonPrimitive() || value.getAsString().isEmpty()
                    || (wild.length == 2 && value.getAsString().equals(wild[1]))) {
                continue;
            }
            String wanted = value.getAsString();
            String field = names.length == 2 ? names[1] : names[0];
            result.removeIf(item -> names[0].equals("keyword") || field.equals("keyword") ? !item.toString().contains(wanted) : !matches(item.get(field), wanted));
        }
        return result;
    }

    private static boolean matches(JsonElement field, String wanted) {
        if (field == null || field.isJsonNull() || !field.isJsonPrimitive()) {
            return false;
        }
        for (String w : wanted.split(",")) {
            if (field.getAsString().equals(w)) {
                return true;
            }
        }
        return false;
    }

    /** key=field[:param] (param may be a dotted path into the body); key=k1|k2: the first of them that finds one. */
    private JsonObject find(JsonArray items, JsonObject request, String key) {
        if (key.contains("|")) {
            for (String k : key.split("\\|")) {
                JsonObject found = find(items, request, k);
                if (found != null) return found;
            }
            return null;
        }
        String[] names = key.split(":", 2);
        JsonElement value = param(request, names.length == 2 ? names[1] : names[0]);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        for (JsonElement e : items) {
            if (matches(e.getAsJsonObject().get(names[0]), value.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Pager {index, size, total, list}; index from 1, read from index/pageIndex/pageNum, size from size/pageSize. */
    private JsonObject page(List<JsonObject> items, JsonObject request) {
        int index = Math.max(1, intParam(request, 1, "index", "pageIndex", "pageNum"));
        int asked = intParam(request, 20, "size", "pageSize");
        int size = asked == 0 ? Math.max(1, items.size()) : Math.max(1, asked); // size 0: one page of all
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) {
            list.add(items.get(i));
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("index", index);
        pager.addProperty("size", size);
        pager.addProperty("total", items.size());
        pager.add("list", list);
        return pager;
    }

    private JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private JsonElement wrap(Map<String, String> args, List<JsonObject> items) {
        return wrap(args, array(items));
    }

    private static int intParam(JsonObject request, int fallback, String... names) {
        for (String name : names) {
            JsonElement v = request.get(name);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
                return v.getAsInt();
            }
        }
        return fallback;
    }

    private static JsonElement param(JsonObject request, String path) {
        JsonElement current = request;
        for (String part : path.split("\\.")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(part);
        }
        return current;
    }

    private static JsonElement literal(String value) {
        if (value.equals("true") || value.equals("false")) {
            return new JsonPrimitive(Boolean.parseBoolean(value));
        }
        return value.matches("-?\\d{1,9}") ? new JsonPrimitive(Integer.parseInt(value)) : new JsonPrimitive(value);
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    /** "$origin" in a seeded text value (also in nested objects and lists) stands for this server's address. */
    private JsonElement resolve(JsonElement value) {
        if (value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> e.setValue(resolve(e.getValue())));
        } else if (value.isJsonArray()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                value.getAsJsonArray().set(i, resolve(value.getAsJsonArray().get(i)));
            }
        } else if (value.isJsonPrimitive() && value.getAsString().contains("$origin")) {
            return new JsonPrimitive(value.getAsString().replace("$origin", origin));
        }
        return value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ------------------------------------------------------------------ users and login

    private JsonObject user(JsonObject session) {
        for (JsonElement e : collection("users")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == session.get("userId").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no user " + session);
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement e : collection("users")) {
            if (e.getAsJsonObject().get("mobilephone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * loginType 1: password (as the app sends it), 2: the SMS code last sent to the phone, 5: a visitor's trial login,
     * whose credential comes as typed (that SMS code, or the password unencoded).
     */
    private JsonObject login(JsonObject request) {
        String phone = request.get("username").getAsString();
        String secret = request.get("password").getAsString();
        JsonObject user = userByPhone(phone);
        if (user != null && user.has("disabled") && user.get("disabled").getAsBoolean()) {
            return codeMsg(ACCOUNT_DISABLE, "账号已被禁用", object("serviceTel", singletons.get("rescueContact").get("phone")));
        }
        int loginType = intParam(request, 1, "loginType");
        if (loginType == 2 || loginType == 5 && secret.equals(smsCodes.get(phone))) {
            if (user == null || !secret.equals(smsCodes.remove(phone))) {
                return codeMsg(CODE_ERROR, "验证码错误", null);
            }
        } else {
            if (passwordFailures.getOrDefault(phone, 0) >= 5) {
                return codeMsg(PASSWORD_ERROR_FIVE_TIMES, "密码错误次数过多，请使用验证码登录", null);
            }
            if (user == null || !(loginType == 5 ? user.get("password").getAsString().equals(secret)
                    : passwordMatches(user.get("password").getAsString(), secret))) {
                passwordFailures.merge(phone, 1, Integer::sum);
                return codeMsg(PASSWORD_ERROR, "用户名或密码错误", null);
            }
            passwordFailures.remove(phone);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("userId", user.get("userId").getAsInt());
        session.add("unitId", user.get("unitId"));
        sessions.put(token, session);
        return ok(loginResponse(user, session, token));
    }

    /** The users hold plain passwords; the app sends them encoded (Utils.encodePassword). */
    private static boolean passwordMatches(String plain, String sent) {
        return plain.equals(decodePassword(sent));
    }

    /** The login protocol's encoding undone: Base64, then XOR with "0" x (n-8) + the key part; null if no Base64. */
    private static String decodePassword(String sent) {
        byte[] bytes;
        try {
            bytes = java.util.Base64.getDecoder().decode(sent);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String key = "0".repeat(Math.max(0, bytes.length - 8)) + PASSWORD_KEY_PART;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key.charAt(i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private JsonObject loginResponse(JsonObject user, JsonObject session, String token) {
        JsonObject unit = unit(session.get("unitId"));
        JsonObject baseInfo = new JsonObject();
        baseInfo.add("unitGuid", session.get("unitId"));
        baseInfo.add("unitName", unit == null ? JsonNull.INSTANCE : unit.get("name"));
        baseInfo.add("mobilephone", user.get("mobilephone"));
        baseInfo.add("imageUrl", user.get("imageUrl"));
        JsonObject userInfo = new JsonObject();
        userInfo.add("userCode", user.get("userCode"));
        userInfo.add("guid", user.get("userId"));
        userInfo.add("userName", user.get("userName"));
        userInfo.add("userType", user.get("userType"));
        userInfo.add("roles", user.get("roles"));
        userInfo.add("baseInfo", baseInfo);
        JsonObject response = new JsonObject();
        response.addProperty("token", token);
        response.addProperty("msgId", "msg" + user.get("userId").getAsInt());
        for (String field : new String[]{"userId", "userCode", "userName", "initialLogin", "applyStatus", "timAccount", "timSig"}) {
            response.add(field, user.get(field));
        }
        response.add("unitId", session.get("unitId"));
        response.add("unitName", unit == null ? JsonNull.INSTANCE : unit.get("name"));
        response.add("userInfo", userInfo);
        return response;
    }

    private JsonObject unit(JsonElement unitId) {
        if (unitId == null || unitId.isJsonNull()) {
            return null;
        }
        for (JsonElement e : collection("units")) {
            if (e.getAsJsonObject().get("id").getAsInt() == unitId.getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Generates a six-digit code, keeps it for the phone and "sends" it by printing it. */
    /** The recording of a lift over [beginTime, endTime] (epoch seconds), as a URL on this server's origin. */
    private JsonObject playbackUrl(JsonObject request) {
        JsonElement registerCode = param(request, "registerCode");
        JsonElement begin = param(request, "beginTime");
        JsonElement end = param(request, "endTime");
        if (registerCode == null || begin == null || end == null) {
            return codeMsg(FAILED, "参数缺失", null);
        }
        return ok(new JsonPrimitive(origin + "/video/playback/" + registerCode.getAsString()
                + "?beginTime=" + begin.getAsString() + "&endTime=" + end.getAsString()));
    }

    private JsonObject sms(JsonObject request) {
        String phone = request.get("mobilePhone").getAsString();
        if (userByPhone(phone) == null) {
            return codeMsg(5002, "手机号未注册", null);
        }
        return sendCode(phone);
    }

    private JsonObject sendCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // Nothing reaches the phone. The code is only printed to standard output and kept for
        // lastSmsCode and the later checks, where a real server delivers it by text message.
        System.out.println("[backend stand-in] SMS to " + phone + ": " + code);
        return ok(null);
    }

    /**
     * relayMsgs: kept in the message centre, and each message sent through the IM from the caller's IM account to each of
     * toAccounts (when the IM stand-in is there to take it).
     */
    private JsonObject relay(JsonObject request, JsonObject session, Map<String, String> args) {
        JsonElement from = user(session).get("timAccount");
        for (JsonElement to : request.getAsJsonArray("toAccounts")) {
            for (JsonElement m : request.getAsJsonArray("messages")) {
                JsonObject content = m.getAsJsonObject().getAsJsonObject("content");
                String type = m.getAsJsonObject().get("msgType").getAsString();
                String text = content.get(type.equals("TIMTextElem") ? "Text" : "Data").getAsString();
                try {
                    Object im = Class.forName("com.tencent.imsdk.TIMManager").getMethod("getInstance").invoke(null);
                    im.getClass().getMethod("relay", String.class, String.class, String.class, String.class)
                            .invoke(im, from.getAsString(), to.getAsString(), type, text);
                } catch (ReflectiveOperationException e) {
                    break; // run on its own: no IM here
                }
            }
        }
        return add("messages", request, session, args);
    }

    /** The name of the user or external contact whose IM account this is: its timAccount, or <server>_<appCode>_<phone>. */
    private synchronized String accountName(String identifier) {
        for (JsonElement e : collection("users")) {
            JsonObject user = e.getAsJsonObject();
            if ((user.has("timAccount") && identifier.equals(user.get("timAccount").getAsString()))
                    || identifier.endsWith("_WXBWB_" + user.get("mobilephone").getAsString())) {
                return user.get("userName").getAsString();
            }
        }
        for (JsonElement e : collection("externalContacts")) {
            JsonObject contact = e.getAsJsonObject();
            if (identifier.endsWith("_" + contact.get("appCode").getAsString() + "_" + contact.get("userPhone").getAsString())) {
                return contact.get("userName").getAsString();
            }
        }
        return null;
    }

    /** account/app/draw: the amount (yuan) costs amount x rate of the balance's points; more than it holds is refused. */
    private JsonObject draw(JsonObject request, JsonObject session, Map<String, String> args) {
        JsonObject balance = singleton("balance");
        // No money is paid out. The only effects are that the balance's points drop by the cost
        // and a draws record is added, whereas a real withdrawal pays the amount out.
        int cost = (int) (request.get("amount").getAsDouble() * balance.get("rate").getAsDouble());
        if (cost <= 0 || cost > balance.get("points").getAsInt()) {
            return codeMsg(FAILED, "积分不足", null);
        }
        balance.addProperty("points", balance.get("points").getAsInt() - cost);
        return add("draws", request, session, args);
    }

    /** changeMobile: the code last sent to the new number moves the user to it. */
    private JsonObject changeMobile(JsonObject request, JsonObject session) {
        String phone = request.get("mobilePhone").getAsString();
        if (!request.has("validateCode") || !request.get("validateCode").getAsString().equals(smsCodes.get(phone))) {
            return codeMsg(CODE_ERROR, "验证码错误", null);
        }
        smsCodes.remove(phone);
        user(session).addProperty("mobilephone", phone);
        return ok(null);
    }

    /** The code must be the one last sent to the request's phone (without one: the logged-in user's). */
    private JsonObject checkSms(JsonObject request, JsonObject session) {
        JsonElement phone = request.has("mobilePhone") ? request.get("mobilePhone") : session == null ? null : user(session).get("mobilephone");
        JsonElement code = request.has("mobileValidateCode") ? request.get("mobileValidateCode") : request.get("validateCode");
        if (phone == null || code == null || !code.getAsString().equals(smsCodes.get(phone.getAsString()))) {
            return codeMsg(5006, "短信验证码验证失败", null);
        }
        smsCodes.remove(phone.getAsString());
        checkedPhone = phone.getAsString();
        return ok(null);
    }

    /** Account cancellation: the code sent to the user's own phone, then the account is disabled. */
    private JsonObject forbid(JsonObject request, JsonObject session) {
        JsonObject checked = checkSms(request, session);
        if (checked.get("code").getAsInt() != OK) {
            return codeMsg(CODE_ERROR, "验证码错误", null);
        }
        user(session).addProperty("disabled", true);
        return ok(null);
    }

    private JsonArray units(JsonObject user) {
        JsonArray result = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("unitIds")) {
            JsonObject unit = unit(id);
            if (unit != null) result.add(unit);
        }
        return result;
    }

    private JsonObject switchUnit(JsonObject request, JsonObject session) {
        JsonObject user = user(session);
        JsonElement unitId = request.get("unitMasterId");
        if (!user.getAsJsonArray("unitIds").contains(unitId)) {
            return codeMsg(FAILED, "不属于该单位", null);
        }
        session.add("unitId", unitId);
        String token = null;
        for (Map.Entry<String, JsonObject> e : sessions.entrySet()) {
            if (e.getValue() == session) token = e.getKey();
        }
        return ok(loginResponse(user, session, token));
    }

    /** The permission tree of the seed, less the user's "deny" codes (with their subtrees), as PermissionEntity nodes. */
    private JsonObject permissions(JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("videoState", "1");
        result.add("watermarkId", JsonNull.INSTANCE);
        result.add("departmentAdmin", user.get("departmentAdmin"));
        result.addProperty("msgScoreTaskStatus", 0);
        result.add("unitDetailId", user.get("unitId"));
        result.add("permissions", permissionNodes(seed.getAsJsonArray("permissions"), null, user.getAsJsonArray("deny")));
        result.add("roles", user.get("roles"));
        return result;
    }

    private JsonArray permissionNodes(JsonArray nodes, String parentId, JsonArray deny) {
        JsonArray result = new JsonArray();
        int order = 0;
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            String code = node.get("code").getAsString();
            if (deny.contains(new JsonPrimitive(code))) {
                continue;
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("resourceCode", code);
            attributes.add("resourceUrl", node.has("url") ? new JsonPrimitive(node.get("url").getAsString().replace("$origin", origin)) : JsonNull.INSTANCE);
            attributes.add("cornerMarkType", node.get("cornerMarkType"));
            attributes.add("cornerMarkExpire", node.get("cornerMarkExpire"));
            JsonObject entity = new JsonObject();
            entity.addProperty("id", code);
            entity.addProperty("dorder", String.valueOf(order++));
            entity.addProperty("parentId", parentId);
            entity.add("label", node.has("label") ? node.get("label") : new JsonPrimitive(code));
            entity.add("attributes", attributes);
            entity.add("children", node.has("children") ? permissionNodes(node.getAsJsonArray("children"), code, deny) : new JsonArray());
            result.add(entity);
        }
        return result;
    }

    /** UserMyInfo: the user's own fields, with the current unit. */
    private JsonObject me(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("deny");
        JsonObject unit = unit(user.get("unitId"));
        info.add("unitGuid", user.get("unitId"));
        info.add("unitName", unit == null ? JsonNull.INSTANCE : unit.get("name"));
        return info;
    }

    /** Stores the request's fields on the user; "from>to" args rename one, field=value args set one. */
    private JsonObject editMe(JsonObject request, JsonObject session, Map<String, String> args) {
        JsonObject user = user(session);
        Map<String, String> renames = new HashMap<>();
        Map<String, String> assignments = new LinkedHashMap<>();
        args.forEach((k, v) -> {
            if (k.contains(">")) renames.put(k.split(">")[0], k.split(">")[1]); else assignments.put(k, v);
        });
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("password")) {
                user.add(renames.getOrDefault(e.getKey(), e.getKey()), e.getValue());
            }
        }
        if (request.has("nickname")) {
            user.add("userName", request.get("nickname"));
        }
        assign(user, request, assignments);
        return ok(null);
    }

    /** resetPassword / setPassword: checks the old password when one is sent, then stores the new one (logged out: for the phone whose code was checked, refused when the request names another user). */
    private JsonObject password(JsonObject request, JsonObject session) {
        JsonObject user = session != null ? user(session) : checkedPhone == null ? null : userByPhone(checkedPhone);
        if (user == null) {
            return codeMsg(NOT_LOGGED_IN, "未登录或登录已过期", null);
        }
        checkedPhone = null;
        if (session == null && request.has("userId") && request.get("userId").getAsInt() > 0 && !user.get("userId").equals(request.get("userId"))) {
            return codeMsg(FAILED, "用户与验证的手机号不符", null);
        }
        JsonElement old = request.has("passwordOld") ? request.get("passwordOld") : request.get("oldPassword");
        if (old != null && !old.isJsonNull() && !passwordMatches(user.get("password").getAsString(), old.getAsString())) {
            return codeMsg(PASSWORD_ERROR, "原密码错误", null);
        }
        JsonElement confirmed = request.get("passwordConfirmed");
        JsonElement password = request.has("password") ? request.get("password") : request.get("newPassword");
        if (password == null || password.isJsonNull() || (confirmed != null && !confirmed.isJsonNull() && !confirmed.equals(password))) {
            return codeMsg(2000, "两次输入的密码不一致", null);
        }
        String decoded = decodePassword(password.getAsString());
        if (decoded == null) {
            return codeMsg(2000, "参数、格式不合法", null);
        }
        if (decoded.equals(user.get("password").getAsString())) {
            return codeMsg(4002, "新旧密码一致", null);
        }
        user.addProperty("password", decoded);
        user.addProperty("initialLogin", false);
        return ok(null);
    }

    /** An ID number: 15 digits, or 17 digits and the check character of the ISO 7064 MOD 11-2 checksum. */
    private static boolean isIdNumber(JsonElement value) {
        String id = value == null || !value.isJsonPrimitive() ? "" : value.getAsString().toUpperCase(Locale.ROOT);
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** register/createUnit: a new unit (name: the request's unitName) that the user then belongs to; answers its id. */
    private JsonObject createUnit(JsonObject request, JsonObject session, Map<String, String> args) {
        JsonElement id = add("units", request, session, args).getAsJsonObject("data").get("id");
        user(session).getAsJsonArray("unitIds").add(id);
        return ok(object("id", id));
    }

    /** register/apply/joinMaintenanceUnit: the user's application to join unitMasterId, answered under the unit's name (applyUnitName) and its number (approvalOrderNo). */
    private JsonObject joinUnit(JsonObject request, JsonObject session, Map<String, String> args) {
        JsonObject unit = unit(request.get("unitMasterId"));
        if (unit == null) {
            return codeMsg(FAILED, "未找到单位", null);
        }
        JsonObject apply = add("applies", request, session, args).getAsJsonObject("data");
        apply.add("approvalOrderNo", apply.get("orderNo"));
        apply.add("applyUnitName", unit.get("name"));
        return ok(apply);
    }

    /** register/apply/qrCode: the user's own join application with its QR code (a new one when he has none); delete drops it. */
    private JsonObject qrCode(JsonObject session, boolean delete) {
        JsonObject user = user(session);
        JsonObject apply = null;
        for (JsonObject a : filter(collection("applies"), object("userId", user.get("userId")), "userId")) {
            apply = a.has("qrCode") ? a : apply;
        }
        if (delete) {
            collection("applies").remove(apply);
            return ok(null);
        }
        if (apply == null) {
            apply = object("orderNo", new JsonPrimitive(String.valueOf(nextId++)));
            apply.addProperty("qrCode", "QR-JOIN-" + nextId++);
            apply.add("userId", user.get("userId"));
            apply.add("username", user.get("userName"));
            apply.add("mobilePhone", user.get("mobilephone"));
            apply.addProperty("status", 1);
            collection("applies").add(apply);
        }
        if (!apply.has("expiredTime")) {
            apply.addProperty("expiredTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis() + 7 * 24 * 3600_000L)));
        }
        return ok(apply);
    }

    /** register/apply/inviteByQrCode: the application of the QR code joins the unit, and its user now belongs to it. */
    private JsonObject invite(JsonObject request) {
        JsonObject apply = find(collection("applies"), request, "qrCode");
        JsonElement unitId = request.get("unitMasterId");
        if (apply == null || unit(unitId) == null) {
            return codeMsg(FAILED, "二维码无效", null);
        }
        apply.addProperty("status", 2);
        apply.add("unitMasterId", unitId);
        apply.add("unitId", unitId);
        for (JsonElement e : collection("users")) {
            JsonArray units = e.getAsJsonObject().getAsJsonArray("unitIds");
            if (e.getAsJsonObject().get("userId").equals(apply.get("userId")) && !units.contains(unitId)) {
                units.add(unitId);
            }
        }
        return ok(null);
    }

    /** face/detect: whether the uploaded image (faceUrl) is an image; compare: whether it looks like the user's saved face (100048: none saved). */
    private JsonObject face(JsonObject request, JsonObject session, boolean compare) {
        int[] image = thumbnail(param(request, "faceUrl"));
        if (!compare) {
            // detect answers true for any stored object that decodes as an image, whether or not
            // it shows a face. No face is looked for, as face detection would do.
            return ok(new JsonPrimitive(image != null));
        }
        List<JsonObject> saved = filter(collection("faces"), object("userId", session.get("userId")), "userId");
        if (saved.isEmpty()) {
            return codeMsg(100048, "未进行面部信息采集", null);
        }
        int[] face = thumbnail(saved.get(saved.size() - 1).get("faceUrl"));
        long difference = 0;
        for (int i = 0; image != null && face != null && i < image.length; i++) {
            difference += Math.abs(image[i] - face[i]);
        }
        // compare passes when the mean grey-level difference of the two 16x16 thumbnails is under
        // 24. For example, two photos whose pixels differ by 20 on average pass. No facial
        // features are compared, as a face-comparison service does, so any two images of similar
        // brightness and layout match.
        return ok(new JsonPrimitive(image != null && face != null && difference / image.length < 24));
    }

    /** The stored object (OBS or upload) at a URL of this server, scaled to 16x16 grey levels; null when it is no image. */
    private int[] thumbnail(JsonElement url) {
        try {
            java.net.URI uri = java.net.URI.create(url.getAsString());
            String bucket = singletons.get("obs").get("bucket").getAsString();
            String path = (uri.getHost().startsWith(bucket + ".") ? bucket + "/" : "") + uri.getPath().substring(1);
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(objects.get(path)));
            if (image == null) {
                return null;
            }
            java.awt.image.BufferedImage small = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
            small.createGraphics().drawImage(image, 0, 0, 16, 16, null);
            return small.getRaster().getPixels(0, 0, 16, 16, (int[]) null);
        } catch (IOException | RuntimeException e) { // no URL, no such object, or no image
            return null;
        }
    }

    // ------------------------------------------------------------------ maintenance orders

    /** ContentResponse of a maintenance order: the order and its stored positions, signatures and parts. */
    private JsonObject content(JsonObject request) {
        JsonObject item = find(collection("maintOrders"), request, "orderNo");
        if (item == null) {
            return codeMsg(FAILED, "未找到工单", null);
        }
        JsonObject content = new JsonObject();
        content.add("maintOrder", withLift(item, "registerCode", null));
        for (String field : new String[]{"positionList", "signList", "partsList", "arriveDTO", "separateSign", "separateSignOperateStatus"}) {
            content.add(field, item.has(field) ? item.get(field) : JsonNull.INSTANCE);
        }
        return ok(content);
    }

    /** addTask: with the number of an order nobody has taken (6000) it takes it for the user; else a new order for the lift. */
    private JsonObject addTask(JsonObject request, JsonObject session, Map<String, String> args) {
        JsonObject order = find(collection("maintOrders"), request, "orderNo");
        if (order == null) {
            JsonObject reply = add("maintOrders", request, session, args);
            return reply.get("data").isJsonObject() ? ok(withLift(reply.getAsJsonObject("data"), "registerCode", null)) : reply;
        }
        if (!"6000".equals(order.get("status").getAsString())) {
            return codeMsg(FAILED, "该维保单已被领取", null);
        }
        order.addProperty("status", "6001");
        order.addProperty("statusName", "等待开始保养");
        order.addProperty("userId", session.get("userId").getAsInt());
        return ok(withLift(order, "registerCode", null));
    }

    /**
     * WorkerListData: the worker's task list of one type (1 to-do, 2 needs attention) over maintenance orders
     * (orderType 3), rescues (1) and repairs (4), restricted to the taskMode order types when given and to a lift.
     * To-do: maintenance not yet submitted (6000-6003), rescues not yet finished (0-4, 10), repairs waiting or in hand
     * (1, 3). Needs attention: overdue maintenance and the rescues no one is on, to dispatch again: refused (6), abandoned
     * (7), no one took (10), waiting to be dispatched (11).
     */
    private JsonObject workList(JsonObject request) {
        boolean attention = intParam(request, 1, "type") == 2;
        List<String> modes = new ArrayList<>();
        if (request.has("taskMode") && request.get("taskMode").isJsonArray()) {
            request.getAsJsonArray("taskMode").forEach(m -> modes.add(m.getAsString()));
        }
        JsonElement registerCode = request.get("registerCode");
        List<JsonObject> tasks = new ArrayList<>();
        String[][] sources = attention
                ? new String[][]{{"maintOrders", "3", "status", null}, {"rescues", "1", "currentStatus", "6,7,10,11"}}
                : new String[][]{{"maintOrders", "3", "status", "6000,6001,6002,6003"}, {"rescues", "1", "currentStatus", "0,1,2,3,4,10"}, {"repairs", "4", "status", "1,3"}};
        for (String[] source : sources) {
            if (!modes.isEmpty() && !modes.contains(source[1])) {
                continue;
            }
            for (JsonElement e : collection(source[0])) {
                JsonObject task = e.getAsJsonObject();
                boolean wanted = source[3] == null
                        ? task.has("overdue") && task.get("overdue").getAsInt() > 0
                        : matches(task.get(source[2]), source[3]);
                if (wanted && (registerCode == null || registerCode.isJsonNull() || registerCode.getAsString().isEmpty()
                        || matches(task.get("registCode"), registerCode.getAsString()))) {
                    JsonObject row = withLift(task, "registerCode", PLANNED);
                    row.addProperty("orderType", Integer.parseInt(source[1]));
                    for (String[] name : new String[][]{{"registCode", "registerCode"}, {"happenTime", "createTime"}}) {
                        if (!row.has(name[0]) && row.has(name[1])) { // CommonOrder's names
                            row.add(name[0], row.get(name[1]));
                        }
                    }
                    tasks.add(row);
                }
            }
        }
        return ok(page(tasks, request));
    }

    /** ProjectLiftsResponse pages: each project with its lifts (liftPageDTOS). */
    private JsonObject projectLifts(JsonObject request, Map<String, String> args) {
        List<JsonObject> projects = new ArrayList<>();
        for (JsonElement e : collection("projects")) {
            JsonObject project = e.getAsJsonObject().deepCopy();
            JsonArray lifts = new JsonArray();
            filter(collection("lifts"), project, "projectId").forEach(lift -> lifts.add(wrap(args, lift)));
            project.add("liftPageDTOS", lifts);
            projects.add(project);
        }
        return ok(page(projects, request));
    }

    /** lift/locationLiftList: the lifts (filtered by plotId, registerCode) grouped by their place, LocationDTO. */
    private JsonObject locations(JsonObject request) {
        Map<String, JsonObject> places = new LinkedHashMap<>();
        for (JsonObject lift : filter(collection("lifts"), request, "plotId,registerCode")) {
            JsonObject place = places.computeIfAbsent(lift.get("plotId").getAsString(), id -> {
                JsonObject p = new JsonObject();
                p.add("locationGuid", lift.get("plotId"));
                p.add("locationName", lift.get("plotName"));
                p.add("projectId", lift.get("projectId"));
                p.add("locationLiftDTOList", new JsonArray());
                return p;
            });
            JsonObject entry = lift.deepCopy();
            entry.add("locationName", lift.get("plotName"));
            place.getAsJsonArray("locationLiftDTOList").add(entry);
            place.addProperty("liftNum", place.getAsJsonArray("locationLiftDTOList").size());
        }
        return ok(array(new ArrayList<>(places.values())));
    }

    /** The label of a maintenance order's time (its plan time) in a task list row. */
    private static final String PLANNED = "计划时间：";

    /**
     * The item with its lift's (the one whose field equals the item's) ownNumber and nextCheckDate, and lastMaintTime: the end
     * date of the lift's last maintenance order handed in (6004 to 6006), else the lift's own; an item with a planTime (a
     * maintenance order) shows its date as planTimeShow and the time as happenTime, in list rows under the label.
     */
    private JsonObject withLift(JsonObject item, String field, String label) {
        JsonObject shown = item.deepCopy();
        JsonObject lift = find(collection("lifts"), item, field);
        if (lift != null) {
            String last = null;
            for (JsonObject done : filter(collection("maintOrders"), object(field, lift.get(field)), field)) {
                String end = done.has("endTime") ? done.get("endTime").getAsString() : "";
                if (matches(done.get("status"), "6004,6005,6006") && !done.get("orderNo").equals(item.get("orderNo"))
                        && !end.isEmpty() && (last == null || end.compareTo(last) > 0)) {
                    last = end;
                }
            }
            for (String name : new String[]{"ownNumber", "nextCheckDate", "lastMaintTime"}) {
                if (lift.has(name)) shown.add(name, lift.get(name));
            }
            if (last != null) shown.addProperty("lastMaintTime", last.substring(0, 10));
        }
        if (item.has("planTime") && !item.get("planTime").isJsonNull()) {
            shown.addProperty("planTimeShow", item.get("planTime").getAsString().substring(0, 10));
            shown.add("happenTime", item.get("planTime"));
            if (label != null) shown.addProperty("timeLabel", label);
        }
        return shown;
    }

    /** MaintOrderPageListResponse: a page of orders plus the count of each status ("0": all). */
    private JsonObject maintPage(JsonObject request, Map<String, String> args) {
        // date (yyyy-MM-dd): the orders to do that day, planned on or before it and not finished before it
        JsonArray orders = new JsonArray();
        JsonElement date = param(request, "date");
        for (JsonElement e : collection("maintOrders")) {
            JsonObject order = e.getAsJsonObject();
            String day = date == null || date.isJsonNull() ? "" : date.getAsString();
            boolean planned = !order.has("planTime") || order.get("planTime").getAsString().substring(0, 10).compareTo(day) <= 0;
            boolean open = !order.has("endTime") || order.get("endTime").getAsString().substring(0, 10).compareTo(day) >= 0;
            if (day.isEmpty() || (planned && open)) {
                orders.add(withLift(order, "registerCode", PLANNED));
            }
        }
        JsonObject pager = page(filter(orders, request, args.get("f")), request);
        Map<String, JsonObject> statistics = new LinkedHashMap<>();
        statistics.put("0", statusBean("0", "全部", orders.size()));
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            String status = order.get("status").getAsString();
            statistics.computeIfAbsent(status, s -> statusBean(s, order.get("statusName").getAsString(), 0))
                    .addProperty("num", statistics.get(status).get("num").getAsInt() + 1);
        }
        JsonArray beans = new JsonArray();
        statistics.values().forEach(beans::add);
        pager.add("statusStatistics", beans);
        return ok(pager);
    }

    private static JsonObject statusBean(String status, String name, int num) {
        JsonObject bean = new JsonObject();
        bean.addProperty("status", status);
        bean.addProperty("statusName", name);
        bean.addProperty("num", num);
        bean.addProperty("nearBy", false);
        return bean;
    }

    /** The lift's (registerCode) items of a collection whose time field is from startTime (none: all) to endTime (none: now). */
    private List<JsonObject> inPeriod(String name, String timeField, JsonObject request) {
        String start = request.has("startTime") && !request.get("startTime").isJsonNull() ? request.get("startTime").getAsString() : "";
        String end = request.has("endTime") && !request.get("endTime").isJsonNull() ? request.get("endTime").getAsString() : "9999";
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : filter(collection(name), request, "registerCode")) {
            String time = item.has(timeField) ? item.get(timeField).getAsString() : "";
            if (time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
                result.add(item);
            }
        }
        return result;
    }

    /** periodStatistics/summary: the lift's rescues (困人), urgent repairs and repairs since the last maintenance (startTime). */
    private JsonObject periodSummary(JsonObject request) {
        JsonObject summary = new JsonObject();
        summary.addProperty("ytFlag", 0); // no running data (mileage, passengers) is kept
        summary.addProperty("trappedCount", inPeriod("rescues", "happenTime", request).size());
        summary.addProperty("urgentRepairCount", inPeriod("urgentRepairs", "createTime", request).size());
        List<JsonObject> repairs = inPeriod("repairs", "createTime", request);
        summary.addProperty("repairCount", repairs.size());
        summary.addProperty("currentRepairCount", repairs.stream().filter(r -> !repairDone(r)).count());
        return summary;
    }

    private static boolean repairDone(JsonObject repair) {
        return List.of("2", "4", "5").contains(repair.get("status").getAsString()); // RepairState: 已处理, 已结束, 已关闭
    }

    /** periodStatistics/detail: the period, the lift's alarms by type and its repairs by source (1 物业报修, 2 告警, 3 自行报修). */
    private JsonObject periodDetail(JsonObject request) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        JsonObject detail = new JsonObject();
        JsonElement start = param(request, "startTime");
        detail.addProperty("startTime", start == null || start.isJsonNull() ? "" : start.getAsString().substring(0, 10));
        detail.addProperty("endTime", day.format(new Date()));
        detail.add("registerCode", request.get("registerCode"));
        detail.add("runStatisticsData", new JsonArray());
        Map<String, JsonObject> alarms = new LinkedHashMap<>();
        for (JsonObject alarm : inPeriod("alarms", "happenTime", request)) {
            JsonObject type = alarms.computeIfAbsent(alarm.get("errorType").getAsString(), t -> {
                JsonObject a = new JsonObject();
                a.addProperty("alarmType", t);
                a.add("alarmTypeName", alarm.get("errorTypeName"));
                a.addProperty("alarmCount", 0);
                return a;
            });
            type.addProperty("alarmCount", type.get("alarmCount").getAsLong() + 1);
        }
        detail.add("alarmStatisticsData", array(new ArrayList<>(alarms.values())));
        List<JsonObject> repairs = inPeriod("repairs", "createTime", request);
        JsonObject repair = new JsonObject();
        repair.addProperty("totalCount", repairs.size());
        repair.addProperty("doneCount", repairs.stream().filter(BackendStandIn::repairDone).count());
        repair.addProperty("needCurrentRepairCount", repairs.stream().filter(r -> !repairDone(r)).count());
        Map<String, JsonObject> types = new LinkedHashMap<>();
        String[] names = {"物业报修", "告警报修", "自行报修"};
        for (JsonObject r : repairs) {
            String source = r.has("source") ? r.get("source").getAsString() : "";
            JsonObject type = types.computeIfAbsent(source, c -> {
                JsonObject t = new JsonObject();
                t.addProperty("typeCode", c);
                t.addProperty("typeName", List.of("1", "2", "3").contains(c) ? names[Integer.parseInt(c) - 1] : c);
                t.addProperty("count", 0);
                return t;
            });
            type.addProperty("count", type.get("count").getAsLong() + 1);
        }
        repair.addProperty("wyRepairCount", types.containsKey("1") ? types.get("1").get("count").getAsLong() : 0);
        repair.addProperty("alarmRepairCount", types.containsKey("2") ? types.get("2").get("count").getAsLong() : 0);
        repair.addProperty("selfRepairCount", types.containsKey("3") ? types.get("3").get("count").getAsLong() : 0);
        repair.add("repairTypeList", array(new ArrayList<>(types.values())));
        detail.add("repairStatisticsData", repair);
        return detail;
    }

    // ------------------------------------------------------------------ attendance

    /** getClockSet: the set asked for by clockSetId, without one the set whose employeeList holds the user. */
    private JsonObject clockSet(JsonObject request, JsonObject session) {
        for (JsonElement e : collection("clockSets")) {
            JsonObject set = e.getAsJsonObject();
            boolean wanted = request.has("clockSetId") ? matches(set.get("clockSetId"), request.get("clockSetId").getAsString())
                    : set.has("employeeList") && set.getAsJsonArray("employeeList").contains(session.get("userId"));
            if (wanted) {
                return ok(set);
            }
        }
        return ok(null);
    }

    /** checkUsers: how many of the employeeIds are in a set other than clockSetId. */
    private JsonObject checkClockUsers(JsonObject request) {
        int count = 0;
        for (JsonElement e : collection("clockSets")) {
            JsonObject set = e.getAsJsonObject();
            if (!request.has("clockSetId") || !matches(set.get("id"), request.get("clockSetId").getAsString())) {
                for (JsonElement id : request.has("employeeIds") ? request.getAsJsonArray("employeeIds") : new JsonArray()) {
                    count += set.has("employeeList") && set.getAsJsonArray("employeeList").contains(id) ? 1 : 0;
                }
            }
        }
        return ok(new JsonPrimitive(count));
    }

    /**
     * statistics bymonth (the unit) and personal (mine: employeeId's, else the user's own): the month's clocks counted
     * (xNum) and dated (xList) by clockInState, 1 normal 2 lack 3 late 4 leave 5 overwork 6 noclock; clockInType 2 is outside.
     */
    private JsonObject clockMonth(JsonObject request, JsonObject session, boolean mine) {
        String[] states = {"", "normal", "lack", "late", "leave", "overwork", "noclock"};
        JsonElement who = request.has("employeeId") ? request.get("employeeId") : session.get("userId");
        JsonObject result = new JsonObject();
        result.addProperty("avgHours", 0);
        for (String state : states) {
            result.addProperty(state + "Num", 0);
            result.add(state + "List", new JsonArray());
        }
        result.addProperty("outsideNum", 0);
        for (JsonElement e : collection("clocks")) {
            JsonObject clock = e.getAsJsonObject();
            if (clock.get("clockDate").getAsString().startsWith(request.get("month").getAsString())
                    && (!mine || matches(clock.get("userId"), who.getAsString()))) {
                String state = clock.has("clockInState") ? states[clock.get("clockInState").getAsInt()] : "";
                result.addProperty(state + "Num", result.get(state + "Num").getAsInt() + 1);
                result.getAsJsonArray(state + "List").add(clock.get("clockDate"));
                boolean outside = clock.has("clockInType") && "2".equals(clock.get("clockInType").getAsString());
                result.addProperty("outsideNum", result.get("outsideNum").getAsInt() + (outside ? 1 : 0));
            }
        }
        return ok(result);
    }

    /** clockSetList: the unit's sets with their sizes, how many workers are in none, and the unit as the top department. */
    private JsonObject clockSetList(JsonObject session) {
        JsonArray sets = new JsonArray();
        List<JsonElement> grouped = new ArrayList<>();
        for (JsonElement e : collection("clockSets")) {
            JsonObject set = e.getAsJsonObject().deepCopy();
            set.addProperty("num", set.has("employeeList") ? set.getAsJsonArray("employeeList").size() : 0);
            set.getAsJsonArray("employeeList").forEach(grouped::add);
            sets.add(set);
        }
        int unset = 0;
        for (JsonElement w : collection("workers")) {
            unset += grouped.contains(w.getAsJsonObject().get("userId")) ? 0 : 1;
        }
        JsonObject unit = unit(session.get("unitId"));
        JsonObject top = new JsonObject();
        top.add("id", session.get("unitId"));
        top.add("departmentName", unit == null ? JsonNull.INSTANCE : unit.get("name"));
        JsonObject result = object("clockSet", sets);
        result.addProperty("unSetUserNum", unset);
        result.add("topDepartment", top);
        return ok(result);
    }

    /** statistics/realtime: of the unit's workers, who punched in on clockDate, late (after their set's base time), on time, outside. */
    private JsonObject clockRealtime(JsonObject request) {
        int total = collection("workers").size(), clocked = 0, late = 0, normal = 0, outside = 0;
        for (JsonElement e : collection("clocks")) {
            JsonObject clock = e.getAsJsonObject();
            if (!matches(clock.get("clockDate"), request.get("clockDate").getAsString()) || !clock.has("clockInTime")) {
                continue;
            }
            clocked++;
            String[] time = clock.get("clockInTime").getAsString().substring(11).split(":");
            long ms = ((Integer.parseInt(time[0]) * 60L + Integer.parseInt(time[1])) * 60 + Integer.parseInt(time[2])) * 1000;
            long base = Long.MAX_VALUE;
            for (JsonElement set : collection("clockSets")) {
                if (set.getAsJsonObject().getAsJsonArray("employeeList").contains(clock.get("userId"))) {
                    base = set.getAsJsonObject().get("clockInBaseTime").getAsLong();
                }
            }
            boolean isLate = ms > base;
            late += isLate ? 1 : 0;
            outside += "2".equals(clock.get("clockInType").getAsString()) ? 1 : 0;
            normal += !isLate && "1".equals(clock.get("clockInType").getAsString()) ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalNum", total);
        result.addProperty("clockNum", clocked);
        result.addProperty("unclockNum", total - clocked);
        result.addProperty("lateNum", late);
        result.addProperty("normalNum", normal);
        result.addProperty("outsideNum", outside);
        return ok(result);
    }

    /** The user's record of one clockDate, a new empty one (not yet punched) when there is none. */
    private JsonObject clock(JsonObject request, JsonObject session) {
        String date = request.get("clockDate").getAsString();
        for (JsonElement e : collection("clocks")) {
            JsonObject clock = e.getAsJsonObject();
            if (matches(clock.get("clockDate"), date) && clock.get("userId").equals(session.get("userId"))) {
                return clock;
            }
        }
        JsonObject clock = new JsonObject();
        clock.addProperty("id", nextId++);
        clock.addProperty("clockDate", date);
        clock.add("userId", session.get("userId"));
        collection("clocks").add(clock);
        return clock;
    }

    /** doClock: clockStatus 1 punches in, 2 out, on the day's record (time, place, type, remark, photo). */
    private JsonObject doClock(JsonObject request, JsonObject session) {
        JsonObject clock = clock(request, session);
        String prefix = intParam(request, 1, "clockStatus") == 1 ? "clockIn" : "clockOut";
        String time = now();
        clock.addProperty(prefix + "Time", time);
        // in after the set's base time: late (3); out before it: early (4); else normal (1)
        JsonObject set = userClockSet(session.get("userId"));
        String base = prefix.equals("clockIn") ? "clockInBaseTime" : "clockOutBaseTime";
        boolean off = set != null && set.has(base) && !set.get(base).isJsonNull()
                && (prefix.equals("clockIn") ? dayMillis(time) > set.get(base).getAsLong() : dayMillis(time) < set.get(base).getAsLong());
        clock.addProperty(prefix + "State", off ? (prefix.equals("clockIn") ? "3" : "4") : "1");
        for (String field : new String[]{"Address", "Lon", "Lat", "Type", "Remark", "Image"}) {
            JsonElement value = request.get("clock" + field);
            clock.add(prefix + field, value == null || value.isJsonNull() ? JsonNull.INSTANCE : new JsonPrimitive(value.getAsString()));
        }
        return ok(clock);
    }

    // ------------------------------------------------------------------ departments and position tracking

    /** The department and the ones under it (parentId), as DepartmentTreeResponse; the unit is the top one. */
    private JsonObject departmentTree(JsonElement id, JsonElement name) {
        JsonObject node = new JsonObject();
        node.add("departmentId", id);
        node.add("departmentName", name);
        JsonArray children = new JsonArray();
        for (JsonObject d : filter(collection("departments"), object("parentId", id), "parentId")) {
            children.add(departmentTree(d.get("id"), d.get("departmentName")));
        }
        node.add("children", children);
        return node;
    }

    /** wbTxl employeeAndDepartment: the departments right under departmentId and its own workers (a unit's: those in no department). */
    private JsonObject employeeAndDepartment(JsonObject request) {
        JsonElement id = request.get("departmentId");
        JsonArray departments = new JsonArray();
        for (JsonObject d : filter(collection("departments"), object("parentId", id), "parentId")) {
            JsonObject dto = d.deepCopy();
            dto.addProperty("employeeNum", filter(collection("workers"), object("departmentId", d.get("id")), "departmentId").size());
            dto.addProperty("childrenDepartmentNum", filter(collection("departments"), object("parentId", d.get("id")), "parentId").size());
            departments.add(dto);
        }
        JsonArray employees = new JsonArray();
        for (JsonElement e : collection("workers")) {
            JsonObject w = e.getAsJsonObject();
            boolean inUnit = find(collection("departments"), object("id", id), "id") == null;
            if (inUnit ? !w.has("departmentId") : matches(w.get("departmentId"), id.getAsString())) {
                JsonObject dto = object("employeeId", w.get("userId"));
                dto.add("employeeName", w.get("userName"));
                dto.add("userName", w.get("userName"));
                dto.add("departmentId", w.get("departmentId"));
                dto.add("departmentName", w.get("departmentName"));
                employees.add(dto);
            }
        }
        JsonObject result = object("departments", departments);
        result.add("employees", employees);
        return ok(result);
    }

    /** getAllChildrenDepartments: every department under departmentIds and the workers of those and of the given ones. */
    private JsonObject childrenDepartments(JsonObject request) {
        JsonArray departments = new JsonArray(), employeeIds = new JsonArray();
        List<JsonElement> ids = new ArrayList<>();
        request.getAsJsonArray("departmentIds").forEach(ids::add);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject d : filter(collection("departments"), object("parentId", ids.get(i)), "parentId")) {
                departments.add(d);
                ids.add(d.get("id"));
            }
            filter(collection("workers"), object("departmentId", ids.get(i)), "departmentId").forEach(w -> employeeIds.add(w.get("userId")));
        }
        JsonObject result = object("departments", departments);
        result.add("employeeIds", employeeIds);
        return ok(result);
    }

    /** The user's fixes (track/app/save, reportTrack) and punches on the date, in time order, as PTUPLTrackDto. */
    private List<JsonObject> dayTracks(JsonElement userId, String date) {
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonObject fix : filter(collection("tracks"), object("userId", userId), "userId")) {
            if (fix.has("time") && fix.get("time").getAsString().startsWith(date) && fix.has("lat")) {
                JsonObject track = object("time", fix.get("time"));
                track.add("lat", fix.get("lat"));
                track.add("lon", fix.get("lon"));
                track.add("address", fix.get("address"));
                if (fix.has("errorNo")) {
                    track.addProperty("eventType", 1);
                    track.addProperty("eventName", "救援");
                    track.add("extend1", fix.get("errorNo"));
                }
                tracks.add(track);
            }
        }
        for (JsonObject clock : filter(collection("clocks"), object("userId", userId), "userId")) {
            for (String punch : new String[]{"clockIn", "clockOut"}) {
                if (clock.get("clockDate").getAsString().equals(date) && clock.has(punch + "Time")) {
                    JsonObject track = object("time", clock.get(punch + "Time"));
                    track.add("lat", clock.get(punch + "Lat"));
                    track.add("lon", clock.get(punch + "Lon"));
                    track.add("address", clock.get(punch + "Address"));
                    track.addProperty("eventType", punch.equals("clockIn") ? 4 : 5);
                    track.addProperty("eventName", punch.equals("clockIn") ? "上班打卡" : "下班打卡");
                    tracks.add(track);
                }
            }
        }
        tracks.sort((a, b) -> a.get("time").getAsString().compareTo(b.get("time").getAsString()));
        return tracks;
    }

    /**
     * track/app/userProjectList: the unit's workers (of departmentIdList and the departments under them), each at its last point of the date (usersLoc,
     * tracks) or without one (usersUnLoc), and the projects at their first lift with their lift counts.
     */
    private JsonObject userProjectList(JsonObject request) {
        JsonArray all = new JsonArray(), located = new JsonArray(), unlocated = new JsonArray(), tracks = new JsonArray(), projects = new JsonArray();
        if (request.has("departmentIdList") && request.get("departmentIdList").isJsonArray()) { // with the departments under them
            JsonArray ids = request.getAsJsonArray("departmentIdList").deepCopy();
            childrenDepartments(object("departmentIds", ids)).getAsJsonObject("data").getAsJsonArray("departments").forEach(d -> ids.add(d.getAsJsonObject().get("id")));
            request.add("departmentIdList", ids);
        }
        for (JsonObject worker : filter(collection("workers"), request, "departmentIdList:departmentId")) {
            JsonObject user = worker.deepCopy();
            user.add("mobilePhone", worker.get("mobilephone"));
            List<JsonObject> day = dayTracks(worker.get("userId"), request.get("date").getAsString());
            all.add(user);
            if (day.isEmpty()) {
                unlocated.add(user);
                continue;
            }
            JsonObject last = day.get(day.size() - 1).deepCopy();
            user.add("lat", last.get("lat"));
            user.add("lon", last.get("lon"));
            located.add(user);
            last.add("userName", worker.get("userName"));
            last.add("userPhone", worker.get("mobilephone"));
            tracks.add(last);
        }
        for (JsonObject project : filter(collection("projects"), request, "departmentIdList:departmentId")) {
            List<JsonObject> lifts = filter(collection("lifts"), project, "projectId");
            JsonObject dto = object("projectId", project.get("projectId"));
            dto.add("projectName", project.get("projectName"));
            dto.add("lat", lifts.isEmpty() ? JsonNull.INSTANCE : lifts.get(0).get("lat"));
            dto.add("lon", lifts.isEmpty() ? JsonNull.INSTANCE : lifts.get(0).get("lon"));
            dto.addProperty("maintCount", lifts.size());
            dto.addProperty("ytCount", lifts.stream().filter(l -> matches(l.get("ytFlag"), "1")).count());
            projects.add(dto);
        }
        JsonObject result = object("usersAll", all);
        result.add("usersLoc", located);
        result.add("usersUnLoc", unlocated);
        result.add("tracks", tracks);
        result.add("projects", projects);
        result.addProperty("projectNum", projects.size());
        result.addProperty("usersNum", all.size());
        return ok(result);
    }

    /** track/app/userTracks: the user's points of the date (mapTracks), those with an event or a place (displayTracks), and the counts. */
    private JsonObject userTracks(JsonObject request) {
        List<JsonObject> day = dayTracks(request.get("userId"), request.get("date").getAsString());
        JsonArray display = new JsonArray();
        day.stream().filter(t -> t.has("eventType") || !t.get("address").isJsonNull()).forEach(display::add);
        JsonObject result = object("mapTracks", array(day));
        result.add("displayTracks", display);
        result.addProperty("rescueNum", day.stream().filter(t -> t.has("extend1")).map(t -> t.get("extend1")).distinct().count());
        result.addProperty("clockNum", day.stream().filter(t -> matches(t.get("eventType"), "4") || matches(t.get("eventType"), "5")).count());
        int maint = 0, inspect = 0;
        for (JsonObject order : filter(collection("maintOrders"), request, "userId")) {
            maint += order.has("startTime") && order.get("startTime").getAsString().startsWith(request.get("date").getAsString()) ? 1 : 0;
        }
        for (JsonObject order : filter(collection("inspects"), request, "userId")) {
            inspect += order.has("submitTime") && order.get("submitTime").getAsString().startsWith(request.get("date").getAsString()) ? 1 : 0;
        }
        result.addProperty("maintNum", maint);
        result.addProperty("inspectNum", inspect);
        return ok(result);
    }

    /** track/app/save: each fix (lat, lng, reportTime, address) is stored as the user's track point. */
    private JsonObject saveTracks(JsonObject request, JsonObject session) {
        for (JsonElement e : request.getAsJsonArray("tracks")) {
            JsonObject fix = e.getAsJsonObject();
            JsonObject track = object("id", new JsonPrimitive(nextId++));
            track.add("userId", session.get("userId"));
            track.add("lat", fix.get("lat"));
            track.add("lon", fix.get("lng"));
            track.add("time", fix.has("reportTime") ? fix.get("reportTime") : new JsonPrimitive(now()));
            track.add("address", fix.get("address"));
            track.add("locationType", fix.get("locationType"));
            collection("tracks").add(track);
        }
        return ok(null);
    }

    private JsonObject userClockSet(JsonElement userId) {
        for (JsonElement e : collection("clockSets")) {
            JsonObject set = e.getAsJsonObject();
            if (set.has("employeeList") && set.getAsJsonArray("employeeList").contains(userId)) {
                return set;
            }
        }
        return null;
    }

    /** "yyyy-MM-dd HH:mm:ss": the milliseconds since that day's midnight. */
    private static long dayMillis(String time) {
        String[] t = time.substring(11).split(":");
        return ((Integer.parseInt(t[0]) * 60L + Integer.parseInt(t[1])) * 60 + Integer.parseInt(t[2])) * 1000;
    }

    /** A worker as the statistics lists show one (ClockUserInfoDTO, AvgHourDTO, NoClockSetUserDTO). */
    private static JsonObject clockUser(JsonObject worker) {
        JsonObject user = object("employeeId", worker.get("userId"));
        user.add("userId", worker.get("userId"));
        user.add("userName", worker.get("userName"));
        user.add("userPhone", worker.get("mobilephone"));
        user.add("departmentName", worker.get("departmentName"));
        return user;
    }

    /** unset/userList: the workers in no attendance group. */
    private List<JsonObject> unsetUsers() {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement w : collection("workers")) {
            if (userClockSet(w.getAsJsonObject().get("userId")) == null) {
                users.add(clockUser(w.getAsJsonObject()));
            }
        }
        return users;
    }

    /** bymonth/avgHours: each worker's days with both punches in the month and the hours between them on average. */
    private List<JsonObject> avgHours(JsonObject request) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement w : collection("workers")) {
            JsonObject user = clockUser(w.getAsJsonObject());
            int days = 0;
            long millis = 0;
            for (JsonObject clock : filter(collection("clocks"), user, "userId")) {
                if (clock.get("clockDate").getAsString().startsWith(request.get("month").getAsString())
                        && clock.has("clockInTime") && clock.has("clockOutTime")) {
                    days++;
                    millis += dayMillis(clock.get("clockOutTime").getAsString()) - dayMillis(clock.get("clockInTime").getAsString());
                }
            }
            user.addProperty("days", days);
            user.addProperty("avgHours", days == 0 ? 0 : Math.round(millis / 360000.0 / days) / 10.0);
            users.add(user);
        }
        return users;
    }

    /**
     * statistics userinfo lists: the workers whose clocks of the month (or, realtime, of clockDate) have clockState
     * (in or out) and clockType (in); realtime clockState 2 (未考勤): those with no punch in that day.
     */
    private List<JsonObject> clockUsers(JsonObject request, boolean realtime) {
        String day = realtime ? request.get("clockDate").getAsString() : request.get("month").getAsString();
        String state = request.has("clockState") ? request.get("clockState").getAsString() : "";
        String type = request.has("clockType") ? request.get("clockType").getAsString() : "";
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement w : collection("workers")) {
            boolean found = false;
            for (JsonObject clock : filter(collection("clocks"), object("userId", w.getAsJsonObject().get("userId")), "userId")) {
                found |= (realtime ? clock.get("clockDate").getAsString().equals(day) : clock.get("clockDate").getAsString().startsWith(day))
                        && (realtime && state.equals("2") ? clock.has("clockInTime")
                        : (state.isEmpty() || matches(clock.get("clockInState"), state) || matches(clock.get("clockOutState"), state))
                        && (type.isEmpty() || matches(clock.get("clockInType"), type)) && (!realtime || clock.has("clockInTime")));
            }
            if (found != (realtime && state.equals("2"))) {
                users.add(clockUser(w.getAsJsonObject()));
            }
        }
        return users;
    }

    /** The alarm list's times: happened from startTime to endTime, and within the longest quickTime (days, WXB_KSSJ codes) before now. */
    private static List<JsonObject> alarmTimes(List<JsonObject> alarms, JsonObject request) {
        String start = request.has("startTime") && !request.get("startTime").isJsonNull() ? request.get("startTime").getAsString() : "";
        String end = request.has("endTime") && !request.get("endTime").isJsonNull() ? request.get("endTime").getAsString() : "";
        if (request.has("quickTime") && !request.get("quickTime").isJsonNull() && !request.get("quickTime").getAsString().isEmpty()) {
            int days = 0;
            for (String code : request.get("quickTime").getAsString().split(",")) {
                days = Math.max(days, Integer.parseInt(code));
            }
            String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - days * 86_400_000L));
            start = since.compareTo(start) > 0 ? since : start;
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject alarm : alarms) {
            String time = alarm.has("happenTime") ? alarm.get("happenTime").getAsString() : "";
            if (time.compareTo(start) >= 0 && (end.isEmpty() || time.compareTo(end) <= 0)) {
                result.add(alarm);
            }
        }
        return result;
    }

    /** annualDistribution: the tryType's checks planned in each month of the year, whether any is overdue (status 1), and how many are. */
    private JsonObject brakeDistribution(JsonObject request) {
        JsonObject calendar = new JsonObject();
        int exceed = 0;
        for (JsonObject check : filter(collection("brakeVerifies"), request, "tryType")) {
            String[] month = check.get("tryMonth").getAsString().split("-");
            if (!month[0].equals(request.get("year").getAsString())) {
                continue;
            }
            String key = String.valueOf(Integer.parseInt(month[1]));
            JsonObject entry = calendar.has(key) ? calendar.getAsJsonObject(key) : object("month", new JsonPrimitive(Integer.parseInt(key)));
            boolean overdue = matches(check.get("status"), "1");
            entry.addProperty("planCount", (entry.has("planCount") ? entry.get("planCount").getAsInt() : 0) + 1);
            entry.addProperty("exceed", overdue || entry.has("exceed") && entry.get("exceed").getAsBoolean());
            calendar.add(key, entry);
            exceed += overdue ? 1 : 0;
        }
        JsonObject result = object("calendar", calendar);
        result.addProperty("exceed", exceed);
        return ok(result);
    }

    // ------------------------------------------------------------------ cloud lifts

    /** applyAuth: the chosen lifts leave their project's unauthorised row (authStatus 100) for its applying row (200). */
    private JsonObject applyCloudLift(JsonObject request) {
        JsonArray codes = request.has("registerCodeList") ? request.getAsJsonArray("registerCodeList") : new JsonArray();
        JsonArray projects = collection("cloudLiftProjects");
        for (JsonElement p : projects.deepCopy()) {
            JsonObject project = find(projects, p.getAsJsonObject(), "projectName", "authStatus", 100);
            if (project == null) {
                continue;
            }
            for (JsonElement l : project.getAsJsonArray("liftList").deepCopy()) {
                if (codes.contains(l.getAsJsonObject().get("registerCode"))) {
                    project.getAsJsonArray("liftList").remove(l);
                    JsonObject lift = l.getAsJsonObject();
                    lift.addProperty("status", 200);
                    lift.addProperty("statusName", "申请中");
                    JsonObject applying = find(projects, project, "projectName", "authStatus", 200);
                    if (applying == null) {
                        applying = project.deepCopy();
                        applying.addProperty("authStatus", 200);
                        applying.add("liftList", new JsonArray());
                        projects.add(applying);
                    }
                    applying.getAsJsonArray("liftList").add(lift);
                }
            }
            if (project.getAsJsonArray("liftList").isEmpty()) {
                projects.remove(project);
            }
        }
        return ok(null);
    }

    /** The item with the same value of field as the given one and the given state. */
    private static JsonObject find(JsonArray items, JsonObject like, String field, String stateField, int state) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (item.get(field).equals(like.get(field)) && item.get(stateField).getAsInt() == state) {
                return item;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ files and OBS objects

    /** upImg: stores each "filedatas" part, drops the "delPics" ones, answers the stored files' URLs. */
    private JsonObject upload(JsonObject request, List<byte[]> files) {
        JsonElement deleted = request.get("delPics");
        if (deleted != null && deleted.isJsonArray()) {
            deleted.getAsJsonArray().forEach(url -> objects.remove(url.getAsString().replace(origin + "/", "")));
        }
        JsonArray urls = new JsonArray();
        for (byte[] file : files) {
            String key = "files/" + (nextId++) + ".jpg";
            objects.put(key, file);
            urls.add(origin + "/" + key);
        }
        return ok(urls);
    }

    /** Path-style OBS objects (/bucket/key) and uploaded files: PUT stores, GET/HEAD serve, DELETE removes. */
    private void handleObject(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String bucket = singletons.get("obs").get("bucket").getAsString();
        if (host != null && host.startsWith(bucket + ".")) {
            path = bucket + "/" + path;
        }
        // The key is the raw path, still percent-encoded and without its query. A GET with ?acl or
        // any other OBS subresource therefore returns the object's bytes, and keys are not decoded
        // as OBS decodes them. A PUT and a GET of the same URL still meet.
        byte[] stored = objects.get(path);
        switch (method) {
            // Any PUT is stored with no check of a request signature or Authorization header,
            // while OBS rejects an unsigned write unless the bucket's policy lets anyone write.
            // The request's Content-Type and metadata headers are not kept either.
            case "PUT":
                objects.put(path, body);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                exchange.sendResponseHeaders(200, -1);
                break;
            case "DELETE":
                objects.remove(path);
                exchange.sendResponseHeaders(204, -1);
                break;
            case "GET":
            case "HEAD":
                if (stored == null) {
                    exchange.sendResponseHeaders(404, -1);
                    break;
                }
                // Range and conditional headers such as If-None-Match are ignored, so the whole
                // object comes back with 200 every time, where OBS answers 206 or 304. No
                // Content-Type is sent with the bytes.
                exchange.getResponseHeaders().set("ETag", "\"" + md5(stored) + "\"");
                exchange.sendResponseHeaders(200, method.equals("HEAD") ? -1 : stored.length);
                if (method.equals("GET")) exchange.getResponseBody().write(stored);
                break;
            default:
                // POST form uploads, multipart uploads and OPTIONS preflights all end here with
                // 405, though the OBS service supports them.
                exchange.sendResponseHeaders(405, -1);
        }
        exchange.close();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ request parsing

    private static JsonObject parseQuery(String rawQuery) {
        JsonObject params = new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    /** Text parts become request fields (repeated names: an array); file parts are collected. */
    private static void parseMultipart(String contentType, byte[] body, JsonObject request, List<byte[]> files) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (headers.contains("filename=")) {
                files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name.find()) {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (!request.has(name.group(1))) {
                    request.add(name.group(1), new JsonArray());
                }
                request.getAsJsonArray(name.group(1)).add(value);
            }
        }
    }
}
