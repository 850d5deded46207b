/*
 * Immutable holder of a nullable user_id and uuid, set once.
 */
package com.valralio.module.device.ui.fragment

class UserInfo(user_id: String?, uuid: String?) {
    val user_id: String?
    val uuid: String?

    init {
        this.user_id = user_id
        this.uuid = uuid
    }
}
