// Stand-in for the Huawei audio-editor UI kit's HAEUIManager (not served): opens EditorStandInActivity.
package com.huawei.hms.audioeditor.ui.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a notice screen in place of the kit's audio editor.
 */
public class HAEUIManager {
    private static final HAEUIManager INSTANCE = new HAEUIManager();

    public static HAEUIManager getInstance() {
        return INSTANCE;
    }

    public void launchEditorActivity(Context context) {
        Intent intent = new Intent(context, EditorStandInActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
