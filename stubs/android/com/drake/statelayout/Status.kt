// Stand-in for the StateLayout library's com.drake.statelayout.Status: which state a StateLayout shows.
package com.drake.statelayout

enum class Status {
    LOADING,
    EMPTY,
    ERROR,
    CONTENT
}
