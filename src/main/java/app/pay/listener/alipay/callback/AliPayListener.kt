package app.pay.listener.alipay.callback

/** The outcome of one Alipay payment. */
interface AliPayListener {
    fun onSuccess()

    /** Paid, but not yet confirmed. */
    fun onPending()

    fun onCancel()

    fun onFailure()
}
