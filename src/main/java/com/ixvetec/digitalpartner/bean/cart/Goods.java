package com.ixvetec.digitalpartner.bean.cart;

/**
 * One good of a cart group. Java, like Groups: the prices are boxed and may be null, which Java
 * callers test with != null and Kotlin callers pass straight to BigDecimal. choice_state is 0 for
 * not selected, 1 for selected and 2 for a good that cannot be bought.
 */
public class Goods {
    private String goodsId;
    private String providerId;
    private String goodsName;
    private int goodType;
    private Double price;
    private Double activePrice;
    private int multiple;
    private String unitName;
    private String produceDate;
    private String goodsSpec;
    private String goodsSpecStr;
    private int count;
    private int quantity;
    private int minCount;
    private int purchaseLimit;
    private String batchNo;
    private String thumbnail;
    private int choice_state;

    public String getGoodsId() {
        return goodsId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodType() {
        return goodType;
    }

    public Double getPrice() {
        return price;
    }

    public Double getActivePrice() {
        return activePrice;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getGoodsSpecStr() {
        return goodsSpecStr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getChoice_state() {
        return choice_state;
    }

    public void setChoice_state(int choice_state) {
        this.choice_state = choice_state;
    }
}
