/*
 * Scans the device's external MediaStore for audio files and turns each row into an
 * AudioMediaEntity. loadAllMediaData builds the query from a fixed selection and argument array,
 * picks a projection by API level, and walks the cursor from the highest id down. A bad row is
 * printed and skipped, and a failed query is logged. In both cases the list collected so far is
 * returned, and the cursor is closed in every case.
 */
package com.ixlevel.lib_audioselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 媒体扫描
 */
public class MediaLoadManager {

    private static final String NOT_GIF = "!='image/gif' AND mime_type!='image/*'";
    private static final String NOT_GIF_UNKNOWN = "!='image/*'";

    /**
     * Used from Android Q on; it has the same six leading columns as PROJECTION, plus
     * RELATIVE_PATH last.
     */
    private static String[] Q_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.RELATIVE_PATH
    };
    private static String[] PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns._ID
    };

    /**
     * Fills the single ? in the selection, limiting rows to the audio media type.
     */
    private static final String[] SELECTION_ALL_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
    };

    private static String[] getSelectionArgs(AudioConfig.Mode mode) {
        return SELECTION_ALL_ARGS;
    }

    private static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }


    public static List<AudioMediaEntity> loadAllMediaData(Context context, AudioConfig.Mode mode) {
        List<AudioMediaEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Queries the generic Files table, so only the media type filter in the selection
            // keeps the rows to audio. Sorting by _ID DESC lists the newest ids first.
            cursor = context.getContentResolver().query(
                    MediaStore.Files.getContentUri("external"),
                    isAndroidQ() ? Q_PROJECTION : PROJECTION,
                    getSelectionArgsForAllMediaCondition(mode),
                    getSelectionArgs(mode),
                    MediaStore.Files.FileColumns._ID + " DESC");
            // A null cursor means nothing is read and the list is returned empty. Column indices
            // are looked up by the Q_PROJECTION names even before Q, which works because the first
            // six entries of both arrays are the same columns. A missing column throws into the
            // outer catch, and the list comes back empty.
            if (cursor != null) {
                //文件路径
                int columnPath = cursor.getColumnIndexOrThrow(Q_PROJECTION[0]);
                //时长
                int durationColumn = cursor.getColumnIndexOrThrow(Q_PROJECTION[1]);
                //名称
                int columnDisplayName = cursor.getColumnIndexOrThrow(Q_PROJECTION[2]);
                //格式
                int columnMimeType = cursor.getColumnIndexOrThrow(Q_PROJECTION[3]);
                //大小
                int columnSize = cursor.getColumnIndexOrThrow(Q_PROJECTION[4]);
                //媒体ID
                int columnId = cursor.getColumnIndexOrThrow(Q_PROJECTION[5]);
                //相对路径
                int columnRelativePath = -1;
                // RELATIVE_PATH is projected only from Q on, so asking for it earlier would throw;
                // on older versions the index stays -1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    columnRelativePath = cursor.getColumnIndexOrThrow(Q_PROJECTION[6]);
                }
                while (cursor.moveToNext()) {
                    try {
                        //文件路径
                        String path = cursor.getString(columnPath);
                        //文件名称
                        String name = cursor.getString(columnDisplayName);
                        //时长
                        long duration = cursor.getLong(durationColumn);
                        //相对路径
                        String relativePath = path;
                        // Before Q, relativePath falls back to the full file path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && columnRelativePath != -1) {
                            relativePath = cursor.getString(columnRelativePath);
                        }
                        //格式
                        String mimeType = cursor.getString(columnMimeType);
                        //大小
                        long size = cursor.getInt(columnSize);
                        //id
                        int id = cursor.getInt(columnId);
                        // The entity's URI is built on the audio collection even though the query
                        // ran on the Files table; for example, id 42 gives EXTERNAL_CONTENT_URI
                        // with /42 appended.
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                        AudioMediaEntity mediaFile = new AudioMediaEntity(contentUri.toString(),
                                path, relativePath, mimeType, size, duration, name, AudioMediaEntity.TYPE_LOCAL);
                        list.add(mediaFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.e("扫描异常：" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 全部媒体
     */
    private static String getSelectionArgsForAllMediaCondition(AudioConfig.Mode mode) {
            // Audio media type bound from the argument array, a duration of at least 500 ms, and a
            // size above zero, so empty or very short files are left out.
            return "((" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " +
                    MediaStore.Audio.Media.DURATION + ">=500 ) ) AND " + MediaStore.Audio.Media.SIZE + ">0";
    }

}
