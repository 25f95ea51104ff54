/*
 * Draws a time ruler and audio waveform bars for a list of audio entries, and sizes its own width
 * to the longest entry. addAudio adds an entry, queues it for decoding in the AudioWaveDataUtils
 * singleton and calls refreshTrack. refreshTrack derives the duration, whole seconds and pixel
 * width, widens the layout and invalidates. onDraw paints the ruler for ScaleUtils.currentLevel
 * first, then each entry's cached wave data. While attached, the view is a decode listener and
 * redraws on each callback; speed and trim edits update matching entries and rerun refreshTrack.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import com.zenvatro.lib_audio_track.utils.TimeUtils

/**
 * Implements AudioWaveDataListener so decode results trigger a redraw; the listener is registered
 * only between attach and detach.
 */
class AudioTrackView : View, AudioWaveDataListener {

    //screen width
    var screenWidth = 0
    //screen height
    var screenHeight = 0
    //screen half width
    var halfScreenWidth = 0
    //audio track item
    val audioList = mutableListOf<AJAudioEntity>()
    /**
     * Ruler origin offset used in place of halfScreenWidth when isAddDefaultMargin is false;
     * nothing in this class assigns it, so it stays 0 unless a caller sets it.
     */
    var fullScreenMargin = 0
    //trach longest duration audio duration(millisecond)
    var audioDuration = 0L
    //all time seconds
    private var allTimeSeconds = 0
    /**
     * paint of time labels and scale dots on the time line
     */
    var timePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Applied to timePaint in initView, so labels and dots share this color.
     */
    val timeTextColor = Color.parseColor("#B3B3B3")
    /**
     * Y of the scale dots, set to 21dp in initView; label baselines are derived from it so text is
     * vertically centred on the dot row.
     */
    private var circleY = 0
    //time line calculate start with half screen width if true or full screen margin
    private val isAddDefaultMargin = true

    /**
     * At LEVEL_0 a second whose index is a multiple of this gets a time label and any other second
     * gets a dot: 0s label, 1s dot, 2s label.
     */
    private val drawSplitSeconds = 2
    /**
     * Draws both the centre line and the wave bars, with a 2dp stroke and Constants.waveLineColor.
     */
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pixel width of audioDuration at speed 1, set in refreshTrack; at levels 1 to 6, ruler marks
     * past maxWidth + halfScreenWidth are skipped.
     */
    private var maxWidth = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    /**
     * Runs for every constructor, so paints and screen metrics are ready before the first onDraw.
     */
    init {
        initView()
    }

    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        // Label size is 8sp converted to pixels, so text scales with the user's font setting.
        timePaint.textSize = ConvertUtils.sp2px(8f).toFloat()
        timePaint.setAntiAlias(true)
        timePaint.setColor(timeTextColor)
        // Centre alignment makes the x passed to drawText the middle of the label, so each label
        // sits centred on its tick position.
        timePaint.setTextAlign(Paint.Align.CENTER)
        timePaint.setStyle(Paint.Style.FILL)
        // Width comes from the app screen, not from the view or its parent, so the ruler origin
        // depends on screen size only.
        screenWidth = ScreenUtils.getAppScreenWidth()
        screenHeight = ScreenUtils.getAppScreenHeight()
        // halfScreenWidth is the x of time zero on the ruler and of the start of each entry's
        // bars, leaving half a screen of space before time zero.
        halfScreenWidth = screenWidth / 2
        circleY = ConvertUtils.dp2px(21f)

        wavePaint.color = Constants.waveLineColor
        wavePaint.strokeWidth = ConvertUtils.dp2px(2f).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * The entry is added before refreshTrack so the new duration includes it; its bars appear only
     * after decoding finishes and onWaveData redraws. Adding the same entry twice adds it twice.
     */
    fun addAudio(ajAudioEntity: AJAudioEntity) {
        audioList.add(ajAudioEntity)
        AudioWaveDataUtils.getInstance().addToDecodeTask(ajAudioEntity)
        refreshTrack()
    }

