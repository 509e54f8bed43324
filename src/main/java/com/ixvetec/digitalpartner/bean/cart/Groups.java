/*
 * Describes one group of cart entries: a provider id, a title, numeric group and activity codes,
 * label and tips text, a click flag, and two lists, one of Goods and one of Gifts. Each field is
 * read and written through a plain accessor, and the list setters keep the passed reference
 * without copying it.
 */
package com.ixvetec.digitalpartner.bean.cart;

import java.util.List;

public class Groups {
    private String providerId;
    private String title;
    private int groupId;
    private int activeType;

    /**
     * Starts false and changes only through setShopClick; nothing in this class ties it to the
     * goods list.
     */
    private boolean shopClick;
    private String label;
    private String tips;
    private List<Goods> goods;
    private List<Gifts> gifts;

    public boolean isShopClick() {
        return shopClick;
    }

    public void setShopClick(boolean shopClick) {
        this.shopClick = shopClick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * Returns the stored list itself, or null if setGoods was never called, so changes made
     * through it show up in this group.
     */
    public List<Goods> getGoods() {
        return goods;
    }

    public void setGifts(List<Gifts> gifts) {
        this.gifts = gifts;
    }

    /**
     * Like getGoods: null until setGifts runs, and the returned list is shared, not copied.
     */
    public List<Gifts> getGifts() {
        return gifts;
    }

}
