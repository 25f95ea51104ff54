package com.zaltabex.lib_data.entity.eventbus

/**
 * An EventBus message: one of EventBusConstants' codes, with optional data.
 */
class EventEntity<T> @JvmOverloads constructor(val code: Int, val data: T? = null)
