/*
 * Holds one read-only type string, fixed when the object is constructed.
 */
package com.lanlatra.repository.bean

/**
 * Not a data class, so two instances compare by identity.
 */
class Sync(val type: String)
