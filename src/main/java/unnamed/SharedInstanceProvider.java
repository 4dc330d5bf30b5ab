/*
 * Lazily created process-wide instance wrapping a SourceDelegate, using double-checked locking on
 * the volatile field. Only the delegate from the first successful call is kept; later arguments
 * are disregarded.
 */
package unnamed;

public class SharedInstanceProvider implements InstanceSource {
   public static volatile SharedInstanceProvider instance;
   public SourceDelegate delegate;

   public SharedInstanceProvider(SourceDelegate delegate) {
      this.delegate = delegate;
   }

   public static SharedInstanceProvider getInstance(SourceDelegate delegate) {
      if (instance == null) {
         synchronized(SharedInstanceProvider.class) {
            if (instance == null) {
               instance = new SharedInstanceProvider(delegate);
            }
         }
      }

      return instance;
   }
}
