/*
 * Models a detail response whose nullable data block nests video, VR and link sub-objects. Each
 * nested class also implements Serializable, because DetailData holds them in fields, and
 * serializing a DetailData whose fields hold a non-serializable object would fail at runtime.
 */
package com.melmerio.agent.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class TpDetailResult : BaseEntity(), Serializable {

    var data: DetailData? = null


    class VideoInfo : Serializable {
        var coverLink: String? = null
        var link: String? = null
    }

    class VrInfo : Serializable {
        var vr_cover_link: String? = null
        var vr_link: String? = null
    }

    class Link : Serializable {
        var url: String? = null
        var name: String? = null
        var isNew: Boolean? = null
    }

    class DetailData : Serializable {
        var id: String? = null



        /**
         * The only non-null field in DetailData, an Int defaulting to 0, so an absent value looks
         * the same as a real zero.
         */
        var source_id = 0

        var source_uuid: String? = null

        var category: String? = null
        var community_title: String? = null
        var type: String? = null
        var created_at: String? = null

        var agent_name: String? = null
        var status: String? = null

        var approve_agent_name: String? = null
        var approved_at: String? = null
        var reason: String? = null
        /**
         * Both the list and its elements are nullable, so every element needs its own null check.
         */
        var buttons: MutableList<String?>? = null
        var pic_info: MutableList<String?>? = null
        var vr_info: VrInfo ? = null
        var vr_pic_info: MutableList<String?>? = null
        var video_info: VideoInfo? = null
        var work_number: String? = null
        var mobile: String? = null
        var device_no: String? = null
        var updated_at: String? = null
        var expired_at: String? = null
        var mac: String? = null
        var params: String? = null
        var approve_name: String? = null
        var source_info: String? = null
        var uuid: String? = null
        var verified_at: String? = null
        var description: String? = null

        /**
         * Elements may be null, and each Link's isNew is a nullable Boolean, so null must be
         * handled apart from false.
         */
        var links: MutableList<Link?>? = null
        var agent_id: String? = null




    }
}
