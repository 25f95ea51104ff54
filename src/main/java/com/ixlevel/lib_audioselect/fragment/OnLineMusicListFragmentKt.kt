@file:JvmName("OnLineMusicListFragmentKt")

package com.ixlevel.lib_audioselect.fragment

/**
 * Bundle keys shared by newInstance and initView; both must use the same string.
 */
val KEY_CATEGORY_ID = "category_id"
val KEY_FROM_RECOMMEND = "from_recommend"
