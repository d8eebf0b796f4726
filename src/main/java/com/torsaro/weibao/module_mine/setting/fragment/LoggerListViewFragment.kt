/*
 * Shows one log file as a scrolling list: the fragment builds the screen from view binding, titles
 * it with the file name and feeds the parsed lines from LoggerListViewViewModel into
 * LoggerListViewV2Adapter. The view model reads the path from the same navigation arguments.
 */
package com.torsaro.weibao.module_mine.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsaro.weibao.module_mine.databinding.FragmentLoggerListViewBinding
import com.torsaro.weibao.module_mine.setting.adapter.LoggerListViewV2Adapter
import com.torsaro.weibao.module_mine.setting.viewmodel.LoggerListViewViewModel
import java.io.File

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The lines of one log file (path in the navigation argument loggerFilePath, which the view model
 * reads from its SavedStateHandle).
 */
class LoggerListViewFragment : Fragment() {
    private val viewModel: LoggerListViewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoggerListViewBinding.inflate(inflater, container, false)
        // Only the last path segment is shown, so a path ending in logger/wxb/app.log gives the
        // title app.log.
        binding.toolbar.title = File(LoggerListViewFragmentArgs.fromBundle(requireArguments()).loggerFilePath).name
        val adapter = LoggerListViewV2Adapter()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        // The observer is attached before readLogs starts, so the list published when the read
        // finishes reaches the adapter.
        viewModel.loggerItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.readLogs()
        return binding.root
    }
}
