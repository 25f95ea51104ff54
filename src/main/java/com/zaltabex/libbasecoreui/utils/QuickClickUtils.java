package com.zaltabex.libbasecoreui.utils;

/**
 * The same debounce as lib_audioselect's, sharing its timestamp.
 */
public class QuickClickUtils extends com.ixlevel.lib_audioselect.utils.QuickClickUtils {
}
