/*
 * Carries the verifyToken and faceAuth_id strings as two separate fields.
 */
package com.project.yaonight.entity

data class PreFaceAuthData(
    val verifyToken: String,
    val faceAuth_id: String
)
