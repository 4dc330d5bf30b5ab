package unnamed;

/**
 * Kind of an entry in the followed feed; the matching index*Vo field of HomeAttentionBean is set.
 */
public enum ObjectType {
    TOPIC,
    GAME,
    CIRCLE
}
