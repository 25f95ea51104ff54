// Stands in for com.shineyie.android.oss.entity.MsAttachResItem: one track (audio URL, cover URL, duration in seconds as intro).
package com.shineyie.android.oss.entity;

public class MsAttachResItem {
    private int id;
    private String name;
    private String attach;
    private String img;
    private String intro;

    public MsAttachResItem(int id, String name, String attach, String img, String intro) {
        this.id = id;
        this.name = name;
        this.attach = attach;
        this.img = img;
        this.intro = intro;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAttach() {
        return attach;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }
}
