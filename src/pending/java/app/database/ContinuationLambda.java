/*
 * Adapts a one-argument function call into RecordOperations.execute, passing the stored repository
 * and page along with the continuation that arrives as the argument.
 */
package app.database;

public final class ContinuationLambda implements k6.l_2 {
    public final int page;
    public final RecordRepository repository;

    public ContinuationLambda(RecordRepository repository, int page) {
        this.repository = repository;
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj) {
        b6.d_2 continuation = (b6.d_2) obj;
        return RecordOperations.execute(this.repository, this.page, continuation);
    }
}
