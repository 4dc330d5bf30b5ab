/*
 * Holds a set of Disposable objects that are disposed together and can be used from several
 * threads. The volatile disposed flag gives a fast check without the lock, and each read or change
 * of the set repeats that check under synchronized(this). After dispose, the container stays
 * disposed: a later add disposes its argument at once and returns false. clear disposes the
 * current items but keeps the container usable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
  /**
   * Created on the first add; null means no items are held.
   */
  public OpenHashSet<Disposable> disposables;

  public volatile boolean disposed;

  @Override
  public boolean add(Disposable d) {
    ObjectHelper.requireNonNull(d, "d is null");
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          OpenHashSet<Disposable> ds = disposables;
          if (ds == null) {
            ds = new OpenHashSet<>();
            disposables = ds;
          }
          ds.add(d);
          return true;
        }
      }
    }

    // Reached only when the container is already disposed, so the new item is disposed at once
    // instead of being held.
    d.dispose();
    return false;
  }

  @Override
  public boolean remove(Disposable d) {
    // Disposes the item only if it was in the set; delete takes it out without disposing it.
    if (delete(d)) {
      d.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean delete(Disposable d) {
    ObjectHelper.requireNonNull(d, "Disposable item is null");
    if (disposed) {
      return false;
    }
    synchronized (this) {
      if (disposed) {
        return false;
      }

      OpenHashSet<Disposable> ds = disposables;
      if (ds == null || !ds.remove(d)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public void dispose() {
    if (disposed) {
      return;
    }
    OpenHashSet<Disposable> set;
    synchronized (this) {
      if (disposed) {
        return;
      }
      disposed = true;
      set = disposables;
      // The set is detached under the lock and disposed after the lock is released, so item
      // dispose calls do not run while it is held.
      disposables = null;
    }

    disposeItems(set);
  }

  public void disposeItems(OpenHashSet<Disposable> set) {
    if (set == null) {
      return;
    }
    List<Throwable> errors = null;
    for (Object obj : set.keys()) {
      if (obj instanceof Disposable) {
        try {
          ((Disposable)obj).dispose();
        } catch (Throwable ex) {
          // Fatal errors are rethrown at once; the rest are collected so every item still gets
          // disposed.
          Exceptions.throwIfFatal(ex);
          if (errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }
    }
    if (errors != null) {
      // A single failure is rethrown through ExceptionHelper.wrapOrThrow; two or more are bundled
      // into a CompositeException.
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }

  public void clear() {
    if (disposed) {
      return;
    }
    OpenHashSet<Disposable> set;
    synchronized (this) {
      if (disposed) {
        return;
      }

      set = disposables;
      disposables = null;
    }

    disposeItems(set);
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }


  public int size() {
    if (disposed) {
      return 0;
    }
    synchronized (this) {
      if (disposed) {
        return 0;
      }
      OpenHashSet<Disposable> ds = disposables;
      return ds != null ? ds.size() : 0;
    }
  }
}
