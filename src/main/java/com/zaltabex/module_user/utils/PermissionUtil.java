/*
 * Requests Android runtime permissions and reports the outcome through one callback.
 * requestPermisions checks each permission first and answers at once when all are held. Otherwise
 * it adds a headless RequestFragment carrying the callback, commits it synchronously and has it
 * request the whole array. The fragment splits the system's answer into granted and denied lists,
 * removes itself and then calls the callback.
 */
package com.zaltabex.module_user.utils;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports which were granted and which denied.
 */
public class PermissionUtil {

    public interface OnPermissionResult {
        void onResult(boolean isAllGranted, List<String> grantedList, List<String> deniedList);
    }

    public static void requestPermisions(FragmentActivity activity, String[] permissions, OnPermissionResult callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When everything is already held, the callback runs synchronously with every permission
        // as granted and an empty denied list.
        if (denied.isEmpty()) {
            callback.onResult(true, Arrays.asList(permissions), denied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // commitNow attaches the fragment before requestPermissions below, which needs the
        // fragment added to its activity.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionUtil").commitNow();
        fragment.requestPermissions(permissions, 1);
    }

    /**
     * Receives the system's answer for the activity and removes itself.
     */
    public static class RequestFragment extends Fragment {
        OnPermissionResult callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            }
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                // An empty result, with both lists empty, reports false rather than true.
                callback.onResult(denied.isEmpty() && !granted.isEmpty(), granted, denied);
            }
        }
    }
}
