/*
 * Request with public fields and two constructors, both taking orderNo and path; with no
 * no-argument constructor, every instance is built through one of them.
 */
package com.torsaro.weibao.lib_network.bull.request;

public class WbSignWyRequest {
    public String orderNo;
    public String path;
    public Integer wyScore;
    public String wyComment;

    /**
     * Leaves wyScore and wyComment null; being public, they can still be assigned afterwards.
     */
    public WbSignWyRequest(String orderNo, String path) {
        this.orderNo = orderNo;
        this.path = path;
    }

    public WbSignWyRequest(String orderNo, String path, Integer wyScore, String wyComment) {
        this.orderNo = orderNo;
        this.path = path;
        this.wyScore = wyScore;
        this.wyComment = wyComment;
    }
}
