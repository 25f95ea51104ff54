/*
 * String keys for audio data, function type and a view flag, kept together so writer and reader
 * use identical spellings.
 */
package com.ixlevel.module_audioeditor.constants

object KeyConstants {
    const val KEY_SHOW_FRAME_SEL_VIEW = "show_frame_sel_view"
    const val KEY_AUDIO_PATH = "audio_path"
    const val KEY_AUDIO_URI = "audio_uri"
    const val KEY_AUDIO_NAME = "audio_name"
    const val KEY_AUDIO_DURATION = "audio_duration"
    const val KEY_FUNCTION_TYPE = "function_type"
    const val KEY_AUDIO_PATH_LIST = "audio_path_list"
}
