/*
 * Pages in a ViewPager2 between the personal certificate list and the certificate statistics, and
 * keeps two tab views in step with the current page. Counts reported through
 * onUCSTabFragmentInteraction go to the statistics fragment's setCounts. The add button opens the
 * certificate edit screen with an intent that carries no extras.
 */
package com.torsaro.weibao.module_mine.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torsaro.weibao.module_mine.fragment.UCSTabFragment
import com.torsaro.weibao.module_mine.fragment.UserCertificateTabPersonalFragment
import com.torsaro.weibao.module_mine.fragment.UserCertificateTabStatisticsFragment
import com.torsaro.weibao.module_mine.databinding.ActivityUserCertificateTabBinding

/**
 * 人员证书（单位管理员）：两个 Tab，“我的证书”和“证书统计”；统计页的有效证书 Tab 回报各状态的数量。
 */
class UserCertificateTabActivity : AppCompatActivity(), UCSTabFragment.OnFragmentInteractionListener {
    private lateinit var binding: ActivityUserCertificateTabBinding
    /**
     * One instance serves both as page 1 and as the fallback target for forwarded counts.
     */
    private val statisticsFragment = UserCertificateTabStatisticsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCertificateTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { finish() }
        binding.tvMenuAdd.setOnClickListener { startActivity(Intent(this, UserCertificateEditActivity::class.java)) }
        binding.vpContainer.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            // Page 0 gets a new personal fragment each time the adapter asks; page 1 always
            // returns the held instance.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) UserCertificateTabPersonalFragment.newInstance(null, null) else statisticsFragment
        }
        // Tab selection follows the page, so swipes and tab clicks both update it from this one
        // place.
        binding.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.llTabPersonal.isSelected = position == 0
                binding.llTabStatistics.isSelected = position == 1
            }
        })
        binding.llTabPersonal.setOnClickListener { binding.vpContainer.currentItem = 0 }
        binding.llTabStatistics.setOnClickListener { binding.vpContainer.currentItem = 1 }
    }

    /**
     * Prefers a statistics fragment attached to the fragment manager, because one restored after
     * recreation is not the held instance; null counts are passed on unchanged.
     */
    override fun onUCSTabFragmentInteraction(effectiveCount: Int?, overdueCount: Int?, noUploadCount: Int?) {
        (supportFragmentManager.fragments.filterIsInstance<UserCertificateTabStatisticsFragment>().firstOrNull() ?: statisticsFragment)
            .setCounts(effectiveCount, overdueCount, noUploadCount)
    }
}
