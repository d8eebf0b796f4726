/*
 * Shows a dialog at the bottom of the screen with task-start actions filtered by the user's
 * permissions, and passes the chosen action to the callback given in the constructor. onCreate
 * sets the style, onCreateView inflates the layout and builds the grid through initView, and
 * onStart places the window at the bottom at full width. A tap in the grid goes from
 * AddTaskAdapter to onClickAtion. onClickAtion forwards matching action codes to the callback or
 * shows a toast for any other code, then dismisses the dialog.
 */
package com.torsaro.weibao.module_task.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.bean.ServiceActionAB
import com.torsaro.weibao.module_task.databinding.FragmentAddTaskDialogBinding
import com.torsaro.weibao.module_task.utils.ADD_TASK_LIFT_COLLECT
import com.torsaro.weibao.module_task.utils.ADD_TASK_OFFLINE_WB
import com.torsaro.weibao.module_task.utils.ADD_TASK_SELF
import com.torsaro.weibao.module_task.utils.ADD_TASK_WB
import com.torsaro.weibao.module_task.utils.ADD_TASK_WX

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The callback is only a constructor argument, so an instance built with no arguments gets the
 * empty default and taps reach no caller code.
 */
class AddTaskDialogFragment(var function: ((ServiceActionAB) -> Unit) = {}) : DialogFragment() {

    private lateinit var binding: FragmentAddTaskDialogBinding
    private val TAG = "AddTaskDialogFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // STYLE_NO_TITLE removes the dialog's title area, and BottomDialog supplies the theme.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAddTaskDialogBinding.inflate(inflater ,container ,false)

        // initView reads binding, so it must run after inflation has assigned it.
        initView()

        return binding.root
    }

    private fun initView() {
        val list: MutableList<ServiceActionAB> = mutableListOf()

        val ab1=ServiceActionAB(ADD_TASK_WB ,R.drawable.ic_add_wb ,"发起维保")
        val ab2=ServiceActionAB(ADD_TASK_WX ,R.drawable.ic_add_wx ,"发起维修")
        val ab3=ServiceActionAB(ADD_TASK_SELF ,R.drawable.ic_add_self ,"发起自检")
        val ab4=ServiceActionAB(ADD_TASK_OFFLINE_WB ,R.drawable.ic_add_offline_wb ,"离线维保")

        val hasScanPermission = UserPermissionUtil.hasPermission("WB_TASK_SCAN")
        val hasOfflineWbPermission = UserPermissionUtil.hasPermission("WB_TASK_WB_OFFLINE")
        val hasLiftCollectPermission = UserPermissionUtil.hasPermission("WB_TASK_COLLECTIONLOCATIONUPLOAD")
        val hasSelfRepairPermission = UserPermissionUtil.hasPermission("WB_TASK_SELFREPAIR")

        // Entries are added in the order WB, WX, offline WB, and the grid shows them in that
        // order. With none of these permissions the grid is empty and only Cancel is left.
        if (hasScanPermission) {
            list.add(ab1)
        }
        if (hasSelfRepairPermission) {
            list.add(ab2)
        }

        if (hasOfflineWbPermission) {
            list.add(ab4)
        }


        // Clicks go through onClickAtion rather than straight to function, so the dialog can show
        // a toast and dismiss itself.
        val mAdapter = AddTaskAdapter(requireContext(), list) { data ->
            onClickAtion(data)
        }

        binding?.apply {
            // With three columns, all three possible entries fit on one row.
            rvList.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            rvList.adapter = mAdapter
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun onClickAtion(ab: ServiceActionAB) {

        // Any code that matches none of the four branches shows a toast instead of reaching the
        // callback.
        when (ab.action) {
            ADD_TASK_WB -> {
                function.invoke(ab)
            }
            ADD_TASK_OFFLINE_WB -> {
                function.invoke(ab)
            }
            ADD_TASK_WX -> {
                function.invoke(ab)
            }
            ADD_TASK_LIFT_COLLECT -> {
                function.invoke(ab)
            }
            else -> {
                Toast.makeText(context ,"暂未开放此功能" ,Toast.LENGTH_SHORT).show()
            }
        }

        // Dismissal follows every tap, whether the callback ran or the toast was shown, so the
        // callback runs while the dialog is still showing.
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Tapping outside the dialog closes it, the same as Cancel.
        dialog?.setCanceledOnTouchOutside(true)
        // The window can be null, so the layout changes are applied only when it exists.
        if (dialog?.window != null) {
            val window: Window = dialog?.window!!
            var params: WindowManager.LayoutParams? = window.attributes
            params?.gravity = Gravity.BOTTOM //底部优先

            params?.width = ViewGroup.LayoutParams.MATCH_PARENT

            // Assigning the attributes back to the window is what makes the new gravity and width
            // take effect.
            window.attributes = params
        }
    }
}
