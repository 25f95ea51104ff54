// Stands in for com.github.piasy.rxandroidaudio.PlayConfig: which file RxAudioPlayer plays and whether it loops.
package com.github.piasy.rxandroidaudio;

import java.io.File;

public final class PlayConfig {
    final File mAudioFile;
    final boolean mLooping;

    private PlayConfig(Builder builder) {
        mAudioFile = builder.mAudioFile;
        mLooping = builder.mLooping;
    }

    /**
     * Only a file source and looping are kept here; the library's builder offers further sources
     * and settings.
     */
    public static Builder file(File file) {
        Builder builder = new Builder();
        builder.mAudioFile = file;
        return builder;
    }

    public static class Builder {
        private File mAudioFile;
        private boolean mLooping;

        public Builder looping(boolean looping) {
            mLooping = looping;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
