/*
 * Holds process-wide timeline scale state in a singleton and converts durations into pixel widths.
 * oneSecondsPx is the pixels-per-time-unit factor, based on 108dp spanning 2000 units. init sets
 * the min and max factors and also resets the level and scale value to their defaults, so it
 * should run before those fields are read.
 */
package com.zenvatro.lib_audio_track.utils

import com.blankj.utilcode.util.ConvertUtils

object ScaleUtils {

    /**
     * These are distinct integer ids for scale levels. Only LEVEL_0 is read here, by reset.
     */
    const val LEVEL_0 = 1000
    const val LEVEL_1 = 1001
    const val LEVEL_2 = 1002
    const val LEVEL_3 = 1003
    const val LEVEL_4 = 1004
    const val LEVEL_5 = 1005
    const val LEVEL_6 = 1006

    const val LEVEL_1_2 = 1007
    const val LEVEL_1_3 = 1008
    const val LEVEL_1_4 = 1009
    const val LEVEL_1_5 = 1010
    const val LEVEL_1_10 = 1011
    var currentLevel = LEVEL_0
    var MAX_SCALE = 2400f
    var MIN_SCALE = 10f
    var DEFAULT_SCALE = 100f
    var DEFAULT_ONE_PX_SECONDS =
        NumsUtils.formatThreeDecimal(ConvertUtils.dp2px(108F) / 2000f)
    var scaleValue = DEFAULT_SCALE

    var oneSecondsPx = NumsUtils.formatThreeDecimal(ConvertUtils.dp2px(108F) / 2000f)

    /**
     * 是否支持缩放手势
     */
    var isSupportScale = false

    /**
     * 是否进入缩放
     */
    var isEnterScale = false

    /**
     * 是否能触发单指滑动事件
     */
    var isTriggerSingleFingerTouch = false

    var maxOnePxSeconds = 0f
    var minOnePxSeconds = 0f

    fun init() {
        DEFAULT_ONE_PX_SECONDS =
            NumsUtils.formatThreeDecimal(ConvertUtils.dp2px(108F) / 2000f)
        oneSecondsPx = DEFAULT_ONE_PX_SECONDS
        // Scale values are percentages of the default factor, so a maximum of 2400 allows 24 times
        // the default and a minimum of 10 allows one tenth.
        maxOnePxSeconds = MAX_SCALE / 100 * DEFAULT_ONE_PX_SECONDS
        minOnePxSeconds = MIN_SCALE / 100 * DEFAULT_ONE_PX_SECONDS
        reset()
    }

    fun reset() {
        currentLevel = LEVEL_0
        scaleValue = DEFAULT_SCALE
    }

    fun calculationWidth(duration: Long, speed: Float): Int {
        // This computes ceil(duration × factor ÷ |speed|). For example, 2000 at 0.5 with speed -2
        // gives 500. A speed of 0 divides to Infinity, which toInt turns into Int.MAX_VALUE.
        return Math.ceil((duration * oneSecondsPx / Math.abs(speed)).toDouble()).toInt()
    }

    /**
     * Uses the same formula with a factor supplied by the caller instead of the current
     * oneSecondsPx.
     */
    fun calculationWidth(duration: Long, oneSecondsPx: Float, speed: Float): Int {
        return Math.ceil((duration * oneSecondsPx / Math.abs(speed)).toDouble()).toInt()
    }
}
