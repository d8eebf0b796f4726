/*
 * Holds one maintenance sheet with its item list and sign points, keeps each item's sheetId in
 * step with the sheet id, and converts items and sign points to and from storage. setId and
 * setItemList both push the id into the items, so whichever of the two runs last tags
 * still-untagged items once the id is no longer -1. MaintSheetItemsConverts reaches the database
 * only through the shared MaintDBProxy and stores sign points as JSON text through JsonUtil.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_network.util.JsonUtil;

import java.io.Serializable;
import java.util.List;

public class MaintSheet implements Serializable {
    /**
     * -1 means no id yet; setItemList copies the id into the items only when it differs from -1.
     */
    private int id = -1; //默认为-1
    private String name;
    private String createTime;

    private List<MaintSheetItem> itemList;
    private List<MaintSheetSignPoint> signPointDTOList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // Only the first item is checked, so items are retagged only while still untagged, and a
        // list already tagged with another id keeps it. For example, setItemList with three
        // untagged items while id is -1 leaves them at -1, and a later setId(7) sets all three to
        // 7.
        if (itemList != null && itemList.size() > 0 && itemList.get(0).sheetId == -1) {
            addItemSheetId();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<MaintSheetItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<MaintSheetItem> itemList) {
        this.itemList = itemList;
        // Items are tagged only once a real id is known; with id -1 they keep their own sheetId.
        if (itemList != null && id != -1) {
            addItemSheetId();
        }
    }

    public List<MaintSheetSignPoint> getSignPointDTOList() {
        return signPointDTOList;
    }

    public void setSignPointDTOList(List<MaintSheetSignPoint> signPointDTOList) {
        this.signPointDTOList = signPointDTOList;
    }

    /**
     * Overwrites sheetId on every item with this sheet's id; itemList must not be null when this
     * is called.
     */
    public final void addItemSheetId() {
        for (MaintSheetItem item : itemList) {
            item.sheetId = id;
        }
    }

    @Override
    public String toString() {
        // Writes id, name, createTime and each item's toString in a brace-and-bracket layout, with
        // items separated by commas; a null or empty list yields an empty bracket pair.
        StringBuilder json = new StringBuilder();
        json.append("{");
        json.append("id:" + id + ",");
        json.append("name:" + name + ",");
        json.append("createTime:" + createTime + ",");
        json.append("itemList: [");
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                json.append(itemList.get(i).toString());
                if (i != itemList.size() - 1) {
                    json.append(",");
                }
            }
        }
        json.append("]");
        json.append("}");
        return json.toString();
    }

    public static class MaintSheetItem implements Serializable {
        /**
         * -1 marks an item not yet tied to a sheet; MaintSheet fills it in, and fromListToDB
         * reports the first item's value.
         */
        int sheetId = -1;  //默认为-1
        String positionCode;
        String positionName;
        String itemCode;
        String itemName;
        int maintType;
        String maintTypeName;
        String remark;
        int photoNum;
        int isNeedPhoto;

        public int getSheetId() {
            return sheetId;
        }

        public void setSheetId(int sheetId) {
            this.sheetId = sheetId;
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

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getMaintType() {
            return maintType;
        }

        public void setMaintType(int maintType) {
            this.maintType = maintType;
        }

        public String getMaintTypeName() {
            return maintTypeName;
        }

        public void setMaintTypeName(String maintTypeName) {
            this.maintTypeName = maintTypeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPhotoNum() {
            return photoNum;
        }

        public void setPhotoNum(int photoNum) {
            this.photoNum = photoNum;
        }

        public int getIsNeedPhoto() {
            return isNeedPhoto;
        }

        public void setIsNeedPhoto(int isNeedPhoto) {
            this.isNeedPhoto = isNeedPhoto;
        }

        @Override
        public String toString() {
            StringBuilder json = new StringBuilder();
            json.append("{");
            json.append("sheetId:" + sheetId + ",");
            json.append("positionCode:" + positionCode + ",");
            json.append("positionName:" + positionName + ",");
            json.append("itemCode:" + itemCode + ",");
            json.append("itemName:" + itemName + ",");
            json.append("maintType:" + maintType + ",");
            json.append("maintTypeName:" + maintTypeName + ",");
            json.append("remark:" + remark + ",");
            json.append("isNeedPhoto:" + isNeedPhoto + ",");
            json.append("photoNum:" + photoNum + ",");
            return json.toString();
        }
    }

    public static class MaintSheetItemsConverts {
        /**
         * Loads the items stored under sheetId through the shared proxy, so setImpl must already
         * have run.
         */
        public static List<MaintSheetItem> fromDBToList(int sheetId) {
            return MaintDBProxy.getProxy().loadMaintSheetItemList(sheetId);
        }

        /**
         * Writes the list through the proxy and returns the first item's sheetId as the sheet's
         * key. A null or empty list writes nothing and returns -1. Items that were never tagged
         * are still written but also return -1.
         */
        public static int fromListToDB(List<MaintSheetItem> list) {
            int sheetId;
            if (list != null && list.size() > 0) {
                sheetId = list.get(0).sheetId;
                MaintDBProxy.getProxy().insertOrUpdateSheetItemList(list);
            } else {
                sheetId = -1;
            }
            return sheetId;
        }

        /**
         * Serializes the whole sign point list into one JSON string for storage;
         * stringToSignPoints reverses it.
         */
        public static String signPointsToString(List<MaintSheetSignPoint> signPointDTOList) {
            return JsonUtil.toJson(signPointDTOList);
        }

        public static List<MaintSheetSignPoint> stringToSignPoints(String signPointDTOs) {
            // The anonymous TypeToken subclass carries the full List<MaintSheetSignPoint> type at
            // runtime, so the parser receives the element type rather than a bare List.
            return JsonUtil.fromJson(signPointDTOs, new TypeToken<List<MaintSheetSignPoint>>() {
            }.getType());
        }
    }
}
