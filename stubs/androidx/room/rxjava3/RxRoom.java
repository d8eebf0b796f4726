// Stand-in for room-rxjava3's RxRoom (not served): the one member Room's generated DAOs call.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }
}
