package com.norlelin.paladin.coinafrique.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Custom Drawable displaying an Image with rounded corners.
 */
public class RoundedCornerImageDrawable extends Drawable {

    private final float radius;
	private final Bitmap bitmap;
	/**
	 * CLAMP repeats the bitmap's edge pixels wherever the rect reaches past the bitmap.
	 */
	private final BitmapShader shader;
	private final Paint paint;
	private final RectF bounds = new RectF();
    private final int inset;

    public RoundedCornerImageDrawable(final Bitmap bitmap, final float radius, int inset) {
		this.radius = radius;
		this.bitmap = bitmap;
		this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		this.paint = new Paint();
		paint.setAntiAlias(true);
        this.inset = inset;
        paint.setShader(shader);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(this.bounds, this.radius, this.radius,
				this.paint);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
        // The rect is capped to the smaller of the bitmap and the bounds. Bitmap 200x150, bounds
        // 100x300 at the origin, inset 4 gives the rect (4, 4, 100, 150). The rect and the bitmap
        // follow the bounds' top-left corner.
        int width = bitmap.getWidth() > bounds.width()? bounds.width() : bitmap.getWidth();
        int height = bitmap.getHeight() > bounds.height()? bounds.height() : bitmap.getHeight();
		this.bounds.set(bounds.left + inset, bounds.top + inset, bounds.left + width, bounds.top + height);
		Matrix matrix = new Matrix();
		matrix.setTranslate(bounds.left, bounds.top);
		shader.setLocalMatrix(matrix);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// The rounded corners leave transparent pixels.
		return PixelFormat.TRANSLUCENT;
	}
	
}
