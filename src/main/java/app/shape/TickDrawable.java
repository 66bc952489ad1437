/*
 * Draws a downward arrow filling its bounds with the paint inherited from IconDrawable, caching
 * the outline and rebuilding it only when the bounds change size.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.loading.IconDrawable;

/**
 * 向下箭头
 **/
public class TickDrawable extends IconDrawable {
    public Path path = new Path();
    public int lastWidth = 0, lastHeight = 0;

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // 仅在尺寸变化时重新计算箭头路径
        if (lastWidth != width || lastHeight != height) {
            int baseSize = width;
            int baseWidth = 30;
            // The shaft is 30/225 of the width, in integer math, so a width of 225 gives 30 and 90
            // gives 12.
            int lineWidth = baseSize * baseWidth / 225;
            path.reset();
            float sin45 = 0.70710677F;
            float halfWidth = lineWidth * sin45;
            float diffSize = lineWidth / sin45;
            // The outline starts at the bottom-centre tip, runs up the left wing and shaft, across
            // the top, then down the right side and wing.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(halfWidth, height / 2f - halfWidth);
            path.lineTo(width / 2f - lineWidth / 2f, height - diffSize - lineWidth / 2f);
            path.lineTo(width / 2f - lineWidth / 2f, 0);
            path.lineTo(width / 2f + lineWidth / 2f, 0);
            path.lineTo(width / 2f + lineWidth / 2f, height - diffSize - lineWidth / 2f);
            path.lineTo(width - halfWidth, height / 2f - halfWidth);
            path.lineTo(width, height / 2f);
            path.close();
            lastWidth = width;
            lastHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
