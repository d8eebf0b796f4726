/*
 * A feedback form for one lift warning. It asks whether a real fault exists (是/否), which fault
 * phenomenon from a server dictionary applies, free text when the phenomenon is "其他", and optional
 * remarks. The three buttons all send the same LiftWarnSubmitReq; on success goPages resets the
 * form and then either stops (1), opens the fault repair page from the response (2) or creates a
 * maintenance task (3). The unsent form is kept as a draft in a Room cache keyed by alarm number
 * plus user guid. The draft is restored in initView, written on onSaveInstanceState and onDetach,
 * and deleted after a successful submit or once the server reports the warning already cleared.
 * The host activity must implement OnRefreshListener.
 */
package com.torsaro.weibao.module_task.activity.liftwarning

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.umeng.UMengModule
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.SelectDialog
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.room.DataUtils
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.room.tables.LiftWarnSubmitInfo
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder
import com.torsaro.weibao.lib_network.bull.request.LiftWarnSubmitReq
import com.torsaro.weibao.lib_network.bull.response.LiftWarnSubmitRsp
import com.torsaro.weibao.lib_network.bull.response.LiftWarningRsp
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.FragmentLiftWarnFeedbackBinding
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp
import com.torsaro.weibao.module_task.modules.rescue.FaultRepairSubmitActivity
import com.torsaro.weibao.module_task.modules.rescue.bean.FaultLiftInfoBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class LiftWarnFeedbackFragment : Fragment() {

    private val TAG = "liftWarnFeedback"

    /**
     * Both values come from the arguments and go into every submit. mOrderNo plus the user guid is
     * the draft cache key. If mOrderNo is null, Kotlin string concatenation puts "null" into that
     * key.
     */
    private var mOrderNo: String? = null
    private var mRegisterCode: String? = null
    private lateinit var binding: FragmentLiftWarnFeedbackBinding
    private var mData: LiftWarningRsp? = null
    private var mListener: OnRefreshListener? = null
    private var compositeDisposable = CompositeDisposable()

    /**
     * Loaded on the first tap of the phenomenon row. A failed load leaves it null, so the next tap
     * retries.
     */
    private var mFaultTypeList: List<DictionaryItemV2>? = null
    private var mFaultTypeDisposable: Disposable? = null
    private var mSubmitDisposable: Disposable? = null

    private var mTypeDialog: SelectDialog<*>? = null
    private var mHasDialog: SelectDialog<*>? = null
    /**
     * -1 means no row is preselected in the dialog. While it is -1, showFaultTypeOptionList
     * derives it by matching mSelectItem's name.
     */
    private var mSelectPostion = -1
    private var mSelectItem:DictionaryItemV2? = null
    private var mHasAlarmItem: DictionaryItemV2?=null
    /**
     * Index into the yes/no list: 0 for 是, 1 for 否.
     */
    private var mHasAlarmPostion = 0

    /**
     * Set on server code 5410. saveData then deletes the draft instead of writing one.
     */
    private var delAlarm: AtomicBoolean = AtomicBoolean(false)

    companion object{

        @JvmStatic
        fun newInstance(data: LiftWarningRsp) =
            LiftWarnFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, data)
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            mData = bundle.getSerializable(ARG_PARAM1) as LiftWarningRsp?
            mData?.let {
                mOrderNo = it.alarmNo
                mRegisterCode = it.registerCode
            }
        }
        // Missing values only toast. The fragment continues, and later requests carry the nulls.
        if (TextUtils.isEmpty(mOrderNo) || TextUtils.isEmpty(mRegisterCode)){
            Toast.makeText(activity,"传参异常",Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLiftWarnFeedbackBinding.inflate(inflater,container,false)
        // Runs for each new view, so labels, defaults and the restored draft are applied every
        // time the view is recreated.
        initView()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without OnRefreshListener throws, so the fragment cannot be used
        // there.
        if (context is OnRefreshListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnRefreshListener")
        }
    }

    private fun initView() {
        binding.layHasAlarm.tvName.text = "是否真实存在异常或故障"
        binding.laySelAlarm.tvName.text = "异常/故障情况现象"
        binding.layOtherMask.tvDes.text = "其他情况"
        binding.layOtherMask.etInput.hint = "请输入详细的情况说明"

        binding.layMask.tvDes.text = getTextValue("备注","（选填）")
        binding.layMask.etInput.hint = "其他有什么想补充说明的，都可以在这里加以补充~"

        // The form starts at 是 (code "1"). initCache may overwrite this afterwards.
        mHasAlarmItem = DictionaryItemV2().apply {
            dictItemCode = "1"
            dictItemName = "是"
        }
        mHasAlarmPostion = 0
        binding.layHasAlarm.tvValue.text = mHasAlarmItem!!.dictItemName
        binding.layOtherMask.root.visibility = View.GONE

        // One filter array is shared by both inputs: at most 200 characters, with EmojiFilter
        // applied.
        val filtersMax = arrayOf<InputFilter>(InputFilter.LengthFilter(200), EmojiFilter())
        binding.layOtherMask.etInput.filters = filtersMax
        binding.layMask.etInput.filters = filtersMax

        // The number passed here travels unchanged to goPages and chooses the follow-up after a
        // successful submit.
        binding.tvFeedback.setOnClickListener {
            submitData(1)
        }

        binding.tvWx.setOnClickListener {
            submitData(2)
        }

        binding.tvMaint.setOnClickListener {
            submitData(3)
        }

        // Clicks are throttled to 200 ms so a quick double tap does not stack dialogs.
        binding.layHasAlarm.root.rxThrottleClick (200,{
            showhasAlarmOption()
        })

        binding.laySelAlarm.root.rxThrottleClick (200,{
            showFaultOptionOrRequestIfNeeded()
        })

        initCache()
    }

    private fun submitData(i:Int){
        Log.i(TAG, "submitData: $i")
        // Validation reads the displayed label rather than mHasAlarmItem. 是 requires a phenomenon,
        // and the phenomenon "其他" requires detail text.
        val hasAlarm = binding.layHasAlarm.tvValue.text?.toString()
        if (TextUtils.isEmpty(hasAlarm)){
            Toast.makeText(activity,"请选择是否真实存在异常或故障",Toast.LENGTH_SHORT).show()
            return
        }else if (hasAlarm=="是" && mSelectItem==null){
            Toast.makeText(activity,"请选择异常或故障情况现象",Toast.LENGTH_SHORT).show()
            return
        }

        val etInput = binding.layOtherMask.etInput.text?.toString()
        mSelectItem?.also {
            if (it.dictItemName=="其他" && TextUtils.isEmpty(etInput)){
                Toast.makeText(activity,"请输入详细的情况说明",Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Any earlier submit still running is disposed, so only the latest response reaches the
        // form.
        mSubmitDisposable?.also {
            it.dispose()
        }

        val desc = binding.layOtherMask.etInput.text.toString()
        // The dictionary code must be numeric because toInt() throws otherwise. It is null when 否
        // is chosen, since updateBtView cleared the selection.
        val code = mSelectItem?.dictItemCode?.toInt()
        // The request uses 1 for 是 and 0 for anything else, not the dialog codes "1"/"2".
        val has = if(binding.layHasAlarm.tvValue.text?.toString()=="是") 1 else 0
        val reqSub = binding.layMask.etInput.text.toString()

        val request = LiftWarnSubmitReq(mOrderNo,mRegisterCode,desc,code,has,reqSub)
        mSubmitDisposable = ServerManagerV2.INS.bullService.submitLiftWarnFeedBack(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.show(activity)
            }.doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({ commonResponse ->
                val code1 =commonResponse.code
                val data = commonResponse.data as LiftWarnSubmitRsp?
                Log.i(TAG, "submitData: $code1-${commonResponse.message}")
                // Success is either code 200, or code 0 with a non-null body. A 200 response
                // without a body resets the form and skips only the repair page, which needs it.
                if (code1 == 200 || (code1==0 && data!=null)) {
                    Toast.makeText(activity,"提交成功",Toast.LENGTH_SHORT).show()
                    // The draft is deleted before goPages resets the form, so a later saveData
                    // sees only defaults.
                    DataUtils.delLiftWarnCache4Thread(mOrderNo+ LocalCache.getUserGuid())
                    goPages(i,data)

                } else if (Utils.isLoginStateError(code1)) {
                    // Login-state codes go to ErrorHandlerUtil instead of a toast.
                    ErrorHandlerUtil.handle(MyException(commonResponse))
                }else{
                    // 5410 means the warning is already cleared. The flag stops the draft from
                    // being saved, and the host re-fetches the detail and posts it on RxBus.
                    if (code1==5410){
                        delAlarm.set(true)
                        Toast.makeText(activity,"当前预警已消警",Toast.LENGTH_SHORT).show()
                        mListener?.refreshView()
                    }else {
                        val err= "提交反馈失败（$code1-${commonResponse.message}）"
                        Log.e(TAG,err)
                        Toast.makeText(activity,err,Toast.LENGTH_SHORT).show()
                    }
                }
            }, { err ->
                err.printStackTrace()
                Log.e(TAG, "submitData err："+err.message)
                Toast.makeText(activity,"反馈失败："+ ErrorHandlerUtil.getExceptionTip(err, true),Toast.LENGTH_SHORT).show()
            })
        // Also added to compositeDisposable so onDestroy cancels it.
        compositeDisposable.add(mSubmitDisposable!!)
    }

    /**
     * The form is reset for every choice, even when option 2 then returns early because the
     * response has no body.
     */
    private fun goPages(selIndex:Int,data:LiftWarnSubmitRsp?){
        Log.i(TAG, "goPages: $selIndex-$data")
        cleanData()
        when(selIndex){
            2->{
                if (data == null) return
                UMengModule.reportEvent(activity,"e_faulty_lift_details_wx")
                val context = binding.root.context
                // The repair page bean combines warning fields from mData with submit-response
                // fields. If mData is null, the bean is passed with none of these set.
                FaultLiftInfoBean().also {
                    mData?.also {d->
                        it.registerCode = d.registerCode
                        it.locationName = ""
                        it.liftName = d.alarmName
                        it.alarmStartTime = d.alarmTime
                        it.liftTypeName = d.liftTypeName
                        it.issueSourceName = data.alarmSource

                        // The response's alarm types arrive as one string joined by "、" and are
                        // split into a list.
                        it.alarmTypeNames = data.alarmType?.split("、")
                        it.alarmDesc = data.alarmDesc

                        it.feedbackNo = data.feedbackNo

                        it.isUseCache = false //不需要使用缓存
                    }
                    FaultRepairSubmitActivity.start(context, null, it)
                }
            }
            3->{
                // Needs the WB_TASK_ADD permission. The created order is opened from the callback,
                // and the returned disposable is tracked for onDestroy.
                if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
                    val disSingle = MaintenanceUtil.requestAddTask(activity, mRegisterCode, null, 0, false) {
                        CommonOrderClickHelp.onClickWeibaoItem(activity, it.data as CommonOrder?, false)
                    }
                    compositeDisposable.add(disSingle)
                }else{
                    Log.e(TAG,"您没有权限添加任务")
                    Toast.makeText(activity,"您没有权限添加任务",Toast.LENGTH_SHORT).show()
                }
            }
            else ->{
                Log.i(TAG, "goPages：$selIndex")
            }
        }
    }

    /**
     * Restores the defaults: 是, no phenomenon, empty texts. updateBtView(true) shows the repair
     * button and phenomenon row again and hides the "其他" box.
     */
    private fun cleanData(){

        mHasAlarmItem = DictionaryItemV2().apply {
            dictItemCode = "1"
            dictItemName = "是"
        }
        binding.layHasAlarm.tvValue.text = mHasAlarmItem!!.dictItemName
        
        mSelectPostion = -1
        mSelectItem = null
        binding.laySelAlarm.tvValue.text = ""
        binding.layOtherMask.etInput.setText("")
        binding.layMask.etInput.setText("")

        updateBtView(mHasAlarmItem!!.dictItemCode=="1")

    }

    /**
     * Runs on save-state and on detach. The draft is deleted when the warning was cleared or when
     * the form holds nothing to keep; otherwise all fields are written.
     */
    private fun saveData(){
        if (delAlarm.get()){
            DataUtils.delLiftWarnCache4Thread(mOrderNo+ LocalCache.getUserGuid())
            return
        }
        val etInput = binding.layOtherMask.etInput.text?.toString()
        val dictionary = mSelectItem
        // Reads mHasAlarmItem.dictTypeCode. The label comparison is used only when mHasAlarmItem
        // itself is null.
        val hasAlarm = mHasAlarmItem?.dictTypeCode?.equals("1") ?: (binding.layHasAlarm.tvValue.text?.toString()=="是")


        val remarks = binding.layMask.etInput.text?.toString()
        // A form with no phenomenon, no detail and no remarks is treated as empty, so its draft is
        // deleted rather than stored.
        if (hasAlarm && dictionary==null && TextUtils.isEmpty(etInput) && TextUtils.isEmpty(remarks)){
            LocalCache.getAreaInfoVCode()
            DataUtils.delLiftWarnCache4Thread(mOrderNo+ LocalCache.getUserGuid())
        }else{
            val submitInfo = LiftWarnSubmitInfo().apply {
                uniqueId = mOrderNo+ LocalCache.getUserGuid()
                alarmNo = mOrderNo
                alarmTime = mData?.alarmTime
                faultReason = dictionary
                realType = mHasAlarmItem
                faultOtherReason = etInput
                this.remarks = remarks
            }
            DataUtils.saveLiftWarn4Thread(submitInfo)
        }
    }

    /**
     * Uses the cached list when present. Otherwise it fetches dictionary type "YJFKGZQKXX",
     * disposing any fetch still running, and opens the dialog when the list arrives. Errors are
     * only printed.
     */
    private fun showFaultOptionOrRequestIfNeeded(){
        if (!mFaultTypeList.isNullOrEmpty()){
            showFaultTypeOptionList()
        }else{
            mFaultTypeDisposable?.also {
                it.dispose()
            }
            val apiName = "YJFKGZQKXX"
            val mServerManager = ServerManagerV2.INS.antService
            mFaultTypeDisposable = mServerManager.dictV2("auth-server/dictionary/getDictList",apiName)
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mFaultTypeList = (t as DictionaryV2Response).dictionaries
                    showFaultTypeOptionList()
                }, { throwable ->
                    throwable.printStackTrace()
                })
            compositeDisposable.add(mFaultTypeDisposable!!)
        }
    }

    private fun showFaultTypeOptionList(){
        val dicList = mFaultTypeList
        if (dicList.isNullOrEmpty()){
            return
        }

        // Names are added in dictionary order, so a dialog position indexes dicList directly.
        val opList = mutableListOf<String>()
        dicList.forEach {
            opList.add(it.dictItemName)
        }

        val select = mSelectItem
        // A draft restored by initCache sets mSelectItem but leaves the position at -1. Matching
        // by name recovers it, e.g. a cached "其他" at index 3 gives 3.
        if (mSelectPostion==-1 && select!=null){
            opList.forEachIndexed { index, s ->
                if (select.dictItemName==s) mSelectPostion = index
            }
        }

        val listener = SelectDialog.SelectDialogListener { _, _, position, _ ->
            mSelectItem = dicList[position]
            mSelectPostion = position
            binding.laySelAlarm.tvValue.text = mSelectItem!!.dictItemName
            updateOtherView(mSelectItem)
        }

        // The dialog cannot be cancelled; it closes only through a selection. The yes/no dialog is
        // dismissed if showing, so only one picker is open.
        val dialog = SelectDialog(activity,R.style.transparentFrameWindowStyle, listener, null, opList, null)
        dialog.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setSelectedMaintTypeIndex(mSelectPostion)
            show()
        }
        mTypeDialog = dialog
        mHasDialog?.also {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * The yes/no items are rebuilt on each open, and the current choice is found by name to
     * preselect its row.
     */
    private fun showhasAlarmOption(){
        val tempList = mutableListOf(
            DictionaryItemV2().apply {
                dictItemCode = "1"
                dictItemName = "是"
            },
            DictionaryItemV2().apply {
                dictItemCode = "2"
                dictItemName = "否"
            },
        )
        val tempNames = mutableListOf<String>()
        tempList.forEach {
            tempNames.add(it.dictItemName)
        }

        mHasAlarmItem?.also {
            tempNames.forEachIndexed { index, s ->
                if (s==it.dictItemName){
                    mHasAlarmPostion = index
                }
            }
        }

        val listener = SelectDialog.SelectDialogListener { _, _, p, _ ->
            mHasAlarmItem = tempList[p]
            mHasAlarmPostion = p
            binding.layHasAlarm.tvValue.text = mHasAlarmItem!!.dictItemName
            // Choosing 否 hides the repair button and the phenomenon row and clears the selection.
            // Choosing 是 shows them.
            updateBtView(mHasAlarmItem!!.dictItemCode=="1")
        }

        val dialog = SelectDialog(activity,R.style.transparentFrameWindowStyle, listener, null, tempNames, null)
        dialog.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setSelectedMaintTypeIndex(mHasAlarmPostion)
            show()
        }
        mHasDialog = dialog
        mTypeDialog?.also {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * The "其他" box is shown only for a phenomenon named "其他". Any other phenomenon, or none, hides
     * the box and clears its text.
     */
    private fun updateOtherView(item:DictionaryItemV2? = null){
        item?.also {
            if (it.dictItemName=="其他"){
                binding.layOtherMask.root.visibility = View.VISIBLE
            }else{
                binding.layOtherMask.root.visibility = View.GONE
                binding.layOtherMask.etInput.setText("")
            }
        }?: also {
            binding.layOtherMask.root.visibility = View.GONE
            binding.layOtherMask.etInput.setText("")
        }
    }

    /**
     * Passing false also clears the phenomenon. The final updateOtherView then hides the "其他" box
     * for a cleared or non-"其他" selection.
     */
    private fun updateBtView(hasFault:Boolean = false){
        if (hasFault){
            binding.tvWx.visibility=View.VISIBLE
            binding.laySelAlarm.root.visibility=View.VISIBLE
        }else{
            binding.tvWx.visibility=View.GONE
            binding.laySelAlarm.root.visibility=View.GONE
            binding.laySelAlarm.tvValue.text=""
            mSelectItem = null
            mSelectPostion = -1
        }

        updateOtherView(mSelectItem)
    }

    /**
     * Reads the draft synchronously by the same key saveData uses and applies each non-null field.
     * The real/fault choice is applied before the phenomenon because updateBtView(false) clears
     * mSelectItem, and the reverse order would lose the cached phenomenon.
     */
    private fun initCache(){

        val cacheDao = MaintDaoAccess.getInstance().db.liftWarnCacheDao()
        val cache = cacheDao.getCache(mOrderNo+LocalCache.getUserGuid())
        cache?.also {
            it.realType?.also { real->
                mHasAlarmItem = real
                binding.layHasAlarm.tvValue.text = real.dictItemName
                // Code "1" maps to row 0 (是); any other code maps to row 1 (否).
                mHasAlarmPostion = if (real.dictItemCode=="1") 0 else 1
                updateBtView(real.dictItemCode=="1")
            }

            it.faultReason?.also { reason->
                mSelectItem = reason
                binding.laySelAlarm.tvValue.text = reason.dictItemName
                updateOtherView(reason)
            }

            it.faultOtherReason?.also { other->
                binding.layOtherMask.etInput.setText(other)
            }

            it.remarks?.also { remarks->
                binding.layMask.etInput.setText(remarks)
            }

        }
    }

    /**
     * Colours the key with the title colour and the value with the hint colour. For "备注" and
     * "（选填）", the spans cover 0..2 and 0..4 of their own strings before they are joined.
     */
    private fun getTextValue(key: String, value: String): SpannableStringBuilder {
        val context = binding.root.context
        val stringBuilder = SpannableStringBuilder()
        val unitString = SpannableString(key)
        val keyColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.main_text_title))
        unitString.setSpan(keyColorSpan, 0, key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(unitString)
        val valString = SpannableString(value)
        val valColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.input_hint_color))
        valString.setSpan(valColorSpan, 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(valString)
        return stringBuilder
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.i(TAG, "onSaveInstanceState")
        // Saves the draft before the state is saved. onDetach saves again, so the last state of
        // the form is kept either way.
        saveData()
        super.onSaveInstanceState(outState)
    }

    override fun onDetach() {
        Log.i(TAG, "onDetach")
        saveData()
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the submit, the dictionary fetch and any add-task request still running.
        compositeDisposable.dispose()
    }
}
