/*
 * Plain data holders for the home module: a three-level region tree for the city picker, one image
 * slot, a task list row and a task detail record. Every field has a default of null, zero, false,
 * an empty string or an empty list, so each class can be built with no arguments.
 */
package com.bellerio.home.model

/** The city picker's three levels, read from the pcas-code.json asset. */
class CityModel(var code: String? = null, var name: String? = null, var childs: List<ProvinceModel> = emptyList())

/**
 * Middle level of the region tree, held in CityModel.childs and holding ProperModel leaves.
 */
class ProvinceModel(var code: String? = null, var name: String? = null, var childs: List<ProperModel> = emptyList())

/**
 * Leaf level of the region tree, with no children.
 */
class ProperModel(var code: String? = null, var name: String? = null)

/** One image slot of the clue page. */
class SelectModel(var url: String? = "", var isShow: Boolean = false)

/**
 * One row of the task list; obs_url is put before task_cover to build the row's image url, and
 * is_hot 1 marks a hot task.
 */
class RewardListModel(
    var id: String? = null,
    var task_title: String? = null,
    var task_cover: String? = null,
    var money: String? = null,
    var unit: String? = null,
    var org: String? = null,
    var province: String? = null,
    var city: String? = null,
    var is_hot: Int = 0,
    var obs_url: String? = null
)

/** isTrue 1: collected; isYes 1: accepted. */
class ScheduleDetailModel(
    var id: String? = null,
    var task_no: String? = null,
    var task_title: String? = null,
    var task_subject: String? = null,
    var task_cover: String? = null,
    var task_desc: String? = null,
    var matter: String? = null,
    var money: String? = null,
    var clue_num: Int = 0,
    var province: String? = null,
    var city: String? = null,
    var start_time: String? = null,
    var end_time: String? = null,
    var obs_url: String? = null,
    var task_path: List<String> = emptyList(),
    var isTrue: Int = 0,
    var isYes: Int? = null
)
