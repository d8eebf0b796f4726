/*
 * Immutable pairing of a menu label, an action code and the order it applies to, so one object
 * carries both the chosen action and its target.
 */
package com.torsaro.weibao.module_task.bean;

import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;

/**
 * One action of an order's "more" menu: its label, its action code (20010 delete, 20020 obsolete, 30010 accept ...)
 * and the order it acts on.
 */
public class TaskActionBean {
    private final String name;
    private final int action;
    /**
     * Held by reference; the bean makes no copy of the order.
     */
    private final CommonOrder order;

    public TaskActionBean(String name, int action, CommonOrder order) {
        this.name = name;
        this.action = action;
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public int getAction() {
        return action;
    }

    public CommonOrder getOrder() {
        return order;
    }
}
