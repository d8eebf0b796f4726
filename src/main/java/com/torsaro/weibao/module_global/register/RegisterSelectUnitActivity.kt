/*
 * Lets a registering user search for a unit by name, pick one from a dropdown and ask to join it.
 * initData restores a previously chosen unit from the cached registration record, and initView
 * puts its name in the text field. The keyboard's Done or Search action checks the name, then
 * either reopens the last results or fetches new ones. A pick from the popup sets mUnit and the
 * field text, and any later edit that changes the text clears mUnit. The join button sends the
 * request, saves the updated record to the cache and opens the waiting screen.
 */
package com.torsaro.weibao.module_global.register

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.inner.RegisterUserInfo
import com.torsaro.weibao.lib_network.user.response.UnitDTO
import com.torsaro.weibao.module_global.R
import com.torsaro.weibao.module_global.databinding.ActivityRegisterSelectUnitBinding
import com.torsaro.weibao.module_global.databinding.LayoutItemSelectUnitBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class RegisterSelectUnitActivity : RegisterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterSelectUnitActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRegisterSelectUnitBinding
    /**
     * Results of the latest search. The adapter is handed this same list, and it is cleared before
     * each request.
     */
    private var mList: MutableList<UnitDTO> = mutableListOf()
    /**
     * Name of the last search sent. It is set only when a search starts, so joining needs at least
     * one search in this screen, even when a unit was restored from the cache.
     */
    private var mName: String? = null
    /**
     * The selected unit. It stays set only while the field text equals its name, because the text
     * watcher clears it on any difference.
     */
    private var mUnit: UnitDTO? = null

    private var registerInfo: RegisterUserInfo? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        super.setLayout(savedInstanceState)
        binding = ActivityRegisterSelectUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        super.initData()
        registerInfo = LocalCache.getRegisterResponse()
        if (registerInfo != null) {
            // A unit is restored only when both the saved name and id are present, so a
            // half-filled record leaves nothing selected.
            if (!TextUtils.isEmpty(registerInfo!!.applyUnitName) && registerInfo!!.unitId != null) {
                mUnit = UnitDTO()
                mUnit!!.id = registerInfo!!.unitId
                mUnit!!.name = registerInfo!!.applyUnitName
            }
        }
    }

    override fun initView() {
        super.initView()
        setEmojiFilter(binding.etName)
        if (registerInfo != null) {
            if (registerInfo!!.applyUnitName != null) {
                binding.etName
            }
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Because of this check, setting the text to the selected unit's own name keeps
                // the selection. This is why mUnit is assigned before setText when an item is
                // picked, and when the field is prefilled.
                if (mUnit != null) {
                    val name = s?.toString()
                    if (!name.equals(mUnit!!.name)) {
                        mUnit = null
                    }
                }
            }

        })
        binding.etName.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEARCH) {
                return@setOnEditorActionListener false
            }
            Utils.softInputFromWindow(activity, false)
            val name = binding.etName.text?.toString()
            if (checkName(name)) {
                // For example, after a search for "abc" returns three units, pressing Done again
                // on "abc" reopens the popup without a network call. An empty or failed last
                // search leaves mList empty, so the search is sent again.
                if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(name) && name.equals(mName) && mList.size > 0) {
                    showUnitList(mList)
                } else {
                    mName = name
                    requestUnitList()
                }
            }
            return@setOnEditorActionListener true
        }
        binding.tvNeedJoin.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            requestJoinUnit()
        }

        if (mUnit != null) {
            if (mUnit!!.name != null) {
                binding.etName.setText(mUnit!!.name)
            }
        }
    }

    private fun requestJoinUnit() {
        // The name check uses the last searched name, not the current field text.
        if (TextUtils.isEmpty(mName)) {
            Toast.makeText(activity, "单位名称需50字符以内，支持文字和字母", Toast.LENGTH_SHORT).show()
            return
        }
        if (mUnit == null) {
            Toast.makeText(activity, "请选择出要加入的单位", Toast.LENGTH_SHORT).show()
            return
        }
        if (registerInfo == null) {
            registerInfo = LocalCache.getRegisterResponse()
        }
        // Without a cached record or its name, the call returns with no message to the user.
        if (registerInfo == null || registerInfo!!.name == null) {
            return
        }
        ServerManagerV2.INS.getUserService().joinUnit(mUnit!!.id, registerInfo!!.name)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe({
                // The record gets the joined unit's id, plus the order number and unit name from
                // the response, and status 5. It is saved so a later initData can restore this
                // unit.
                registerInfo!!.unitId = mUnit!!.id
                registerInfo!!.approvalOrderNo = it.approvalOrderNo
                registerInfo!!.applyUnitName = it.applyUnitName
                registerInfo!!.status = 5
                LocalCache.saveRegisterResponse(registerInfo)
                RegisterWaitUnitActivity.start(activity, it)
            }, {
                Log.d(TAG, "requestJoinUnit:" + it.message, it)
                Toast.makeText(activity, "加入单位失败:" + (ErrorHandlerUtil.getExceptionTip(it, true) ?: ""), Toast.LENGTH_SHORT).show()
            })
            .apply {
                // Adding the subscription to compositeDisposable ties it to the activity's
                // disposal, and the same is done for the search.
                compositeDisposable.add(this)
            }
    }

    private fun requestUnitList() {
        // The name is checked again here because this method reads mName rather than the field
        // text.
        if (!checkName(mName)) return
        mList.clear()
        ServerManagerV2.INS.getUserService().getRegisterUnitList(mName)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe({
                if (it != null && it.isNotEmpty()) {
                    // Only mList is filled here, and it is the list the adapter shows.
                    mList.addAll(it)
                }
                showUnitList(it)
            }, {
                Log.d(TAG, "requestQrInfo:" + it.message, it)
                Toast.makeText(activity, "搜索单位列表失败:" + (ErrorHandlerUtil.getExceptionTip(it, true) ?: ""), Toast.LENGTH_SHORT).show()
            })
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * Checks run in order: empty, more than 50 characters (String.length counts UTF-16 code
     * units), then Utils.checkUnitName. Each failure shows its own toast and returns false.
     */
    private fun checkName(name: String?): Boolean {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请输入单位名称", Toast.LENGTH_SHORT).show()
            return false
        }
        if (name!!.length > 50) {
            Toast.makeText(activity, "单位名称不允许超过50个字", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!Utils.checkUnitName(name)) {
            Toast.makeText(activity, "单位名称只能由字母和汉字组成", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * A new popup is built on each call. Its width matches the text field so it lines up under it
     * as a dropdown.
     */
    private fun showUnitList(list: List<UnitDTO>) {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.layout_register_select_unit, null)
        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
        val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
        val layoutNetwork = view.findViewById<ConstraintLayout>(R.id.layout_container)
        val widthPx = binding.etName.width
        // The last argument makes the popup focusable. With the background drawable set below, a
        // touch outside it closes it.
        val popup = PopupWindow(view, widthPx, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isTouchable = true
        popup.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_white_rect_bg_8))
        val rvParams = rvList.layoutParams as ConstraintLayout.LayoutParams
        // Limit the list height to 54% of the screen height
        val maxHeightPx = (Resources.getSystem().displayMetrics.heightPixels * 0.54).toInt()
        // For example, on a 2400-pixel-tall screen the cap is 1296 pixels. The cap is applied only
        // when it comes out positive.
        if (maxHeightPx > 0) {
            rvParams.matchConstraintMaxHeight = maxHeightPx
        }
        if (list.isEmpty()) {
            Log.d(TAG, "showUnitList: 获取搜索列表为空")
            tvEmpty.visibility = View.VISIBLE
            rvList.visibility = View.GONE
        } else {
            rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The adapter gets mList rather than the list argument. Picking an item sets mUnit
            // before changing the text, then closes the popup.
            rvList.adapter = RegisterSelectUnitAdapter(activity, mList, { item ->
                mUnit = item
                binding.etName.setText(item.name)
                popup.dismiss()
            })
            tvEmpty.visibility = View.GONE
            rvList.visibility = View.VISIBLE
        }
        // Tapping the empty-result text is the way to close the popup when nothing was found.
        tvEmpty.setOnClickListener {
            popup.dismiss()
        }
        // The popup is shown 6 dp below the text field.
        popup.showAsDropDown(binding.etName, 0, Utils.dip2px(6f))
    }

    /**
     * Shows one unit name per row and reports the tapped unit through the callback.
     */
    class RegisterSelectUnitAdapter(
        activity: BaseActivity,
        list: List<UnitDTO>,
        itemClickCallback: Consumer<UnitDTO>
    ) : WyBase_RecyclerView_Adapter<UnitDTO, LayoutItemSelectUnitBinding>(activity, list) {
        private val itemClickCallback: Consumer<UnitDTO>

        init {
            this.itemClickCallback = itemClickCallback
            // Returns the binding that createItemView stored in the view's tag, which
            // onBindViewHolder later reads as the holder's extra.
            this.setViewHolderCreateHandler { holder, _ ->
                holder.itemView.tag as LayoutItemSelectUnitBinding
            }
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            val binding = LayoutItemSelectUnitBinding.inflate(mInflater, parent, false)
            // The tag keeps the binding with its view so the holder handler can get it back
            // without another findViewById.
            binding.root.tag = binding
            return binding.root
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<LayoutItemSelectUnitBinding>,
            position: Int
        ) {
            val binding = itemViewHolder.extra
            val item = mListData[position]
            binding.tvUnitValue.text = item.name
            // The listener is set again on every bind, so a reused row always reports the item it
            // currently shows.
            binding.tvUnitValue.rootView.setOnClickListener {
                itemClickCallback.accept(item)
            }
        }
    }
}
