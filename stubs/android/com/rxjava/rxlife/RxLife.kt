// Stand-in for RxLife (com.rxjava.rxlife.RxLife): binds an RxJava3 Observable to a LifecycleOwner.
// `observable.to(RxLife.toMain(owner))` delivers on AndroidSchedulers.mainThread() and disposes
// the subscription when the owner reaches ON_DESTROY (or right away if it is already destroyed).
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object RxLife {

    /** Observe on the main thread; dispose when [owner] is destroyed. */
    @JvmStatic
    fun <T : Any> toMain(owner: LifecycleOwner): ObservableConverter<T, ObservableLife<T>> =
        ObservableConverter { upstream -> ObservableLife(upstream, owner, true) }

    /** Same binding, delivering on whatever thread the upstream emits on. */
    @JvmStatic
    fun <T : Any> to(owner: LifecycleOwner): ObservableConverter<T, ObservableLife<T>> =
        ObservableConverter { upstream -> ObservableLife(upstream, owner, false) }
}

/** What `.to(RxLife.toMain(owner))` returns: an Observable whose subscriptions follow the owner. */
class ObservableLife<T : Any> internal constructor(
    private val upstream: Observable<T>,
    private val owner: LifecycleOwner,
    private val onMain: Boolean,
) {
    fun subscribe(): Disposable = subscribe(Consumer<T> { }, MISSING_ON_ERROR, Action { })

    fun subscribe(onNext: Consumer<in T>): Disposable = subscribe(onNext, MISSING_ON_ERROR, Action { })

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        subscribe(onNext, onError, Action { })

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable {
        val observer = LifeObserver(owner, onNext, onError, onComplete)
        source().subscribe(observer)
        return observer
    }

    fun subscribe(observer: Observer<in T>) {
        source().subscribe(LifeObserver<T>(owner, { observer.onNext(it) }, { observer.onError(it) }, { observer.onComplete() }))
    }

    private fun source(): Observable<T> = if (onMain) upstream.observeOn(AndroidSchedulers.mainThread()) else upstream

    private companion object {
        val MISSING_ON_ERROR = Consumer<Throwable> { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
    }
}

/**
 * Lambda observer that also watches the owner's lifecycle: ON_DESTROY disposes the upstream (which
 * cancels an in-flight HTTP call); termination removes the lifecycle observer again.
 */
private class LifeObserver<T : Any>(
    private val owner: LifecycleOwner,
    private val onNext: Consumer<in T>,
    private val onError: Consumer<in Throwable>,
    private val onComplete: Action,
) : Observer<T>, Disposable, LifecycleEventObserver {

    private val upstream = AtomicReference<Disposable?>()
    private val disposed = AtomicBoolean(false)
    private val done = AtomicBoolean(false)

    override fun onSubscribe(d: Disposable) {
        if (!upstream.compareAndSet(null, d) || disposed.get()) {
            d.dispose()
            return
        }
        runOnMain {
            if (isDisposed) return@runOnMain
            val lifecycle = owner.lifecycle
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) dispose() else lifecycle.addObserver(this)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY ends the subscription in this stub. RxLife also lets the caller pick the
        // lifecycle event that disposes it, but the converters here take no event argument.
        if (event == Lifecycle.Event.ON_DESTROY) dispose()
    }

    override fun onNext(t: T) {
        if (isDisposed || done.get()) return
        try {
            onNext.accept(t)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            upstream.get()?.dispose()
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        if (disposed.get()) return // owner gone: nobody is left to tell
        if (!done.compareAndSet(false, true)) {
            RxJavaPlugins.onError(e)
            return
        }
        detach()
        try {
            onError.accept(e)
        } catch (inner: Throwable) {
            Exceptions.throwIfFatal(inner)
            RxJavaPlugins.onError(CompositeException(e, inner))
        }
    }

    override fun onComplete() {
        if (disposed.get() || !done.compareAndSet(false, true)) return
        detach()
        try {
            onComplete.run()
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
        }
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            upstream.get()?.dispose()
            detach()
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    private fun detach() = runOnMain { owner.lifecycle.removeObserver(this) }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else MAIN.post(block)
    }

    private companion object {
        val MAIN by lazy { Handler(Looper.getMainLooper()) }
    }
}
