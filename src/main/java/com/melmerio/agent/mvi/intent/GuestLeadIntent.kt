/*
 * Defines the sealed root type for guest-lead intents, which declares no subtypes.
 */
package com.melmerio.agent.mvi.intent

sealed class GuestLeadIntent {
}
