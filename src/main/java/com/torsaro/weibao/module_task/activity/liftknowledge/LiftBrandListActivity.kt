/*
 * Shows the lift brand list loaded from the server, with a header row that holds a 4-column grid
 * of brands whose hotFlag is 1, floating group titles and a side index bar, and opens
 * LiftInfoSearchActivity for a tapped brand or a submitted keyword. onCreate installs the pinyin
 * dictionary, then builds the views. onResume loads data: directly with a loading dialog the first
 * time, and through the refresh control's autoRefresh afterwards. requestData refills mData and
 * mHotData in place, and showContent then pushes mData to the index bar, the header wrapper and
 * the decoration. The two lists are handed to the adapters and decoration once, at construction,
 * and are never replaced.
 */
package com.torsaro.weibao.module_task.activity.liftknowledge

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.pinyinhelper.PinyinMapDict
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.request.LiftKnowledgeBrandReq
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeBrand
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.liftknowledge.adapter.HeaderRecyclerAndFooterWrapperAdapter
import com.torsaro.weibao.module_task.activity.liftknowledge.adapter.ViewHolder
import com.torsaro.weibao.module_task.databinding.ActivityLiftBrandListBinding
import com.torsaro.weibao.module_task.databinding.ItemHotLiftBrandLayoutBinding
import com.torsaro.weibao.module_task.databinding.ItemLiftBrandLayoutBinding
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 电梯品牌列表
 */
@Route(path = "/task/lift_brand_knowledge")
class LiftBrandListActivity : BaseEmptyActivity() {
    private lateinit var binding: ActivityLiftBrandListBinding

    /**
     * Stays true until the first request ends, whether it succeeds or fails, because doFinally
     * clears it. It decides whether the loading dialog shows and how onResume starts a load.
     */
    private val isFirst=AtomicBoolean(true)
    /**
     * Collects each request's subscription so that onDestroy can dispose it and stop later
     * callbacks from reaching the views.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds every brand returned by the server, in server order. The brand adapter, the decoration
     * and the index bar all read this list.
     */
    private val mData = ArrayList<LiftKnowledgeBrand>()

    //侧边栏部分
    private lateinit var mManager: LinearLayoutManager
    private lateinit var mDecoration: SuspensionDecoration
    private lateinit var mAdapter: LiftBrandAdapter

