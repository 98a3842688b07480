package com.project.emlenotes.ui.exams;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.project.emlenotes.R;

/**
 * Circular score dial: a grey ring with an arc from the top, clockwise, for points out of max
 * (100, the result screens pass a percentage); the screens show the number beside it. The
 * circle takes the smaller side of the view, so a wide strip shows a small centred dial.
 */
public class SwagPoints extends View {
    private int mPoints = 0;
    /**
     * Fixed at 100, so points are read as a percentage.
     */
    private final int mMax = 100;

    private Paint mArcPaint;
    private Paint mProgressPaint;
    private final RectF mArcRect = new RectF();

    public SwagPoints(Context context) {
        super(context);
        init(context);
    }

    public SwagPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.placeholder_gray));

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * Sets the value shown by the arc, and redraws.
     */
    public void setPoints(int points) {
        // The value is not clamped: 150 gives a 540 degree sweep, which drawArc draws as a full
        // ring.
        mPoints = points;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // Before layout, or when padding fills the view, there is nothing to draw.
        if (size <= 0) {
            return;
        }
        // The ring's stroke is a tenth of the dial, and the arc is inset by half of it so the
        // stroke stays inside the view.
        float stroke = size / 10f;
        mArcPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeWidth(stroke);
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        // For a 200 px square the stroke is 20 and the radius 90, so the stroke's outer edge is
        // 100 px from the centre, at the view's edge.
        float radius = (size - stroke) / 2f;
        mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        canvas.drawArc(mArcRect, 0, 360, false, mArcPaint);
        // 360f keeps the sum in floats: 75 points gives 270 degrees, and 33 gives 118.8 rather
        // than 118.
        float sweep = 360f * mPoints / mMax;
        // -90 starts the arc at the top, since drawArc measures 0 from three o'clock.
        canvas.drawArc(mArcRect, -90, sweep, false, mProgressPaint);
    }
}
