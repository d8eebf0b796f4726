/*
 * Wraps a dictionary item together with a position for a picker wheel, which displays the item's
 * name, or an empty string when no item is set.
 */
package com.torsaro.weibao.module_global.register;

import com.contrarywind.interfaces.IPickerViewData;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;

public class RegisterDict implements IPickerViewData {
    /**
     * Boxed, so it stays null until setIndex is called.
     */
    private Integer index;
    private DictionaryItemV2 item;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public DictionaryItemV2 getItem() {
        return item;
    }

    public void setItem(DictionaryItemV2 item) {
        this.item = item;
    }

    @Override
    public String getPickerViewText() {
        if (item != null) {
            return item.getDictItemName();
        }
        return "";
    }
}
