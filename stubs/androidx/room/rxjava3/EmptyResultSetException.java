// Stand-in for room-rxjava3's EmptyResultSetException (not served): a query for a Single found no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
