/*
 * Seeds the name and ID-code LiveData once, at construction, from the saved-state arguments.
 */
package com.torsaro.weibao.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class MineAuthInfoViewModel(savedStateHandle: SavedStateHandle) :
        ViewModel() {
    val nameLD = MutableLiveData<String>()
    val idCodeLD = MutableLiveData<String>()

    init {
        val name = savedStateHandle.get<String>("key_name")
        val idCode = savedStateHandle.get<String>("key_id_code")
        // A missing key leaves its LiveData unset rather than setting null, so observers receive
        // nothing for that field.
        if (name != null) {
            nameLD.value = name
        }
        if (idCode != null) {
            idCodeLD.value = idCode
        }
    }
}