    private lateinit var mHotAdapter: HotLiftBrandAdapter
    private lateinit var mHeaderAdapter: HeaderRecyclerAndFooterWrapperAdapter
    /**
     * Holds the subset of mData whose hotFlag is 1. These are the same objects, shown a second
     * time in the header grid.
     */
    private val mHotData = ArrayList<LiftKnowledgeBrand>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiftBrandListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before initView, so the custom pinyin dictionary is installed before any list view
        // is built.
        initData()
        initView()
    }

    private fun initData() {
        initPinyin();

    }

    private fun initView() {
        supportActionBar?.hide()
        title = resources.getString(R.string.title_activity_lift_brand_list)
        setTitleBarDividLineVisislbe(View.VISIBLE)

        binding.laySearchPress.etKeyword.hint = "请输入品牌名称、设备型号、资料名称"
        binding.laySearchPress.etKeyword.filters = arrayOf<InputFilter>(EmojiFilter())

        // Both adapters send a tap to goLiftKnowledgePage with the brand and no keyword.
        mAdapter = LiftBrandAdapter(activity, mData) { item ->
            goLiftKnowledgePage(item)
        }

        mHotAdapter = HotLiftBrandAdapter(activity, mHotData) { item ->
            goLiftKnowledgePage(item)
        }

        // Wraps the brand adapter so header rows come before the brand rows. For the hot-brand
        // header layout it puts the grid adapter on the inner RecyclerView. Any other header
        // layout gets its payload set as text on R.id.tv.
        mHeaderAdapter = object : HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            override fun onBindHeaderHolder(holder: ViewHolder?, headerPos: Int, layoutId: Int, o: Any?) {
                Log.i(tag, "onBindHeaderHolder: $o")
                if (layoutId == R.layout.layout_hot_lift_brand) {
                    (holder!!.getView(R.id.hot_rv) as RecyclerView).apply {
                        adapter = mHotAdapter
                        layoutManager = GridLayoutManager(context, 4)
                    }
                } else {
                    holder?.setText(R.id.tv, o as String)
                }
            }
        }
        // Registers one header. Its count is passed to the decoration and the index bar so their
        // positions skip it: with one header, mData[0] sits at adapter position 1.
        mHeaderAdapter.setHeaderView(R.layout.layout_hot_lift_brand, "热门品牌")
        //设置普通布局
        mManager = LinearLayoutManager(this)
        binding.rvList.layoutManager = mManager
        binding.rvList.adapter = mHeaderAdapter
        //new一个Decoration
        mDecoration = SuspensionDecoration(this, mData).setHeaderViewCount(mHeaderAdapter.headerViewCount)
        binding.rvList.addItemDecoration(mDecoration)
        //设置分组索引
        binding.indexBar.setmPressedShowTextView(binding.tvSideBarHint)//设置HintTextView
            .setNeedRealIndex(false) //设置需要真实的索引   //本来就是按A-Z排序的数据可以设置为false
            .isNeedArrowhead(true) //是否需要绘制箭头点击位置指向的指示器
            .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager

        // setLisnter finishes with showEditorView(false), so the search box starts collapsed.
        setLisnter()
        // A pull runs requestData again. By then isFirst is false, so no loading dialog appears
        // over the refresh indicator.
        binding.srlRefresh.setOnRefreshListener {
            requestData()
        }
    }

    private fun setLisnter() {
        // Tapping the collapsed search bar or the edit field shows the cancel button and the
        // cursor.
        binding.laySearchPre.root.setOnClickListener {
            showEditorView(true)
        }
        // Clears the keyword first. showEditorView(false) then hides the cursor and the soft
        // keyboard.
        binding.laySearchPress.tvCancle.setOnClickListener {
            binding.laySearchPress.etKeyword.setText("")
            showEditorView(false)
        }

        binding.laySearchPress.etKeyword.setOnClickListener {
            showEditorView(true)
        }
        binding.laySearchPress.etKeyword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 点击搜索按钮时触发会调用
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    // The text is trimmed, so a keyword made only of spaces counts as empty and
                    // gets the toast instead of a search.
                    val str = binding.laySearchPress.etKeyword.text.toString().trim()
                    if (!TextUtils.isEmpty(str)) {
                        // A keyword search passes no brand, only the key.
                        goLiftKnowledgePage(null, str)
                    } else {
                        Toast.makeText(activity, "请输入关键词", Toast.LENGTH_SHORT).show()
                    }
                    // The editor collapses whether or not a search started, and this also clears
                    // the typed text.
                    showEditorView(false)
                    //搜索发生后的处理事件
                    return true
                }
                // Other editor actions return false and keep their default handling.
                return false
            }
        })
        showEditorView(false)
    }

    override fun onResume() {
        super.onResume()
        // Later resumes, such as returning from the search page, ask the refresh control to
        // refresh instead of calling requestData directly.
        if(isFirst.get()){
            requestData();
        }else{
            binding.srlRefresh.autoRefresh()
        }
    }

    /**
     * Both parameters default to null. A brand tap passes only the brand, and a search passes only
     * the key.
     */
    private fun goLiftKnowledgePage(brand:LiftKnowledgeBrand?=null, key:String?=null){
        LiftInfoSearchActivity.start(activity,brand, key)
    }

    /**
     * true shows the cancel button and the cursor. false hides the button, clears the text, hides
     * the cursor and closes the soft keyboard.
     */
    private fun showEditorView(b: Boolean) {
        binding.laySearchPress.tvCancle.visibility = if (b) View.VISIBLE else View.GONE
        if (b) {
            binding.laySearchPress.etKeyword.isCursorVisible = true
        } else {
            binding.laySearchPress.etKeyword.setText("")
            binding.laySearchPress.etKeyword.isCursorVisible = false
            Utils.softInputFromWindow(
                activity,
                false
            )
        }
    }

    private fun requestData() {
        // The request runs on the io scheduler, and results come back on the main thread so the
        // callbacks can change views.
        var d = ServerManagerV2.INS.bullService.getLiftBrankList(LiftKnowledgeBrandReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The blocking dialog appears only on the first load, because later loads come
                // from pull-to-refresh and use its own indicator.
                if(isFirst.get()) UnableHelper.Ins.show(activity)
            }
            .doFinally {
                // doFinally runs after success or error, so the dialog hides, the refresh stops
                // and isFirst turns false even when the load fails.
                UnableHelper.Ins.hide()
                binding.srlRefresh.finishRefresh()
                isFirst.set(false)
            }
            .subscribe({ msg->
                val code = msg?.code ?: 0
                val message = msg?.message
                // Only code 200 counts as success. A null response becomes code 0 and never
                // reaches this branch.
                if (code == 200) {
                    // Both lists are cleared before refilling, so repeated refreshes don't pile up
                    // duplicates. A null or empty data list leaves mData empty, and showContent
                    // then shows the empty view.
                    mData.clear()
                    mHotData.clear()
                    if(msg!!.data != null && msg.data!!.isNotEmpty()){
                        mData.addAll(msg.data!!)
                    }
                    val hotDatas = ArrayList<LiftKnowledgeBrand>()
                    // The hot list is derived from the full list. For example, brands A (hotFlag
                    // 1), B (0) and C (1) give mHotData [A, C], while mData keeps all three.
                    for (item in mData){
                        if(item.hotFlag == 1){
                            hotDatas.add(item)
                        }
                    }
                    if(hotDatas.isNotEmpty()){
                        mHotData.addAll(hotDatas)
                    }
                    showContent()
                } else if(Utils.isLoginStateError(code)){
                    // A login-state error goes to ErrorHandlerUtil instead of the failure toast,
                    // and the lists are left as they were.
                    ErrorHandlerUtil.handle(MyException(msg))
                } else {
                    showErr(Exception(message))
                }
            },{e ->
                showErr(e)
            })
        // Kept so that onDestroy can dispose the subscription.
        compositeDisposable.add(d)
    }

    /**
     * Logs the error and shows its message in a toast. It then empties both lists so the empty
     * view replaces stale rows.
     */
    private fun showErr(e:Throwable){
        Log.e(TAG, "获取电梯品牌列表失败", e)
        Toast.makeText(activity, String.format("获取电梯品牌列表失败(%s)", e.message), Toast.LENGTH_SHORT)
            .show()
        mData.clear()
        mHotData.clear()
        showContent()
    }

    private fun showContent() {
        // With no brands, the list and the index bar are hidden and only the empty layout shows.
        if(mData.size == 0){
            binding.llEmpty.visibility=View.VISIBLE
            binding.rvList.visibility=View.GONE
            binding.indexBar.visibility=View.GONE
        }else{
            binding.llEmpty.visibility=View.GONE
            binding.rvList.visibility=View.VISIBLE
            binding.indexBar.visibility=View.VISIBLE
            // The index bar gets the same list and header count, so each letter maps to an adapter
            // position after the header row.
            binding.indexBar.setmSourceDatas(mData)
                .setHeaderViewCount(mHeaderAdapter.headerViewCount)
                .invalidate()
            // Notifying the wrapper rebinds the header, which sets the grid adapter again, so
            // mHotData appears without a separate notify on mHotAdapter.
            mHeaderAdapter.notifyDataSetChanged()
            // The decoration reads this list to draw the floating group titles.
            mDecoration.setmDatas(mData)
        }
    }


    /**
     * createItemView stores each row's binding in the root view's tag. The create handler returns
     * that tag, and onBindViewHolder reads it back as extra. Each bind sets a new click listener
     * for that position's brand.
     */
    class LiftBrandAdapter(
        var context: Context,
        var list: List<LiftKnowledgeBrand>,
        val itemClickCallback: Consumer<LiftKnowledgeBrand>
    ) : WyBase_RecyclerView_Adapter<LiftKnowledgeBrand, ItemLiftBrandLayoutBinding>(
        context,
        list
    ) {
        init {
            setViewHolderCreateHandler { holder: WyBase_RecyclerView_ViewHolder<ItemLiftBrandLayoutBinding>, viewType: Int ->
                val itemBinding = holder.itemView.tag as ItemLiftBrandLayoutBinding
                itemBinding
            }
        }

        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            val binding = ItemLiftBrandLayoutBinding.inflate(mInflater, parent, false)
            binding.root.tag = binding
            return binding.root
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemLiftBrandLayoutBinding>,
            position: Int
        ) {
            val itemBinding = itemViewHolder.extra
            val bean = mListData[position]

            // Loading and failed loads both show the default brand icon. A null coverLogo is
            // passed to Glide unchanged.
            Glide.with(context)
                .load(bean.coverLogo)  //图片地址
                .placeholder(R.drawable.ic_lift_brand_normal) //占位图
                .error(R.drawable.ic_lift_brand_normal)  //错误占位图
                .into(itemBinding.img)
            // A missing brand name shows as "--".
            itemBinding.tv.text = bean.brandName ?: "--"
            itemBinding.root.setOnClickListener {
                itemClickCallback.accept(bean)
            }
        }
    }

    /**
     * Works like LiftBrandAdapter, except that the click is set once per view holder instead of on
     * every bind.
     */
    class HotLiftBrandAdapter(
        var context: Context,
        var list: List<LiftKnowledgeBrand>,
        val itemClickCallback: Consumer<LiftKnowledgeBrand>
    ) : WyBase_RecyclerView_Adapter<LiftKnowledgeBrand, ItemHotLiftBrandLayoutBinding>(
        context,
        list
    ) {
        init {
            // The throttled click reads layoutPosition only when tapped. getOrNull drops the tap
            // when that position is stale, such as -1 or past the end after the list was cleared.
            setViewHolderCreateHandler { holder, _ ->
                val itemBinding = holder.itemView.tag as ItemHotLiftBrandLayoutBinding
                holder.itemView.rxThrottleClick {
                   val pos = holder.layoutPosition
                    mListData.getOrNull(pos)?.let {
                        itemClickCallback.accept(it)
                    }
                }
                itemBinding
            }
        }

        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            val binding = ItemHotLiftBrandLayoutBinding.inflate(mInflater, parent, false)
            binding.root.tag = binding
            return binding.root
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemHotLiftBrandLayoutBinding>,
            position: Int
        ) {
            val itemBinding = itemViewHolder.extra
            val bean = mListData[position]

            Glide.with(context)
                .load(bean.coverLogo)  //图片地址
                .placeholder(R.drawable.ic_lift_brand_normal) //占位图
                .error(R.drawable.ic_lift_brand_normal)  //错误占位图
                .into(itemBinding.img)
            // Shows the same "--" fallback as the main list.
            itemBinding.tv.text = bean.brandName ?: "--"
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any request still running so its callbacks don't touch a destroyed view.
        compositeDisposable.dispose()
    }
    companion object {
        /**
         * Log tag used by the header binding log.
         */
        const val tag = "LiftBrankList"
    }

    /**
     * Pinyin.init configures the library globally on every onCreate. The dictionary fixes the
     * reading of multi-reading characters inside these words, so 重庆 maps to CHONG, QING instead of
     * a ZHONG reading for 重.
     */
    private fun initPinyin() {
        Pinyin.init(
            Pinyin.newConfig()
                .with(object : PinyinMapDict() {
                    override fun mapping(): Map<String, Array<String>> {
                        val map: MutableMap<String, Array<String>> = HashMap()
                        map["重庆"] = arrayOf("CHONG", "QING")
                        map["长安"] = arrayOf("CHANG", "AN")
                        map["给"] = arrayOf("GEI", "JI")
                        return map
                    }
                })
        )
    }
}
