/*
 * Copies the launch intent's "audio_path" extra into ExtractAudioActivity's videoPath. The extra's
 * name differs from the field it fills. inject casts its target, which throws if the cast fails.
 * The current value stays when extras or the key are missing.
 */
package com.ixlevel.module_audioeditor.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's fields from the extras of the launching intent.
 */
class `ExtractAudioActivity$$ARouter$$Autowired`:ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ExtractAudioActivity
    substitute.videoPath = substitute.intent.extras?.getString("audio_path", substitute.videoPath) ?: substitute.videoPath
  }
}
