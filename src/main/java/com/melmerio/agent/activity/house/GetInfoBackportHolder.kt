/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.melmerio.agent.activity.house

class GetInfoBackportHolder {
}
