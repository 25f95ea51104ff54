/*
 * Allowed ranges for audio speed, 0.1 to 10.0, and tone, 0.1 to 5.0.
 */
package com.ixlevel.module_audioeditor.constants

object Config {
    const val CONFIG_AUDIO_MAX_SPEED = 10.0f
    const val CONFIG_AUDIO_MIN_SPEED = 0.1f
    const val CONFIG_AUDIO_MAX_TONE = 5.0f
    const val CONFIG_AUDIO_MIN_TONE = 0.1f
}
