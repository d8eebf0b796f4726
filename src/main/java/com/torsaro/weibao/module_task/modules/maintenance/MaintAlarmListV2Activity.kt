/*
 * Shows a read-only list of device alarms that the caller hands over. The caller uses start, which
 * puts the alarm list into the Intent as parcelables. onCreate then unpacks that list and binds it
 * to the RecyclerView through MaintAlarmAdapter. The toolbar is set up last, with an up arrow.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.module_task.adapter.MaintAlarmAdapter
import com.torsaro.weibao.module_task.bean.MaintAlarmAB
import com.torsaro.weibao.module_task.databinding.ActivityMaintAlarmListV2Binding

/*
*设备报警列表
 */
class MaintAlarmListV2Activity : BaseActivity() {
    lateinit var binding:ActivityMaintAlarmListV2Binding

    private val maintAlarmList = ArrayList<MaintAlarmAB>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintAlarmListV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        // If the extra is missing, an empty list is used, so the screen shows no rows and does not
        // crash.
        val lst = intent.getParcelableArrayListExtra<MaintAlarmAB>(KEY_ITEM_LIST)?:ArrayList()
        maintAlarmList.addAll(lst)
        val decoration = DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL)
        val itemDecoration = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16)
        // If the drawable cannot be resolved, the decoration keeps its default vertical divider.
        if (itemDecoration != null) {
            decoration.setDrawable(itemDecoration)
        }
        binding.rvList.addItemDecoration(decoration)

        // The adapter receives the activity's own list instance, so later changes to
        // maintAlarmList are visible to the adapter.
        val adapter = MaintAlarmAdapter(maintAlarmList)
        binding.rvList.adapter = adapter
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        private const val KEY_ITEM_LIST = "item_list"

        @JvmStatic
        fun start(context: Context, itemList: ArrayList<MaintAlarmAB>) {
            // The items travel as a parcelable array list, so MaintAlarmAB must be Parcelable.
            val intent = Intent(context, MaintAlarmListV2Activity::class.java)
                .putParcelableArrayListExtra(KEY_ITEM_LIST, itemList)
            context.startActivity(intent)
        }
    }
}
