// Stand-in for Huawei's audio engine (HMS Audio Editor SDK, not served): position of the sound source (x right, y up, z front).
package com.huawei.hms.audioeditor.sdk;

public class SpaceRenderPositionParams {
    final float x;
    final float y;
    final float z;

    public SpaceRenderPositionParams(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
