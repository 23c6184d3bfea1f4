// Stand-in for RxLife's ObservableLife (com.rxjava.rxlife.ObservableLife), which no registry serves:
// an Observable whose subscription is disposed when the owner's lifecycle reaches ON_DESTROY.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Must be called on the main thread (the lifecycle is observed from here). */
    public void subscribe(Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifeObserver<T> life = new LifeObserver<T>(observer, owner);
        owner.getLifecycle().addObserver(life);
        upstream.subscribe(life);
    }

    public Disposable subscribe(final Consumer<? super T> onNext, final Consumer<? super Throwable> onError) {
        final AtomicReference<Disposable> ref = new AtomicReference<>();
        subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                ref.set(d);
            }

            @Override
            public void onNext(T t) {
                try {
                    onNext.accept(t);
                } catch (Throwable e) {
                    ref.get().dispose();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    onError.accept(e);
                } catch (Throwable ignored) {
                    // nothing left to report to
                }
            }

            @Override
            public void onComplete() {
            }
        });
        Disposable d = ref.get();
        // When the owner was already destroyed nothing was subscribed.
        return d != null ? d : Disposables.disposed();
    }

    /** Forwards events until disposed, and disposes itself on ON_DESTROY. */
    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {

        private final Observer<? super T> downstream;
        private final LifecycleOwner owner;
        private volatile Disposable upstream;
        private volatile boolean disposed;

        LifeObserver(Observer<? super T> downstream, LifecycleOwner owner) {
            this.downstream = downstream;
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            if (disposed) {
                d.dispose();
                return;
            }
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            if (!disposed) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!disposed) {
                disposed = true;
                stopObserving();
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!disposed) {
                disposed = true;
                stopObserving();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                Disposable d = upstream;
                if (d != null) {
                    d.dispose();
                }
                stopObserving();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        private void stopObserving() {
            // Lifecycle observers may only be removed on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                owner.getLifecycle().removeObserver(this);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> owner.getLifecycle().removeObserver(this));
            }
        }
    }
}
