package com.bellerio.common.model

/** An uploaded file: its path on the server and the prefix that makes it a URL. */
class ImageInfoModel(var obs: String? = null, var path: String? = null)

/**
 * The signed-in account. status is the account type ("0" not chosen, "1" person, other company);
 * userStatus the real-name state ("1" none, "2" in review, "3" passed, "4" refused).
 */
class UserInfoModel(
    var id: String? = null,
    var token: String? = null,
    var mobile: String? = null,
    var mobileReserve: String? = null,
    var points: String? = null,
    var userStatus: String? = null,
    var status: String? = null,
    var userName: String? = null,
    var contactName: String? = null,
    var company: String? = null,
    var authorSex: String? = null,
    var contactIdcard: String? = null,
    var address: String? = null,
    var authorFront: String? = null,
    var authorBack: String? = null,
    var authorHand: String? = null
)

/** The newest version, sent only when it is newer than the running one. */
class VersionModel(var current_version: String? = null, var update_content: String? = null, var address: String? = null)
