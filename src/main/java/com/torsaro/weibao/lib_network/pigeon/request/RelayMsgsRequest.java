package com.torsaro.weibao.lib_network.pigeon.request;

import com.torsaro.weibao.lib_network.pigeon.inner.RelayMsg;
import java.util.List;

/**
 * Request assembled through setters: one sender account, the target accounts and the RelayMsg
 * list. Both lists are stored by reference, so changing them before the request is sent changes
 * the request.
 */
public class RelayMsgsRequest {
    private String fromAccount;
    private List<String> toAccounts;
    private List<RelayMsg> messages;

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setToAccounts(List<String> toAccounts) {
        this.toAccounts = toAccounts;
    }

    public void setMessages(List<RelayMsg> messages) {
        this.messages = messages;
    }
}
