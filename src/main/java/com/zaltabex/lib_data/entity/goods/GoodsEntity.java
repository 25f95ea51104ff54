package com.zaltabex.lib_data.entity.goods;

/**
 * A VIP product of the billing server's catalogue. vip_type above 100 is an auto-renew
 * subscription, renewed at renew_price.
 */
public class GoodsEntity {
    private String goods_name;
    /**
     * Prices stay as the server's text; parse them before any arithmetic.
     */
    private String goods_price;
    private String renew_price;
    private String goods_badge;
    /**
     * Uses the same numbers as the VIP constants in UserInfoUtils.
     */
    private int vip_type;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getRenew_price() {
        return renew_price;
    }

    public String getGoods_badge() {
        return goods_badge;
    }

    public int getVip_type() {
        return vip_type;
    }
}
