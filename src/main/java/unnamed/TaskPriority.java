/*
 * Four priority levels; ordinal() runs from 0 for IMMEDIATE to 3 for LOW.
 */
package unnamed;

/**
 * 优先级
 */
public enum TaskPriority {

    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW,
}
