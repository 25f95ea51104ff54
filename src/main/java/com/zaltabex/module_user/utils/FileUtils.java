package com.zaltabex.module_user.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes the user's info copy as a text file on the device's shared storage.
 */
public class FileUtils {

    public static String getFilepath() {
        // This file sits at the root of external storage, not in a public folder as with
        // saveTxt2Public.
        return new File(Environment.getExternalStorageDirectory(), "个人信息副本.txt").getPath();
    }

    public static boolean writeTxtToFile(String content, String filePath) {
        File file = new File(filePath);
        // If the folder can't be made, opening the stream throws an IOException and the method
        // returns false.
        file.getParentFile().mkdirs();
        // An existing file is overwritten, not appended to.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves into the public folder dirName (e.g. "Download") and has the media scanner list it.
     */
    public static boolean saveTxt2Public(Context context, String fileName, String content, String dirName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(dirName), fileName);
        boolean saved = writeTxtToFile(content, file.getPath());
        // Only a file that was written is passed to the media scanner, so other apps can list it.
        if (saved) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        }
        return saved;
    }
}
