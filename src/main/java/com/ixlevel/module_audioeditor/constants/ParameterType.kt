/*
 * Export formats and sample rates, where parameterName is the label shown.
 */
package com.ixlevel.module_audioeditor.constants

enum class ParameterType(val parameterName:String){

    FORMAT_FLAC("flac"),
    FORMAT_MP3("mp3"),
    FORMAT_WAV("wav"),
    FRAME_441("44100HZ"),
    FRAME_480("48000HZ"),

}
