/*
 * Holds binding flags and nicknames for two payment accounts, plus points and two double amounts.
 * Only binded and points have setters; the other fields have getters alone. A rate and limit are
 * stored without any unit or check.
 */
package com.torsaro.weibao.lib_network.ant.inner;

public class BalanceASignDto {
    private boolean binded;
    private String alipayNickName;
    private boolean bindedWechat;
    private String wechatNickName;
    private int points;
    private double rate;
    private double limitAmount;

    public boolean isBinded() {
        return binded;
    }

    public void setBinded(boolean binded) {
        this.binded = binded;
    }

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public boolean isBindedWechat() {
        return bindedWechat;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public double getRate() {
        return rate;
    }

    public double getLimitAmount() {
        return limitAmount;
    }
}
