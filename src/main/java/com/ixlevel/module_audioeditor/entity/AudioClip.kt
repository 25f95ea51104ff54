package com.ixlevel.module_audioeditor.entity

/**
 * 音频片段，也是轨道的一段
 */
data class AudioClip (var id: Long = 0L,//片段ID
                      var uri: String = "",//原本Uri
                      var path: String = "",//原本路径
                      var duration: Long = 0L,//片段时长
                      var speed: Float = 1.0f,//速度
                      var tone: Float = 1.0f,//音调
                      var mediaName:String = "",//音频名
                      var inPoint: Long = 0,//放在轨道的起点
                      var outPoint: Long = 0,//放在轨道的终点
                      var trimIn: Long = 0,//裁剪的起点
                      var trimOut: Long = 0)//裁剪的终点

{
}
