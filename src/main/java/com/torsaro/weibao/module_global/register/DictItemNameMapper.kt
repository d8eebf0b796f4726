/*
 * Maps a dictionary item to its display name, usable wherever such a function is expected.
 */
package com.torsaro.weibao.module_global.register

import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2

object DictItemNameMapper : (DictionaryItemV2) -> CharSequence {
    override fun invoke(it: DictionaryItemV2): CharSequence = it.dictItemName
}
