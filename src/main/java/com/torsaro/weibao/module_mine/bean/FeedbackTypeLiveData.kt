/*
 * Observable SparseBooleanArray of int-keyed flags; updateType sets one key in place, then
 * reassigns value to notify observers.
 */
package com.torsaro.weibao.module_mine.bean

import android.util.SparseBooleanArray

import androidx.lifecycle.MutableLiveData

class FeedbackTypeLiveData(map: SparseBooleanArray) : MutableLiveData<SparseBooleanArray>(map) {
    fun updateType(k: Int, v: Boolean) {
        var array = this.value
        if(array ==null){
            array = null
        }else{
            array.put(k, v)
        }
        this.value= array
    }
}
