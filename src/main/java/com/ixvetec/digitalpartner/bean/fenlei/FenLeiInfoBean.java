/*
 * Bundles the filters, sort choices and paging values of one product search into a single object:
 * id lists for goods, sub-categories and brands, a category id, a name, a price range, provider
 * and shop ids, two sort strings, a type and a join type. Values come in through the long
 * constructor or the setters and go out through the getters. The class checks nothing: it does not
 * compare minPrice with maxPrice, and it accepts any pageNo or pageSize, zero and negative values
 * included.
 */
package com.ixvetec.digitalpartner.bean.fenlei;

import java.util.List;

/**
 * 商品检索
 */
public class FenLeiInfoBean {
    //商品id集合
    private List<String> goodsIdList;
    //子分类id列表
    protected List<String> subCategoryIdList;
    //品牌id列表
    private List<String> brandIdList;
    //商品分类Id
    private String categoryId;
    //名称
    private String name;
    private int joinType;
    //分页数量
    private int pageSize;
    //类型
    private int type;
    //页码
    private int pageNo;
    //最小价格
    private int minPrice;
    //最大价格
    private int maxPrice;
    //供应商ID
    private String serviceProvideId;
    //门店ID
    private String shopId;
    //综合排序
    private String synthesisSort;
    //价格排序
    private String priceSort;

    /**
     * Leaves the ints at 0 and the lists and strings at null; callers then set only the filters
     * they need.
     */
    public FenLeiInfoBean() {
    }

    /**
     * The parameter order differs from the field order, and neighbouring parameters often share a
     * type: minPrice, joinType and maxPrice are three ints in a row. Swapping two of them still
     * compiles and quietly sends the wrong filter. Check positions when changing a call. The lists
     * are stored by reference, not copied.
     */
    public FenLeiInfoBean(String shopId, List<String> brandIdList, String name, String synthesisSort, List<String> subCategoryIdList, String priceSort, int pageSize, String categoryId, int pageNo, int minPrice, int joinType, int maxPrice, int type, String serviceProvideId, List<String> goodsIdList) {
        this.shopId = shopId;
        this.brandIdList = brandIdList;
        this.name = name;
        this.synthesisSort = synthesisSort;
        this.subCategoryIdList = subCategoryIdList;
        this.priceSort = priceSort;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
        this.pageNo = pageNo;
        this.minPrice = minPrice;
        this.joinType = joinType;
        this.maxPrice = maxPrice;
        this.type = type;
        this.serviceProvideId = serviceProvideId;
        this.goodsIdList = goodsIdList;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public void setServiceProvideId(String serviceProvideId) {
        this.serviceProvideId = serviceProvideId;
    }

    public String getShopId() {
        return shopId;
    }

    public List<String> getBrandIdList() {
        return brandIdList;
    }

    public void setBrandIdList(List<String> brandIdList) {
        this.brandIdList = brandIdList;
    }

    public List<String> getSubCategoryIdList() {
        return subCategoryIdList;
    }

    public void setSubCategoryIdList(List<String> subCategoryIdList) {
        this.subCategoryIdList = subCategoryIdList;
    }

    public List<String> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<String> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getServiceProvideId() {
        return serviceProvideId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSynthesisSort() {
        return synthesisSort;
    }

    public void setSynthesisSort(String synthesisSort) {
        this.synthesisSort = synthesisSort;
    }

    public String getPriceSort() {
        return priceSort;
    }

    public void setPriceSort(String priceSort) {
        this.priceSort = priceSort;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Prices are whole ints. With the no-arg constructor both bounds read 0, which cannot be told
     * apart from an explicit zero bound.
     */
    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }
}
