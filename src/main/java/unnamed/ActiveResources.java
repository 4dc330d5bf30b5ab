/*
 * Tracks engine resources that are in use, each held through a weak reference keyed by its
 * CacheKey. activate, deactivate and get work on the map under the instance lock. A single
 * background thread blocks on the reference queue. When an EngineResource is garbage collected
 * while still active, that thread removes the entry. If the entry is cacheable, it wraps the
 * retained underlying resource in a new EngineResource and passes it to the listener as released.
 * setListener must run before any cacheable cleanup, because cleanupResource calls the listener
 * directly.
 */
package unnamed;

import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Contains a map of currently active resources keyed by their {@link CacheKey}.
 */
public final class ActiveResources {
   /**
    * When false, no reference retains the underlying resource, so a collected entry is only
    * dropped from the map.
    */
   public final boolean isCacheable;
   @VisibleForTesting
   public final Map<CacheKey, ResourceWeakReference> activeResources = new HashMap<>();
   /**
    * Each ResourceWeakReference is created against this queue, so the JVM enqueues it here after
    * its EngineResource is collected.
    */
   public final ReferenceQueue<EngineResource<?>> resourceQueue = new ReferenceQueue<>();
   public final Executor executor;
   /**
    * Volatile because it is read by the drain loop on the executor thread and written elsewhere.
    */
   public volatile boolean isShutdown;
   /**
    * Optional hook, invoked after each dequeued reference has been cleaned up.
    */
   @Nullable
   public volatile ResourceCleanupListener cleanupCallback;
   public EngineResource.ResourceListener listener;

   /**
    * Builds a single-thread executor whose one thread, named glide-active-resources, runs at
    * background priority.
    */
   public ActiveResources(boolean isCacheable) {
      this(isCacheable, Executors.newSingleThreadExecutor(
              new ThreadFactory() {
                 @Override
                 public Thread newThread(@NonNull final Runnable runnable) {
                    return new Thread(
                            new Runnable() {
                               @Override
                               public void run() {
                                  // Priority is set inside the runnable so it applies to the new
                                  // thread itself, not to the thread that creates it.
                                  Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                  runnable.run();
                               }
                            }, "glide-active-resources");
                 }
              }));
   }

   @VisibleForTesting
   public ActiveResources(boolean isCacheable, Executor executor) {
      this.isCacheable = isCacheable;
      this.executor = executor;
      // Submits the drain loop once; it then occupies the executor's only thread until isShutdown
      // becomes true.
      executor.execute(new Runnable() {
         @Override
         public void run() {
            cleanReferenceQueue();
         }
      });
   }


   public synchronized void activate(CacheKey key, EngineResource<?> resource) {
      // Only the EngineResource is weakly held; the new reference may also hold its underlying
      // resource strongly.
      ResourceWeakReference toPut = new ResourceWeakReference(key, resource, this.resourceQueue, this.isCacheable);
      ResourceWeakReference removed = this.activeResources.put(key, toPut);
      if (removed != null) {
         // The replaced reference is reset: its resource is dropped and it is cleared, so it is
         // not enqueued later and cannot make cleanup remove the newer entry under the same key.
         removed.reset();
      }

   }

   public synchronized void deactivate(CacheKey key) {
      ResourceWeakReference removed = this.activeResources.remove(key);
      if (removed != null) {
         removed.reset();
      }

   }

   /**
    * Returns null when the key is absent or its EngineResource was already collected; a collected
    * entry is cleaned up right away instead of waiting for the queue.
    */
   @Nullable
   public synchronized EngineResource<?> get(CacheKey key) {
      ResourceWeakReference activeRef = this.activeResources.get(key);
      if (activeRef == null) {
         return null;
      } else {
         EngineResource<?> active = (EngineResource)activeRef.get();
         if (active == null) {
            this.cleanupResource(activeRef);
         }

         return active;
      }
   }

   /**
    * Blocks in remove() until a reference is enqueued. On interruption it restores the interrupt
    * flag and loops again, checking isShutdown.
    */
   public void cleanReferenceQueue() {
      while(!this.isShutdown) {
         try {
            ResourceWeakReference ref = (ResourceWeakReference)this.resourceQueue.remove();
            this.cleanupResource(ref);
            ResourceCleanupListener listener = this.cleanupCallback;
            if (listener != null) {
               listener.onCleanup();
            }
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
      }

   }

   public void setListener(EngineResource.ResourceListener listener) {
      // Locks the listener first and then this instance, in that order.
      synchronized(listener) {
         synchronized(this) {
            this.listener = listener;
         }

      }
   }

   /**
    * The map removal and the read of the retained resource happen under the lock; the listener is
    * called outside it.
    */
   public void cleanupResource(@NonNull ResourceWeakReference ref) {
      Resource<?> newResource;
      synchronized(this) {
         this.activeResources.remove(ref.key);
         // A reference that was not memory-cacheable, or that was reset, has nothing to hand back.
         if (!ref.resourceCacheable || ref.resource == null) {
            return;
         }
         newResource = ref.resource;
      }

      EngineResource<?> newActiveResource = new EngineResource(newResource, true, false, ref.key, this.listener);
      this.listener.onResourceReleased(ref.key, newActiveResource);
   }

   @VisibleForTesting
   public interface ResourceCleanupListener {
      void onCleanup();
   }

   @VisibleForTesting
   public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
      public final boolean resourceCacheable;
      @Nullable
      public Resource<?> resource;
      public final CacheKey key;

      public ResourceWeakReference(@NonNull CacheKey key, @NonNull EngineResource<?> referent, @NonNull ReferenceQueue<? super EngineResource<?>> queue, boolean isCacheable) {
         super(referent, queue);
         this.key = GlidePreconditions.checkNotNull(key);
         // The resource is retained only when the referent is memory-cacheable and the owning
         // ActiveResources is cacheable; otherwise it is null.
         this.resource = referent.isMemoryCacheable() && isCacheable ? (Resource) GlidePreconditions.checkNotNull(referent.getResource()) : null;
         this.resourceCacheable = referent.isMemoryCacheable();
      }

      /**
       * Drops the retained resource and clears the referent; a cleared reference is not enqueued.
       */
      public void reset() {
         this.resource = null;
         this.clear();
      }
   }
}
