/*
 * A data-binding model for one maintenance item of an order, holding its position, item, state,
 * remarks and lists of picture and video records. Most setters store the value and then call
 * notifyPropertyChanged with the matching BR id, so bound views refresh through a
 * PropertyChangeRegistry that is created lazily. The nested converter lets Room keep each picture
 * list as a short key string, while the list's rows are written to and read back from the database
 * through MaintDBProxy.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.torsaro.weibao.lib_network.BR;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaintenanceItem implements Serializable, Observable {
    private String orderNo;
    private String positionCode;
    private String positionName;
    private String itemCode;
    private String itemName;
    /**
     * Starts at 1, so an item built without calling setState already reads as state 1.
     */
    private int state = 1;
    private String stateName;
    private String remark;
    private String description;
    private int maintType;
    private String maintTypeName;
    private String itemValue;
    private int photoNum;
    private int isNeedPhoto;
    /** Order of the item within its position (WbOrderActivityV2 lists the items by it). */
    private int sort;

    /**
     * 与后台交互的数据
     */
    private List<MaintenanceItemPic> maintItemPic = new ArrayList<>();
    /**
     * Both lists start empty, so the getters return a non-null list until a setter passes null;
     * videos use the same MaintenanceItemPic element type as pictures.
     */
    private List<MaintenanceItemPic> maintItemVideo = new ArrayList<>();


    /**
     * Each getter marked Bindable pairs with a setter that fires notifyPropertyChanged using the
     * generated BR id of the same name, which makes a layout bound to orderNo re-read it after
     * setOrderNo.
     */
    @Bindable
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        notifyPropertyChanged(BR.orderNo);
    }

    @Bindable
    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
        notifyPropertyChanged(BR.positionCode);
    }

    @Bindable
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
        notifyPropertyChanged(BR.positionName);
    }

    @Bindable
    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
        notifyPropertyChanged(BR.itemCode);
    }

    @Bindable
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
        notifyPropertyChanged(BR.itemName);
    }

    @Bindable
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(BR.state);
    }

    @Bindable
    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
        notifyPropertyChanged(BR.stateName);
    }

    @Bindable
    public int getMaintType() {
        return maintType;
    }

    public void setMaintType(int maintType) {
        this.maintType = maintType;
        notifyPropertyChanged(BR.maintType);
    }

    @Bindable
    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
        notifyPropertyChanged(BR.maintTypeName);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
        notifyPropertyChanged(BR.itemValue);
    }

    @Bindable
    public List<MaintenanceItemPic> getMaintItemPic() {
        return maintItemPic;
    }

    public void setMaintItemPic(List<MaintenanceItemPic> maintItemPic) {
        this.maintItemPic = maintItemPic;
        notifyPropertyChanged(BR.maintItemPic);
    }

    @Bindable
    public List<MaintenanceItemPic> getMaintItemVideo() {
        return maintItemVideo;
    }

    public void setMaintItemVideo(List<MaintenanceItemPic> maintItemVideo) {
        this.maintItemVideo = maintItemVideo;
        notifyPropertyChanged(BR.maintItemVideo);
    }

    /**
     * photoNum has no Bindable getter and its setter raises no change event, so layouts are not
     * told when it changes.
     */
    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    @Bindable
    public int getIsNeedPhoto() {
        return isNeedPhoto;
    }

    /**
     * Raises no change event, so a view bound to isNeedPhoto sees the new value only after some
     * other notification makes it re-read the getter.
     */
    public void setIsNeedPhoto(int isNeedPhoto) {
        this.isNeedPhoto = isNeedPhoto;
    }

    /**
     * A plain holder with public fields that has no binding or change events.
     */
    public static class MaintTypeInfo {
        public int sheetId;
        public int maintType;
        public String sheetName;
        public String maintTypeName;
    }

    @Override
    public String toString() {
        // For example, with two pictures and no videos the tail reads "maintItemPic:
        // [p1,p2]maintItemVideo: []}". Null text fields print as "null", and isNeedPhoto and sort
        // are not included.
        StringBuilder b = new StringBuilder();
        b.append('{');
        b.append("orderNo:");
        b.append(this.orderNo);
        b.append(",");
        b.append("positionCode:");
        b.append(this.positionCode);
        b.append(",");
        b.append("positionName:");
        b.append(this.positionName);
        b.append(",");
        b.append("itemCode:");
        b.append(this.itemCode);
        b.append(",");
        b.append("itemName:");
        b.append(this.itemName);
        b.append(",");
        b.append("maintType:");
        b.append(this.maintType);
        b.append(",");
        b.append("maintTypeName:");
        b.append(this.maintTypeName);
        b.append(",");
        b.append("state:");
        b.append(this.state);
        b.append(",");
        b.append("stateName:");
        b.append(this.stateName);
        b.append(",");
        b.append("remark:");
        b.append(this.remark);
        b.append(",");
        b.append("description:");
        b.append(this.description);
        b.append(",");
        b.append("itemValue:");
        b.append(this.itemValue);
        b.append(",");
        b.append("photoNum:");
        b.append(this.photoNum);
        b.append(",");
        b.append("maintItemPic: [");
        // A null list and an empty list both print as "[]".
        if(this.maintItemPic != null){
            int size = this.maintItemPic.size();
            if(size > 0){
                for(int i = 0; i< size; ++i){
                    b.append(this.maintItemPic.get(i).toString());
                    if(i != size - 1){
                        b.append(",");
                    }
                }
            }
        }
        b.append("]");
        b.append("maintItemVideo: [");
        if(this.maintItemVideo != null){
            int size = this.maintItemVideo.size();
            if(size > 0){
                for(int i = 0; i< size; ++i){
                    b.append(this.maintItemVideo.get(i).toString());
                    if(i != size - 1){
                        b.append(",");
                    }
                }
            }
        }
        b.append("]");
        b.append('}');
        return b.toString();
    }


    /**
     * Marked transient so it is not serialized. After deserialization it is null until a callback
     * is added, and until then the notify methods return early.
     */
    private transient PropertyChangeRegistry mCallbacks;
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // The lock only guards the lazy creation, so two threads cannot each build a registry; the
        // add itself runs outside the lock.
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        PropertyChangeRegistry callbacks;
        // The registry reference is copied under the lock and used after the lock is released, so
        // callbacks run without holding this object's monitor.
        synchronized (this) {
            callbacks = mCallbacks;
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(onPropertyChangedCallback);
    }

    public void notifyChange() {
        PropertyChangeRegistry callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
            if (callbacks == null) {
                return;
            }
        }
        // Field id 0 is the data binding library's id for all properties, so every binding on this
        // object re-reads its getters.
        callbacks.notifyCallbacks(this, 0, null);
    }

    /**
     * Does nothing when no callback has ever been registered.
     */
    public void notifyPropertyChanged(int fieldId) {
        PropertyChangeRegistry callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * 图片列表以 "orderNo,itemCode,type" 字符串形式保存，实际数据存于数据库
     */
    public static class MaintItemPicsConverts {
        /**
         * Only the first element decides the type. If its video text is empty it is marked as a
         * picture, otherwise as a video, and only that element's type is set. The returned key is
         * "orderNo,itemCode,type" from the first element; for instance order "A1" and item "I3"
         * give "A1,I3," followed by the picture type. Stored rows with that key are deleted before
         * the whole list is inserted, so rows from an earlier, longer list do not linger. A null
         * or empty list returns "" and leaves the database untouched.
         */
        @androidx.room.TypeConverter
        public static String fromListToDB(List<MaintenanceItemPic> data) {
            String entity = "";
            if (data != null && data.size() > 0) {
                MaintenanceItemPic temp = data.get(0);
                if (TextUtils.isEmpty(temp.video)) {
                    temp.setType(MaintenanceItemPic.TYPE_IMG);
                } else {
                    temp.setType(MaintenanceItemPic.TYPE_VIDEO);
                }
                entity =  temp.getOrderNo() + "," + temp.getItemCode() + "," + temp.getType();
                //先删除
                MaintDBProxy.getProxy().deleteItemPicList( temp.orderNo, temp.itemCode, temp.getType());
                //数据入库
                MaintDBProxy.getProxy().insertOrUpdateItemPicList(data);
            }

            return entity;

        }

        @androidx.room.TypeConverter
        public static List<MaintenanceItemPic> fromDBToList(String entity) {
            // An empty or null key, or one with fewer than two parts, gives a fresh empty list
            // rather than a database read.
            if (entity == null || entity.equals("")) {
                return new ArrayList<MaintenanceItemPic>();
            }
            // The split assumes orderNo and itemCode contain no commas. A comma inside either one
            // shifts the parts, so the lookup uses the wrong keys.
            String[] array = entity.split(",");
            if (array.length < 2) return new ArrayList<MaintenanceItemPic>();
            // A two-part key loads by order and item alone. Three or more parts use the third as
            // the type, and if that part is not a number, Integer.parseInt throws
            // NumberFormatException.
            if(array.length == 2){
                return MaintDBProxy.getProxy().loadItemPicList(array[0], array[1]);
            }else{
                return MaintDBProxy.getProxy().loadItemPicList(array[0], array[1], Integer.parseInt(array[2]));
            }
        }
    }

    public int getSort() {
        return sort;
    }

    /**
     * Like photoNum, sort raises no change event when it is set.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }
}
