package com.melmerio.agent.entity

/**
 * One page of comments on a Douyin film; dyuid is the commenter's Douyin user id.
 */
class DyComments : BaseEntity() {
    var data: List<Data>? = null

    class Data {
        var avatar: String? = null
        var nickname: String? = null
        var content: String? = null
        var commented_at: String? = null
        var dyuid: String? = null
        var link: String? = null
    }
}
