/*
 * Identifies the four metric groups a board section can belong to.
 */
package com.melmerio.agent.activity.signboard

enum class BoardSectionType {
    PERFORMANCE,
    HOUSE,
    CUSTOMER,
    MARKETING
}
