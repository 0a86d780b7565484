/*
 * A custom view that draws a grey track, a highlighted segment between the two selected values,
 * and a thumb circle at each end of that segment. Values are kept as doubles and turned back into
 * T by toT for the getters and the listener. toX and toValue convert between values and pixels,
 * with each end of the track inset by thumbRadius so the circles are not clipped. A touch first
 * picks a thumb on ACTION_DOWN, and later MOVE and UP events move only that thumb.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that selects a range between an absolute minimum and maximum. Dragging a
 * thumb reports the new range to the listener; the setters place the thumbs without reporting.
 */
public class RangeSeekBar<T extends Number> extends View {
    private final T absoluteMin, absoluteMax;
    private double selectedMin, selectedMax; //in the units of T
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private boolean draggingMin;
    private OnRangeSeekBarChangeListener<T> listener;

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue, boolean isDragging);
    }

    public RangeSeekBar(T absoluteMin, T absoluteMax, Context context) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        selectedMin = absoluteMin.doubleValue();
        selectedMax = absoluteMax.doubleValue();
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return toT(selectedMin);
    }

    public T getSelectedMaxValue() {
        return toT(selectedMax);
    }

    public void setSelectedMinValue(T value) {
        // The setters clamp each value to the absolute range but do not compare min with max, so
        // callers must keep min no greater than max.
        selectedMin = clamp(value.doubleValue());
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = clamp(value.doubleValue());
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T toT(double value) {
        // The rounding type follows absoluteMin's runtime class. Integer and Long bounds round to
        // the nearest whole value, for example 1234.6 gives 1235.
        if (absoluteMin instanceof Integer) return (T) Integer.valueOf((int) Math.round(value));
        if (absoluteMin instanceof Long) return (T) Long.valueOf(Math.round(value));
        if (absoluteMin instanceof Float) return (T) Float.valueOf((float) value);
        return (T) Double.valueOf(value);
    }

    private double clamp(double value) {
        return Math.max(absoluteMin.doubleValue(), Math.min(absoluteMax.doubleValue(), value));
    }

    private float toX(double value) {
        double span = absoluteMax.doubleValue() - absoluteMin.doubleValue();
        double ratio = span <= 0 ? 0 : (value - absoluteMin.doubleValue()) / span;
        // With a range of 0 to 60000, a width of 1000 px and a radius of 20, the value 30000 maps
        // to 20 + 0.5 × 960 = 500. An empty span puts every value at the left inset.
        return (float) (thumbRadius + ratio * (getWidth() - 2 * thumbRadius));
    }

    private double toValue(float x) {
        double width = getWidth() - 2 * thumbRadius;
        double ratio = width <= 0 ? 0 : (x - thumbRadius) / width;
        // A touch left of the inset gives a negative ratio, and clamp turns it into absoluteMin. A
        // touch right of the inset on the other side becomes absoluteMax.
        return clamp(absoluteMin.doubleValue() + ratio * (absoluteMax.doubleValue() - absoluteMin.doubleValue()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four radii tall: the thumb's diameter plus one radius of margin above and below.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (thumbRadius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(thumbRadius, y - 2, getWidth() - thumbRadius, y + 2, paint);
        paint.setColor(Color.parseColor("#1E88E5"));
        canvas.drawRect(toX(selectedMin), y - 4, toX(selectedMax), y + 4, paint);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, paint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        double value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //the thumb nearer to the touch is the one dragged
                draggingMin = Math.abs(event.getX() - toX(selectedMin)) < Math.abs(event.getX() - toX(selectedMax));
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingMin) {
                    // Each thumb stops at the other, so the range never inverts during a drag.
                    selectedMin = Math.min(value, selectedMax);
                } else {
                    selectedMax = Math.max(value, selectedMin);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(),
                            event.getAction() == MotionEvent.ACTION_MOVE);
                }
                return true;
            default:
                // Other actions, such as ACTION_CANCEL, leave the range unchanged.
                return true;
        }
    }
}
