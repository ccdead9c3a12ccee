package com.bellerio.common.bus

/**
 * An event on RxBus: its action and an optional extra.
 */
class RxEvent @JvmOverloads constructor(val action: String, val extra: Any? = null) {

    fun getBooleanExtra(defaultValue: Boolean): Boolean = extra as? Boolean ?: defaultValue
}
