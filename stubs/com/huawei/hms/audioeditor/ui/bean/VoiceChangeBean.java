// Stand-in for the Huawei audio-editor UI kit's VoiceChangeBean (not served): one voice-change choice.
package com.huawei.hms.audioeditor.ui.bean;

public class VoiceChangeBean {
    private final String name;
    private final int iconResId;
    private final float value;
    private boolean selected;

    public VoiceChangeBean(String name, int iconResId, float value) {
        this.name = name;
        this.iconResId = iconResId;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public float getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
