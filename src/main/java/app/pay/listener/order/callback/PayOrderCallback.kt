package app.pay.listener.order.callback

/** Whether an order could be signed for payment. */
interface PayOrderCallback {
    fun onCreateSuccess()

    fun onCreateFailure()
}
