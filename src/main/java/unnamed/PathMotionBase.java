package unnamed;

import androidx.transition.PathMotion;

/**
 * The path a transition moves a view along, as androidx.transition's PathMotion gives it.
 */
public abstract class PathMotionBase extends PathMotion {
}
