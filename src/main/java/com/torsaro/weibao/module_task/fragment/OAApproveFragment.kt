/*
 * Shows a paged list of OA approval tasks and lets the user approve or reject each one, or phone
 * the person who requested it. A PageListData_LoadHelp subclass fetches each page through the
 * "WB_TASK_OASP_SPLB" permission URL, 20 items at a time, and passes the results to
 * processPageData. On the first result processPageData builds OAItemAdapter, and on later results
 * it replaces or appends rows. Approve and reject taps go through a confirmation dialog, then
 * commitResult posts the decision. On success, the adapter's refreshCallback reloads the list from
 * the start, the same reload that refreshList offers to outside callers.
 */
package com.torsaro.weibao.module_task.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle4.components.support.RxFragment
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.databinding.CommonLayoutDialogfragmentContentBinding
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.PageListData_LoadHelp
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.dialog.MyDialogFragment
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.bat.inner.Pager
import com.torsaro.weibao.lib_network.bull.request.OAApprove
import com.torsaro.weibao.lib_network.bull.response.OATask
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.TaskListItemOaApproveBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action

class OAApproveFragment : RxFragment() {
    /**
     * This is assigned in onCreateView, so calling refreshList before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoadData: PageListData_LoadHelp<OATask>
    /**
     * Stays null until the first page arrives. Whether it is null decides if processPageData sets
     * up the RecyclerView or only updates the adapter's data.
     */
    var adapter: OAItemAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mLoadData = object : PageListData_LoadHelp<OATask>(this@OAApproveFragment) {
            // If the user has no URL for this permission, it shows a toast and returns null
            // instead of a request. Otherwise it asks for page pageIndex with a fixed size of 20.
            override fun getRequestDisposable(pageIndex: Int): Observable<CodeMsg<Pager<OATask>>>? {
                val url = UserPermissionUtil.getUrl("WB_TASK_OASP_SPLB")
                if (url.isNullOrEmpty()) {
                    CustomToast.showToast("没有查看权限")
                    return null
                }

                return ServerManagerV2.INS.getBullService()
                    .getOAReviewList(url, pageIndex, 20)
            }

            // currentListData is the accumulated list and pager holds only the page just returned.
            // The first call hands the adapter a copy of the accumulated rows, then sets the
            // layout manager, adapter and divider decoration exactly once.
            override fun processPageData(currentListData: MutableList<OATask>, pager: Pager<OATask>) {
                if (adapter == null) {
                    adapter = OAItemAdapter(mLoadData.rootView.context, activity!!, currentListData.toMutableList(),
                        Action {
                            mLoadData.initLoadIfUnInit(true)
                        })
                    val recyclerView = mRecyclerView
                    recyclerView.layoutManager =
                        LinearLayoutManager(hostFragment.context, LinearLayoutManager.VERTICAL, false)
                    recyclerView.adapter = adapter
                    mRecyclerView.addItemDecoration(
                        LinearLayoutManagerItemDecoration(
                            activity,
                            LinearLayoutManager.VERTICAL
                        ).apply {
                            setDrawable(
                                ContextCompat.getDrawable(
                                    activity!!,
                                    R.drawable.common_shape_8dp_height
                                )!!
                            )
                        }
                    )
                } else {
                    // Page 1 means a fresh load, so the whole list is swapped. Any later page
                    // appends only that page's rows from pager.list, with -1 as the position
                    // argument the adapter defines.
                    if (currentPage == 1) {
                        adapter?.replaceListData(currentListData)
                    } else {
                        adapter?.addItemList(-1, pager.list)
                    }
                }
            }

            // Runs while the loader object is being built, before the first load starts. It uses
            // activity!!, so the fragment must already be attached.
            init {
                mRefreshLayout.setBackgroundColor(activity!!.getColor(R.color.defalt_empty_bg))
                val padding = Utils.dip2px(8f)
                mRecyclerView.setPadding(padding, padding, padding, padding)
                mRecyclerView.background = null
            }
        }.also {
            // Starts the first load as soon as the helper exists, so the list fills without user
            // action.
            it.initLoadIfUnInit(true)
        }
        return mLoadData.rootView
    }


    fun refreshList() {
        mLoadData.initLoadIfUnInit(true)
    }


    /**
     * Binds each OATask row and handles its reject, approve and phone buttons. hostActivity hosts
     * the dialogs and phone calls, and refreshCallback is run after a successful decision.
     */
    class OAItemAdapter(
        context: Context,
        val hostActivity: FragmentActivity,
        listData: MutableList<OATask>,
        val refreshCallback: Action
    ) :
        WyBase_RecyclerView_Adapter<OATask, TaskListItemOaApproveBinding>(
            context,
            listData
        ) {

        init {
            // Takes the binding that createItemView stored as the item view's tag and wires the
            // click listeners once per holder, not on every bind.
            viewHolderCreateHandler = ViewHolderCreateHandler { holder, type ->
                val binding: TaskListItemOaApproveBinding =
                    holder.itemView.tag as TaskListItemOaApproveBinding
                setListener(holder, binding)
                binding
            }
        }

        private fun setListener(
            holder: WyBase_RecyclerView_ViewHolder<TaskListItemOaApproveBinding>,
            binding: TaskListItemOaApproveBinding
        ) {
            binding.tvRefuse.rxThrottleClick {
                // The task is looked up at click time by layoutPosition, so a recycled holder acts
                // on the row it currently shows. getOrNull ignores the tap when the position is
                // outside the list, for example RecyclerView's -1 during layout changes.
                val task = listData.getOrNull(holder.layoutPosition) ?: return@rxThrottleClick

                // A taskType of 1 selects the contract wording; any other value uses the project
                // wording.
                tipAlert(
                    if (task.taskType == 1) "是否确认拒绝合同删除申请？" else "是否确认拒绝项目删除申请？",
                ) {
                    commitResult(task, false)
                }
            }
            binding.tvAgree.rxThrottleClick {
                // The agree text warns that deletion is permanent and also clears linked payment
                // records.
                val task = listData.getOrNull(holder.layoutPosition) ?: return@rxThrottleClick
                tipAlert(
                    if (task.taskType == 1) "同意后，合同将被永久删除，关联收款记录也会随之清除，请确认是否删除合同。" else "同意后，项目将被永久删除，关联收款记录也会随之清除，请确认是否删除项目。",
                ) {
                    commitResult(task, true)
                }
            }
            binding.tvPhone.rxThrottleClick {
                val task = listData.getOrNull(holder.layoutPosition)

                if (task != null) {
                    // A missing or empty phone number makes the tap do nothing.
                    if (!task.requestUserPhone.isNullOrEmpty()) {
                        PhoneActionUtil.callOrDial(hostActivity, task.requestUserPhone)
                    }
                }
            }

        }

        internal fun tipAlert(content: String, confirmCallback: Action) {
            // If showDialog returns null, the safe call skips wiring and confirmCallback never
            // runs. Cancel only closes the dialog; confirm runs the callback.
            MyDialogFragment.showDialog("tip", hostActivity, true)?.setCallbackListener(
                object : MyDialogFragment.OnViewCreateInterface {
                    var mBinding: CommonLayoutDialogfragmentContentBinding? = null
                    override fun onViewCreate(binding: CommonLayoutDialogfragmentContentBinding) {
                        mBinding = binding
                        val tvContent = binding.tvContent
                        tvContent.visibility = View.VISIBLE
                        tvContent.text = content
                        binding.tvLeft.text = "取消"
                        binding.tvRight.text = "确认"
                    }

                    override fun onLeftClick() {
                    }

                    override fun onRightClick() {
                        confirmCallback.run()
                    }
                })
        }

        internal fun commitResult(task: OATask, agree: Boolean) {
            // The decision goes to a separate permission URL from the list request.
            val url = UserPermissionUtil.getUrl("WB_TASK_OASP_SHCZ")


            val request = OAApprove(task.id, agree)

            // The loading dialog appears on subscribe, and doFinally hides it after either success
            // or error. On success the list reloads through refreshCallback. On error the toast
            // shows myMessage for a MyException, or a generic retry message otherwise.
            ServerManagerV2.INS.bullService.oaApprove(url, request)
                .flatMap(FlatMapFunction())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    DialogDisplayHelper.Ins.show(hostActivity)
                }
                .doFinally {
                    DialogDisplayHelper.Ins.hide(hostActivity)
                }
                .subscribe({
                    refreshCallback.run()
                }) {
                    CustomToast.showToast(if (it is MyException) it.myMessage else "提交失败，稍后重试")
                }
        }


        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            // The binding is stored as the root's tag so viewHolderCreateHandler can get it back
            // without inflating again.
            TaskListItemOaApproveBinding.inflate(mInflater, parent, false).apply {
                root.tag = this
                return root
            }
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<TaskListItemOaApproveBinding>,
            position: Int
        ) {
            // extra holds the binding that the creation handler returned for this holder.
            val binding = itemViewHolder.extra
            val task = listData[position]
            binding.tvTaskName.text = task.taskName
            // The label is the task's first field name followed by a full-width colon, and its
            // value goes in tvValue1.
            binding.tvLabel1.text = "${task.taskFirstName}："
            binding.tvValue1.text = task.taskFirstValue
            binding.tvTime.text = task.createTime

            binding.tvApplyer.text = task.requestUserName
            binding.tvPhone.text = task.requestUserPhone


        }
    }
}
