// Stand-in for MagicShow's CameraFocusView (com.zero.magicshow.core.widget), a camera library that
// is not rebuilt: draws a square around the touched point until hidden.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraFocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float halfSize;
    private float focusX;
    private float focusY;
    private boolean showing;

    public CameraFocusView(Context context) {
        this(context, null);
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        halfSize = 35 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    public void showFocusView(float x, float y) {
        focusX = x;
        focusY = y;
        showing = true;
        invalidate();
    }

    public void hideFocusView() {
        showing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.drawRect(focusX - halfSize, focusY - halfSize, focusX + halfSize, focusY + halfSize, paint);
        }
    }
}
