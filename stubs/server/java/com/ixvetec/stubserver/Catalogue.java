// Stand-in backend for the app (not part of the app): the one goods catalogue that every goods
// screen shows (categories, brands, providers and the goods they offer), seeded from
// /stubserver/catalogue.json.
package com.ixvetec.stubserver;

import java.util.List;

public final class Catalogue {
    public List<Provider> providers;
    /** First-level categories have parentId "0"; second-level ones name their first level. */
    public List<Category> categories;
    public List<Brand> brands;
    /** The goods on sale: one entry per good, provider, batch and pack size. */
    public List<Offer> goods;

    public static final class Provider {
        public String id;
        public String name;
        public String code;
        public boolean proprietary;
    }

    public static final class Category {
        public String id;
        public String name;
        public String parentId;
        public String code;
        public String logoUrl;
    }

    public static final class Brand {
        public String id;
        public String name;
        public String logoUrl;
    }

    public static final class Offer {
        public String goodsId;
        public String providerId;
        public String batchNo;
        /** Base units per pack; a count is in packs, quantity (stock) and purchaseLimit in base units. */
        public int multiple;
        public String goodsName;
        public String goodsCode;
        public String brandId;
        /** First- and second-level category. */
        public String categoryId;
        public String subCategoryId;
        public String thumbnail;
        public int goodType;
        public double price;
        public double activePrice;
        public String unitName;
        public String produceDate;
        public String goodsSpec;
        public String goodsSpecStr;
        public int quantity;
        public int minCount;
        public int purchaseLimit;
    }

    public Provider provider(String id) {
        return providers.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    public Brand brand(String id) {
        return brands.stream().filter(b -> b.id.equals(id)).findFirst().orElse(null);
    }

    public Category category(String id) {
        return categories.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** The offer of that good, provider, batch and pack size, or null. */
    public Offer offer(String goodsId, String providerId, String batchNo, int multiple) {
        return goods.stream().filter(o -> o.goodsId.equals(goodsId) && o.providerId.equals(providerId)
                && o.batchNo.equals(batchNo) && o.multiple == multiple).findFirst().orElse(null);
    }
}
