/*
 * Turns audio files into lists of bar heights for drawing a waveform. Callers queue entities with
 * addToDecodeTask, and one background thread started by the singleton takes them in order. If a
 * file is already in the in-memory LRU cache, its list is returned at once. Otherwise FFmpeg
 * decodes the file to raw 16-bit stereo PCM, one value is kept per sampleRatePoint values, and
 * each kept value is scaled to at most MAX_SHOW_HEIGHT. The list is then cached under the file
 * path and passed to every registered listener. setApplication should run before tasks are queued,
 * because it sets the folder the PCM files are written to.
 */
package com.zenvatro.lib_audio_track.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zenvatro.lib_audio_track.Constants;
import com.zenvatro.lib_audio_track.entity.AJAudioEntity;
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Implements Runnable so the constructor can start a thread whose run() works on this same
 * instance.
 */
public class AudioWaveDataUtils implements Runnable {
    private Context application;
    private String waveCacheFolder = "";
    private static final String SUFFIX_NAME = ".json";
    /**
     * The tallest bar allowed: the track height minus a wave margin at the top and at the bottom.
     */
    public static int MAX_SHOW_HEIGHT = (int) (Constants.AUDIO_TRACK_HEIGHT - Constants.AUDIO_TRACK_WAVE_MARGIN * 2);

    private LinkedBlockingQueue<AJAudioEntity> taskQueue = new LinkedBlockingQueue<>();
    private Thread taskQueueThread;
    private LruCache<String, List<Float>> waveCache;
    //采样率点
    public int sampleRatePoint = 128;
    /**
     * Stays empty until setApplication sets it; it always ends with a separator so file names can
     * be appended directly.
     */
    private String CACHE_PCM_PATH = "";

    //使用16位 编码
    public static final int BIT_RATE_WIDTH = 16;
    /**
     * Size of each read from the PCM file, and also the size of the static scratch buffer
     * tempWaveformData.
     */
    private static final int TEMP_BYTE_SIZE = 1024 * 32;
    /**
     * Static scratch buffer that chunks are copied into. Only the worker thread touches it,
     * through getIndexTimesWaveformData.
     */
    private static byte[] tempWaveformData = new byte[TEMP_BYTE_SIZE];
    private static volatile AudioWaveDataUtils instance;

    private List<AudioWaveDataListener> audioWaveDataListenerList = new CopyOnWriteArrayList<>();

    private AudioWaveDataUtils() {
        if (waveCache == null) {
            //声明缓存区
            long maxMemory = Runtime.getRuntime().maxMemory();
            // sizeOf counts about 20 bytes for each boxed Float and its reference, so this caps
            // the cached wave data at an eighth of the heap.
            int cacheSize = (int) (maxMemory / 8);
            waveCache = new LruCache<String, List<Float>>(cacheSize) {
                @Override
                protected int sizeOf(String key, List<Float> value) {
                    return value.size() * 20;
                }
            };
        }

        // The worker starts as soon as the singleton is built, so it exists once per process, and
        // its loop never exits on its own.
        if (taskQueueThread == null) {
            taskQueueThread = new Thread(this);
            taskQueueThread.start();
        }
    }

