// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): separation has no plain ffmpeg form, so each
// requested instrument's file holds the input's audio unchanged.
package com.huawei.hms.audioeditor.sdk;

import com.arthenica.mobileffmpeg.Config;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.ArrayList;
import java.util.List;

public class HAEAudioSeparationFile {
    private List<String> instruments = new ArrayList<>();

    public void setInstruments(List<String> instruments) {
        this.instruments = new ArrayList<>(instruments);
    }

    /**
     * Writes outDir/name_instrument.wav for each instrument, reporting each as a result, then all of them.
     */
    public void startSeparationTasks(String inPath, String outDir, String name, AudioSeparationCallBack callBack) {
        new Thread(() -> {
            List<SeparationBean> results = new ArrayList<>();
            for (String instrument : instruments) {
                String outPath = FileJob.outPath(outDir, name + "_" + instrument);
                int code = FileJob.run(inPath, outPath, null, progress -> { });
                if (code != Config.RETURN_CODE_SUCCESS) {
                    callBack.onFail(code);
                    return;
                }
                SeparationBean bean = new SeparationBean();
                bean.setOutAudioPath(outPath);
                results.add(bean);
                callBack.onResult(bean);
            }
            callBack.onFinish(results);
        }).start();
    }
}
