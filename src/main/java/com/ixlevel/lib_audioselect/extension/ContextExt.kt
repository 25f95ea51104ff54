/*
 * Permission helpers on AppCompatActivity built on RxPermissions: the check helper passes only if
 * every named permission is granted, and the request helper reports one boolean to a callback. The
 * camera and record-audio variants only fix the permission list and delegate to those two.
 */
package com.ixlevel.lib_audioselect.extension

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions

fun AppCompatActivity.hasPermission(vararg permission: String): Boolean {
    val permissions = RxPermissions(this)
    // Counts granted names against the total, so one missing permission gives false; an empty list
    // gives 0 == 0, true.
    return permission.count { permissions.isGranted(it) } == permission.size
}

fun AppCompatActivity.applyPermission(permission: Array<String>, onApplyResult: (granted: Boolean) -> (Unit)) {
    // Below Android M there is nothing to ask at runtime, so the callback receives true at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        RxPermissions(this)
            .request(*permission)
            .subscribe {
                onApplyResult.invoke(it)
            }
    } else {
        onApplyResult.invoke(true)
    }
}

fun AppCompatActivity.hasCameraPermission(): Boolean {
    return hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
}

fun AppCompatActivity.applyCameraPermission(onApplyResult: (granted: Boolean) -> (Unit)) {
    applyPermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), onApplyResult)
}

fun AppCompatActivity.hasRecordAudioPermission(): Boolean {
    return hasPermission(Manifest.permission.RECORD_AUDIO)
}

fun AppCompatActivity.applyRecordAudioPermission(onApplyResult: (granted: Boolean) -> (Unit)) {
    applyPermission(arrayOf(Manifest.permission.RECORD_AUDIO), onApplyResult)
}
