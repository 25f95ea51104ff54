// Stands in for com.shineyie.android.oss.entity.MsCategoryItem: one music category of the catalogue.
package com.shineyie.android.oss.entity;

public class MsCategoryItem {
    private int id;
    private String res_type_name;
    private String bannerUrl;

    public MsCategoryItem(int id, String res_type_name, String bannerUrl) {
        this.id = id;
        this.res_type_name = res_type_name;
        this.bannerUrl = bannerUrl;
    }

    public int getId() {
        return id;
    }

    public String getRes_type_name() {
        return res_type_name;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
