// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): callback of a file job.
package com.huawei.hms.audioeditor.sdk;

public interface ChangeSoundCallback {
    void onProgress(int progress);

    void onSuccess(String outPath);

    void onFail(int errorCode);

    void onCancel();
}
