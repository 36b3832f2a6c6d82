/*
 * Lets outside code finish a future by one of three setters: a value, an exception, or another
 * future whose outcome is taken over. Each setter writes the value field through
 * ATOMIC_HELPER.casValue expecting null, so once any setter has stored something, the rest return
 * false. A setter that stores a final result then calls AbstractFuture.complete(this).
 */
package app.async;

import f5.b_2;

public final class SettableFuture extends AbstractFuture {
    public final boolean setResult(final Object value) {
        // null is stored as NULL_VALUE so that a null field keeps meaning "not yet set", the state
        // setFuture() tests.
        final Object valueToSet = value == null ? NULL_VALUE : value;
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
            AbstractFuture.complete(this);
            return true;
        }
        return false;
    }

    public final boolean setException(final Throwable throwable) {
        final boolean result = AbstractFuture.ATOMIC_HELPER.casValue(this, null, new FailureHolder(throwable));
        if (result) {
            AbstractFuture.complete(this);
        }
        return result;
    }

    public final boolean setFuture(b_2 future) {
        // Fails fast on a null future
        future.getClass();
        Object localValue = this.value;
        boolean result = false;
        if (localValue == null) {
            if (future.isDone()) {
                final Object futureValue = AbstractFuture.getFutureValue(future);
                if (!AbstractFuture.ATOMIC_HELPER.casValue(this, null, futureValue)) {
                    return result;
                }
                AbstractFuture.complete(this);
                return true;
            }
            // An unfinished future is tracked by storing a listener as this future's value;
            // setResult() and setException() then fail, because the field is no longer null.
            final SetFutureListener setFutureListener = new SetFutureListener(this, future);
            if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, setFutureListener)) {
                try {
                    future.addListener(setFutureListener, DirectExecutor.INSTANCE);
                }
                catch (final Throwable cause) {
                    FailureHolder failure;
                    try {
                        failure = new FailureHolder(cause);
                    }
                    catch (final Throwable ignored) {
                        // Use the shared holder when a new one cannot be created
                        failure = FailureHolder.FALLBACK_INSTANCE;
                    }
                    // Replaces the listener with the failure only if the listener is still the
                    // stored value; true is still returned because this call did claim the future.
                    AbstractFuture.ATOMIC_HELPER.casValue(this, setFutureListener, failure);
                }
                return true;
            }
            localValue = this.value;
        }
        // Reached when this future already held a value or lost the race to store the listener; if
        // that value records a cancellation, the input future is cancelled with the same interrupt
        // flag.
        if (localValue instanceof CancellationHolder) {
            future.cancel(((CancellationHolder) localValue).wasInterrupted);
        }
        return result;
    }
}
