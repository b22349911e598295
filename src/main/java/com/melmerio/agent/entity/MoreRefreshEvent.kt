/*
 * An empty class with no members, so only its type carries meaning.
 */
package com.melmerio.agent.entity

class MoreRefreshEvent
