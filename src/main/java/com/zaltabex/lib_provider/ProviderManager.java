package com.zaltabex.lib_provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Resolves the modules' providers through ARouter; null where a module is absent.
 */
public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null when no module registers the provider, so callers must check. ARouter.init, done in
     * BaseApplication, must have run first.
     */
    public IAudioEditorProvider getAudioEditorProvider() {
        return ARouter.getInstance().navigation(IAudioEditorProvider.class);
    }

    public IUserModuleProvider getUserModuleProvider() {
        return ARouter.getInstance().navigation(IUserModuleProvider.class);
    }
}
