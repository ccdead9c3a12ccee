/*
 * Holds an order number and its signature for payment.
 */
package com.bellerio.pay.model

class PayModel(var orderNo: String? = null, var sign: String? = null)
