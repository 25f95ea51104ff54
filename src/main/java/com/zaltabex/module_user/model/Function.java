package com.zaltabex.module_user.model;

/**
 * A VIP feature card: icon, Chinese title and English description.
 */
public class Function {
    /**
     * A drawable resource id, passed to setImageResource.
     */
    private final int icon;
    private final String title;
    private final String desc;

    public Function(int icon, String title, String desc) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
