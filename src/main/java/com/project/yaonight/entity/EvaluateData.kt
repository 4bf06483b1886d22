/*
 * Pairs a type_id and name with an integer field n.
 */
package com.project.yaonight.entity

data class EvaluateData(
    val type_id: Int,
    val name: String,
    val n: Int
)
