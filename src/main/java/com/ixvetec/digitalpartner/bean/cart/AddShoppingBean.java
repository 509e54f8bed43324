/*
 * Collects the values for one add-to-cart request: the user, shop and product, the count, and
 * optional batch, provider, produce date and multiple details. Values go in through the two
 * filling constructors or the setters. The class has setters but no getters.
 */
package com.ixvetec.digitalpartner.bean.cart;

/**
 * @decription 加入购物车
 */
public class AddShoppingBean {
    private String userId;
    private String shopId;
    /*产品ID*/
    private String goodsId;

    /**
     * Neither constructor sets produceDate; only setProduceDate fills it, and otherwise it stays
     * null.
     */
    private String produceDate;

    private String batchNo;

    private String providerId;

    /*购买数量*/
    private int count;

    private int multiple;
    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }


    public AddShoppingBean(String userId, String shopId, String goodsId, int count, String batchNo, String providerId, int multiple) {
        this.userId = userId;
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.count = count;
        this.batchNo = batchNo;
        this.providerId = providerId;
        this.multiple = multiple;
    }

    /**
     * Short form: batchNo and providerId stay null and multiple stays 0 unless their setters are
     * called later.
     */
    public AddShoppingBean(String userId, String shopId, String goodsId, int count) {
        this.userId = userId;
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.count = count;
    }

    /**
     * Leaves every field at its default, null or 0, to be filled through setters.
     */
    public AddShoppingBean() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
