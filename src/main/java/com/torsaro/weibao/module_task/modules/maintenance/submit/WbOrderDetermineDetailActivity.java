/*
 * Displays the system's assessment of one maintenance order: the actual measured values beside a
 * reference standard. Each side arrives as a Serializable WbOrderDetermineInfo extra and is bound
 * to the layout as real and reference. WbOrderDetermineInfo holds five display strings and five
 * pass flags; one built from a dictionary response fills only the strings, so its flags stay
 * false. The binding reads the values through the @Bindable getters, and nothing signals later
 * changes, so fields must be filled before the object is sent.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.TaskActivityWborderDetermineDetailBinding;

import java.io.Serializable;

/**
 * 维保单系统判定详情：本次保养的实际值（bundle_data_key1）对照判定标准（bundle_data_key2）。
 */
public class WbOrderDetermineDetailActivity extends BaseEmptyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskActivityWborderDetermineDetailBinding binding =
                (TaskActivityWborderDetermineDetailBinding) setDataBindingContentView(R.layout.task_activity_wborder_determine_detail);
        setTitle("系统判定");
        // A missing extra casts to null, and the binding receives null for that side.
        binding.setReal((WbOrderDetermineInfo) getIntent().getSerializableExtra("bundle_data_key1"));
        binding.setReference((WbOrderDetermineInfo) getIntent().getSerializableExtra("bundle_data_key2"));
    }

    /**
     * 一次判定的各项：是否在范围内、现场时长、轿厢内时长、保养时长、探测时长占比，以及各项是否达标。
     * 作为标准时，各项取自字典 WBXTPDBZ（字典项编码为字段名，字典项名称为范围，如 2'~5'）。
     */
    public static class WbOrderDetermineInfo extends BaseObservable implements Serializable {
        /**
         * Display texts for each measure; public fields let callers fill them directly, and
         * Serializable lets the object travel as an Intent extra.
         */
        public String isInBoundString;
        public String timeInLocalString;
        public String timeInTerminalString;
        public String timeMaintString;
        public String timeRatioString;
        /**
         * Pass flags paired with the strings above; they stay false until a caller sets them.
         */
        public boolean isInBound;
        public boolean isTimeInLocalMatch;
        public boolean isTimeInTerminalMatch;
        public boolean isTimeMaintMatch;
        public boolean isTimeRatioMatch;

        public WbOrderDetermineInfo() {
        }

        /**
         * Maps dictionary items to fields by item code, copying the item name as the value. For
         * example, an item with code timeRatioString and name 30% sets timeRatioString to 30%.
         * Unknown codes are ignored, a repeated code keeps the last name, and codes never sent
         * leave their field null.
         */
        public WbOrderDetermineInfo(DictionaryV2Response response) {
            for (DictionaryItemV2 item : response.getDictionaries()) {
                String value = item.getDictItemName();
                // String.valueOf lets the switch compare text whatever type the code has; a null
                // code becomes "null" and falls to default.
                switch (String.valueOf(item.getDictItemCode())) {
                    case "isInBoundString":
                        isInBoundString = value;
                        break;
                    case "timeInLocalString":
                        timeInLocalString = value;
                        break;
                    case "timeInTerminalString":
                        timeInTerminalString = value;
                        break;
                    case "timeMaintString":
                        timeMaintString = value;
                        break;
                    case "timeRatioString":
                        timeRatioString = value;
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * These getters expose the fields to data binding expressions; no setter calls
         * notifyPropertyChanged, so later field writes are not pushed to a bound view.
         */
        @Bindable
        public String getIsInBoundString() {
            return isInBoundString;
        }

        @Bindable
        public String getTimeInLocalString() {
            return timeInLocalString;
        }

        @Bindable
        public String getTimeInTerminalString() {
            return timeInTerminalString;
        }

        @Bindable
        public String getTimeMaintString() {
            return timeMaintString;
        }

        @Bindable
        public String getTimeRatioString() {
            return timeRatioString;
        }

        /**
         * Named with the is prefix, so binding expressions reach it as the inBound property.
         */
        @Bindable
        public boolean isInBound() {
            return isInBound;
        }

        @Bindable
        public boolean isTimeInLocalMatch() {
            return isTimeInLocalMatch;
        }

        @Bindable
        public boolean isTimeInTerminalMatch() {
            return isTimeInTerminalMatch;
        }

        @Bindable
        public boolean isTimeMaintMatch() {
            return isTimeMaintMatch;
        }

        @Bindable
        public boolean isTimeRatioMatch() {
            return isTimeRatioMatch;
        }
    }
}
