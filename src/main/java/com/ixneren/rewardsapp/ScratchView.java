/*
 * Draws a scratchable overlay bitmap over the view and clears pixels under the finger. The
 * constructor scales the pattern image from the XML attributes and sets the stroke width;
 * onSizeChanged then creates an overlay the size of the view and paints it, and onDraw copies it
 * to the canvas. Touch events call rubOut along each stroke, and ACTION_UP asks BitmapUtils for
 * the share of transparent pixels. The revealed flag, set by reveal() and cleared by mask(),
 * decides whether touches count and whether a resize repaints.
 */
package com.ixneren.rewardsapp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixneren.rewardsapp.utils.BitmapUtils;

/**
 * A scratch card: an overlay, a gradient with a tiled pattern over it, covers what lies beneath the
 * view until a finger rubs it away. After each stroke the listener hears the share rubbed away;
 * reveal() clears the overlay and mask() puts it back.
 */
public class ScratchView extends View {

    /**
     * onRevealPercentChangedListener fires on each ACTION_UP with the transparent share of the
     * overlay; onRevealed fires only from a reveal() call, posted to the view's queue.
     */
    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    // The width of the rubbing stroke, in dp, that setStrokeWidth multiplies
    private static final float STROKE_WIDTH = 12f;

    private final Bitmap pattern;
    private final Shader.TileMode tileMode;
    private Bitmap overlay;
    /**
     * Java fills the array with zeros, and 0 is a fully transparent ARGB pixel; it is as long as
     * the view is wide, so any row of a spot fits in it.
     */
    private int[] cleared = new int[0];
    private float strokeWidth;
    /**
     * The previous touch point, where the next ACTION_MOVE line begins.
     */
    private float lastX, lastY;
    /**
     * While true, touches are ignored and onSizeChanged leaves the new overlay blank.
     */
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScratchView);
        Bitmap image = BitmapFactory.decodeResource(getResources(),
                a.getResourceId(R.styleable.ScratchView_overlay_image, R.drawable.ic_scratch_pattern));
        int width = (int) a.getDimension(R.styleable.ScratchView_overlay_width, image.getWidth());
        int height = (int) a.getDimension(R.styleable.ScratchView_overlay_height, image.getHeight());
        pattern = Bitmap.createScaledBitmap(image, width, height, true);
        // The attribute is an index into TileMode.values(), REPEAT's by default; a value outside
        // that range throws.
        tileMode = Shader.TileMode.values()[a.getInt(R.styleable.ScratchView_tile_mode, Shader.TileMode.REPEAT.ordinal())];
        a.recycle();
        setStrokeWidth(1);
    }

    public void setStrokeWidth(int multiplier) {
        // For example, multiplier 1 on a density-2 screen gives 1 × 12 × 2 = 24 pixels, so rubOut
        // clears spots of radius 12.
        strokeWidth = multiplier * STROKE_WIDTH * getResources().getDisplayMetrics().density;
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public void reveal() {
        revealed = true;
        // Before the first layout there is no overlay; the flag alone then keeps onSizeChanged
        // from painting one.
        if (overlay != null) {
            overlay.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
        // Told after the stroke that led here has been reported
        post(new Runnable() {
            @Override
            public void run() {
                if (revealListener != null) {
                    revealListener.onRevealed(ScratchView.this);
                }
            }
        });
    }

    public void mask() {
        revealed = false;
        // Without an overlay yet, the cleared flag lets onSizeChanged paint it once the view has a
        // size.
        if (overlay != null) {
            drawOverlay();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Each size change makes a new bitmap, so rubbing done before a resize is lost. A zero
            // side is skipped because a bitmap needs both sides positive.
            overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cleared = new int[w];
            if (!revealed) {
                drawOverlay();
            }
        }
    }

    /**
     * Paints three layers on the overlay: the start color, then a gradient from the top-left to
     * the bottom-right corner, then the pattern tiled over it with the chosen mode.
     */
    private void drawOverlay() {
        int start = getResources().getColor(R.color.scratch_start_gradient);
        int end = getResources().getColor(R.color.scratch_end_gradient);
        overlay.eraseColor(start);
        Canvas canvas = new Canvas(overlay);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, overlay.getWidth(), overlay.getHeight(), start, end, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        paint.setShader(new BitmapShader(pattern, tileMode, tileMode));
        canvas.drawPaint(paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlay != null) {
            canvas.drawBitmap(overlay, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unhandled, so the view gets no further events of that
        // gesture.
        if (overlay == null || revealed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rubOut(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Rubs out the whole way from the last point, a quarter stroke at a time
                int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / (strokeWidth / 4));
                // Example: a 24-pixel stroke steps every 6 pixels, so a 30-pixel move gives
                // ceil(30 / 6) = 5 spots at 6, 12, 18, 24 and 30 pixels along. A zero-length move
                // gives none.
                for (int i = 1; i <= steps; i++) {
                    rubOut(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (revealListener != null) {
                    revealListener.onRevealPercentChangedListener(this, BitmapUtils.getTransparentPixelPercent(overlay));
                }
                break;
            // Other actions, such as a cancel, return before lastX and lastY move.
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    // Clears a round spot, one stroke wide, of the overlay's pixels
    private void rubOut(float x, float y) {
        float radius = strokeWidth / 2;
        // Walks the rows the circle covers, clipped to the bitmap, and finds each row's half-width
        // by Pythagoras: with radius 12, a row 6 pixels from the centre clears sqrt(144 − 36) ≈
        // 10.4 pixels on each side. The first row, floored from y − radius, can lie just outside
        // the circle and give a NaN root. Both bounds then cast to 0, and the left < right test
        // skips that row.
        for (int row = (int) Math.max(0, y - radius); row < Math.min(overlay.getHeight(), y + radius); row++) {
            float half = (float) Math.sqrt(radius * radius - (row - y) * (row - y));
            int left = (int) Math.max(0, x - half);
            int right = (int) Math.min(overlay.getWidth(), x + half);
            if (left < right) {
                // Copies right − left zeros from cleared into one row of the overlay, starting at
                // column left.
                overlay.setPixels(cleared, 0, right - left, left, row, right - left, 1);
            }
        }
    }
}
