/*
 * Lazily maps a sequence: each iterator pulls an element from the source and applies the
 * transformer to it only when next is called. Nothing is computed or stored up front, and removal
 * through the iterator is refused.
 */
package unnamed;

import java.util.Iterator;

public final class TransformSequence<T, R> implements ElementIterable<R> {
    public final ElementIterable<T> sequence;
    public final ExceptionCallback<T, R> transformer;

    public TransformSequence(ElementIterable<? extends T> sequence, ExceptionCallback<? super T, ? extends R> transformer) {
        ParamChecks.checkParameter(sequence, "sequence");
        ParamChecks.checkParameter(transformer, "transformer");
        // The unchecked casts narrow the wildcard types so the iterator can hand T values in and
        // take R values out.
        this.sequence = (ElementIterable<T>) sequence;
        this.transformer = (ExceptionCallback<T, R>) transformer;
    }

    public static final ElementIterable getSequence(TransformSequence transformSequence) {
        return transformSequence.sequence;
    }

    public static final ExceptionCallback getTransformer(TransformSequence transformSequence) {
        return transformSequence.transformer;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, ReadOnlyListMarker {
            /**
             * Each iterator() call takes a new iterator from the source, so separate passes do not
             * share a position.
             */
            public final Iterator<T> iterator = TransformSequence.getSequence(TransformSequence.this).iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs on every next call with no caching, so two passes invoke it
                // twice per element.
                return (R) TransformSequence.getTransformer(TransformSequence.this).invoke(iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }

}
