/*
 * Lets the user pick an elevator register code for a new maintenance or inspection task and hands
 * it back to the caller as the activity result. A ViewPager2 with swiping turned off holds two
 * pages, labelled by a TabLayoutMediator. checkTab records the current page and shows the sort
 * button on page 0 or the region filter on page 1. The sort popup is built once and, on confirm,
 * passes the chosen sort code to the page-0 fragment. The region picker loads province, city and
 * district data off the main thread once, flattens it into three index-aligned option lists and
 * passes the chosen codes to the page-1 fragment. A code arrives from a fragment through
 * selectRegister or from SearchLiftActivity through onActivityResult with request 2000; both paths
 * end in setResult(RESULT_OK) and finish.
 */
package com.torsaro.weibao.module_task.activity.manuallytask

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.adapter.BaseWy_Adapter_RecyclerView_ItemSelect
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.databinding.ItemTextSelectBinding
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.ant.inner.RegisterRegionBean
import com.torsaro.weibao.lib_network.ant.inner.RegisterRegionSelBean
import com.torsaro.weibao.lib_network.ant.inner.SortFilterDto
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.response.AreaInfoResponse
import com.torsaro.weibao.lib_network.user.response.ItemRegionInfo
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.adapter.AddTAskPageAdapter
import com.torsaro.weibao.module_task.databinding.ActivityCreateTaskManuallyBinding
import com.torsaro.weibao.module_task.databinding.AddManuallySortFilterBinding
import com.torsaro.wuye.lib_base.utils.decoration.GridItemDecoration

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Also acts as the OnFragmentSelListener for its pages, so a fragment can end the screen with a
 * chosen register code through selectRegister.
 */
class AddTAskManuallyActivity : BaseEmptyActivity(), OnFragmentSelListener {

    private lateinit var binding:ActivityCreateTaskManuallyBinding
    private var mPageAdapter: AddTAskPageAdapter? = null

    // 筛选排序pop
    private var mSortPop: PopupWindow? = null
    private var mSortAdapter: TypeAdapter? = null

    /**
     * Starts at 1 so the first opening of the popup preselects "距离由近而远" (code 1); it changes only
     * when the user confirms while page 0 is current.
     */
    private var mSelectedSortType: Int? = 1 // 附近电梯tab的选择

    // 任务类型：0未定义，1保养任务，其他为巡检任务
    private var mTaskType: Int? = null

    // 现默认0为【附近电梯】，1为【自行选择】
    private var curFragmentPosition: Int? = 0

    // 选项1选项2选项3数据源
    private val options1Items: MutableList<ItemRegionInfo> = ArrayList()
    /**
     * options2Items[i] is the city list of province options1Items[i], and options3Items[i][j] is
     * the district list of city j in that province; the picker needs all three lists to stay
     * index-aligned.
     */
    private val options2Items: MutableList<MutableList<ItemRegionInfo>> = ArrayList()
    private val options3Items: MutableList<MutableList<MutableList<ItemRegionInfo>>> = ArrayList()
    /**
     * Keeps the indices of the last confirmed picker choice, which become the default wheel
     * positions the next time the picker opens.
     */
    private var selRegion: RegisterRegionSelBean? = null // 三级联动中选择的城市
    var areaInfo: AreaInfoResponse? = null // 网络获取的省市区数据
    /**
     * Rebuilt on each showSSQView call; the custom layout's buttons reach the current picker
     * through this field.
     */
    private var threePicker: OptionsPickerView<ItemRegionInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTaskManuallyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        // A missing extra reads as 0 and leads to the toast and finish; finish only schedules
        // closing, so onCreate still goes on to initView.
        mTaskType = intent.getIntExtra("taskType", 0)
        if (mTaskType == 0) {
            Toast.makeText(activity, "传参错误", Toast.LENGTH_SHORT).show()
            finish()
        }

