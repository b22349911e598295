/*
 * Wraps a single detail record in a BaseEntity response, under a nullable data field. Data mixes
 * post fields with talent_-prefixed profile fields in one flat object. Every field is a nullable
 * String, so a field the payload omits stays null.
 */
package com.melmerio.agent.entity

class DyDetail : BaseEntity() {
    var data: Data? = null

    class Data {
        var cover: String? = null
        var nickname: String? = null
        var content: String? = null
        var avatar: String? = null
        var time: String? = null
        var talent_uuid: String? = null
        var link: String? = null
        var title: String? = null
        /**
         * Like, mark, comment and discuss counts are strings, so arithmetic or sorting needs a
         * parse that copes with null or non-numeric text.
         */
        var like_count: String? = null
        var mark_count: String? = null
        var comment_count: String? = null
        var uuid: String? = null
        var discuss_count: String? = null
        var published_at: String? = null

        //达人的
        var talent_name: String? = null
        var talent_dyid: String? = null
        var talent_link: String? = null
        var talent_avatar: String? = null
        /**
         * Talent counts are strings as well and follow the same parsing rule as the post counts.
         */
        var talent_fan_count: String? = null
        var talent_like_count: String? = null
        var talent_follow_count: String? = null
        var talent_post_count: String? = null
        var talent_city: String? = null
    }
}
