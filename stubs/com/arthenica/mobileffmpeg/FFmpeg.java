// Stand-in for mobile-ffmpeg's FFmpeg (not served; its native libraries can't load here): runs the system ffmpeg binary.
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    /**
     * Hands the arguments on to ffmpeg and returns its exit code (0 on success).
     */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        // Unlike mobile-ffmpeg's bundled native ffmpeg, this needs an ffmpeg binary on the PATH.
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            int rc = process.waitFor();
            Config.lastCommandOutput = output.toString("UTF-8");
            return rc;
        } catch (Exception e) {
            Config.lastCommandOutput = String.valueOf(e);
            return 1;
        }
    }
}
