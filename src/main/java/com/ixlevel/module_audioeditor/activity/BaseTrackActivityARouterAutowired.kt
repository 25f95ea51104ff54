/*
 * Injects the "audio_path_list" serializable extra from the target activity's intent into
 * audioPathList, before BaseTrackActivity's initView checks that list.
 */
package com.ixlevel.module_audioeditor.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseTrackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a BaseTrackActivity. Any other type fails this cast.
        val substitute = target as BaseTrackActivity
        substitute.audioPathList =
            substitute.intent.getSerializableExtra("audio_path_list") as ArrayList<String>?

    }
}
