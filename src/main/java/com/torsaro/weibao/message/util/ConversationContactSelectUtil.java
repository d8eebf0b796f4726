/*
 * Holds, for the whole process, the recipients picked for a multi-select conversation forward,
 * keyed by id in the order they were first added. getInstance creates the holder on first use.
 * clear() drops it, so the next getInstance starts with an empty map.
 */
package com.torsaro.weibao.message.util;

import com.torsaro.weibao.message.bean.ContactSelectAB;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选会话转发，选择后发送人缓存
 */
public class ConversationContactSelectUtil {

    private static ConversationContactSelectUtil instance;

    /**
     * LinkedHashMap keeps first-insertion order, and putting an existing id again does not move
     * it.
     */
    private Map<String, ContactSelectAB> toAccountsMap = new LinkedHashMap<>();

    public static ConversationContactSelectUtil getInstance() {
        if (instance == null) {
            instance = new ConversationContactSelectUtil();
        }
        return instance;
    }

    public static void setInstance(ConversationContactSelectUtil instance) {
        ConversationContactSelectUtil.instance = instance;
    }

    public static void clear() {
        setInstance(null);
    }

    public ContactSelectAB addContact(ContactSelectAB contact) {
        // A contact with an id already present replaces the old entry, which is returned;
        // otherwise the return value is null.
        return toAccountsMap.put(contact.getId(), contact);
    }

    public ContactSelectAB removeContact(ContactSelectAB contact) {
        // The passed contact is marked unselected even when its id was not in the map; in that
        // case the return value is null.
        contact.setSelected(false);
        return toAccountsMap.remove(contact.getId());
    }

    public boolean contains(String accountId) {
        return toAccountsMap.containsKey(accountId);
    }

    public Map<String, ContactSelectAB> getToAccounts() {
        // This is the live map, so changes made through it change the selection itself.
        return toAccountsMap;
    }

    public List<String> getToAccountList() {
        // Returns a copy of the ids, so editing the list leaves the selection untouched.
        return new ArrayList<>(toAccountsMap.keySet());
    }
}
