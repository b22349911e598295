/*
 * A second empty class, identical in shape to MoreRefreshEvent but a distinct type.
 */
package com.melmerio.agent.entity

class MoreRefreshEvent1
