/*
 * Holds a user's code, integer guid, name, integer type, Role list and BaseInfo as a mutable value
 * with plain getters and setters, and implements Serializable so it can go through standard Java
 * object serialization.
 */
package com.torsaro.weibao.lib_network.user.inner;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    private String userCode;
    private int guid;
    private String userName;
    private int userType;
    /**
     * getRoles hands back this same list, not a copy, so a caller changing it changes this object;
     * it stays null until setRoles runs.
     */
    private List<Role> roles;
    private BaseInfo baseInfo;

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public int getGuid() {
        return guid;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
