/*
 * Screen for choosing a responsible lift under a parent id, which is read from the intent as a
 * string. It places a SelectDepartLift_ViewHelper's view in layoutContent and starts its load. The
 * search bar opens SelectDepartLiftSearchActivity with the same id, and a successful search result
 * is passed straight back to this screen's caller before it closes.
 */
package com.torsaro.weibao.module_task.activity.urgent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.module_task.databinding.TaskActivitySelectDepartLiftBinding

class SelectDepartLiftActivity : BaseEmptyActivity() {
    lateinit var mBinding: TaskActivitySelectDepartLiftBinding
    private var mViewHelper: SelectDepartLift_ViewHelper? = null
    private val REQUEST_CODE_SEARCH = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, because Android requires window
        // features to be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        this.mBinding = TaskActivitySelectDepartLiftBinding.inflate(LayoutInflater.from(this))
        setContentView(this.mBinding.root)
        supportActionBar?.hide()
        this.title = "选择负责电梯"
        init()
    }

    fun init() {
        // A missing extra and a non-numeric value both end up as Int.MIN_VALUE, which marks "no
        // id". For example, "abc" throws NumberFormatException, which is caught below.
        val parentId = try {
            intent?.getStringExtra("bundle_data_key1")?.toInt() ?: Int.MIN_VALUE
        } catch (e: Exception) {
            Int.MIN_VALUE
        }
        if (parentId == Int.MIN_VALUE) {
            CustomToast.showToast("参数缺失")
            finish()
            return
        }

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.mViewHelper = SelectDepartLift_ViewHelper(this, parentId)
        mBinding.layoutContent.addView(mViewHelper?.mRootView, params)
        // Passes false for the first load here; onRefreshView passes true.
        mViewHelper?.initLoadIfUnInit(false)

        mBinding.layoutSearch.rxThrottleClick {
            //跳转至搜索界面
            val intent = Intent(this, SelectDepartLiftSearchActivity::class.java).apply {
                this.putExtra("bundle_data_key1", parentId.toString())
            }
            startActivityForResult(intent, REQUEST_CODE_SEARCH)

        }
    }

    override fun onRefreshView() {
        mViewHelper?.initLoadIfUnInit(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a cancel, leaves this screen open.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
