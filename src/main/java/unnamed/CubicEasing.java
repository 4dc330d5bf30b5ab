/*
 * Cubic easing curves that return start at time 0 and start plus length at time equal to duration.
 */
package unnamed;

public final class CubicEasing {

  public static float easeOutCubic(float time, float start,float length,float duration){
    return length*((time=time/duration-1)*time*time+1)+start;
  }

    public static float easeInOutCubic(float time, float start, float length, float duration) {
    if ((time /= duration/2) < 1) return length/2*time*time*time + start;
    return length/2*((time-=2)*time*time + 2) + start;
  }
}
