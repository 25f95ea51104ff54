// Stands in for com.shineyie.android.oss.entity.MsAttachResList: one page of tracks.
package com.shineyie.android.oss.entity;

import java.util.List;

public class MsAttachResList {
    private int counts;
    private List<MsAttachResItem> list;

    public MsAttachResList(int counts, List<MsAttachResItem> list) {
        this.counts = counts;
        this.list = list;
    }

    public int getCounts() {
        return counts;
    }

    public List<MsAttachResItem> getList() {
        return list;
    }
}