    /**
     * The ruler is painted first and the waves after, so bars cover ruler marks where they
     * overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawLevelTimeLine(canvas)
        drawWave(canvas)
    }

    /**
     * update audio track
     */
    fun refreshTrack() {
        // With one entry its outPoint is used as is; otherwise the largest outPoint wins, starting
        // from 0, so an empty list gives 0. Example: outPoints 3000 and 7500 give 7500.
        if (audioList.size == 1) {
            audioDuration = audioList[0].outPoint
        } else {
            audioDuration = 0L
            for (entity in audioList) {
                if (entity.outPoint > audioDuration) {
                    audioDuration = entity.outPoint
                }
            }
        }

        // Rounds up to whole seconds: 7500 ms gives 8, and the ruler loops cover 0 to 8 inclusive,
        // nine seconds; 0 ms gives only the mark at 0.
        allTimeSeconds = Math.ceil(audioDuration / 1000.0).toInt()

        // Always measured at speed 1f, because outPoint already reflects speed changes made by
        // changeAudioSpeed.
        maxWidth = ScaleUtils.calculationWidth(audioDuration, 1f)
        // Before the view is given layout params, new RelativeLayout params are created that match
        // the parent in both directions; only the width is overridden below.
        if (layoutParams == null) {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        }
        // Adds a full screen width: half a screen before time zero and half after the end.
        // Example: maxWidth 2000 on a 1080px screen gives 3080.
        layoutParams.width = maxWidth + screenWidth

        // Reassigning the property goes through setLayoutParams, which requests a new layout;
        // changing only the width field would not apply the new size.
        layoutParams = layoutParams
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers for decode callbacks only while attached, so the singleton does not keep a
        // detached view and a re-attached one hears them again.
        AudioWaveDataUtils.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Matches the addListener call in onAttachedToWindow, so each attach and detach pair adds
        // and removes the listener once.
        AudioWaveDataUtils.getInstance().removeListener(this)
    }

