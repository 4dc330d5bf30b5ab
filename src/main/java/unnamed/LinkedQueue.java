/*
 * Unbounded linked queue of non-null values in which producers claim the tail with an atomic swap
 * and one consumer walks from a sentinel node. Both references start at the same empty sentinel,
 * and the queue reads empty whenever they point to the same node again. offer links the new node
 * after the old tail only once the swap has returned, so poll may briefly see a tail that it
 * cannot yet reach. The consumer side uses plain reads and lazySet, so poll expects one polling
 * thread at a time.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueue<T> implements PollableEmitter<T> {
    public final AtomicReference<Node<T>> producerNode = new AtomicReference<>();
    public final AtomicReference<Node<T>> consumerNode = new AtomicReference<>();

    public Node<T> peekConsumer() {
        return this.consumerNode.get();
    }

    public Node<T> consumerNode() {
        return this.consumerNode.get();
    }

    public Node<T> producerNode() {
        return this.producerNode.get();
    }

    /**
     * Keeps polling until a poll returns null or the queue reads empty.
     */
    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) ;
    }

    public void setConsumer(Node<T> node) {
        this.consumerNode.lazySet(node);
    }

    public Node<T> swapProducer(Node<T> node) {
        return this.producerNode.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        return consumerNode() == producerNode();
    }

    public LinkedQueue() {
        Node<T> node = new Node<>();
        setConsumer(node);
        swapProducer(node);
    }

    @Override
    public boolean offer(T value) {
        Objects.requireNonNull(value, "Null is not a valid element");
        Node<T> next = new Node<>(value);
        // The swap publishes the new tail first and links it to the old tail second; between these
        // steps the old tail's next link is still null.
        swapProducer(next).setNext(next);
        return true;
    }

    @Override
    public T poll() {
        Node<T> consumerNode = peekConsumer();
        Node<T> next = consumerNode.next();
        if (next != null) {
            T t = next.take();
            setConsumer(next);
            return t;
        } else if (consumerNode != producerNode()) {
            do {
                next = consumerNode.next();
            } while (next == null);

            // The node just read becomes the new sentinel, and take clears its item so the
            // sentinel keeps no reference to a value that has been handed out.
            T t2 = next.take();
            setConsumer(next);
            return t2;
        }
        return null;
    }

    /**
     * The AtomicReference value of a node is its next link; the item itself is a plain field.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {
        private static final long serialVersionUID = 2404266111789071508L;
        public E item;

        public E getItem() {
            return this.item;
        }

        public Node<E> next() {
            return get();
        }

        public void setNext(Node<E> node) {
            lazySet(node);
        }

        public void setItem(E e) {
            this.item = e;
        }

        public E take() {
            E item = getItem();
            setItem(null);
            return item;
        }

        public Node() {
        }

        public Node(E e) {
            setItem(e);
        }
    }
}
