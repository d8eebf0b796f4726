/*
 * A template is a list of groups, and each group is a named list of items, each item describing
 * one input field. Every class here is getter-only and never initialises its lists, so on an
 * instance made with new the lists are null.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

/**
 * app查询采集电梯模板：模板的分组，每组的条目（字段类型、标识、名称、提示、限制、是否必填）
 */
public class CollectTemplateResponse {
    private String templateCode;
    private List<Group> groupList;

    public String getTemplateCode() {
        return templateCode;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public static class Group {
        private String groupName;
        private List<Item> itemList;

        public String getGroupName() {
            return groupName;
        }

        public List<Item> getItemList() {
            return itemList;
        }
    }

    /**
     * fieldType and dicSort are not interpreted here. order is a plain value that nothing in this
     * class sorts by.
     */
    public static class Item {
        private int fieldType;
        private String dicSort;
        private String fieldProperty;
        private String fieldName;
        private String hint;
        /**
         * lengthLimit and itemLimit are two separate limits; this class checks no input against
         * either.
         */
        private int lengthLimit;
        private int itemLimit;
        private boolean required;
        private int order;

        public int getFieldType() {
            return fieldType;
        }

        public String getDicSort() {
            return dicSort;
        }

        public String getFieldProperty() {
            return fieldProperty;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getHint() {
            return hint;
        }

        public int getLengthLimit() {
            return lengthLimit;
        }

        public int getItemLimit() {
            return itemLimit;
        }

        public boolean isRequired() {
            return required;
        }

        public int getOrder() {
            return order;
        }
    }
}
