/*
 * Bundles a list of Comment records with pages, total, px and pz, all typed as strings.
 */
package com.project.yaonight.entity

data class DetailComment(
    val pages: String,
    val px: String,
    val pz: String,
    val records: List<Comment>,
    val total: String
)
