/*
 * Static helpers that keep maintenance-item views in step with item data. The RadioGroup adapter
 * maps an item's integer state through MaintItemState.convertFromInt and stateButtonId to one
 * radio button id, and the TextView adapter switches input on or off. The class holds no state and
 * cannot be instantiated.
 */
package com.torsaro.weibao.module_task.bindingconvert;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.module_task.R;

/**
 * Binding adapters of the maintenance screens.
 */
public final class MaintModuleBindingAdapter {
    private MaintModuleBindingAdapter() {
    }

    /**
     * Checks the state button of layout_wborder_doing_component_state that matches the item's state; an unknown
     * state (or no item) leaves none checked.
     */
    public static void maintItemStateByMaintItem(RadioGroup group, MaintenanceItem item) {
        // A null item goes straight to -1, so convertFromInt is never called for a missing item.
        // The value -1 also stands for any state that stateButtonId does not map.
        int checkedId = item == null ? -1 : stateButtonId(MaintItemState.convertFromInt(item.getState()));
        if (checkedId == -1) {
            group.clearCheck();
        } else if (group.getCheckedRadioButtonId() != checkedId) {
            group.check(checkedId);
        }
    }

    /**
     * An item's value and remark fields and its take-photo button accept input only while the item can be edited.
     */
    public static void maintItemStateByMaintItem(TextView view, boolean editable) {
        view.setEnabled(editable);
    }

    /**
     * The state button of layout_wborder_doing_component_state for a state, -1 for an unknown one.
     */
    public static int stateButtonId(MaintItemState state) {
        // Example: the MAINT state returns R.id.rd_state_maint. Any other constant falls to
        // default and returns -1, which makes maintItemStateByMaintItem clear the group.
        switch (state) {
            case Maint_ITEM_STATE_OK:
                return R.id.rd_state_ok;
            case Maint_ITEM_STATE_MAINT:
                return R.id.rd_state_maint;
            case Maint_ITEM_STATE_EXCEPTION:
                return R.id.rd_state_exception;
            case Maint_ITEM_STATE_NONE:
                return R.id.rd_state_none;
            default:
                return -1;
        }
    }
}
