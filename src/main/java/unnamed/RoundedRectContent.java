/*
 * Builds and caches a closed Android Path for an animated rounded rectangle centred on an animated
 * position. The constructor creates position, size and corner-radius animations, adds them to the
 * layer and listens to all three; any value change clears the cache and asks the drawable to
 * redraw. getPath rebuilds the path lazily on the next request, then applies the trim paths
 * gathered by setContents through pathCache. setContents may also supply a corner radius that
 * applies when the animated radius is zero.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.List;

public class RoundedRectContent implements BaseKeyframeAnimation2.AnimationListener, TopicActionListener,
        PathProvider {
    /**
     * The path and rect are reused on each rebuild instead of being allocated per frame.
     */
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final VectorAnimDrawable lottieDrawable;
    public final String name;
    public final BaseKeyframeAnimation2<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation2<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation2<?, Float> cornerRadiusAnimation;
    @Nullable
    public BaseKeyframeAnimation2<Float, Float> cornerRadiusOverride = null;
    public final PathCache pathCache = new PathCache();
    /**
     * Set after each build and cleared only by invalidatePath, so getPath does no work until an
     * animation changes.
     */
    public boolean pathValid;
    public final boolean hidden;

    public RoundedRectContent(VectorAnimDrawable lottieDrawable, AnimLayer layer, RoundedRectShape roundedRectangle) {
        this.name = roundedRectangle.getName();
        this.hidden = roundedRectangle.isHidden();
        this.lottieDrawable = lottieDrawable;
        positionAnimation = roundedRectangle.getPosition().createAnimation();
        sizeAnimation = roundedRectangle.getSize().createAnimation();
        cornerRadiusAnimation = roundedRectangle.getCornerRadius().createAnimation();
        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(cornerRadiusAnimation);
        positionAnimation.addUpdateListener(this);
        sizeAnimation.addUpdateListener(this);
        cornerRadiusAnimation.addUpdateListener(this);
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path, which is still marked valid so it is not rebuilt
        // each frame.
        if (hidden) {
            pathValid = true;
            return path;
        }
        // Size is the full width and height around the position; for example, a size of 100 by 40
        // gives half sizes of 50 and 20.
        PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        float radius = cornerRadiusAnimation == null ? 0f :
                ((FloatValueAnimation) cornerRadiusAnimation).getFloatValue();
        // The override radius is used only when the animated radius is exactly zero, and it is
        // clamped to half the shorter side.
        if (radius == 0f && cornerRadiusOverride != null) {
            radius = Math.min(cornerRadiusOverride.getValue(), Math.min(halfWidth, halfHeight));
        }

        // For example, a radius of 30 on a 100 by 40 rectangle is cut to 20, so the short ends
        // become full semicircles.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        PointF pos = positionAnimation.getValue();
        // Tracing starts on the right edge just below the top-right corner and goes down the right
        // side, left along the bottom, up the left side and right along the top.
        path.moveTo(pos.x + halfWidth, pos.y - halfHeight + radius);
        path.lineTo(pos.x + halfWidth, pos.y + halfHeight - radius);
        // Each corner arc lies in a square two radii wide set in that corner; with a zero radius
        // the arcs are skipped and the straight sides meet at sharp corners.
        if (radius > 0) {
            rect.set(
                    pos.x + halfWidth - 2 * radius,
                    pos.y + halfHeight - 2 * radius,
                    pos.x + halfWidth,
                    pos.y + halfHeight);
            // forceMoveTo is false, so each arc joins the current point with a line instead of
            // starting a new contour.
            path.arcTo(this.rect, 0, 90, false);
        }

        path.lineTo(pos.x - halfWidth + radius, pos.y + halfHeight);
        if (radius > 0) {
            rect.set(
                    pos.x - halfWidth,
                    pos.y + halfHeight - 2 * radius,
                    pos.x - halfWidth + 2 * radius,
                    pos.y + halfHeight);
            path.arcTo(this.rect, 90, 90, false);
        }

        path.lineTo(pos.x - halfWidth, pos.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(
                    pos.x - halfWidth,
                    pos.y - halfHeight,
                    pos.x - halfWidth + 2 * radius,
                    pos.y - halfHeight + 2 * radius);
            path.arcTo(this.rect, 180, 90, false);
        }

        path.lineTo(pos.x + halfWidth - radius, pos.y - halfHeight);
        if (radius > 0) {
            rect.set(
                    pos.x + halfWidth - 2 * radius,
                    pos.y - halfHeight,
                    pos.x + halfWidth,
                    pos.y - halfHeight + 2 * radius);
            path.arcTo(this.rect, 270, 90, false);
        }
        path.close();

        // Trim paths are applied after the outline is closed, so they cut the finished shape.
        pathCache.apply(path);
        pathValid = true;
        return this.path;
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    /**
     * Trim groups that merge simultaneously are cached for trimming and listened to, so their
     * changes also rebuild the path; a later rounded-corner content replaces an earlier override.
     */
    @Override
    public void setContents(List<ItemNode> contentsBefore, List<ItemNode> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ItemNode content = contentsBefore.get(i);
            if (content instanceof ShapeGroupContent &&
                    ((ShapeGroupContent) content).getMergeMode() ==
                            Post.MergeMode.SIMULTANEOUSLY) {
                ShapeGroupContent trimPath = (ShapeGroupContent) content;
                pathCache.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof RoundedCornerContent) {
                this.cornerRadiusOverride = ((RoundedCornerContent) content).getCornerRadius();
            }
        }
    }

    @Override
    public void resolveKeyPath(ElementKeyPath keyPath, int depth, List<ElementKeyPath> accumulator,
                               ElementKeyPath currentPartialKeyPath) {
        GeometryUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Clearing the flag alone would not redraw, so the drawable is invalidated too.
     */
    public final void invalidatePath() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    /**
     * Callbacks are routed by comparing the property with each constant by identity; any other
     * property is ignored, and the unchecked cast relies on the callback's type matching the
     * property.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == AnimatableProperty.RECTANGLE_SIZE) {
            sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == AnimatableProperty.POSITION) {
            positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == AnimatableProperty.CORNER_RADIUS) {
            cornerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }
}