    /**
     * draw a times and scale of times under corresponding zoom level
     */
    private fun drawLevelTimeLine(canvas: Canvas) {
        // Every branch loops over whole seconds 0..allTimeSeconds with x = item * 1000 *
        // oneSecondsPx + halfScreenWidth. Branches differ in which marks get labels or dots. An
        // unlisted level draws no ruler.
        if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_0) {
            val fontMetrics = timePaint.fontMetrics

            // Offset from the text's vertical centre to its baseline. Example: top -10 and bottom
            // 3 give 13 / 2 - 3 = 3.5, so the baseline is 3.5px below circleY and the text is
            // centred on the dots.
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                // Example: with oneSecondsPx 0.1 and halfScreenWidth 540, second 3 lands at 3000 *
                // 0.1 + 540 = 840.
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                // Unlike levels 1 to 6, LEVEL_0 does not check maxWidth, so every second up to the
                // rounded-up allTimeSeconds is drawn.
                if (item % drawSplitSeconds == 0) {
                    canvas.drawText(TimeUtils.msecToTime(item * 1000), itemX.toFloat(), lineBaseY, timePaint)
                } else {
                    canvas.drawCircle(itemX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                // allTimeSeconds is rounded up, so the last whole second can lie past the audio
                // end; marks past maxWidth + halfScreenWidth are skipped.
                if (itemX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(item * 1000),
                        itemX.toFloat(),
                        lineBaseY,
                        timePaint
                    )
                }
                // True for every second after 0; sub-second marks fill the interval from item-1 to
                // item, so nothing is drawn before time zero.
                if (item - 0 != 0) {
                    // A dot midway between item-1 and item, for example at 2.5s when item is 3.
                    var halfItemX =
                        ((item - 0.5f) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (halfItemX <= maxWidth + halfScreenWidth) {
                        canvas.drawCircle(halfItemX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_2) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (itemX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(item * 1000),
                        itemX.toFloat(),
                        lineBaseY,
                        timePaint
                    )
                }
                if (item - 0 != 0) {
                    var halfItemX =
                        ((item - 0.5f) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (halfItemX <= maxWidth + halfScreenWidth) {
                        // At LEVEL_2 the half-second point gets the fixed text 15f, and the
                        // quarter points below get dots.
                        canvas.drawText("15f", halfItemX.toFloat(), lineBaseY, timePaint)
                    }
                    // The 0.25 and 0.75 points of the interval from item-1 to item get dots, under
                    // the same maxWidth limit.
                    var threeQuarterItemX =
                        ((item - 0.75f) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (threeQuarterItemX <= maxWidth + halfScreenWidth) {
                        canvas.drawCircle(
                            threeQuarterItemX.toFloat(),
                            circleY.toFloat(),
                            2f,
                            timePaint
                        )
                    }
                    var quarterItemX =
                        ((item - 0.25f) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (quarterItemX <= maxWidth + halfScreenWidth) {
                        canvas.drawCircle(quarterItemX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_3) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (itemX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(item * 1000),
                        itemX.toFloat(),
                        lineBaseY,
                        timePaint
                    )
                }
                if (item - 0 != 0) {
                    // Label text starts at value and grows by value for each label, so labels
                    // within a second read 10f, then 20f.
                    val value = 10
                    var number = value
                    for (index in 0..4) {
                        // Five points at steps of 0.167s after item-1, about 0.167 to 0.835; odd
                        // indexes 1 and 3 get labels, and indexes 0, 2 and 4 get dots.
                        val xIndex = item - 1 + (index + 1) * 0.167f
                        val xPoint =
                            (xIndex * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (xPoint <= maxWidth + halfScreenWidth) {
                            if (index % 2 == 1) {
                                canvas.drawText(number.toString() + "f", xPoint.toFloat(), lineBaseY, timePaint)
                                number += value
                            } else {
                                canvas.drawCircle(xPoint.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_4) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (itemX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(item * 1000),
                        itemX.toFloat(),
                        lineBaseY,
                        timePaint
                    )
                }
                if (item - 0 != 0) {
                    // Labels run 5f, 10f, 15f, 20f, 25f, one for each odd index 1 to 9.
                    val value = 5
                    var number = value
                    for (index in 0..10) {
                        // Eleven points at steps of 0.083s after item-1, the last at about 0.913s;
                        // odd indexes get labels and even ones get dots.
                        val xIndex = item - 1 + (index + 1) * 0.083f
                        val xPoint =
                            (xIndex * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (xPoint <= maxWidth + halfScreenWidth) {
                            if (index % 2 == 1) {
                                canvas.drawText(number.toString() + "f", xPoint.toFloat(), lineBaseY, timePaint)
                                number += value
                            } else {
                                canvas.drawCircle(xPoint.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_5) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (itemX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(item * 1000),
                        itemX.toFloat(),
                        lineBaseY,
                        timePaint
                    )
                }
                if (item - 0 != 0) {
                    // Labels run 3f to 27f, nine of them for odd indexes 1 to 17.
                    val value = 3
                    var number = value
                    for (index in 0..18) {
                        // Nineteen points at steps of 0.05s after item-1, up to 0.95s; odd indexes
                        // get labels and even ones get dots.
                        val xIndex = item - 1 + (index + 1) * 0.05f
                        val xPoint =
                            (xIndex * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (xPoint <= maxWidth + halfScreenWidth) {
                            if (index % 2 == 1) {
                                canvas.drawText(number.toString() + "f", xPoint.toFloat(), lineBaseY, timePaint)
                                number += value
                            } else {
                                canvas.drawCircle(xPoint.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_6) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (itemX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(item * 1000),
                        itemX.toFloat(),
                        lineBaseY,
                        timePaint
                    )
                }
                if (item - 0 != 0) {
                    // Labels run 2f to 28f, fourteen of them for odd indexes 1 to 27.
                    val value = 2
                    var number = value
                    for (index in 0..28) {
                        // Twenty-nine points at steps of 0.033s after item-1, up to about 0.957s;
                        // odd indexes get labels and even ones get dots.
                        val xIndex = item - 1 + (index + 1) * 0.033f
                        val xPoint =
                            (xIndex * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (xPoint <= maxWidth + halfScreenWidth) {
                            if (index % 2 == 1) {
                                canvas.drawText(number.toString() + "f", xPoint.toFloat(), lineBaseY, timePaint)
                                number += value
                            } else {
                                canvas.drawCircle(xPoint.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_2) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // A label every 4 seconds and a dot on the other even seconds: 0 label, 2 dot, 4
                // label; odd seconds get nothing. No maxWidth check at this level.
                if ((item) % 4 == 0) {
                    canvas.drawText(TimeUtils.msecToTime(item * 1000), itemX.toFloat(), lineBaseY, timePaint)
                } else if (item % 2 == 0) {
                    canvas.drawCircle(itemX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_3) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // A label every 6 seconds and a dot at the 3-second points between them; other
                // seconds stay blank.
                if ((item) % 6 == 0) {
                    canvas.drawText(TimeUtils.msecToTime(item * 1000), itemX.toFloat(), lineBaseY, timePaint)
                } else if (item % 3 == 0) {
                    canvas.drawCircle(itemX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_4) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // A label every 8 seconds and a dot at the 4-second points between them.
                if ((item) % 8 == 0) {
                    canvas.drawText(TimeUtils.msecToTime(item * 1000), itemX.toFloat(), lineBaseY, timePaint)
                } else if (item % 4 == 0) {
                    canvas.drawCircle(itemX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_5) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // A label every 16 seconds and a dot at the 8-second points between them.
                if ((item) % 16 == 0) {
                    canvas.drawText(TimeUtils.msecToTime(item * 1000), itemX.toFloat(), lineBaseY, timePaint)
                } else if (item % 8 == 0) {
                    canvas.drawCircle(itemX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
                item += 1
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_10) {
            val fontMetrics = timePaint.fontMetrics
            val lineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            //基线中间点的y轴计算公式
            val lineBaseY = (circleY + lineOffset)
            var item = 0
            var itemX: Int
            while (item <= allTimeSeconds) {
                itemX = (item * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // A label every 32 seconds and a dot at the 16-second points between them; an
                // audio shorter than 16 seconds shows only the 0 label.
                if ((item) % 32 == 0) {
                    canvas.drawText(TimeUtils.msecToTime(item * 1000), itemX.toFloat(), lineBaseY, timePaint)
                } else if (item % 16 == 0) {
                    canvas.drawCircle(itemX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
                item += 1
            }
        }
    }

    /**
     * Reads wave data from the singleton's cache by each entry's filePath; nothing here starts
     * decoding, which addAudio already queued.
     */
    fun drawWave(canvas: Canvas) {
        for (entity in audioList) {
            val waveData = AudioWaveDataUtils.getInstance().getWaveData(entity.filePath)
            // An entry whose decoded data is not ready yet is skipped; the entries after it are
            // still drawn. onWaveData triggers a redraw once the data arrives.
            if (waveData == null || waveData.size == 0) {
                continue
            }

            // The centre line runs from time zero to width - halfScreenWidth, the span of
            // maxWidth. It is drawn again for each entry that has data, on the same y.
            val middleY = height / 2
            canvas.drawLine(
                halfScreenWidth.toFloat(),
                middleY.toFloat(),
                (width - halfScreenWidth).toFloat(),
                middleY.toFloat(),
                wavePaint
            )

            // Horizontal step between bars: the entry's pixel span at its own speed divided by the
            // sample count. Example: 600px and 300 samples give 2px per bar.
            val averageWidth = ScaleUtils.calculationWidth(entity.duration, entity.speed).toFloat() / waveData.size
            // Bars start at the entry's inPoint on the ruler, whose time zero is at halfScreenWidth.
            val startX = halfScreenWidth + ScaleUtils.calculationWidth(entity.inPoint, 1f)

            for (index in 0 until waveData.size) {
                val value = waveData[index]
                // Each sample is used as a bar height in pixels, centred vertically. Example:
                // height 100 and value 40 give y 30 and a bar from 30 to 70.
                var y = (height - value) / 2
                // The bar at index n sits n steps to the right of the entry's start.
                var x = averageWidth * index + startX
                canvas.drawLine(x, y, x, y + value, wavePaint)
            }
        }
    }

    /**
     * Path and data are ignored. The whole view is redrawn, and drawWave reads the newly cached
     * data.
     */
    override fun onWaveData(path: String, waveData: MutableList<Float>?) {
        invalidate()
    }

    /**
     * Every entry whose id matches is updated, and refreshTrack runs once for each match.
     */
    fun changeAudioSpeed(audioId: String,speed:Float) {
        for (entity in audioList) {
            // TextUtils.equals treats two nulls as equal, so a null audioId matches entries whose
            // id is null.
            if (TextUtils.equals(audioId, entity.id)) {
                entity.speed = speed
                // The visible length is the trimmed length divided by speed. Example: inPoint
                // 1000, trimDuration 6000 and speed 2 give outPoint 1000 + 3000 = 4000.
                entity.outPoint = entity.inPoint+(entity.trimDuration/speed).toLong()
                refreshTrack()
            }
        }
    }

    /**
     * Copies all six values onto each matching entry as given. Unlike changeAudioSpeed, it does
     * not derive outPoint from speed, so the caller supplies a consistent outPoint.
     */
    fun refreshAudioInfo(audioId: String, speed: Float,inPoint:Long, outPoint:Long, trimIn: Long, trimOut: Long) {
        for (entity in audioList) {
            if(TextUtils.equals(audioId, entity.id)){
                entity.speed = speed
                entity.inPoint = inPoint
                entity.outPoint = outPoint
                entity.trimIn = trimIn
                entity.trimOut = trimOut
                // Runs once per matching entry, so the view width and the ruler follow the new
                // outPoint.
                refreshTrack()
            }
        }
    }
}
