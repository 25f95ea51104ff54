// Stands in for com.kongzue.dialog (DialogV3): show callback of the dialogs.
package com.kongzue.dialog.interfaces;

import com.kongzue.dialog.util.BaseDialog;

public interface OnShowListener {
    void onShow(BaseDialog dialog);
}
