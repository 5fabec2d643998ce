// Stand-in for com.appyvet:materialrangebar's RangeBar; no registry here serves it.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Two pins over the whole numbers 18..99 (ages); a touch drags the nearer pin. */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue,
                String rightPinValue);
    }

    /**
     * The range is fixed here, and the constructor reads none of the library's XML attributes,
     * where tickStart and tickEnd are configurable.
     */
    private static final int TICK_START = 18;
    private static final int TICK_END = 99;

    private final float radius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int left = TICK_START;
    private int right = TICK_END;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFBDBDBD);
        linePaint.setStrokeWidth(radius / 3);
        pinPaint.setColor(0xFFFF4081);
        pinPaint.setStrokeWidth(radius / 3);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range values are clamped to 18..99, and a right value below the left one is raised to
     * it; the library throws IllegalArgumentException for out-of-range pin values instead.
     */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        int newLeft = clamp(Math.round(leftPinValue));
        setPins(newLeft, Math.max(newLeft, clamp(Math.round(rightPinValue))));
    }

    public String getLeftPinValue() {
        return String.valueOf(left);
    }

    public String getRightPinValue() {
        return String.valueOf(right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (4 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(x(TICK_START), y, x(TICK_END), y, linePaint);
        canvas.drawLine(x(left), y, x(right), y, pinPaint);
        canvas.drawCircle(x(left), y, radius, pinPaint);
        canvas.drawCircle(x(right), y, radius, pinPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float toLeft = Math.abs(event.getX() - x(left));
            float toRight = Math.abs(event.getX() - x(right));
            draggingLeft = toLeft < toRight || (toLeft == toRight && event.getX() < x(left));
        }
        float start = x(TICK_START);
        int value = clamp(TICK_START + Math.round((event.getX() - start) / (x(TICK_END) - start) * (TICK_END - TICK_START)));
        int newLeft = draggingLeft ? Math.min(value, right) : left;
        int newRight = draggingLeft ? right : Math.max(value, left);
        if (newLeft != left || newRight != right) setPins(newLeft, newRight);
        return true;
    }

    private void setPins(int newLeft, int newRight) {
        left = newLeft;
        right = newRight;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, left - TICK_START, right - TICK_START, getLeftPinValue(), getRightPinValue());
        }
    }

    private float x(int value) {
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        return start + (end - start) * (value - TICK_START) / (TICK_END - TICK_START);
    }

    private static int clamp(int value) {
        return Math.max(TICK_START, Math.min(TICK_END, value));
    }
}
