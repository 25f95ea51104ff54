// Stands in for com.kongzue.dialog (DialogV3): dismiss callback of the dialogs.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
