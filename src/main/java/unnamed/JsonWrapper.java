package unnamed;

/**
 * A stored JSON value wrapped as {"data": "..."}.
 */
public class JsonWrapper {
    public String data;
}
