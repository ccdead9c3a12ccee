package com.bellerio.common.http.repository

/**
 * The server's envelope: code 200 carries data, any other code a message.
 */
class ApiResponse<out T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
