/*
 * Performs one of three jobs when called: it deletes a RecordRepository row by key through one of
 * two statements, or it loads a Lottie animation result for a view by resource id. The delete
 * kinds take the repository's shared DeleteStatement, pass the key with index 1, run it between
 * c() and o(), and always return the statement with e(). The other kind returns whatever p1.i_2.e
 * produces.
 */
package app.database;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class DeleteOrLoadCallable implements Callable {
    // 0 and 1: run a keyed delete, otherwise load an animation resource
    public final int kind;
    public final Object target;
    public final int key;

    public DeleteOrLoadCallable(Object target, int key, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both delete kinds return this same value once the delete finishes without an exception.
        Object kotlinUnit = W5.i_2.a;
        switch (this.kind) {
            case 0:
                RecordRepository repository = (RecordRepository) this.target;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) repository.database;
                DeleteStatement deleteStatement = (DeleteStatement) repository.deleteByKey;
                P0.j statement = deleteStatement.a();
                statement.k(1, this.key);
                try {
                    appDatabase_Impl.c();
                    try {
                        statement.b();
                        appDatabase_Impl.o();
                        // Returning inside the try still runs k() and then e() before the value
                        // leaves the method.
                        return kotlinUnit;
                    } finally {
                        appDatabase_Impl.k();
                    }
                } finally {
                    deleteStatement.e(statement);
                }
            // Same steps as kind 0, but with the repository's deleteById statement instead of
            // deleteByKey.
            case 1:
                RecordRepository repository2 = (RecordRepository) this.target;
                DeleteStatement deleteStatement2 = (DeleteStatement) repository2.deleteById;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) repository2.database;
                P0.j statement2 = deleteStatement2.a();
                statement2.k(1, this.key);
                try {
                    appDatabase_Impl2.c();
                    try {
                        statement2.b();
                        appDatabase_Impl2.o();
                        return kotlinUnit;
                    } finally {
                        appDatabase_Impl2.k();
                    }
                } finally {
                    deleteStatement2.e(statement2);
                }
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                // When H is false, null goes in as the second argument. Otherwise the result of
                // p1.i_2.h for the same context and id is passed.
                if (!lottieAnimationView.H) {
                    return p1.i_2.e(lottieAnimationView.getContext(), null, this.key);
                }
                Context context = lottieAnimationView.getContext();
                int resId = this.key;
                return p1.i_2.e(context, p1.i_2.h(context, resId), resId);
        }
    }
}
