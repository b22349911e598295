/*
 * A name and url pair for one image in BargainCollectionLetter's img_url list.
 */
package com.melmerio.agent.mvi.model

class BargainCollectionLetterImgUrl {
    var name = ""
    var url = ""
}
