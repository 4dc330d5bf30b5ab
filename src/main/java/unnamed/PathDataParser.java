/*
 * Turns a JSON shape object with keys c (closed flag), v (vertices), i (in tangents) and o (out
 * tangents) into a BezierPath. The keys may come in any order and other keys are skipped. The
 * lists are then combined into one cubic curve for each pair of consecutive vertices, plus a
 * closing curve when the shape is closed.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PathDataParser implements ValueParser<BezierPath> {

    public static final PathDataParser INSTANCE = new PathDataParser();

    public static final JsonReader.Names NAMES = JsonReader.Names.a("c", "v", "i", "o");

    @Override // unnamed.ValueParser
    public BezierPath a(JsonReader jsonReader, float scale) throws IOException {
        // The object may come wrapped in an array; the BEGIN_ARRAY and END_ARRAY checks around it
        // handle both forms.
        if (jsonReader.b0() == JsonReader.JsonToken.BEGIN_ARRAY) {
            jsonReader.g();
        }
        jsonReader.j();
        boolean closed = false;
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        while (jsonReader.U()) {
            int d0 = jsonReader.d0(NAMES);
            if (d0 == 0) {
                closed = jsonReader.V();
            } else if (d0 == 1) {
                vertices = PointParser.parsePoints(jsonReader, scale);
            } else if (d0 == 2) {
                inTangents = PointParser.parsePoints(jsonReader, scale);
            } else if (d0 != 3) {
                jsonReader.e0();
                jsonReader.f0();
            } else {
                outTangents = PointParser.parsePoints(jsonReader, scale);
            }
        }
        jsonReader.S();
        if (jsonReader.b0() == JsonReader.JsonToken.END_ARRAY) {
            jsonReader.k();
        }
        // All three lists are required, even for an empty shape; a missing one throws before any
        // curve is built.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        // No vertices gives an open path at the origin with no curves, even when c was true.
        if (vertices.isEmpty()) {
            return new BezierPath(new PointF(), false, Collections.emptyList());
        }
        int size = vertices.size();
        PointF initialPoint = vertices.get(0);
        List<ShapeData> curves = new ArrayList<>(size);
        int i = 1;
        // Curve i runs from vertex i-1 to vertex i, with control points built by combining the
        // previous vertex with its out tangent and this vertex with its in tangent; 4 vertices
        // give 3 curves. Each tangent list needs an entry for every vertex index.
        while (i < size) {
            PointF vertex = vertices.get(i);
            int previous = i - 1;
            PointF previousVertex = vertices.get(previous);
            PointF outTangent = outTangents.get(previous);
            PointF inTangent = inTangents.get(i);
            PointF controlPoint1 = GeometryUtils.addPoints(previousVertex, outTangent);
            PointF controlPoint2 = GeometryUtils.addPoints(vertex, inTangent);
            curves.add(new ShapeData(controlPoint1, controlPoint2, vertex));
            i++;
        }
        // Closing adds one curve from the last vertex back to vertex 0, so 4 closed vertices give
        // 4 curves.
        if (closed) {
            PointF vertex = vertices.get(0);
            int last = size - 1;
            PointF previousVertex = vertices.get(last);
            PointF outTangent = outTangents.get(last);
            PointF inTangent = inTangents.get(0);
            PointF controlPoint1 = GeometryUtils.addPoints(previousVertex, outTangent);
            PointF controlPoint2 = GeometryUtils.addPoints(vertex, inTangent);
            curves.add(new ShapeData(controlPoint1, controlPoint2, vertex));
        }
        return new BezierPath(initialPoint, closed, curves);
    }
}
