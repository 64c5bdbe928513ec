package com.dalrolix.yaqishi.utils

object CommonUtils {
    /**
     * Maps a level code to its display label. Null or any code outside 1494–1505 falls back to
     * "未知等级".
     */
    fun getLevel(levelType: Int?): String {
        return when(levelType) {
            1494 -> {
                "D1级经销商"
            }
            1495 -> {
                "D2级经销商"
            }
            1496 -> {
                "D3级经销商"
            }
            1497 -> {
                "D4级经销商"
            }
            1498 -> {
                "D5级经销商"
            }
            1499 -> {
                "AA级经销商"
            }
            1500 -> {
                "A级经销商"
            }
            1501 -> {
                "B级经销商"
            }
            1502 -> {
                "C级经销商"
            }
            1503 -> {
                "B1级经销商"
            }
            1504 -> {
                "B2级经销商"
            }
            1505 -> {
                "Y级经销商"
            }
            else -> {
                "未知等级"
            }
        }
    }
}
