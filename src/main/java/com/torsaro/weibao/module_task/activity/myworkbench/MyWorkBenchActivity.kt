/*
 * Builds a workbench dashboard: a top panel of last-month counts and averages, a stacked bar chart
 * of recent maintenance quality, a bar chart of faulty lifts by month, and an alarm-type pie chart
 * with a grid legend. onCreate inflates the binding, gets MyWorkBenchViewModel, configures all
 * three charts, then subscribes to the view model's LiveData. Each emission redraws one chart or
 * the top panel. Three boolean streams switch each chart between its chart views and an
 * empty-state layout. Chart configuration runs before any observer is registered, so data always
 * lands on charts that are already set up.
 */
package com.torsaro.weibao.module_task.activity.myworkbench

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_network.bull.response.myworkbench.AlarmTypeByMonthRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.FaultLiftByMonthRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.LastMonthDataRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.RecentMaintenanceQualityRsp
import com.torsaro.weibao.module_task.activity.myworkbench.chartview.BarChartViewConfig
import com.torsaro.weibao.module_task.activity.myworkbench.chartview.PieChartViewConfig
import com.torsaro.weibao.module_task.activity.myworkbench.chartview.StackedBarChartViewConfig
import com.torsaro.weibao.module_task.activity.myworkbench.chartview.pielegend.DividerItemDecoration
import com.torsaro.weibao.module_task.activity.myworkbench.chartview.pielegend.PieLegendGridAdapter
import com.torsaro.weibao.module_task.databinding.ActivityMyWorkBenchBinding

class MyWorkBenchActivity: BaseActivity() {
    private val TAG = "MyWorkBenchActivity"

    private lateinit var binding: ActivityMyWorkBenchBinding

    private lateinit var vm: MyWorkBenchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyWorkBenchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Scoping the view model to this activity keeps it across configuration changes. LiveData
        // then replays each latest value to the new observers, so the screen redraws without
        // another load.
        vm = ViewModelProvider(this).get(MyWorkBenchViewModel::class.java)

        initView()
        initData()
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        setActionBarHomeBackStyle()


        StackedBarChartViewConfig.configChartView(this, binding.stackedBarChar01)
        BarChartViewConfig.configChartView(binding.barChar01)
        PieChartViewConfig.pieChart(binding.pieChart01)
        setTextTypeFace()
    }

    private fun setTextTypeFace() {
        // One typeface instance is shared by the six number views of the top panel.
        // createFromAsset throws if the font file is missing from assets.
        val typeface = Typeface.createFromAsset(getActivity()?.getAssets(), "fonts/DINAlternateBold.ttf")
        binding.inMyWorkBench1.tvJiuyuanCount.typeface = typeface
        binding.inMyWorkBench1.tvWeibaoCount.typeface = typeface
        binding.inMyWorkBench1.tvWeixiuCount.typeface = typeface
        binding.inMyWorkBench1.tvJiuyuanTime.typeface = typeface
        binding.inMyWorkBench1.tvWeibaoTime.typeface = typeface
        binding.inMyWorkBench1.tvWeixiuTime.typeface = typeface
    }

    private fun initData() {
        observeLiveData()
    }

    /**
     * All observers are bound to this activity's lifecycle, so updates arrive only while it is
     * started and stop after it is destroyed.
     */
    private fun observeLiveData() {
        vm.alarmTypeByMonthLv.observe(this) {
            refreshPieChartView(it)
        }

        vm.faultLiftByMonthLv.observe(this) {
            refreshFaultLiftByMonth(it)
        }

        vm.lastMonthDataLv.observe(this) {
            refreshTopView(it)
        }

        vm.recentMaintenanceQualityLv.observe(this) {
            refreshRecentMaintenanceQualityRsp(it)
        }

        vm.faultPieLv.observe(this) {
            // True means there is pie data: the empty layout becomes GONE while the pie and its
            // legend become VISIBLE. False reverses both.
            faultPieEnable(if (it) View.GONE else View.VISIBLE, if (it) View.VISIBLE else View.GONE)
        }

        // These charts use INVISIBLE rather than GONE, so the hidden side keeps its space and the
        // layout does not jump when the state flips.
        vm.weiBaoChartLv.observe(this) { barEnable ->
            weibaoBarEnable(if (barEnable) View.INVISIBLE else View.VISIBLE, if (barEnable) View.VISIBLE else View.INVISIBLE)
        }

        vm.faultChartLv.observe(this) { barEnable ->
            faultBarEnable(if (barEnable) View.INVISIBLE else View.VISIBLE, if (barEnable) View.VISIBLE else View.INVISIBLE)
        }
    }

    /**
     * The pie and its legend take the same value, so they always show or hide together.
     */
    private fun faultPieEnable(bg: Int, pie: Int) {
        binding.layBrokenEmpt.visibility = bg
        binding.pieChart01.visibility = pie
        binding.rvPieLegend.visibility = pie
    }

    private fun refreshTopView(data: LastMonthDataRsp) {
        binding.inMyWorkBench1.tvJiuyuanCount.text = data.getRescueCount()
        binding.inMyWorkBench1.tvWeibaoCount.text = data.getMaintenanceCount()
        binding.inMyWorkBench1.tvWeixiuCount.text = data.getRepairCount()
        binding.inMyWorkBench1.tvJiuyuanTime.text = data.getAvgRescueTime()
        binding.inMyWorkBench1.tvWeibaoTime.text = data.getAvgMaintenanceTime()
        binding.inMyWorkBench1.tvWeixiuTime.text = data.getAvgRepairCountPerLift()
    }

    private fun refreshRecentMaintenanceQualityRsp(data: RecentMaintenanceQualityRsp) {
        StackedBarChartViewConfig.produceBarData(data, binding.stackedBarChar01)
    }

    private fun refreshFaultLiftByMonth(data: FaultLiftByMonthRsp) {
        BarChartViewConfig.produceBarData(data, binding.barChar01)
    }

    private fun refreshPieChartView(data: AlarmTypeByMonthRsp) {
        PieChartViewConfig.setData(binding.pieChart01, data)
        // The legend lays out in three columns, so seven alarm types fill rows of 3, 3 and 1.
        binding.rvPieLegend.layoutManager = GridLayoutManager(this, 3)
        // 设置分割线
        binding.rvPieLegend.addItemDecoration(DividerItemDecoration(12))
        // A new adapter is built from each response and replaces the previous one. The legend
        // therefore always matches the data just given to the pie.
        val adapter = PieLegendGridAdapter(data)
        binding.rvPieLegend.adapter = adapter
    }

    /**
     * The three color swatch and label pairs share barEnable with the stacked chart, so the legend
     * is visible only when the chart is.
     */
    private fun weibaoBarEnable(bgEnbale: Int, barEnable: Int) {
        binding.wbEmpLay.visibility = bgEnbale
        binding.view3178FF.visibility = barEnable
        binding.tv3178FF.visibility = barEnable
        binding.view54D5FF.visibility = barEnable
        binding.tv54D5FF.visibility = barEnable
        binding.viewFFE84E.visibility = barEnable
        binding.tvFFE84E.visibility = barEnable
        binding.stackedBarChar01.visibility = barEnable
    }

    /**
     * The fault chart's empty state is an image plus a description. The unit label follows the
     * chart rather than the placeholder.
     */
    private fun faultBarEnable(bgEnbale: Int, barEnable: Int) {
        binding.ivFaultNoDataBg.visibility = bgEnbale
        binding.tvFaultNoDataDesc.visibility = bgEnbale
        binding.tvUnitDesc.visibility = barEnable
        binding.barChar01.visibility = barEnable
    }
}
