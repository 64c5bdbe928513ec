/*
 * Holds a flat set of figures, each kept for the periods its suffixes name (Yestoday, Today,
 * LastMon, ThisMon and Total), along with success, name and tel strings.
 */
package com.dalrolix.yaqishi.http.res

/**
 * The m-prefixed figures are Strings, while the i-, c-, vipAuth- and medAuth-prefixed figures are
 * Ints; wpToday has only a Today value.
 */
data class Grades(
    val mYestoday: String,
    val mToday: String,
    val mLastMon: String,
    val mThisMon: String,
    val mTotal: String,
    val iYestoday: Int,
    val iToday: Int,
    val iLastMon: Int,
    val iThisMon: Int,
    val iTotal: Int,
    val cYestoday: Int,
    val cToday: Int,
    val cLastMon: Int,
    val cThisMon: Int,
    val cTotal: Int,
    val success: String,
    val name: String,
    val tel: String,
    val wpToday: Int,
    val vipAuthYestoday: Int,
    val vipAuthToday: Int,
    val vipAuthLastMon: Int,
    val vipAuthThisMon: Int,
    val vipAuthTotal: Int,
    val medAuthYestoday: Int,
    val medAuthToday: Int,
    val medAuthLastMon: Int,
    val medAuthThisMon: Int,
    val medAuthTotal: Int
)
