/*
 * Immutable value pairing a display name with an integer icon value.
 */
package com.dalrolix.yaqishi.model

data class ChatFunctionBoardCell(
    val displayName: String,
    val iconRes: Int
)
