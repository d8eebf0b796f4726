/*
 * Wraps the dictionaries list of a reply; it is null when the reply omits it.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

public class DictionaryV2Response {
    private List<DictionaryItemV2> dictionaries;

    public List<DictionaryItemV2> getDictionaries() {
        return dictionaries;
    }
}
