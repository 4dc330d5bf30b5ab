package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

import java.util.List;

/**
 * The ellipse of a PositionedShape: centred on its animated position, as wide and high as its
 * animated size. The path is rebuilt after either changes.
 */
public class PositionedShapeContent implements PathProvider, BaseKeyframeAnimation2.AnimationListener {
    public final Path path = new Path();
    public final RectF oval = new RectF();
    public final String name;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation2<PointF, PointF> sizeAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> positionAnimation;
    public final PositionedShape shape;
    public boolean pathValid;

    public PositionedShapeContent(LottieDrawable lottieDrawable, BaseLayer layer, PositionedShape shape) {
        this.name = shape.getName();
        this.lottieDrawable = lottieDrawable;
        this.shape = shape;
        sizeAnimation = shape.getSize().getAnimatableValue();
        positionAnimation = shape.getPosition().getAnimatableValue();
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(positionAnimation);
        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // An ellipse takes nothing from the contents around it.
    }

    /**
     * A hidden shape gives an empty path; a reversed one is drawn counter-clockwise.
     */
    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        if (!shape.isHidden()) {
            PointF size = sizeAnimation.getValue();
            PointF position = positionAnimation.getValue();
            float halfWidth = size.x / 2f;
            float halfHeight = size.y / 2f;
            oval.set(position.x - halfWidth, position.y - halfHeight,
                    position.x + halfWidth, position.y + halfHeight);
            path.addOval(oval, shape.isReversed() ? Path.Direction.CCW : Path.Direction.CW);
        }
        pathValid = true;
        return path;
    }
}
