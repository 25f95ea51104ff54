/*
 * Process-wide speed and tone for export, both 1.0 by default and always set together.
 */
package com.ixlevel.module_audioeditor.constants

object ExportParameter{
    var exportAudioSpeed = 1.0f
    var exportAudioTone = 1.0f
    fun addFunSpeedParameter(speed:Float,tone:Float){
        exportAudioSpeed = speed
        exportAudioTone = tone
    }
}