        supportActionBar?.hide()
        // Only type 1 gets the maintenance title; any other value gets the inspection title.
        title = if (mTaskType == 1) {
            "新建保养任务"
        } else {
            "新建巡检任务"
        }
        setTitleBarDividLineVisislbe(View.VISIBLE)
    }

    private fun initView() {
        mPageAdapter = AddTAskPageAdapter(activity, mTaskType)

        binding.vpContainer.adapter = mPageAdapter
        // With swiping turned off, pages change only through tab clicks on the mediator-linked
        // TabLayout.
        binding.vpContainer.isUserInputEnabled = false

        // checkTab keeps curFragmentPosition in step with the visible page, and onSortSubmitClick
        // relies on that value to decide whether to apply the sort.
        binding.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun  onPageSelected(position: Int) {
                super.onPageSelected(position)
                checkTab(position)
                Log.d(TAG, "onPageSelected: $position")
            }
        })
        TabLayoutMediator(binding.tlTab, binding.vpContainer) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                tab.text = "附近电梯"
                Log.d(TAG, "TabLayoutMediator: 附近电梯")
            } else {
                tab.text = "自行选择"
                Log.d(TAG, "TabLayoutMediator: 自行选择")
            }

            binding.vpContainer.setCurrentItem(tab.position, true)
        }.attach()

        binding.clSearchArea.setOnClickListener {
            // Request code 2000 must match the check in onActivityResult; a null task type falls
            // back to 1.
            SearchLiftActivity.start(activity, mTaskType ?: 1, 2000)
        }

        binding.filterSort.setOnClickListener {
            showSortFilterPop()
        }

        binding.layFilterRegion.setOnClickListener {
            checkRegionInfo()
        }
    }

    // 显示筛选SortFilter
    private fun showSortFilterPop() {
        // The popup and its item list are built only on the first call, so the code-2 label is
        // fixed by the task type at that moment.
        if (mSortPop == null) {
            mSortPop = PopupWindow(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mSortPop!!.isFocusable = true
            // Code 1 sorts by distance; code 2 sorts by maintenance due soon when the type is 1,
            // otherwise by the longest time without inspection.
            @SuppressLint("InflateParams") val list: MutableList<SortFilterDto> = ArrayList()
            list.add(SortFilterDto(1, "距离由近而远"))
            list.add(
                SortFilterDto(
                    2,
                    if (mTaskType == 1) "保养即将到期" else "未巡检时长较久"
                )
            )

            // This local binding shadows the activity's binding; the dismiss listener below
            // reaches the activity's views through this.binding.
            val binding = AddManuallySortFilterBinding.inflate(layoutInflater)
            binding.tvReset.rxThrottleClick { onSortResetClick() }
            binding.tvConfirm.rxThrottleClick { onSortSubmitClick() }
            // The dimmed background view acts as a close area, dismissing the popup without
            // applying anything.
            binding.viewBg.rxThrottleClick {
                mSortPop?.dismiss()
            }
            binding.rvSource.visibility = View.VISIBLE
            mSortAdapter = TypeAdapter(activity, list)
            val layoutSource = FlexboxLayoutManager(activity)
            layoutSource.flexDirection = FlexDirection.ROW
            layoutSource.justifyContent = JustifyContent.FLEX_START
            binding.rvSource.layoutManager = layoutSource
            binding.rvSource.addItemDecoration(
                GridItemDecoration(
                    activity, Utils.dip2px(10f),
                    Utils.dip2px(10f)
                )
            )
            binding.rvSource.adapter = mSortAdapter
            mSortPop!!.contentView = binding.root
            // Clears the sort button's selected state however the popup closes, whether by
            // confirm, background tap or outside touch.
            mSortPop!!.setOnDismissListener {
                this.binding.filterSort.isSelected = false
            }
            mSortPop!!.isOutsideTouchable = true
            // Outside-touch dismissal needs a background drawable on PopupWindow, hence the empty
            // ColorDrawable.
            mSortPop!!.setBackgroundDrawable(ColorDrawable())
        }
        if (mSortPop != null && !mSortPop!!.isShowing) {
            // showAsDropDown(View anchor):相对某个控件的位置，并以自身左下为起始点（参数为该控件对象），有偏移
            mSortPop!!.showAsDropDown(binding.tlTab)

            // Clearing and then reselecting the item whose code matches mSelectedSortType drops
            // any choice that was not confirmed; for example, picking code 2 and closing without
            // confirm shows code 1 selected again on reopening.
            mSortAdapter?.clearSelect()

            mSortAdapter?.getListData()?.forEachIndexed { index, sortFilterDto ->
                if (sortFilterDto.code == mSelectedSortType) {
                    mSortAdapter?.selectPosition(index)
                }
            }
            binding.filterSort.isSelected = true
        }
    }

    /**
     * 筛选排序确认点击
     */
    private fun onSortSubmitClick() {
        // Only the nearby page uses sorting; on page 1, confirm just closes the popup.
        curFragmentPosition?.let {
            if (it == 0) {
                // Takes the code of the first selected item, falling back to 1 when the adapter or
                // its selection list is null.
                mSelectedSortType = mSortAdapter?.getSelectedItemList()?.get(0)?.code ?: 1
                // 附近电梯tab
                val fragment = mPageAdapter?.getItem(curFragmentPosition!!)
                (fragment as NearByLiftFragment).changeSearchCondition(mSelectedSortType!!)
            }
        }
        // The popup is dismissed whichever page is current, so the dismiss listener always clears
        // the button state.
        mSortPop?.dismiss()
    }

    /**
     * 筛选排序重置点击
     */
    private fun onSortResetClick() {
        // Reset only moves the selection back to the first item (code 1); nothing is applied until
        // confirm.
        mSortAdapter?.selectPosition(0)
    }

    /**
     * Closing from the title bar's right image finishes without setting a result.
     */
    override fun onClickRightImg(rightImg: View?) {
        super.onClickRightImg(rightImg)
        finish()
    }

    // 0-附近电梯，1-自行选择
    private fun checkTab(position: Int) {
        curFragmentPosition = position
        // Position 0 is "附近电梯" and gets the sort button; any other position gets the region
        // filter.
        if (position == 0) {
            binding.filterSort.visibility = View.VISIBLE
            binding.layFilterRegion.visibility = View.GONE
        } else {
            binding.filterSort.visibility = View.GONE
            binding.layFilterRegion.visibility = View.VISIBLE
        }
    }

    // 筛选地区
    private fun checkRegionInfo() {
        // Data already loaded once is reused, so the network is hit only until a request returns a
        // non-empty tree.
        if (areaInfo != null && options1Items.size != 0 && options2Items != null && options3Items != null) {
            showSSQView() // 页面需要的数据已经读取到
        } else {
            // The map body makes a blocking execute call, so subscribeOn(io) keeps it off the main
            // thread while results and the loading overlay are handled on the main thread.
            Observable.just(true)
                .map {
                    val response = ServerManagerV2.INS.antService.areaWbInfoSyn.execute()
                    val body = response.body()
                    // areaInfo is set only when the call succeeds with a non-empty data list;
                    // otherwise it stays null and the next filter tap retries.
                    if (response.isSuccessful && body != null) {
                        val allInfo = body.data
                        if (allInfo != null && allInfo.isNotEmpty()) {
                            areaInfo = AreaInfoResponse()
                            areaInfo!!.treeList = allInfo
                        }
                    }
                    // initJsonData runs on the io thread, right after areaInfo is set; an empty
                    // AreaInfoResponse is emitted instead of null because RxJava 3 does not allow
                    // map to return null.
                    if (areaInfo != null) {
                        initJsonData()
                        areaInfo
                    } else {
                        AreaInfoResponse()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({ response: AreaInfoResponse? ->
                    if (response?.treeList != null) {
                        // The subscriber tells a loaded tree from the empty placeholder by
                        // checking treeList.
                        showSSQView() // 页面需要的数据已经读取到
                    } else {
                        Toast.makeText(this@AddTAskManuallyActivity, "暂无省市区数据可选", Toast.LENGTH_SHORT)
                            .show()
                    }
                }) { e: Throwable ->
                    Log.e(TAG, "showRegionDialog err: ${e.message}")
                    // Failures in the request or in initJsonData arrive here; the toast appends
                    // ErrorHandlerUtil's tip, or nothing when it returns null.
                    e.printStackTrace()
                    Toast.makeText(
                        this@AddTAskManuallyActivity, "获取省市区数据异常："
                                + (ErrorHandlerUtil.getExceptionTip(e, true) ?: ""), Toast.LENGTH_SHORT
                    ).show()
                }
        }
    }

    /**
     * 初始化省市区静态数据
     */
    private fun initJsonData() {
        // Appends to the option lists, so it must run only once per load; checkRegionInfo calls it
        // only while those lists are empty.
        val allInfo = areaInfo!!.treeList

        /*添加省份数据*/
        val country = ItemRegionInfo()
        // Builds a synthetic "全部" province at index 0 with one "全部" city holding one "全部"
        // district, all with empty codes, so choosing it applies no region filter.
        country.districtCode = ""
        country.districtValue = "全部"
        val country2 = ItemRegionInfo()
        country2.districtCode = ""
        country2.districtValue = "全部"
        val country3 = ItemRegionInfo(
            "",
            "全部"
        )
        country2.children = listOf(country3)
        country.children = listOf(country2)
        options1Items.add(country)
        options1Items.addAll(allInfo!!)

        // 添加城市数据
        for (i in options1Items.indices) {
            val CityList: MutableList<ItemRegionInfo> =
                ArrayList()
            val Province_AreaList: MutableList<MutableList<ItemRegionInfo>> =
                ArrayList()
            for (c in options1Items[i].children.indices) {
                val CityName = options1Items[i].children[c]
                CityList.add(CityName)
                val City_AreaList = ArrayList<ItemRegionInfo>()
                // Cities without children still get an empty district list, so their index stays
                // aligned.
                if (options1Items[i].children[c].children != null) {
                    City_AreaList.addAll(options1Items[i].children[c].children)
                }
                // The check uses the province's code, so only real provinces get a leading "全部"
                // district in each city; the synthetic province keeps its single-item lists
                // unchanged.
                if (!TextUtils.isEmpty(options1Items[i].districtCode)) {
                    City_AreaList.add(0, country3)
                }
                // 添加该城市所有区数据
                Province_AreaList.add(City_AreaList)
            }
            if (!TextUtils.isEmpty(options1Items[i].districtCode)) {
                // For example, a province with city A (districts a1, a2) ends up with cities
                // ["全部", A] and districts [["全部"], ["全部", a1, a2]], where the added ["全部"] belongs
                // to the added "全部" city.
                CityList.add(0, country2)
            }
            // 添加城市数据
            options2Items.add(CityList)
            if (!TextUtils.isEmpty(options1Items[i].districtCode)) {
                Province_AreaList.add(0, mutableListOf(country3))
            }
            // 添加区域数据
            options3Items.add(Province_AreaList)
        }
    }

    /**
     * 展示筛选：上次选的( 省，市，区/县)
     */
    @SuppressLint("InflateParams")
    private fun showSSQView() {
        // Wheel positions come from the last confirmed choice, or 0 ("全部") when nothing has been
        // chosen yet.
        val option1 = selRegion?.sheng?.index ?: 0
        val option2 = selRegion?.shi?.index ?: 0
        val option3 = selRegion?.qu?.index ?: 0

        /*返回的分别是三个级别的选中位置*/
        val builder =
            OptionsPickerBuilder(activity) { options1, options2, options3, v ->
                val sheng =
                    if (options1Items.isNotEmpty() && options1Items.size > options1) options1Items[options1] else null
                // Each level's bound check is against the list of the chosen parents, which the
                // nested lookups index with options1 and options2.
                val shi =
                    if (options2Items.size > options1 && options2Items[options1].size > options2) options2Items[options1][options2] else null
                val qu =
                    if (options3Items.size > options1 && options3Items[options1].size > options2 && options3Items[options1][options2].size > options3) options3Items[options1][options2][options3] else null
                // Stores both the indices and the items, so the next opening starts at the same
                // positions.
                selRegion = RegisterRegionSelBean(
                    RegisterRegionBean(
                        options1,
                        sheng
                    ), RegisterRegionBean(options2, shi),
                    RegisterRegionBean(options3, qu)
                )
                // The filter counts as active when any level has a non-empty code; choosing "全部"
                // at every level clears it, and the blue icon follows this state. The three codes,
                // possibly empty or null, then go to the page-1 fragment.
                binding.layFilterRegion.isSelected = !TextUtils.isEmpty(sheng?.districtCode)
                        || !TextUtils.isEmpty(shi?.districtCode)
                        || !TextUtils.isEmpty(qu?.districtCode)
                if (binding.layFilterRegion.isSelected) {
                    binding.filterImg.setImageDrawable(resources.getDrawable(R.drawable.ic_filter_down_blue))
                } else {
                    binding.filterImg.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_filter_down))
                }
                // 地区城市tab
                val fragment = mPageAdapter?.getItem(1)
                (fragment as ProjectLiftFragment).changeSearchCondition(sheng?.districtCode, shi?.districtCode, qu?.districtCode)
            }
                .setLayoutRes(R.layout.layout_region_select_dialog) { v ->
                    val tvAddCancle: TextView = v.findViewById(R.id.tv_cancel)
                    val tvAddFinish: TextView = v.findViewById(R.id.tv_ok)
                    // The custom layout replaces the picker's own buttons, so OK must call
                    // returnData to fire the selection callback above before dismissing.
                    tvAddFinish.setOnClickListener {
                        if (threePicker != null) {
                            threePicker!!.returnData()
                            threePicker!!.dismiss()
                        }
                    }
                    // Cancel dismisses without calling returnData, so selRegion and the fragment's
                    // filter stay unchanged.
                    tvAddCancle.setOnClickListener {
                        if (threePicker != null) {
                            threePicker!!.dismiss()
                        }
                    }
                }
                .setDividerColor(resources.getColor(R.color.collect_divider_color))
                .setTextColorCenter(resources.getColor(R.color.main_text_title)) // 设置选中项文字颜色
                .setTextColorOut(resources.getColor(R.color.collect_nomal_txt_color)) // 设置非选中项文字颜色
                .setItemVisibleCount(5)
                .setContentTextSize(16)
                .setLineSpacingMultiplier(4f)
                .setSelectOptions(option1, option2, option3) // 默认选中项
                .isRestoreItem(true)
        // A new picker is built on each opening, so setSelectOptions always reflects the latest
        // selRegion.
        threePicker = builder.build()
        threePicker?.setOnDismissListener {
            binding.filterImg.animate().rotation(0f)
        }
        // The arrow turns 180 degrees while the picker is open, and the dismiss listener turns it
        // back.
        binding.filterImg.animate().rotation(180f)
        threePicker!!.setPicker(options1Items, options2Items, options3Items)
        threePicker!!.show()
    }

    /**
     * Called by a fragment or by onActivityResult; the code is returned under "registerCode", the
     * same key SearchLiftActivity uses, and the screen closes.
     */
    override fun selectRegister(code: String?) {
        val intent = Intent()
        intent.putExtra("registerCode", code)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 2000 is forwarded, and an empty or missing code is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 2000) {
            val registerCode = data?.getStringExtra("registerCode")
            if (!TextUtils.isEmpty(registerCode)) {
                selectRegister(registerCode!!)
            }
        }
    }

    /**
     * Opens the screen for a result under the caller's request id; the caller reads "registerCode"
     * from the returned intent.
     */
    companion object {
        @JvmStatic
        fun start(context: Activity, taskType: Int, requestId: Int) {
            val intent = Intent(context, AddTAskManuallyActivity::class.java)
            intent.putExtra("taskType", taskType)
            context.startActivityForResult(intent, requestId)
        }
    }

    /**
     * Single-select list of sort options whose selection state drives each tag's selected look.
     */
    class TypeAdapter(context: Context, listData: List<SortFilterDto>) :
        BaseWy_Adapter_RecyclerView_ItemSelect<SortFilterDto, ItemTextSelectBinding>(
            context, listData, BaseWy_Adapter_RecyclerView_ItemSelect.SelectMode.TYPE_SINGLE
        ) {
        init {
           // Each item's binding is stored as the item view's tag in createItemView, and this
           // handler returns it as the holder's extra for use in onBindViewHolder.
           setViewHolderCreateHandler { vh: BaseWy_RecyclerView_ViewHolder<ItemTextSelectBinding?>, viewType: Int ->
                vh.itemView.tag as ItemTextSelectBinding
           }
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            val itemViewBinding = ItemTextSelectBinding.inflate(mInflater, parent, false)
            val root = itemViewBinding.root
            // The tag is what the view holder handler casts back to ItemTextSelectBinding, so the
            // two must agree.
            root.tag = itemViewBinding
            return root
        }

        override fun onBindViewHolder(
            itemViewHolder: BaseWy_RecyclerView_ViewHolder<ItemTextSelectBinding?>,
            position: Int
        ) {
            val dto = mListData[position]
            val extraBinding = itemViewHolder.extra!!
            // Selected state comes from the base adapter's single-select tracking, so
            // selectPosition and clearSelect show up here on the next rebind.
            extraBinding.tvTag.isSelected = isPositionSelected(position)
            extraBinding.tvTag.text = dto.name
        }
    }
}
