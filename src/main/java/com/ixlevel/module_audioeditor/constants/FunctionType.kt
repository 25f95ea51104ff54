/*
 * Editing functions, each with a display name in funName, while NONE marks that no specific
 * function applies.
 */
package com.ixlevel.module_audioeditor.constants

enum class FunctionType(val funName:String) {
    NONE("无"),  //无具体功能

    FUNC_FORMAT_CHANGE("格式转换"),
    FUNC_SPEED_AND_TONE("变速变调"),
    FUNC_SPLIT_VOICE("人声分离"),
    FUNC_AUDIO_INVERTED("音频倒放"),
    FUNC_AUDIO_MIX("混音合成"),
    FUNC_AUDIO_RENDER("立体声环绕"),
    FUNC_AUDIO_MERGE("音频合并"),
    FUNC_EXTRACT_AUDIO("音频提取")


}
