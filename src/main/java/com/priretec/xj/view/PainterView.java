/*
 * Freehand drawing view that records finger strokes into one Path and redraws it with one Paint on
 * every invalidate. Touch down starts a new subpath, and each move adds a quadratic segment
 * smoothed through midpoints. The isPaint flag tracks whether any stroke was drawn since the last
 * clear. createBitmap renders the view into an ARGB_8888 bitmap only when something was drawn;
 * otherwise it returns null.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写画板
 */
public class PainterView  extends View {

    private Paint mPaint;
    private Path mPath;
    private float mLastX,mLastY;
    /**
     * Set on the first move, not on down, so a tap without movement still leaves the pad counted
     * as empty.
     */
    private boolean isPaint;

    public PainterView(Context context) {
        this(context,null);
    }

    public PainterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PainterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        mPath= new Path();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#000000"));
        mPaint.setStrokeWidth(5);
        mPaint.setAntiAlias(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x,y);
                mLastX=x;
                mLastY=y;
                // Returning true on down is what lets this view receive the move events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Keeps parents such as scrolling containers from taking over the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The previous point is the control point and the midpoint to the new point is the
                // end. Moving from (0,0) to (10,4) ends the segment at (5,2), which smooths the
                // line.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX=x;
                mLastY=y;
                isPaint=true;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * All strokes share one Paint and are redrawn from the same Path, so a colour or width change
     * also applies to lines already drawn.
     */
    public void setPenColorRes(int colorRes) {
        int color = getResources().getColor(colorRes);
        mPaint.setColor(color);
    }

    public void setPenColor(int colorInt) {
        mPaint.setColor(colorInt);
    }

    public void setPenWidth(float penWidth) {
        mPaint.setStrokeWidth(penWidth);
    }

    /**
     * Empties the path and the flag, so createBitmap returns null until the next stroke.
     */
    public void clear() {
        mPath.reset();
        isPaint=false;
        invalidate();
    }

    public Bitmap createBitmap() {
        if(isPaint){
            return convertViewToBitmap(this,getWidth(),getHeight());
        }else {
            return null;
        }
    }
    /**
     * Draws the view into a new bitmap of the given size. Bitmap.createBitmap requires positive
     * dimensions, so the view must already be laid out.
     */
    public static Bitmap convertViewToBitmap( View view,int w,int h){
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
