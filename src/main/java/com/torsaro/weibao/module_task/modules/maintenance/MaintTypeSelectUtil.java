/*
 * Shows a selection dialog of maintenance types and reports the chosen one through a callback.
 * Each label joins the sheet name and type name with two dashes, for example "A--B", and the
 * labels follow maintTypeList order. Because of that, the clicked position indexes directly back
 * into maintTypeList.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.torsaro.weibao.lib_base.utils.SelectDialog;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.List;

public class MaintTypeSelectUtil {
    /**
     * selectedMaintTypeIndex is handed to the dialog through setSelectedMaintTypeIndex, while the
     * constructor's last argument stays 0. A null listener makes clicks do nothing.
     */
    public static void selectMaintType(final Activity activity, String title, final List<MaintenanceItem.MaintTypeInfo> maintTypeList, int selectedMaintTypeIndex, final OnSelectListener listener) {
        List<String> maintTypeNameList = new ArrayList<>(maintTypeList.size());
        for (MaintenanceItem.MaintTypeInfo item : maintTypeList) {
            maintTypeNameList.add(String.format("%s%s%s", item.sheetName, "--", item.maintTypeName));
        }

        final SelectDialog<String> dialog = new SelectDialog<>(activity, R.style.transparentFrameWindowStyle,
                (AdapterView<?> parent, View view, int position, long l) -> {
                    MaintenanceItem.MaintTypeInfo type = maintTypeList.get(position);
                    if (listener != null) {
                        listener.onSelect(type, position);
                    }
                },
                maintTypeNameList, 0);
        dialog.setmTitle(title)
                .setSelectedMaintTypeIndex(selectedMaintTypeIndex)
                .show();
    }

    public interface OnSelectListener {
        void onSelect(MaintenanceItem.MaintTypeInfo maintType, int position);
    }
}
