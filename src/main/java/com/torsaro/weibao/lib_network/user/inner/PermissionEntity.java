/*
 * Describes a permission node that is both a JSON model and a Room table row. Room keys each row
 * by the non-null id and flattens the nested Attributes fields into the same row through
 * @Embedded. children is marked @Ignore, so only the nested list from the server carries it, and
 * rows read back from the table always have it null. Once the tree is stored as flat rows,
 * parentId is the only column that links a row to its parent.
 */
package com.torsaro.weibao.lib_network.user.inner;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * One node of the user's permission tree. The server sends the tree with children; the local
 * table keeps every node as a flat row, with the attributes columns inlined.
 */
@Entity
public class PermissionEntity {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String dorder;
    private String parentId;
    private String label;
    @Embedded
    private Attributes attributes;
    @Ignore
    private List<PermissionEntity> children;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getDorder() {
        return dorder;
    }

    public void setDorder(String dorder) {
        this.dorder = dorder;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public List<PermissionEntity> getChildren() {
        return children;
    }

    /**
     * Per-node resource settings; the class has no annotations, so its field names become the
     * column names in the outer table.
     */
    public static class Attributes {
        private String resourceUrl;
        private String resourceCode;
        /** 角标：0 无，1 新功能，2 待成真，其他为热点 */
        private String cornerMarkType;
        /** 角标到期时间（毫秒），为空时一直显示 */
        private Long cornerMarkExpire;

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getResourceCode() {
            return resourceCode;
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public String getCornerMarkType() {
            return cornerMarkType;
        }

        public void setCornerMarkType(String cornerMarkType) {
            this.cornerMarkType = cornerMarkType;
        }

        public Long getCornerMarkExpire() {
            return cornerMarkExpire;
        }

        public void setCornerMarkExpire(Long cornerMarkExpire) {
            this.cornerMarkExpire = cornerMarkExpire;
        }
    }
}
