/*
 * Shows the log file list: builds the list adapter, observes the view model's file list, and asks
 * the view model to load the files each time the view is created. Each new list goes to
 * submitList, which diffs it against the shown one.
 */
package com.torsaro.weibao.module_mine.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsaro.weibao.module_mine.databinding.FragmentLoggerFileSelectBinding
import com.torsaro.weibao.module_mine.setting.adapter.LoggerFileSelectV2Adapter
import com.torsaro.weibao.module_mine.setting.viewmodel.LoggerFileSelectViewModel

/**
 * The local log files (filesDir/logger/wxb); a row opens LoggerListViewFragment with its path.
 */
class LoggerFileSelectFragment : Fragment() {
    private val viewModel: LoggerFileSelectViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoggerFileSelectBinding.inflate(inflater, container, false)
        val adapter = LoggerFileSelectV2Adapter()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        // Tied to viewLifecycleOwner, so the observer goes away with the view and a recreated view
        // does not gain a second one.
        viewModel.fileList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loadFileList(requireContext())
        return binding.root
    }
}
