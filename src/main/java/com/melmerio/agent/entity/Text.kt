/*
 * Declares an empty Serializable type that @Keep protects from code shrinking.
 */
package com.melmerio.agent.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Text :Serializable{
}
