// Stand-in for the Interval library's com.drake.interval.IntervalStatus: where an Interval is.
package com.drake.interval

enum class IntervalStatus {
    STATE_IDLE,
    STATE_ACTIVE,
    STATE_PAUSE,
    STATE_STOP
}
