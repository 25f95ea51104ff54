// Stand-in for the Huawei audio-editor UI kit's editor screen (not served): a plain screen saying so.
package com.huawei.hms.audioeditor.ui.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.R;

public class EditorStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.hae_editor_stand_in);
        setContentView(text);
    }
}
