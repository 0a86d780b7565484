/*
 * Draws one thin vertical marker at selectedMax, scaled between the absolute bounds. Its inset
 * (padding) and height follow the same formulas as RangeSeekBar's thumbRadius and onMeasure: 10 dp
 * and 40 dp. So when it is laid over a range bar of the same width, the marker lines up with that
 * bar's thumb positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A display-only bar over the range bar: it marks the playback position (the selected maximum)
 * between the absolute minimum and maximum.
 */
public class PositionSeekBar<T extends Number> extends View {
    private final T absoluteMin, absoluteMax;
    private double selectedMin, selectedMax;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;

    public PositionSeekBar(T absoluteMin, T absoluteMax, Context context) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        selectedMin = absoluteMin.doubleValue();
        selectedMax = absoluteMax.doubleValue();
        padding = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setSelectedMinValue(T value) {
        selectedMin = value.doubleValue();
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = value.doubleValue();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four paddings tall, which is 40 dp.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (padding * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double span = absoluteMax.doubleValue() - absoluteMin.doubleValue();
        // With bounds 0 to 10000, selectedMax 2500, a width of 1000 px and density 2, padding is
        // 20 and x = 20 + 0.25 × 960 = 260. An empty or inverted span puts the marker at the left
        // inset.
        double ratio = span <= 0 ? 0 : (selectedMax - absoluteMin.doubleValue()) / span;
        // Clamping the ratio to 0–1 keeps an out-of-range position on the bar, at its nearest end.
        float x = (float) (padding + Math.max(0, Math.min(1, ratio)) * (getWidth() - 2 * padding));
        paint.setColor(Color.parseColor("#E53935"));
        canvas.drawRect(x - 3, 0, x + 3, getHeight(), paint);
    }
}
