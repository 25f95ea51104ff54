// Stands in for com.shineyie.android.oss.entity.MsCategoryList: a page of categories and how many there are in all.
package com.shineyie.android.oss.entity;

import java.util.List;

public class MsCategoryList {
    private int counts;
    private List<MsCategoryItem> list;

    public MsCategoryList(int counts, List<MsCategoryItem> list) {
        this.counts = counts;
        this.list = list;
    }

    public int getCounts() {
        return counts;
    }

    public List<MsCategoryItem> getList() {
        return list;
    }
}
