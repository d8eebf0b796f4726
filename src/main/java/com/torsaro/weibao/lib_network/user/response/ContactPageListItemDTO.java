/*
 * One item of a page of message targets. ConversationSelectV2Activity copies id, name, avatarUrl
 * and memberCount into its selectable list and tags each item as type 2.
 */
package com.torsaro.weibao.lib_network.user.response;

/**
 * A maintenance unit that messages can be sent to: its IM id (the unit's group), name, logo and member count.
 */
public class ContactPageListItemDTO {
    private String id;
    private String name;
    private String avatarUrl;
    private int memberCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
