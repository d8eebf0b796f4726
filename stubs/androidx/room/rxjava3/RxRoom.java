// Stand-in for room-rxjava3's RxRoom (not served): the members Room's generated DAOs call.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  private static final Object NOTHING = new Object();

  private RxRoom() {
  }

  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }

  /**
   * Runs the query once on subscription and again each time one of the tables changes.
   */
  public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
      final String[] tableNames, final Callable<T> callable) {
    // Unlike room-rxjava3, which runs the query on the database's query executor and skips null
    // results, this stub queries on the emitting thread, and a null result fails the stream.
    return Flowable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          emitter.onNext(NOTHING);
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
      emitter.onNext(NOTHING);
    }, BackpressureStrategy.LATEST).map(ignored -> {
      if (!inTransaction) {
        return callable.call();
      }
      database.beginTransaction();
      try {
        T result = callable.call();
        database.setTransactionSuccessful();
        return result;
      } finally {
        database.endTransaction();
      }
    });
  }
}
