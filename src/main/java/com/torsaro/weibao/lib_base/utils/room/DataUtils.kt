/*
 * Prunes and maintains the local Room cache of lift warning submissions through the DAO reached
 * via MaintDaoAccess. The synchronous cleanup runs on the caller's thread. The 4Thread variants
 * wrap the same DAO calls in RxJava chains that run on the io scheduler and only log the outcome.
 * Records survive cleanup while their alarm is at most liftWarnCacheDays whole days old.
 */
package com.torsaro.weibao.lib_base.utils.room

import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import com.torsaro.weibao.lib_base.utils.NetUtil
import com.torsaro.weibao.lib_base.utils.room.tables.LiftWarnSubmitInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

object DataUtils {
    private val TAG: String = "DataUtils"

    /**
     * 默认至少缓存20天
     */
    private val liftWarnCacheDays: Int = 20

    /**
     * 清除缓存的预警信息
     */
    @JvmStatic
    fun cleanLiftWarnCache() {
        var caches: MutableList<LiftWarnSubmitInfo>? = MaintDaoAccess.getInstance().db.liftWarnCacheDao().allCache
        if (caches.isNullOrEmpty()) return

        // 留至少最近20天的记录

        var delCaches = caches.filter {
            var batTime = TimeUtils.string2Date(it.alarmTime)
            var outMills = TimeUtils.getNowMills() - TimeUtils.date2Millis(batTime)
            // Integer division by 86,400,000 ms counts whole days, so an alarm 20 days 23 hours
            // old gives 20 and is kept, while one 21 days old gives 21 and is deleted.
            var outDays = outMills / (24 * 60 * 60 * 1000)
            return@filter outDays > liftWarnCacheDays
        }
        delCaches.forEach {
            MaintDaoAccess.getInstance().db.liftWarnCacheDao().delete(it)
        }
    }


    @JvmStatic
    fun cleanLiftWarnCache4Thread(comp: CompositeDisposable?) {
        // Returns without cleaning whenever NetUtil.isLocalNetAvailable() is false.
        if(!NetUtil.isLocalNetAvailable()){
            return
        }
        // The query and deletes run on the io scheduler, and only the logging returns to the main
        // thread; the emitted value is true for an empty cache and Unit after deletions.
        var disposable = Observable.just(true)
            .map {
                var caches: MutableList<LiftWarnSubmitInfo>? = MaintDaoAccess.getInstance().db.liftWarnCacheDao().allCache
                if (caches.isNullOrEmpty()) return@map true

                // 留至少最近20天的记录

                var delCaches = caches.filter {
                    var batTime = TimeUtils.string2Date(it.alarmTime)
                    var outMills = TimeUtils.getNowMills() - TimeUtils.date2Millis(batTime)
                    var outDays = outMills / (24 * 60 * 60 * 1000)
                    return@filter outDays > liftWarnCacheDays
            }
            delCaches.forEach {
                Log.i(TAG, "cleanLiftWarnCache4Thread del:${it.alarmNo}")
                MaintDaoAccess.getInstance().db.liftWarnCacheDao().delete(it)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i(TAG, "cleanLiftWarnCache4Thread: $it")
            }, {
                Log.e(TAG, "cleanLiftWarnCache4Thread err: ${it.message}")
                it.printStackTrace()
            })

        // Adding the disposable lets the owner cancel a pending cleanup; with a null comp the
        // subscription is left untracked.
        if (comp != null) {
            comp.add(disposable)
        }

    }

    fun delLiftWarnCache4Thread(uId: String) {
        // Deletes by uId rather than by entity; the subscription is not kept, so it cannot be
        // cancelled.
        Observable.just(uId)
            .map {
                MaintDaoAccess.getInstance().db.liftWarnCacheDao().delete(uId)
            }.subscribeOn(Schedulers.io())
            .subscribe({
                Log.i(TAG, "delLiftWarnCache4Thread successs")
            }, {
                Log.i(TAG, "delLiftWarnCache4Thread err:${it.message}")
                it.printStackTrace()
            })
    }

    fun saveLiftWarn4Thread(bean: LiftWarnSubmitInfo) {
        Observable.just(true)
            .map {
                // Insert-or-update runs on the io thread and, like the delete above, nothing keeps
                // the subscription.
                MaintDaoAccess.getInstance().db.liftWarnCacheDao().insertOrUpdateLiftWarnCache(bean)
            }.subscribeOn(Schedulers.io())
            .subscribe({
                Log.i(TAG, "saveLiftWarnCache successs")
            }, {
                Log.i(TAG, "saveLiftWarnCache err:${it.message}")
                it.printStackTrace()
            })
    }


}
