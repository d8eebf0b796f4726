/*
 * Holds the three display strings of a contact search row in a mutable bean, with no validation,
 * and every field stays null until its setter runs.
 */
package com.torsaro.weibao.message.bean;

/**
 * One contact row of the conversation search: name, unit (property) name and avatar.
 */
public class ConversationSearchContactAB {
    private String name;
    private String propertyName;
    private String avatarUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
