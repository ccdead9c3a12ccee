package com.bellerio.common.model

/**
 * One page of a list: the rows, how many there are in all, and the prefix of their file paths.
 */
class PageModel<T>(val count: Int = 0, val list: List<T> = emptyList(), val obs: String? = null)