    /**
     * Double-checked locking; the field is volatile, so other threads do not see a half-built
     * instance.
     */
    public static AudioWaveDataUtils getInstance() {
        if (instance == null) {
            synchronized (AudioWaveDataUtils.class) {
                if (instance == null) {
                    instance = new AudioWaveDataUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are allowed, and a listener added twice is called twice per result; remove drops
     * only its first occurrence.
     */
    public void addListener(AudioWaveDataListener listener) {
        audioWaveDataListenerList.add(listener);
    }

    public void removeListener(AudioWaveDataListener listener) {
        audioWaveDataListenerList.remove(listener);
    }

    private void callBackData(String filePath, List<Float> list) {
        // Listeners are called on the worker thread, not the UI thread; the copy-on-write list lets
        // the UI thread add or remove listeners meanwhile.
        for (AudioWaveDataListener audioWaveDataListener : audioWaveDataListenerList) {
            audioWaveDataListener.onWaveData(filePath, list);
        }
    }

    /**
     * 设置上下文
     *
     * @param application
     */
    public void setApplication(Context application) {
        // The context must be non-null, since its cache dirs are read right away.
        this.application = application;
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache dir is used then.
        File cacheDir = this.application.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = this.application.getCacheDir();
        }
        CACHE_PCM_PATH = cacheDir.getPath() + File.separator + "pcm" + File.separator;
        File file = new File(CACHE_PCM_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Wave data files and PCM files share a single folder.
        setWaveCacheFolder(CACHE_PCM_PATH);
    }

    public void setWaveCacheFolder(String waveCacheFolder) {
        this.waveCacheFolder = waveCacheFolder;
        FileUtils.createOrExistsDir(waveCacheFolder);
    }

    /**
     * 获取pcm文件的地址
     *
     * @param filePath
     * @return
     */
    private String getPcmPath(String filePath) {
        // Only the file name is used, so two sources with the same name in different folders map
        // to the same PCM file, and FFmpeg's -y overwrites it.
        File file = new File(filePath);
        String name = file.getName();
        return CACHE_PCM_PATH + name + ".pcm";
    }

    /**
     * Returns null if the file was never decoded or its list has been evicted.
     */
    public List<Float> getWaveData(String filePath) {
        return waveCache.get(filePath);
    }

    /**
     * 获取目标波形图的缓存地址
     *
     * @param filePath
     * @return
     */
    public String getTargetWaveCachePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // The .json name is built from the source's file name only, e.g. song.mp3 becomes
        // song.mp3.json in waveCacheFolder.
        File file = new File(filePath);
        String targetName = file.getName() + SUFFIX_NAME;
        LogUtils.d("目标音频的波形图缓存地址为：" + waveCacheFolder + targetName);
        return waveCacheFolder + targetName;
    }

    /**
     * 如果需要提取的位数为16位
     *
     * @param sourcePath 源文件  如：mp3文件
     * @param outPath
     * @return
     */
    private String[] getCommand16(String sourcePath, String outPath) {
        // Produces headerless little-endian signed 16-bit PCM, resampled to 44100 Hz with 2
        // interleaved channels. The output has no header, so audio starts at byte 0.
        List<String> commandList = new ArrayList<>();
        commandList.add("-i");
        commandList.add(sourcePath);
        commandList.add("-codec:a");
        commandList.add("pcm_s16le");
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-f");
        commandList.add("s16le");
        commandList.add("-y");
        commandList.add(outPath);
        return commandList.toArray(new String[commandList.size()]);
    }

    /**
     * 获取提取32位的pcm文件解码命令
     *
     * @param sourcePath
     * @param outPath
     * @return
     */
    private String[] getCommand32(String sourcePath, String outPath) {
        // Same layout as getCommand16, but each sample is a 32-bit little-endian float.
        List<String> commandList = new ArrayList<>();
        commandList.add("-i");
        commandList.add(sourcePath);
        commandList.add("-codec:a");
        commandList.add("pcm_f32le");
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-f");
        commandList.add("f32le");
        commandList.add("-y");
        commandList.add(outPath);
        return commandList.toArray(new String[commandList.size()]);
    }

    /**
     * 校验当前音频文件是否有缓存
     *
     * @return
     */
    public boolean haveWaveCache(String filePath) {
        // Checks only for the .json file on disk, not the in-memory waveCache.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String targetWaveCachePath = getTargetWaveCachePath(filePath);
        return FileUtils.isFileExists(targetWaveCachePath);
    }

    public void addToDecodeTask(AJAudioEntity ajAudioEntity) {
        try {
            // The queue has no capacity bound, so put does not wait for room. A file queued twice
            // is decoded once; the second request is served from waveCache unless the list was
            // evicted first.
            taskQueue.put(ajAudioEntity);
        } catch (InterruptedException e) {
            LogUtils.e("添加到队列失败：" + ajAudioEntity);
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                try {
                    LogUtils.d("当前队列里的数据长度,如果为空 则开始阻塞等待：" + taskQueue.size());
                    // Blocks while the queue is empty, so the thread sleeps between tasks.
                    AJAudioEntity ajAudioEntity = taskQueue.take();
                    String filePath = ajAudioEntity.getFilePath();
                    //校验当前内存中还有没有缓存数据

                    if (waveCache.get(filePath) != null) {
                        callBackData(filePath, waveCache.get(filePath));
                        LogUtils.d("当前音频波形有缓存数据：" + filePath + " 大小：" + waveCache.get(filePath).size());
                        continue;
                    }

                    //得到当前需要提取的pcm地址
                    String pcmPath = getPcmPath(filePath);

                    //执行提取操作
                    int result = FFmpeg.execute(getCommand16(filePath, pcmPath));
                    // mobile-ffmpeg returns 0 on success. For any other code no listener is called
                    // for this file.
                    if (result == 0) {
                        List<Float> waveDatas = new ArrayList<>();

                        // sampleRatePoint is a shared field that getIndexTimesWaveformData reads,
                        // so it must be set before the chunks are read. A duration over 60000
                        // keeps one value in 1024; shorter files keep one in 256.
                        if (ajAudioEntity.getDuration() > 1000 * 60) {
                            //一分钟以上的音频 加大采样间隔
                            sampleRatePoint = (1024 );
                        } else {
                            sampleRatePoint = (256 );
                        }

                        LogUtils.d("pcm文件的地址：" + pcmPath);
                        FileInputStream is = new FileInputStream(pcmPath);
                        BufferedInputStream bis = new BufferedInputStream(is);
                        bis.skip(0);
                        byte[] buffer = new byte[TEMP_BYTE_SIZE];
                        int offset = 0;

                        //每个采样点占用的字节数
                        int bufferSize = BIT_RATE_WIDTH / 8;
                        // Expected point count is bytes / 2 per value / sampleRatePoint. For
                        // example, 10 s at 44100 Hz stereo is 1,764,000 bytes, which is 882,000
                        // values, giving 3445 points at 256.
                        int arraySize = bis.available() / bufferSize / sampleRatePoint;
                        int[] data = new int[arraySize];

                        int index = 0;
                        int length;
                        while ((length = bis.read(buffer)) != -1) {
                            int[] nextDatas = getIndexTimesWaveformData(buffer, BIT_RATE_WIDTH, length, offset);

                            if (nextDatas == null) {
                                continue;
                            }

                            int size = nextDatas.length;
                            // Copies only as many points as still fit in data, so the last chunk
                            // cannot write past arraySize.
                            if (data.length <= index + nextDatas.length) {
                                size = data.length - index;
                            }
                            System.arraycopy(nextDatas, 0, data, index, size);
                            index += nextDatas.length;
                        }
                        is.close();
                        bis.close();

                        for (int i = 0; i < arraySize; i++) {
                            // Divides by Short.MAX_VALUE, so -32768 gives slightly more than 1;
                            // the clamp below caps that bar at MAX_SHOW_HEIGHT. A value of 16384
                            // gives about half the height, truncated to an int.
                            float absValue = Math.abs(data[i]) * 1f;
                            if (BIT_RATE_WIDTH == 16) {
                                absValue = absValue / Short.MAX_VALUE;
                            } else {
                                absValue = absValue / Integer.MAX_VALUE;
                            }

                            int barHeight = (int) ((absValue) * MAX_SHOW_HEIGHT);
                            if (barHeight > MAX_SHOW_HEIGHT) {
                                barHeight = MAX_SHOW_HEIGHT;
                            }
                            waveDatas.add((float)( barHeight));
                        }

                        waveCache.put(ajAudioEntity.getFilePath(), waveDatas);
                        LogUtils.d("执行完后的长度为：" + taskQueue.size() + " 音频波形长度：" + waveDatas.size());
                        callBackData(ajAudioEntity.getFilePath(), waveCache.get(ajAudioEntity.getFilePath()));
                    }
                } catch (Exception e) {
                    LogUtils.e("音频解析失败：" + e.toString());
                }
            }
        } catch (Exception e) {
            LogUtils.e("线程执行失败：" + e.toString());
        }
    }

    /**
     * 将数据转换位display显示的数据
     *
     * @param data
     * @param bitWidth   位宽
     * @param length     本次读取的字节数
     * @param tempLength 缓冲区中已有数据的偏移
     * @return int[] 数据
     */
    private int[] getIndexTimesWaveformData(byte[] data, int bitWidth, int length, int tempLength) {
        // Copies the chunk into tempWaveformData at tempLength, then reads one value at the start
        // of every group of sampleRatePoint values. tempLength + length must not exceed
        // TEMP_BYTE_SIZE, or arraycopy throws.
        if (data == null || data.length == 0)
            return null;
        if (bitWidth != 16 && bitWidth != 8 && bitWidth != 24 && bitWidth != 32) {
            LogUtils.v("getIndexTimesWaveformData bitWidth is unknow type");
            return null;
        }

        int result = 0;
        int bufferOffset = bitWidth / 8;
        int index = 0;
        int cache = length + tempLength;
        System.arraycopy(data, 0, tempWaveformData, tempLength, length);
        int bufferLength = cache / bufferOffset;
        // The count is rounded down; a full 32768-byte chunk of 16-bit values at 256 yields 16384
        // / 256 = 64 points.
        int[] points = new int[bufferLength / sampleRatePoint];
        int intervalIndex = 0;

        for (int i = 0; i < points.length; i++) {
            result = 0;

            for (int j = 0; j < bufferOffset; j++) {
                if ((index + j) < cache) {
                    //小端序，除最高字节外按无符号处理
                    int value = j < bufferOffset - 1 ? (tempWaveformData[index + j] & 0xFF) : tempWaveformData[index + j];
                    result |= value << (8 * j);
                }
            }
            points[intervalIndex++] = result;
            index += bufferOffset * sampleRatePoint;
        }
        // k is the number of trailing bytes that do not fill a whole group; they are moved to the
        // front of tempWaveformData.
        int k = cache % (bufferOffset * sampleRatePoint);
        System.arraycopy(tempWaveformData, cache - k, tempWaveformData, 0, k);

        return points;
    }


    /**
     * Empties only the in-memory lists; PCM and .json files on disk are left as they are.
     */
    public void clear() {
        waveCache.evictAll();
    }
}
