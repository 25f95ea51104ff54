// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): space render modes.
package com.huawei.hms.audioeditor.sdk;

public enum SpaceRenderMode {
    POSITION
}
