/*
 * Name and URL of one image in LaunchBargainChangeInfo's img_url list.
 */
package com.melmerio.agent.mvi.model

class LaunchBargainChangeInfoImgUrl {
    var name = ""
    var url = ""
}
