package unnamed;

/**
 * The interceptor chain of a call, with the exchange that its last interceptor writes to.
 */
public interface ov3 extends xt3.a {
    /** The exchange, or null before the connection is made. */
    zu3 g();

    /** The request. */
    du3 i();
}
