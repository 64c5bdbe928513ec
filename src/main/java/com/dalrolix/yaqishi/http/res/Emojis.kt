/*
 * Pairs an emoji's meaning text with its image URL.
 */
package com.dalrolix.yaqishi.http.res

data class Emojis(val mean: String, val imgUrl: String) {

}
