/*
 * Hosts today's maintenance screen. The default action bar is hidden and the base class's own
 * title bar is configured with a title, a blue right-hand button and a visible divider line.
 * Tapping that right button opens OnDemandMaintTipActivity. Callers launch the screen through
 * start, which needs only a Context and passes no extras.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityTodayMaintainBinding
import com.torsaro.weibao.module_task.modules.maintenance.ondemandmaintenance.OnDemandMaintTipActivity

class TodayMaintainActivity : BaseEmptyActivity() {
    private val TAG = "TodayMaintainActivity"
    private lateinit var binding:ActivityTodayMaintainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodayMaintainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        supportActionBar?.hide()
        title = resources.getString(R.string.title_activity_today_maintain)
        setRightBtnContent(getActivity().resources.getString(R.string.title_activity_on_demand_maintenance))
        // Uses the framework's resources.getColor(int) rather than a theme-aware lookup.
        setRightBtnTextColor(resources.getColor(R.color.default_blue_color))
        setTitleBarDividLineVisislbe(View.VISIBLE)
    }

    override fun onClickRightBtn(v: View) {
        // The base implementation runs first, then the on-demand maintenance tip screen is
        // launched from this activity.
        super.onClickRightBtn(v)
        OnDemandMaintTipActivity.start(getActivity())
    }
    companion object {
        fun start(context:Context){
            val intent = Intent(context, TodayMaintainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
