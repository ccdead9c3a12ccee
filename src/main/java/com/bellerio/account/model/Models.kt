/*
 * Plain holders for the account module's server data. Every constructor parameter has a default,
 * so each class can also be built with no arguments. Text fields default to null and numeric ones
 * to 0, and none has logic of its own.
 */
package com.bellerio.account.model

class AttorneyModel(var url: String? = null)

class SmsTokenModel(var token: String? = null)

class UserMessageModel(var isTrue: Int = 0)

class UserOrderModel(var waitOrder: Int = 0)

class RechargeAddModel(var orderNo: String? = null, var sign: String? = null)

/** state: 1 unpaid, 2 paid, 3 cancelled. */
class RechargeOrderModel(
    var orderNo: String? = null,
    var points: String? = null,
    var money: String? = null,
    var state: Int = 0,
    var addTime: String? = null
)

/**
 * Row type of the consumer order list; ConsumerOrderFragment receives these inside a PageModel.
 */
class ConsumerOrderModel(
    var orderNo: String? = null,
    var appType: String? = null,
    var baoquan: String? = null,
    var saveTime: String? = null,
    var points: String? = null
)

class MessageModel(var id: String? = null, var account: String? = null, var add_time: String? = null, var is_read: Int = 0)

class TaskModel(
    var id: String? = null,
    var task_title: String? = null,
    var task_cover: String? = null,
    var money: String? = null,
    var province: String? = null,
    var city: String? = null,
    var add_time: String? = null
)

class CollectModel(
    var id: String? = null,
    var task_title: String? = null,
    var task_cover: String? = null,
    var money: String? = null,
    var unit: String? = null,
    var org: String? = null,
    var province: String? = null,
    var city: String? = null,
    var is_hot: Int = 0
)
