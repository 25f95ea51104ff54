// Stand-in for the Huawei audio-editor UI kit's NoiseReductionBean (not served): one noise-reduction choice.
package com.huawei.hms.audioeditor.ui.bean;

public class NoiseReductionBean {
    private final String name;
    private final int iconResId;
    private boolean selected;

    public NoiseReductionBean(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
