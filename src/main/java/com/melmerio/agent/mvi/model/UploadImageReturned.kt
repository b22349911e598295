/*
 * Immutable wrapper around a list of Data entries, stored under the name data.
 */
package com.melmerio.agent.mvi.model

data class UploadImageReturned(
    val `data`: List<Data>
)
