/*
 * Holds, for the whole process, the recipients picked for forwarding system notices, kept apart
 * from the conversation forward selection. Entries are keyed by id in first-insertion order.
 * getInstance creates the holder lazily, and clear() drops it so the next use starts empty.
 */
package com.torsaro.weibao.message.util;

import com.torsaro.weibao.message.bean.ContactSelectAB;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选系统通知转发，选择后发送人缓存
 */
public class ServerContactSelectUtil {

    private static ServerContactSelectUtil instance;

    private Map<String, ContactSelectAB> toAccountsMap = new LinkedHashMap<>();

    public static ServerContactSelectUtil getInstance() {
        if (instance == null) {
            instance = new ServerContactSelectUtil();
        }
        return instance;
    }

    public static void setInstance(ServerContactSelectUtil instance) {
        ServerContactSelectUtil.instance = instance;
    }

    public static void clear() {
        setInstance(null);
    }

    public ContactSelectAB addContact(ContactSelectAB contact) {
        // Re-adding an id replaces the entry but keeps its position, and returns the replaced
        // contact or null.
        return toAccountsMap.put(contact.getId(), contact);
    }

    public ContactSelectAB removeContact(ContactSelectAB contact) {
        // The flag is cleared on the argument even if its id is absent; the return value is then
        // null.
        contact.setSelected(false);
        return toAccountsMap.remove(contact.getId());
    }

    public boolean contains(String accountId) {
        return toAccountsMap.containsKey(accountId);
    }

    public Map<String, ContactSelectAB> getToAccounts() {
        // Returns the live map, not a copy.
        return toAccountsMap;
    }

    public List<String> getToAccountList() {
        // A snapshot of the ids in insertion order.
        return new ArrayList<>(toAccountsMap.keySet());
    }
}
