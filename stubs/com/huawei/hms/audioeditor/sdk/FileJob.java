// Part of the stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): runs one file job through ffmpeg off the caller's thread.
package com.huawei.hms.audioeditor.sdk;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

final class FileJob {
    static final int ERROR_INPUT_MISSING = 1001;
    static final int ERROR_PROCESS_FAILED = 1002;

    private FileJob() {
    }

    /**
     * Writes the audio of inPath to outPath (format by outPath's extension) through the audio filter,
     * none when filter is null; reports 0 and 100 % and the output path, or a failure code.
     */
    static void start(String inPath, String outPath, String filter,
                      IntConsumer onProgress, Consumer<String> onSuccess, IntConsumer onFail) {
        new Thread(() -> {
            int code = run(inPath, outPath, filter, onProgress);
            if (code == Config.RETURN_CODE_SUCCESS) {
                onProgress.accept(100);
                onSuccess.accept(outPath);
            } else {
                onFail.accept(code);
            }
        }).start();
    }

    static int run(String inPath, String outPath, String filter, IntConsumer onProgress) {
        if (inPath == null || !new File(inPath).isFile()) {
            return ERROR_INPUT_MISSING;
        }
        onProgress.accept(0);
        File parent = new File(outPath).getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        List<String> args = new ArrayList<>();
        args.add("-y");
        args.add("-i");
        args.add(inPath);
        args.add("-vn");
        if (filter != null) {
            args.add("-af");
            args.add(filter);
        }
        args.add(outPath);
        return FFmpeg.execute(args.toArray(new String[0])) == Config.RETURN_CODE_SUCCESS
                ? Config.RETURN_CODE_SUCCESS : ERROR_PROCESS_FAILED;
    }

    static String outPath(String outDir, String name) {
        return outDir + File.separator + name + ".wav";
    }
}
