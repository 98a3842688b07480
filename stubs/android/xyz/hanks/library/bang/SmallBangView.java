// Stand-in for hanks' SmallBangView, which isn't served: a frame around an icon that plays a small burst (a ring and dots flying out while the icon pops back in) on likeAnimation().
package xyz.hanks.library.bang;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Holds its child views as a FrameLayout does. likeAnimation() runs one burst of about half a
 * second: a ring grows out from the centre and thins away, dots fly outwards and shrink, and the
 * children scale up from small to their full size.
 */
public class SmallBangView extends FrameLayout {

    private static final int BURST_COLOR = 0xFFE91E63;
    private static final int DOT_COUNT = 8;
    private static final long DURATION_MS = 500;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator burst;
    private float progress = 1f;

    public SmallBangView(Context context) {
        this(context, null);
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(BURST_COLOR);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(BURST_COLOR);
    }

    public void likeAnimation() {
        if (burst != null) {
            burst.cancel();
        }
        burst = ValueAnimator.ofFloat(0f, 1f);
        burst.setDuration(DURATION_MS);
        burst.setInterpolator(new DecelerateInterpolator());
        burst.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            float scale = 0.3f + 0.7f * progress;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            invalidate();
        });
        burst.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 1f) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;

        float ringRadius = maxRadius * progress;
        float ringWidth = maxRadius * 0.4f * (1f - progress);
        if (ringWidth > 0f) {
            ringPaint.setStrokeWidth(ringWidth);
            canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);
        }

        float dotDistance = maxRadius * (0.5f + 0.5f * progress);
        float dotRadius = maxRadius * 0.1f * (1f - progress);
        for (int i = 0; i < DOT_COUNT; i++) {
            double angle = 2 * Math.PI * i / DOT_COUNT;
            canvas.drawCircle(centerX + (float) (dotDistance * Math.cos(angle)),
                    centerY + (float) (dotDistance * Math.sin(angle)), dotRadius, dotPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (burst != null) {
            burst.end();
        }
        super.onDetachedFromWindow();
    }
}
