/*
 * Draws a WheelView's two horizontal selection lines with the wheel's divider paint. Each line
 * spans the middle two-thirds of the wheel's width, at the y positions returned by
 * getDividerPositions().
 */
package cn.raltator.lianbao.huiyuan.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {
    final WheelView wheelView;

    DividerDrawable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        // The multiplication runs before the division, so 1 / 6 is never computed alone, which in
        // integer math would give 0. With width 600, each line runs from x=100 to x=500.
        canvas.drawLine(wheelView.width * 1 / 6, wheelView.getDividerPositions()[0], wheelView.width * 5 / 6, wheelView.getDividerPositions()[0], wheelView.dividerPaint);
        canvas.drawLine(wheelView.width * 1 / 6, wheelView.getDividerPositions()[1], wheelView.width * 5 / 6, wheelView.getDividerPositions()[1], wheelView.dividerPaint);
    }

    /**
     * Alpha and color filters are ignored, so only dividerPaint decides how the lines look.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
