// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): one result of audio separation.
package com.huawei.hms.audioeditor.sdk.bean;

public class SeparationBean {
    private String outAudioPath;

    public String getOutAudioPath() {
        return outAudioPath;
    }

    public void setOutAudioPath(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }

    // Instrument rows of the UI kit's InstrumentAdapter (status 0 and 3 selectable, 2 ready to use).
    private String instrument;
    private String desc;
    private int status;
    private boolean checked;

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
