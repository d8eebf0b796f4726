/*
 * Holds a list of image Uris as observable state: each method edits the current list in place,
 * then assigns it back to value so observers are notified. A null value stays null.
 */
package com.torsaro.weibao.module_mine.bean

import android.net.Uri

import androidx.lifecycle.MutableLiveData

class FeedbackImageLiveData(list: MutableList<Uri>) : MutableLiveData<MutableList<Uri>>(list) {
    fun addImage(uri: Uri, limit: Int) {
        var list = this.value
        if(list==null){
            list = null
        }else{
            // Skips duplicates and caps the size: with limit 3 and three entries, a new Uri is
            // dropped.
            if(!list.contains(uri)&&list.size<limit){
                list.add(uri)
            }
        }
        this.value= list
    }

    fun addImages(list:List<Uri>, limit: Int) {
        var value = this.value
        if(value==null){
            value = null
        }else{
            list.forEach {
                if(!value.contains(it)&&value.size<limit){
                    value.add(it)
                }
            }
        }
        this.value = value
    }

    fun removeImage(index:Int){
        var list = this.value
        if(list==null){
            list = null
        }else{
            // removeAt throws if index is outside 0 until size.
            list.removeAt(index)
        }
        this.value = list
    }
}
