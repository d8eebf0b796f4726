/*
 * Holds one position of a maintenance order with its maintenance items and sign points, and
 * exposes the sign points to data binding. clone gives a copy with new lists that share the same
 * elements. The nested converters let Room keep a position's items outside its row. Saving writes
 * the items through MaintDBProxy and stores only an orderNo,positionCode key, and loading turns
 * that key back into items through the same proxy. Sign points go into their column as JSON.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_network.BR;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaintenancePosition implements Serializable, Cloneable, Observable {
    String orderNo;
    String positionCode;
    String positionName;
    List<MaintenanceItem> maintItem;

    List<MaintSheetSignPoint> signPointDTOList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public List<MaintenanceItem> getMaintItem() {
        return maintItem;
    }

    public void setMaintItem(List<MaintenanceItem> maintItem) {
        this.maintItem = maintItem;
    }

    @Bindable
    public List<MaintSheetSignPoint> getSignPointDTOList() {
        return signPointDTOList;
    }

    /**
     * Only this setter notifies observers; setting orderNo, positionCode, positionName or
     * maintItem refreshes no bound view.
     */
    public void setSignPointDTOList(List<MaintSheetSignPoint> signPointDTOList) {
        this.signPointDTOList = signPointDTOList;
        notifyPropertyChanged(BR.signPointDTOList);
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the
     * property that changes should be marked with the @Bindable annotation to
     * generate a field in the BR class to be used as the fieldId parameter.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * Builds a fresh object instead of calling super.clone, so the copy starts with no observers.
     * Each non-null list becomes a new ArrayList holding the same element objects. Adding or
     * removing in the copy leaves the original alone, but editing a shared MaintenanceItem shows
     * in both. Null lists stay null.
     */
    @Override
    public MaintenancePosition clone() {
        MaintenancePosition clone = new MaintenancePosition();

        clone.orderNo = this.orderNo;
        clone.positionCode = this.positionCode;
        clone.positionName = this.positionName;
        if (this.maintItem != null) {
            clone.maintItem = new ArrayList<>();
            clone.maintItem.addAll(maintItem);
        }

        if (this.signPointDTOList != null) {
            clone.signPointDTOList = new ArrayList<>();
            clone.signPointDTOList.addAll(signPointDTOList);
        }

        return clone;
    }

    /**
     * Lists the three strings and each maintenance item's own toString, joined by commas, and
     * leaves signPointDTOList out. With no items the text ends in maintItem: []}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("orderNo:" + orderNo + ",");
        builder.append("positionCode:" + positionCode + ",");
        builder.append("positionName:" + positionName + ",");
        builder.append("maintItem: [");
        if (this.maintItem != null && this.maintItem.size() > 0) {
            for (int i = 0; i < maintItem.size(); i++) {
                builder.append(this.maintItem.get(i).toString());
                if (i != this.maintItem.size() -1) {
                    builder.append(",");
                }
            }
        }
        builder.append("]");
        builder.append("}");

        return builder.toString();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    private transient PropertyChangeRegistry mCallbacks;

    // 方便使用数据库存储数据
    public static class MaintPositionItemsConverts {

        /**
         * Reads a key written by fromListToDB, for example A1,P2. It splits the key on commas,
         * uses A1 as orderNo and P2 as positionCode, and loads that position's items from the
         * database; any pieces after the second are ignored.
         */
        @TypeConverter
        public static List<MaintenanceItem> fromDBToList(String posKey) {
            //  若没有数据，则返回空List
            if (posKey == null || posKey.equals("")) {
                return new ArrayList<>();
            }

            String[] posKeys = posKey.split(",");
            // A key without a comma cannot name both parts, so it also yields an empty list.
            if (posKeys.length < 2) {
                return new ArrayList<>();
            }

            String orderNo = posKeys[0];
            String positionCode = posKeys[1];

            // 从数据库加载到maintItem
            return MaintDBProxy.getProxy().loadItemList(orderNo, positionCode);
        }

        /**
         * Writing has a side effect: the items are inserted or updated through MaintDBProxy, and
         * only the key goes into the column. The key is taken from the first item, so every item
         * in the list must share its orderNo and positionCode for fromDBToList to load them all
         * back.
         */
        @TypeConverter
        public static String fromListToDB(List<MaintenanceItem> items) {
            if (items == null || items.size() <= 0) {
                // Null and empty lists both become an empty key, which fromDBToList reads back as
                // an empty list, so null does not survive a round trip.
                return "";
            }

            for (MaintenanceItem item : items) {
                System.out.println("item:" + item);
            }

            // 保存到数据库
            MaintenanceItem item = items.get(0);
            String key = item.getOrderNo() + "," + item.getPositionCode();
            MaintDBProxy.getProxy().insertOrUpdateItemList(items);

            return key;
        }

        /**
         * Unlike the items, sign points are stored in the column itself as JSON;
         * stringToSignPoints reverses this with a TypeToken carrying the element type.
         */
        @TypeConverter
        public static String signPointsToString(List<MaintSheetSignPoint> list) {
            return JsonUtil.toJson(list);
        }

        @TypeConverter
        public static List<MaintSheetSignPoint> stringToSignPoints(String json) {
            return JsonUtil.fromJson(json, new TypeToken<List<MaintSheetSignPoint>>() {
            }.getType());
        }
    }
}
