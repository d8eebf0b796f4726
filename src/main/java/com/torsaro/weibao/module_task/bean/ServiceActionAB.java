/*
 * Grid entries start as templates built from an action code, an icon and a name. getActionInfo
 * copies a template and fills in the order and corner mark from a permission entry, leaving the
 * template itself untouched. The mark fields fall back to the template's values whenever the
 * permission has no attributes or no mark type.
 */
package com.torsaro.weibao.module_task.bean;

import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

/**
 * One entry of an action grid (work tab, add-task dialog, service tab): what it does, its icon and its name.
 * dorder is the place the user's permission tree gives it; the mark fields say whether a "new"/"wait"/"hot" mark shows.
 */
public class ServiceActionAB {
    public final int action;
    public final int imageSrc;
    public final String name;
    private String dorder;
    /**
     * markType starts as "0", which getActionInfo treats as no mark. markExpire starts null and
     * showMark starts false.
     */
    private String markType = "0";
    private String markExpire;
    private boolean showMark;

    public ServiceActionAB(int action, int imageSrc, String name) {
        this.action = action;
        this.imageSrc = imageSrc;
        this.name = name;
    }

    /**
     * The entry as the permission tree grants it: same action, icon and name, in the permission's order.
     */
    public ServiceActionAB getActionInfo(PermissionEntity permission) {
        ServiceActionAB info = new ServiceActionAB(action, imageSrc, name);
        info.dorder = permission.getDorder();
        PermissionEntity.Attributes attributes = permission.getAttributes();
        // With null attributes, both type and expire are null, so the copy keeps the template's
        // markType "0", its null markExpire and its false showMark.
        String type = attributes == null ? null : attributes.getCornerMarkType();
        Long expire = attributes == null ? null : attributes.getCornerMarkExpire();
        info.markType = type == null ? markType : type;
        info.markExpire = expire == null ? markExpire : String.valueOf(expire);
        // 角标：有类型（非0）且未到期
        info.showMark = type == null ? showMark : !"0".equals(type) && (expire == null || expire > System.currentTimeMillis());
        return info;
    }

    public int getAction() {
        return action;
    }

    public int getImageSrc() {
        return imageSrc;
    }

    public String getName() {
        return name;
    }

    public String getDorder() {
        return dorder;
    }

    public String getMarkType() {
        return markType;
    }

    public String getMarkExpire() {
        return markExpire;
    }

    public boolean isShowMark() {
        return showMark;
    }
}
