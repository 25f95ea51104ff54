// Stand-in for the Huawei audio-editor UI kit's SoundFieldBean (not served): one sound-field style.
package com.huawei.hms.audioeditor.ui.bean;

public class SoundFieldBean {
    private final String name;

    public SoundFieldBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
