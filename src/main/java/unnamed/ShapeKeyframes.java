/*
 * The constructor builds, once, two lists parallel to the given mask entries: index i of each
 * holds the animation from entry i's points and opacity getAnimatableValue calls. The getters
 * return the stored lists themselves, so callers share them.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the path and opacity animations created for each mask entry.
 */
public class ShapeKeyframes {
  public final List<MaskEntry> keyframes;
  public final List<BaseKeyframeAnimation2<BezierPath, Path>> pathAnimations;
  public final List<BaseKeyframeAnimation2<Integer, Integer>> opacityAnimations;

  public ShapeKeyframes(List<MaskEntry> keyframes) {
    this.keyframes = keyframes;
    // Both lists are presized to the entry count; an empty entry list yields two empty lists.
    pathAnimations = new ArrayList<>(keyframes.size());
    opacityAnimations = new ArrayList<>(keyframes.size());
    for (int i = 0; i < keyframes.size(); i++) {
      pathAnimations.add(keyframes.get(i).getPoints().getAnimatableValue());
      opacityAnimations.add(keyframes.get(i).getOpacity().getAnimatableValue());
    }
  }

  public List<BaseKeyframeAnimation2<BezierPath, Path>> getPathAnimations() {
    return pathAnimations;
  }

  public List<MaskEntry> getKeyframes() {
    return keyframes;
  }

  public List<BaseKeyframeAnimation2<Integer, Integer>> getOpacityAnimations() {
    return opacityAnimations;
  }
}
