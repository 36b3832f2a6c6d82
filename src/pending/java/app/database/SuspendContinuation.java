/*
 * Holds the suspended state of RecordOperations.execute. On resume it stores the result, sets the
 * sign bit of suspendFlags and re-enters execute with this continuation.
 */
package app.database;

public final class SuspendContinuation extends d6.c_2 {
    public int page;
    public RecordRepository repository;
    public Object result;
    public int suspendFlags;

    public SuspendContinuation(b6.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return RecordOperations.execute(null, 0, this);
    }
}
