// Stand-in for RxLife (com.rxjava.rxlife.RxLife), which no registry serves: binds an Observable to
// a LifecycleOwner, delivering on the main thread until the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLife {

    private RxLife() {
    }

    /** Use with Observable.as(...): events arrive on the main thread, none after ON_DESTROY. */
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(final LifecycleOwner owner) {
        return new ObservableConverter<T, ObservableLife<T>>() {
            @Override
            public ObservableLife<T> apply(Observable<T> upstream) {
                return new ObservableLife<T>(upstream.observeOn(AndroidSchedulers.mainThread()), owner);
            }
        };
    }
}
