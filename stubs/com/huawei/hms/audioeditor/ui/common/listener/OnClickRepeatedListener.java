// Stand-in for the Huawei audio-editor UI kit's OnClickRepeatedListener (not served): drops repeated taps.
package com.huawei.hms.audioeditor.ui.common.listener;

import android.os.SystemClock;
import android.view.View;

public class OnClickRepeatedListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final long minInterval;
    private long lastClickTime = -1;

    public OnClickRepeatedListener(View.OnClickListener listener, long minInterval) {
        this.listener = listener;
        this.minInterval = minInterval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime < 0 || now - lastClickTime >= minInterval) {
            lastClickTime = now;
            listener.onClick(v);
        }
    }
}
