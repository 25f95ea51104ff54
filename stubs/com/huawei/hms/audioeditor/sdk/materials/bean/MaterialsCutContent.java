// Stand-in for the Huawei audio-editor SDK's MaterialsCutContent (not served): a material item, used as a type only.
package com.huawei.hms.audioeditor.sdk.materials.bean;

public class MaterialsCutContent {
}
