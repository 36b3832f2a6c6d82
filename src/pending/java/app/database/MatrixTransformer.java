/*
 * Maps chart values to screen pixels and back through three matrices applied in a fixed order:
 * valueMatrix for value offset and scale, the Viewport's own matrix, then offsetMatrix for the
 * content-area translation. updateScale and resetTranslation must run before mapping so that both
 * matrices are current. Forward mapping applies the matrices in order, and invertMapPoints undoes
 * them in reverse, so the two must keep matching orders. The constructor taking a database fills
 * the same fields with the database and its insert adapters instead, and only insertList works on
 * that form.
 */
package app.database;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import chart.ChartPoint;
import chart.Viewport;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import java.util.List;

import util.DateConverter;

// Holds either chart transformation state or, when built with a database, the adapters in the same fields.
public final class MatrixTransformer {
    public final Object inverseMatrix;
    public final Object valueMatrix;
    public final Object pointBuffer;
    public Object valueBuffer;
    public final Object viewport;
    public final Object spareMatrix;
    public final Object offsetMatrix;

    /**
     * pointBuffer is the float[2] scratch space for mapPoint, inverseMatrix is reused as scratch
     * space by every inverse mapping, and valueBuffer is a one-element float array.
     */
    public MatrixTransformer(Viewport viewPortHandler) {
        this.valueMatrix = new Matrix();
        this.offsetMatrix = new Matrix();
        this.valueBuffer = new float[1];
        this.inverseMatrix = new Matrix();
        this.pointBuffer = new float[2];
        this.spareMatrix = new Matrix();
        new Matrix();
        this.viewport = viewPortHandler;
    }

    public MatrixTransformer(AppDatabase_Impl database) {
        this.viewport = new DateConverter(11);
        this.valueMatrix = database;
        // Here offsetMatrix holds a kind 0 RoomInsertAdapter, which writes CustomerTransaction
        // rows, and spareMatrix holds the adapter that insertList uses.
        this.offsetMatrix = new RoomInsertAdapter(this, database, 0);
        this.valueBuffer = new EntityInsertionAdapter(database, 13);
        this.inverseMatrix = new EntityInsertionAdapter(database, 14);
        this.pointBuffer = new EntityInsertionAdapter(database, 15);
        this.spareMatrix = new EntityInsertionAdapter(database, 16);
        new DeleteStatement(database, 20);
        new DeleteStatement(database, 21);
        new DeleteStatement(database, 22);
        new DeleteStatement(database, 23);
    }

    /** Uses pointBuffer as a float[2] scratch buffer. */
    public void mapPoint(float x, float y, ChartPoint point) {
        float[] values = (float[]) this.pointBuffer;
        values[0] = x;
        values[1] = y;
        // The buffer is shared by every call, so only one mapPoint may run at a time; the result
        // is copied out into point before returning.
        invertMapPoints(values);
        point.x = values[0];
        point.y = values[1];
    }

    public void insertList(List list) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.valueMatrix;
        // Room throws here when called on the main thread, so insertList must run on a background
        // thread.
        appDatabase_Impl.assertNotMainThread();
        // The whole list goes in as one transaction: if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the list.
        appDatabase_Impl.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.spareMatrix).insert(list);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    public void transformPath(Path path) {
        // Order matters: value scaling first, then the viewport matrix, then the offset, the same
        // order as mapPoints2.
        path.transform((Matrix) this.valueMatrix);
        path.transform(((Viewport) this.viewport).matrix);
        path.transform((Matrix) this.offsetMatrix);
    }

    public void invertMapPoints(float[] pts) {
        Matrix matrix = (Matrix) this.inverseMatrix;
        // Each inverse is written into the same scratch matrix and applied at once, undoing
        // offset, then viewport, then value matrix, so the points end in chart values.
        matrix.reset();
        ((Matrix) this.offsetMatrix).invert(matrix);
        matrix.mapPoints(pts);
        ((Viewport) this.viewport).matrix.invert(matrix);
        matrix.mapPoints(pts);
        ((Matrix) this.valueMatrix).invert(matrix);
        matrix.mapPoints(pts);
    }

    public void mapPoints2(float[] pts) {
        ((Matrix) this.valueMatrix).mapPoints(pts);
        ((Viewport) this.viewport).matrix.mapPoints(pts);
        ((Matrix) this.offsetMatrix).mapPoints(pts);
    }

    public void resetTranslation() {
        Matrix matrix = (Matrix) this.offsetMatrix;
        matrix.reset();
        Viewport handler = (Viewport) this.viewport;
        RectF rectF = handler.contentRect;
        // The y term reduces to contentRect.bottom: with height 800 and bottom 750 it is 800 -
        // (800 - 750) = 750, which puts the origin at the bottom-left corner of the content area.
        matrix.postTranslate(rectF.left, handler.height - (handler.height - rectF.bottom));
    }

    public void updateScale(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        Viewport handler = (Viewport) this.viewport;
        float sx = handler.contentRect.width() / deltaX;
        float sy = handler.contentRect.height() / deltaY;
        // A zero delta with a nonzero content size divides to infinity, which is replaced by a
        // scale of 0 so the matrix holds no infinite values.
        if (Float.isInfinite(sx)) {
            sx = 0.0f;
        }
        if (Float.isInfinite(sy)) {
            sy = 0.0f;
        }
        Matrix matrix = (Matrix) this.valueMatrix;
        matrix.reset();
        matrix.postTranslate(-xChartMin, -yChartMin);
        // The negative y scale makes larger values go up the screen: with yChartMin 0, deltaY 100
        // and content height 500, sy is 5 and value 100 maps to -500, which the offset matrix then
        // moves into the content area.
        matrix.postScale(sx, -sy);
    }
}
