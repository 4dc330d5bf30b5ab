/*
 * Animates a TextDocument by stepping rather than blending: the start keyframe's document is used
 * until progress is exactly 1, then the end keyframe's. A registered value callback takes over
 * instead, and setTextCallback adapts a text-only callback by filling a reused string FrameInfo
 * and restyling one shared TextDocument each frame.
 */
package unnamed;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public class TextKeyframeAnimation extends KeyframeAnimation<TextDocument> {
    public TextKeyframeAnimation(List<Keyframe<TextDocument>> keyframes) {
        super(keyframes);
    }

    @Override
    public TextDocument getValue(Keyframe<TextDocument> keyframe, float keyframeProgress) {
        // A missing end frame becomes Float.MAX_VALUE and a missing end value falls back to the
        // start value before the callback sees them.
        if (valueCallback != null) {
            //noinspection ConstantConditions
            return valueCallback.computeValue(keyframe.startFrame,
                    keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                    keyframe.startValue,
                    keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
                    keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
        }
        // Without a callback nothing is interpolated, so progress 0.99 still returns the start
        // value.
        if (keyframeProgress == 1f && keyframe.endValue != null) {
            return keyframe.endValue;
        }

        return keyframe.startValue;
    }

    public void setTextCallback(final LottieValueCallback<String> textValueCallback) {
        // Both objects are created once per setTextCallback call and overwritten on every
        // evaluation, so a returned document changes when the next frame is computed.
        final FrameInfo<String> stringFrameInfo = new FrameInfo<>();
        final TextDocument textDocument = new TextDocument();

        super.setValueCallback(new LottieValueCallback<TextDocument>() {
            @Override
            public TextDocument getValue(FrameInfo<TextDocument> frameInfo) {
                stringFrameInfo.set(frameInfo.getStartFrame(),
                        frameInfo.getStartProgress(),
                        frameInfo.getStartKeyframe().text,
                        frameInfo.getEndKeyframe().text,
                        frameInfo.getLinearProgress(),
                        frameInfo.getInterpolatedProgress(),
                        frameInfo.getEndFrame());
                String sourceText = textValueCallback.getValue(stringFrameInfo);
                // Styling follows the same stepping as getValue, taken from the end keyframe only
                // at interpolated progress 1, and only the text is replaced by the callback's
                // result.
                TextDocument docData = frameInfo.getInterpolatedProgress() == 1f
                        ? frameInfo.getEndKeyframe() : frameInfo.getStartKeyframe();
                textDocument
                        .set(sourceText, docData.fontName, docData.size, docData.justification, docData.tracking,
                                docData.lineHeight, docData.baselineShift, docData.color, docData.strokeColor,
                                docData.strokeWidth, docData.strokeOverFill);
                return textDocument;
            }
        });
    }
}
