/*
 * Lists the unit's certificates page by page in a pull-to-refresh, load-more view. loadPage
 * fetches page currentIndex with PAGE_SIZE items, appends it to certificates and advances
 * currentIndex. A refresh, or a RESULT_OK after an add or edit, first resets currentIndex to 1,
 * which makes the next load replace the list. Tapping a row opens its detail and the add action
 * opens the edit screen, both with REQUEST_CHANGE.
 */
package com.torsaro.weibao.module_mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.StringUtil
import com.torsaro.weibao.lib_network.bull.response.UnitCertificateDetailResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_mine.databinding.ActivityUnitCertificateListBinding
import com.torsaro.weibao.module_mine.databinding.ItemUnitCertificateBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 单位证书：分页列出单位的证书，下拉刷新、上拉加载，点一张看它的详情；“新增”添加一张，有改动后重新加载。
 */
class UnitCertificateListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUnitCertificateListBinding
    private val compositeDisposable = CompositeDisposable()
    private val certificates = ArrayList<UnitCertificateDetailResponse>()
    /**
     * The next page to request, counted from one; it advances only after a page arrives.
     */
    private var currentIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitCertificateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "单位证书"
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = Adapter()
        binding.srlRefresh.setOnRefreshListener { currentIndex = 1; loadPage() }
        binding.srlRefresh.setOnLoadMoreListener { loadPage() }
        loadPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun loadPage() {
        // doFinally ends both the refresh and the load-more animation, whichever one started this
        // load, on success and on failure alike. A failed load leaves currentIndex unchanged, so
        // the next pull asks for the same page again.
        compositeDisposable.add(ServerManagerV2.INS.bullService.getCertificateListOfUnit(currentIndex, PAGE_SIZE)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.srlRefresh.finishRefresh(); binding.srlRefresh.finishLoadMore() }
            .subscribe({ pager ->
                if (currentIndex == 1) certificates.clear()
                certificates.addAll(pager.list.orEmpty())
                currentIndex++
                binding.srlRefresh.setEnableLoadMore(certificates.size < pager.total)
                // Evaluated after every successful load, so the empty view also appears when a
                // refresh returns no certificates.
                binding.llEmpty.visibility = if (certificates.isEmpty()) View.VISIBLE else View.GONE
                binding.rvList.adapter?.notifyDataSetChanged()
            }, { Toast.makeText(this, "获取单位证书失败(${it.message})", Toast.LENGTH_SHORT).show() }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_ADD, Menu.NONE, "新增").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == MENU_ADD) {
            startActivityForResult(Intent(this, UnitCertificateEditActivity::class.java), REQUEST_CHANGE)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view screen also returns RESULT_OK after its certificate was edited or deleted, so
        // both paths reload from the first page.
        if (requestCode == REQUEST_CHANGE && resultCode == Activity.RESULT_OK) {
            currentIndex = 1
            loadPage()
        }
    }

    /**
     * Inner, so it reads the activity's certificates list directly; getItemCount follows that
     * list, so notifyDataSetChanged after each load is all it needs.
     */
    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemUnitCertificateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val certificate = certificates[position]
            holder.binding.tvTitle.text = certificate.certificateName
            holder.binding.tvCertificateId.text = String.format("证书编号: %s", StringUtil.emptyOrValue(certificate.certificateNumber))
            holder.binding.tvEffectiveDate.text = String.format("有效日期: %s", StringUtil.emptyOrValue(certificate.effectiveDate))
            holder.binding.tvStatus.text = certificate.statusName
            holder.itemView.setOnClickListener {
                // The id travels as the "id" int extra that UnitCertificateViewActivity reads.
                startActivityForResult(Intent(this@UnitCertificateListActivity, UnitCertificateViewActivity::class.java)
                    .putExtra("id", certificate.id), REQUEST_CHANGE)
            }
        }

        override fun getItemCount() = certificates.size
    }

    private class Holder(val binding: ItemUnitCertificateBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * MENU_ADD and REQUEST_CHANGE can share the value 1 because one is a menu item id and the
         * other a request code.
         */
        private const val MENU_ADD = 1
        private const val REQUEST_CHANGE = 1
    }
}
