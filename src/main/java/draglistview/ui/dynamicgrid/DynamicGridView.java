package draglistview.ui.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * A GridView whose items can be moved. After startEditMode(position) (the gallery calls it on a
 * long press), each time the finger comes over another item the move is reported to the
 * OnDragListener, which reorders the data, and the grid redraws; lifting the finger reports the
 * drop to the OnDropListener.
 */
public class DynamicGridView extends GridView {
    private OnDragListener dragListener;
    private OnDropListener dropListener;
    private boolean editMode = false;
    private int dragPosition = INVALID_POSITION;

    public interface OnDragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    public interface OnDropListener {
        void onActionDrop();
    }

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    public void setOnDropListener(OnDropListener listener) {
        this.dropListener = listener;
    }

    public void startEditMode(int position) {
        editMode = true;
        dragPosition = position;
        requestDisallowInterceptTouchEvent(true);
        if (dragListener != null) {
            dragListener.onDragStarted(position);
        }
    }

    public void stopEditMode() {
        editMode = false;
        dragPosition = INVALID_POSITION;
        requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editMode) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position != INVALID_POSITION && position != dragPosition) {
                    if (dragListener != null) {
                        dragListener.onDragPositionsChanged(dragPosition, position);
                    }
                    dragPosition = position;
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The grid's own touch state still holds the press that began the long click.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                if (dropListener != null) {
                    dropListener.onActionDrop();
                } else {
                    stopEditMode();
                }
                break;
        }
        return true;
    }
}
