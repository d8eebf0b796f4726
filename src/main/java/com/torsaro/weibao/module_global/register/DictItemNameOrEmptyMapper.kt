/*
 * Maps a dictionary item to its name, giving an empty string when the item is null.
 */
package com.torsaro.weibao.module_global.register

import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2

object DictItemNameOrEmptyMapper : (DictionaryItemV2?) -> CharSequence {
    override fun invoke(v: DictionaryItemV2?) = v?.dictItemName ?: ""

}
