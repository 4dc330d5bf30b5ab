/*
 * Builds an Android Path for a star or polygon whose points, position, rotation, radii and
 * roundedness come from keyframe animations. The constructor creates the animations, adds them to
 * the layer and listens to each one; any update calls invalidate, which clears the dirty flag and
 * notifies the drawable. getPath rebuilds only while that flag is clear: it resets the path, runs
 * createStarPath or createPolygonPath, and passes the result to pathCache, which link fills with
 * group contents merged simultaneously. visitValue lets value callbacks override single
 * animations.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.List;

public class StarShapeContent  implements PathProvider, BaseKeyframeAnimation2.AnimationListener, TopicActionListener {
    public final String name;
    public final LottieDrawable drawable;
    public final PolystarShape.PolystarType type;
    public final boolean hidden;
    public final boolean reversed;
    @Nullable
    public final BaseKeyframeAnimation2<?, Float> innerRadiusAnimation;
    public final BaseKeyframeAnimation2<?, Float> outerRadiusAnimation;
    @Nullable
    public final BaseKeyframeAnimation2<?, Float> innerRoundednessAnimation;
    public final BaseKeyframeAnimation2<?, Float> outerRoundednessAnimation;
    public final BaseKeyframeAnimation2<?, Float> rotationAnimation;
    public final BaseKeyframeAnimation2<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation2<?, Float> pointsAnimation;

    public final Path path = new Path();
    public final PathCache pathCache = new PathCache();

    /**
     * While true, getPath returns the stored path without rebuilding it; invalidate sets it false,
     * and getPath sets it true after each rebuild.
     */
    public boolean dirty;

    public StarShapeContent(LottieDrawable drawable, BaseLayer layer, PolystarShape polystarShape) {
        this.drawable = drawable;
        this.name = polystarShape.getName();
        this.type = polystarShape.getType();
        this.hidden = polystarShape.isHidden();
        this.reversed = polystarShape.isReversed();

        pointsAnimation = polystarShape.getPoints().createAnimation();
        positionAnimation = polystarShape.getPosition().createAnimation();
        rotationAnimation = polystarShape.getRotation().createAnimation();
        outerRadiusAnimation = polystarShape.getOuterRadius().createAnimation();
        outerRoundednessAnimation = polystarShape.getOuterRoundedness().createAnimation();
        // Inner radius and inner roundedness exist only for stars; for polygons both stay null,
        // and visitValue skips them then.
        if (type == PolystarShape.PolystarType.STAR) {
            innerRadiusAnimation = polystarShape.getInnerRadius().createAnimation();
            innerRoundednessAnimation = polystarShape.getInnerRoundedness().createAnimation();
        } else {
            innerRadiusAnimation = null;
            innerRoundednessAnimation = null;
        }

        layer.addAnimation(pointsAnimation);
        layer.addAnimation(positionAnimation);
        layer.addAnimation(rotationAnimation);
        layer.addAnimation(outerRadiusAnimation);
        layer.addAnimation(outerRoundednessAnimation);
        if (type == PolystarShape.PolystarType.STAR) {
            layer.addAnimation(innerRadiusAnimation);
            layer.addAnimation(innerRoundednessAnimation);
        }

        // Each registration routes value updates to onValueChanged, so any change forces a rebuild
        // on the next getPath.
        pointsAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
        rotationAnimation.addUpdateListener(this);
        outerRadiusAnimation.addUpdateListener(this);
        outerRoundednessAnimation.addUpdateListener(this);
        if (type == PolystarShape.PolystarType.STAR) {
            innerRadiusAnimation.addUpdateListener(this);
            innerRoundednessAnimation.addUpdateListener(this);
        }
    }

    /**
     * Walks around the origin alternating outer and inner radius, two vertices per point, starting
     * at the top (-90 degrees plus rotation). For 5 points there are 72 degrees per point and 36
     * per half: it starts on the outer radius at -90, then ten 36-degree steps alternate inner and
     * outer and end back at -90.
     */
    public final void createStarPath() {
        float points = pointsAnimation.getValue().floatValue();
        double currentAngle = Math.toRadians((rotationAnimation == null ? 0.0 : rotationAnimation.getValue()) - 90.0);

        // adjust current angle to account for partial points
        float anglePerPoint = (float) (2 * Math.PI / points);
        if (reversed) {
            anglePerPoint *= -1.0f;
        }
        float halfAnglePerPoint = anglePerPoint / 2.0f;
        // Fractional part of the point count, e.g. 5.5 gives 0.5; with 65.45 degrees per point the
        // start angle then shifts by 32.73 * 0.5, about 16.36 degrees.
        float partialPointAmount = points - (int) points;
        if (partialPointAmount != 0) {
            currentAngle += halfAnglePerPoint * (1.0f - partialPointAmount);
        }

        float outerRadius = outerRadiusAnimation.getValue();
        float innerRadius = innerRadiusAnimation.getValue();
        float innerRoundedness =
                innerRoundednessAnimation != null ? innerRoundednessAnimation.getValue() / 100f : 0f;
        float outerRoundedness =
                outerRoundednessAnimation != null ? outerRoundednessAnimation.getValue() / 100f : 0f;


        float x;
        float y;
        float previousX;
        float previousY;
        float partialPointRadius = 0;

        // Move to the initial point.
        if (partialPointAmount != 0) {
            // For 5.5 points with inner 50 and outer 100, the start radius is 50 + 0.5 * 50 = 75,
            // and the angle then advances about 16.36 degrees instead of a full half step.
            partialPointRadius = innerRadius + partialPointAmount * (outerRadius - innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += halfAnglePerPoint;
        }

        // Two vertices per point, with the count rounded up: 5 gives 10 steps and 5.5 gives 12.
        // longSegment starts false, so the first vertex uses the inner radius.
        double numPoints = Math.ceil(points) * 2;
        boolean longSegment = false;
        for (int i = 0; i < numPoints; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // Use the partial point angle if it is the last point.
            if (partialPointRadius != 0 && i == numPoints - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2.f;
            }

            // Use the partial point length if it is the last point.
            if (partialPointRadius != 0 && i == numPoints - 1) {
                radius = partialPointRadius;
            }
            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                // Draw custom curves.
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);
                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // The first control point belongs to the previous vertex and the second to the
                // current one, so on a step toward the outer radius cp1 uses the inner values and
                // cp2 the outer ones.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;

                // Handle length is radius times roundedness times 0.47829, e.g. radius 100 at 50
                // percent gives about 23.9.
                float cp1x = cp1Radius * cp1Roundedness * 0.47829f * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * 0.47829f * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * 0.47829f * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * 0.47829f * cp2Dy;

                // Scale the curve calculations for partial points.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPoints - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }

                path.cubicTo(
                        previousX - cp1x, previousY - cp1y, x + cp2x,
                        y + cp2y, x, y);
            }
            currentAngle += dTheta;
            longSegment = !longSegment;
        }

        // move the shape to its position
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    /**
     * Floors the point count, e.g. 5.7 gives 5, and places that many vertices on one radius from
     * the top, 72 degrees apart for 5, so the fifth step lands back on the start. Corner handles
     * use radius times roundedness times 0.25, e.g. 12.5 for radius 100 at 50 percent.
     */
    public final void createPolygonPath() {
        int points = (int) Math.floor(pointsAnimation.getValue().floatValue());
        double currentAngle = Math.toRadians((rotationAnimation == null ? 0.0 : rotationAnimation.getValue()) - 90.0);
        float roundedness = outerRoundednessAnimation.getValue() / 100f;
        float radius = outerRadiusAnimation.getValue();
        float x;
        float y;
        double angleIncrement = (float) (2.0 * Math.PI / points);
        path.moveTo(x = (float) (radius * Math.cos(currentAngle)), y = (float) (radius * Math.sin(currentAngle)));

        // The ceiling of a whole number leaves it unchanged, so the loop runs exactly points
        // times.
        double numPoints = Math.ceil(points);
        for (int i = 0; i < numPoints; i++) {
            float previousX = x;
            float previousY = y;
            currentAngle += angleIncrement;

            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            // Add custom rounded corners.
            if (roundedness != 0) {

                // Calculate the control point vectors.
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2.0f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);
                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2.0f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Calculate the control points based on the radius and roundedness.
                float cp1x = radius * roundedness * 0.25f * cp1Dx;
                float cp1y = radius * roundedness * 0.25f * cp1Dy;
                float cp2x = radius * roundedness * 0.25f * cp2Dx;
                float cp2y = radius * roundedness * 0.25f * cp2Dy;

                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }

        // move the shape to its position
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }


    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void link(List<Content> addContentsBefore, List<Content> currentContents) {

        // Only ShapeGroupContent items ahead of this shape with merge mode SIMULTANEOUSLY are
        // collected and listened to; other contents and modes are ignored, and currentContents is
        // not read.
        for (int i = 0; i < addContentsBefore.size(); i++) {
            Content content = addContentsBefore.get(i);
            if (content instanceof ShapeGroupContent) {
                ShapeGroupContent trimPath = (ShapeGroupContent) content;
                if (trimPath.getMergeMode() == TrimPathShape.MergeMode.SIMULTANEOUSLY) {
                    pathCache.addContent(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public void visitNode(KeyPath keyPath, int depth, List<KeyPath> accumulator
            , KeyPath currentPartialKeyPath) {
        GeometryUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void visitValue(T property,@Nullable LottieValueCallback<T> callback) {
        // A matching property replaces that one animation's value with the callback; the checks at
        // the inner branches skip them for polygons, and unmatched properties change nothing.
        if (property == LottieProperty.w) {
            pointsAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.x) {
            rotationAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.n) {
            positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.y && innerRadiusAnimation != null) {
            innerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.z) {
            outerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.A && innerRoundednessAnimation != null) {
            innerRoundednessAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.B) {
            outerRoundednessAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public String describe() {
        return name;
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return path;
        }
        path.reset();

        // A hidden shape still counts as current, but its path stays empty after the reset.
        if (hidden) {
            dirty = true;
            return path;
        }

        switch (type) {
            case STAR:
                createStarPath();
                break;
            case POLYGON:
                createPolygonPath();
                break;
        }

        // Closes once more and hands the finished path to pathCache before marking it current;
        // every call returns the same Path instance.
        path.close();
        pathCache.addPath(path);

        dirty = true;
        return path;
    }

    public final void invalidate() {
        dirty = false;
        drawable.invalidateSelf();
    }

}
