/*
 * Holds string route paths for the audio editing screens and one provider. Each path is its own
 * name appended to a shared prefix, so callers navigate by constant instead of by literal string.
 */
package com.zaltabex.module_route;

/**
 * @Description 音频编辑模块
 */
public class ModuleAudioEditorRoute {
    /**
     * Every constant below starts with this. For example, ACTIVITY_AUDIO_MIX becomes
     * /audioeditor/route/ACTIVITY_AUDIO_MIX, and changing the prefix changes every path at once.
     */
    private static final String PREFIX = "/audioeditor/route/";
    // 音频提取
    public static final String ACTIVITY_EXTRACT_AUDIO = PREFIX+"ACTIVITY_EXTRACT_AUDIO";
    // 音频合并
    public static final String ACTIVITY_AUDIO_MERGE = PREFIX+"ACTIVITY_AUDIO_MERGE";
    // 音频倒放
    public static final String ACTIVITY_AUDIO_INVERTED = PREFIX+"ACTIVITY_AUDIO_INVERTED";
    // 音频混音
    public static final String ACTIVITY_AUDIO_MIX = PREFIX+"ACTIVITY_AUDIO_MIX";
    // 音频变速
    public static final String ACTIVITY_AUDIO_CHANGE_SPEED = PREFIX+"ACTIVITY_AUDIO_CHANGE_SPEED";
    // 音频渲染
    public static final String ACTIVITY_AUDIO_RENDER = PREFIX+"ACTIVITY_AUDIO_RENDER";
    // 音频导出
    public static final String ACTIVITY_EXPORT_AUDIO = PREFIX+"ACTIVITY_EXPORT_AUDIO";
    // 人声分离
    public static final String ACTIVITY_AUDIO_VOCAL_SPLIT = PREFIX+"ACTIVITY_AUDIO_VOCAL_SPLIT";
    // 我的作品
    public static final String ACTIVITY_MY_WORKS = PREFIX+"ACTIVITY_MY_WORKS";

    public static final String PROVIDER_AUDIO_EDITOR = PREFIX+"PROVIDER_AUDIO_EDITOR";

}
