// Stand-in for the Interval library's com.drake.interval.Interval: a counter ticking on the main looper.
// Interval(end, period, unit, start) counts from start toward end (down when start > end), one step per
// period: each value goes to the subscribe blocks, and after end is delivered the finish blocks run.
// end = -1 counts up without end. stop() ends early and runs finish; cancel() ends without finish;
// life(owner) cancels it when the owner reaches ON_DESTROY (or the given event).
package com.drake.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

open class Interval @JvmOverloads constructor(
    val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    val start: Long = 0,
    private val initialDelay: Long = 0
) {

    /** Same as the primary constructor with an Int start (e.g. a number of seconds from a model). */
    constructor(end: Long, period: Long, unit: TimeUnit, start: Int) : this(end, period, unit, start.toLong(), 0)

    /** Counts up from 0 every [period] without end. */
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = ArrayList<(Long) -> Unit>()
    private val finishers = ArrayList<(Long) -> Unit>()
    private val step: Long = if (end != -1L && end < start) -1 else 1

    /** The value delivered last (or about to be delivered first). */
    var count: Long = start
        private set

    var state: IntervalStatus = IntervalStatus.STATE_IDLE
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (state != IntervalStatus.STATE_ACTIVE) return
            val current = count
            subscribers.toList().forEach { it(current) }
            if (state != IntervalStatus.STATE_ACTIVE) return
            if (end != -1L && current == end) {
                state = IntervalStatus.STATE_STOP
                finishers.toList().forEach { it(current) }
                return
            }
            count = current + step
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    /** [block] receives every value. */
    fun subscribe(block: (Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    /** [block] runs once counting ends (after end, or on stop()), with the last value. */
    fun finish(block: (Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Cancels the interval when [owner] reaches [event]. */
    @JvmOverloads
    fun life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                if (e == event) {
                    cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        return this
    }

    /** Starts counting from start (again, if it ran before); does nothing while already counting. */
    fun start(): Interval {
        if (state == IntervalStatus.STATE_ACTIVE) return this
        handler.removeCallbacks(tick)
        count = start
        state = IntervalStatus.STATE_ACTIVE
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    /** Ends counting now and runs the finish blocks. */
    fun stop() {
        if (state == IntervalStatus.STATE_IDLE || state == IntervalStatus.STATE_STOP) return
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_STOP
        finishers.toList().forEach { it(count) }
    }

    /** Ends counting now without running the finish blocks. */
    fun cancel() {
        handler.removeCallbacks(tick)
        if (state != IntervalStatus.STATE_IDLE) state = IntervalStatus.STATE_STOP
    }

    fun pause() {
        if (state != IntervalStatus.STATE_ACTIVE) return
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_PAUSE
    }

    fun resume() {
        if (state != IntervalStatus.STATE_PAUSE) return
        state = IntervalStatus.STATE_ACTIVE
        handler.postDelayed(tick, unit.toMillis(period))
    }

    /** Back to start; keeps counting if it was. */
    fun reset() {
        handler.removeCallbacks(tick)
        count = start
        if (state == IntervalStatus.STATE_ACTIVE) handler.postDelayed(tick, unit.toMillis(initialDelay))
    }
}
