/*
 * Copies launch-intent extras into ExportActivity's @JvmField fields. inject casts the target to
 * ExportActivity, which throws if the cast fails. It then reads "audio_path",
 * "show_frame_sel_view" and "function_type". Each missing extra leaves the field at its current
 * value.
 */
package com.ixlevel.module_audioeditor.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's fields from the extras of the launching intent.
 */
class `ExportActivity$$ARouter$$Autowired`:ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ExportActivity
    // If the intent has no extras bundle, or getString returns null, the old audioPath is kept.
    substitute.audioPath = substitute.intent.extras?.getString("audio_path", substitute.audioPath) ?: substitute.audioPath
    substitute.isShowFrameBitView = substitute.intent.getBooleanExtra("show_frame_sel_view",substitute.isShowFrameBitView)
    substitute.functionTypeValue = substitute.intent.getIntExtra("function_type",substitute.functionTypeValue)
  }
}
