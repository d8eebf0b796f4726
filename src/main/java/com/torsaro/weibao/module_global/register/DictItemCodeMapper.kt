/*
 * Maps a dictionary item to its code, usable wherever such a function is expected.
 */
package com.torsaro.weibao.module_global.register

import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2

object DictItemCodeMapper : (DictionaryItemV2) -> CharSequence {
    override fun invoke(it: DictionaryItemV2): CharSequence = it.dictItemCode
}
