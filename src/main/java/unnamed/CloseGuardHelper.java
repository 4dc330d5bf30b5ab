/*
 * Wraps dalvik.system.CloseGuard through reflection, so the code still runs where that class or
 * its methods are missing. Call create first to resolve get, open and warnIfOpen. openCloseGuard
 * then gets a guard and opens it with the closer text. The object it returns is later passed to
 * warnIfOpen. Reflection failures are caught and turned into null or false, so callers only need
 * to check the result.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CloseGuardHelper {
    public static final Companion Companion = new Companion(null);
    public final Method getMethod;
    public final Method openMethod;
    public final Method warnIfOpenMethod;

    public CloseGuardHelper(Method getMethod, Method openMethod, Method warnIfOpenMethod) {
        this.getMethod = getMethod;
        this.openMethod = openMethod;
        this.warnIfOpenMethod = warnIfOpenMethod;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Looks up dalvik.system.CloseGuard by reflection; if any lookup fails, all methods are null.
         */
        public final CloseGuardHelper create() {
            Method getMethod = null;
            Method openMethod;
            Method warnIfOpenMethod;
            try {
                Class<?> cls = Class.forName("dalvik.system.CloseGuard");
                Method method = cls.getMethod("get", new Class[0]);
                openMethod = cls.getMethod("open", String.class);
                warnIfOpenMethod = cls.getMethod("warnIfOpen", new Class[0]);
                // getMethod is set only after all three lookups succeed, so a non-null getMethod
                // means openMethod and warnIfOpenMethod are set too.
                getMethod = method;
            } catch (Exception e) {
                // getMethod still holds its initial null here, so the helper acts as unavailable
                // even if some lookups succeeded.
                openMethod = null;
                warnIfOpenMethod = null;
            }
            return new CloseGuardHelper(getMethod, openMethod, warnIfOpenMethod);
        }
    }

    public final Object openCloseGuard(String closer) {
        Method method = this.getMethod;
        // Only getMethod is checked, because create sets it last and only when the other two are
        // non-null.
        if (method != null) {
            try {
                Object closeGuard = method.invoke(null, new Object[0]);
                Method open = this.openMethod;
                open.invoke(closeGuard, closer);
                return closeGuard;
            } catch (Exception e) {
            }
        }
        // Reached when reflection is unavailable or either invoke threw; warnIfOpen(null) then
        // returns false.
        return null;
    }

    public final boolean warnIfOpen(Object obj) {
        if (obj == null) {
            // A null guard, such as one from a failed openCloseGuard, is reported as not warned.
            return false;
        }
        try {
            Method method = this.warnIfOpenMethod;
            // Any failure, including a null warnIfOpenMethod or an obj that is not a CloseGuard,
            // is caught and yields false.
            method.invoke(obj, new Object[0]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
