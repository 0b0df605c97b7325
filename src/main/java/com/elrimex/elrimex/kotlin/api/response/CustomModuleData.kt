/*
 * Immutable record of one module's stored data: ids, name, JSON text, timestamps.
 */
package com.elrimex.elrimex.kotlin.api.response

data class CustomModuleData(
    val configId: Int,
    val createdAt: Long,
    val dataJson: String,
    val dataName: String,
    val id: Int,
    val updatedAt: Long
)
