/*
 * Keeps an ordered list of transcoders, each tied to a source class and a target class, and looks
 * them up by a data class and a requested resource class. Lookups scan the entries in registration
 * order, so the first matching entry wins and later registrations never take precedence over
 * earlier ones. The three public methods lock on the registry instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

// 一个注册中心类，提供了注册、获取和查询转码器的方法。

public class TranscoderRegistry {
    public final List<Entry<?, ?>> entries = new ArrayList<>();

    /**
     * Falls back to scanning the entries and throws IllegalArgumentException when none matches, so
     * it never returns null.
     */
    @NonNull
    public synchronized <Z, R> Transcoder<Z, R> get(
            @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        // A resource that is already of the requested class needs no conversion.
        if (resourceClass.isAssignableFrom(dataClass)) {
            return (Transcoder<Z, R>) IdentityTranscoder.get();
        }
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(dataClass, resourceClass)) {
                return (Transcoder<Z, R>) entry.transcoder;
            }
        }
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + dataClass + " to " + resourceClass);
    }

    /**
     * Unlike get, returns an empty list instead of throwing when nothing matches. Each distinct
     * target class appears once, in registration order.
     */
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodedClasses(
            @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        if (resourceClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(resourceClass);
            return transcodeClasses;
        }
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(dataClass, resourceClass)
                    && !transcodeClasses.contains(entry.toClass)) {
                transcodeClasses.add((Class<R>) entry.toClass);
            }
        }
        return transcodeClasses;
    }

    /**
     * Appends, so a new entry is consulted only after all earlier ones; duplicate entries are
     * kept.
     */
    public synchronized <Z, R> void register(
            @NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull Transcoder<Z, R> transcoder) {
        entries.add(new Entry<>(fromClass, toClass, transcoder));
    }

    public static final class Entry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final Transcoder<Z, R> transcoder;

        public Entry(
                @NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull Transcoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        /**
         * Matches when the data is a subtype of fromClass and toClass is a subtype of the
         * requested class. Example: an entry from CharSequence to Integer handles (String,
         * Number), since String is a CharSequence and Integer is a Number.
         */
        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(toClass);
        }
    }
}
