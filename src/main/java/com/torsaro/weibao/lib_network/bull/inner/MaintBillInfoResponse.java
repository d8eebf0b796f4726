/*
 * The outer class has no members of its own and only scopes the nested BillMaintInfo, which
 * carries one bill's order number, its status code as text and the readable status name.
 */
package com.torsaro.weibao.lib_network.bull.inner;

/**
 * Holds the maintenance bill entry type; status is the MaintOrderState code as text.
 */
public class MaintBillInfoResponse {

    /**
     * Static nested, so a BillMaintInfo can be created without an outer MaintBillInfoResponse.
     */
    public static class BillMaintInfo {
        private String orderNo;
        /**
         * Held as a String, so compare it with equals against the code's text form, not with ==.
         */
        private String status;
        private String statusName;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
