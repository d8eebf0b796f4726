/*
 * Feeds a grid legend from a list of alarm types, one row per item showing the item's name, its
 * count and a colour swatch. Each row's colour comes from pieChartColors by position and wraps
 * around when there are more items than colours. The count text uses a bundled font that is loaded
 * from assets when each holder is created, not on every bind.
 */
package com.torsaro.weibao.module_task.activity.myworkbench.chartview.pielegend

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_network.bull.response.myworkbench.AlarmTypeByMonthRsp
import com.torsaro.weibao.lib_network.bull.response.myworkbench.AlarmTypeByMonthRspItem
import com.torsaro.weibao.module_task.activity.myworkbench.chartview.pieChartColors
import com.torsaro.weibao.module_task.databinding.RvPieChartLegendItemBinding

class PieLegendGridAdapter(
    private val items: AlarmTypeByMonthRsp
) : RecyclerView.Adapter<PieLegendGridAdapter.GridViewHolder>() {

    class GridViewHolder(val binding: RvPieChartLegendItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(
            item: AlarmTypeByMonthRspItem,
            position: Int,
        ) {
            binding.tvPiechartLegendTitle.text = item.alarmTypeName
            binding.tvPiechartLegendCount.text = item.count
            // Colours cycle by position: with 5 colours, row 7 uses colour 2.
            binding.viewColor.setBackgroundColor(pieChartColors[position % pieChartColors.size])
        }

        fun compatLongText(tv: TextView, text: String) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val binding = RvPieChartLegendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The font is loaded once per created holder, and recycled holders keep it.
        binding.tvPiechartLegendCount.typeface = Typeface.createFromAsset(parent.context.assets, "fonts/DINAlternateBold.ttf")
        return GridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
