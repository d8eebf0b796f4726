/*
 * Describes one lift brand entry for an alphabetically indexed list. It gives the index base bean
 * the text to index, and lets pinned entries opt out of pinyin sorting and the floating section
 * header.
 */
package com.torsaro.weibao.lib_network.bull.response.liftknowledge;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class LiftKnowledgeBrand extends BaseIndexPinyinBean implements Serializable {
    private String brandName;
    private String coverLogo;
    private String createTime;
    private int hotFlag;
    private Integer id;
    private boolean isTop;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCoverLogo() {
        return coverLogo;
    }

    public void setCoverLogo(String coverLogo) {
        this.coverLogo = coverLogo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(int hotFlag) {
        this.hotFlag = hotFlag;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this, so the call can be chained straight onto construction.
     */
    public LiftKnowledgeBrand setTop(boolean top) {
        isTop = top;
        return this;
    }
    @Override
    public String getTarget() {
        // The brand name is the text the index base class reads for this entry.
        return brandName;
    }
    @Override
    public boolean isNeedToPinyin() {
        // Both hooks return the opposite of isTop. A pinned brand therefore skips conversion and
        // shows no header, while every other brand gets both.
        return !isTop;
    }
    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }
}
