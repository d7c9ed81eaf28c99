/*
 * Base for presenters that run Rx streams on the io scheduler, deliver results on the Android main
 * thread and track each subscription in a CompositeDisposable. onCreate must run before any
 * subscription: while compositeDisposable is null, the doOnSubscribe hooks add nothing. onStop
 * disposes every tracked subscription and keeps the container usable.
 */
package com.norlelin.paladin.coinafrique.shared

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class BasePresenter {
    protected var compositeDisposable: CompositeDisposable? = null
    /**
     * Apply with compose(). The Completable and Single variants below use the same schedulers and
     * the same tracking.
     */
    protected fun <T> applyBinding(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe({ disposable ->
                compositeDisposable?.add(disposable)
            })
        }
    }

    protected fun applyBindingCompletable(): CompletableTransformer {
        return CompletableTransformer { completable ->
            completable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe({ disposable ->
                compositeDisposable?.add(disposable)
            })
        }
    }

    protected fun <T> applyBindingSingle(): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe({ disposable ->
                compositeDisposable?.add(disposable)
            })
        }
    }

    open fun onCreate() {
        compositeDisposable = CompositeDisposable()
    }

    open fun onStop() {
        compositeDisposable?.clear()
    }
}
