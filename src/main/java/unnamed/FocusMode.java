/*
 * Enumerates four focus modes, with UNKNOWN as a separate value.
 */
package unnamed;

public enum FocusMode {
  UNKNOWN,
  OFF,
  ON_MANUAL_AUTO,
  ON_CONTINUOUS_AUTO
}
