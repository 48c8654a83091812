/*
 * A code-entry field that draws its own content instead of the EditText text: one underline per
 * slot, a filled dot for each typed character, and a blinking vertical cursor in the next empty
 * slot. onMeasure splits the width into mFigures equal slots separated by mVerCodeMargin and
 * stores the slot width in mEachRectLength, which onDraw uses for every x position. The field
 * watches its own text, keeps mCurrentPosition equal to the text length, trims input past mFigures
 * and tells the listener about each change and about a complete code. A Timer started on attach
 * and cancelled on detach flips isCursorShowing to make the cursor blink.
 */
package com.dallatec.comic.widget.vcedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dallatec.comic.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements VerificationAction, so the setters below can restyle the field at runtime; each one
 * changes a field or paint and then posts a redraw.
 */
public class VerificationCodeEditText2 extends AppCompatEditText implements TextWatcher, VerificationAction {

    /**
     * Blink period in milliseconds, used when the cursorDuration attribute is absent; the cursor
     * spends one period hidden and one shown.
     */
    private static final int DEFAULT_CURSOR_DURATION = 400;
    private Paint circlePaint;
    private int mBottomNormalColor;
    private int mBottomSelectedColor;
    private float mBottomLineHeight;
    private int mCursorColor;
    private int mCursorWidth;
    private Paint mBottomSelectedPaint;
    private Paint mBottomNormalPaint;
    private int mVerCodeMargin;
    private Paint mNormalBackgroundPaint;
    private Paint mCursorPaint;
    private int mSelectedBackgroundColor;
    private Paint mSelectedBackgroundPaint;
    private int mFigures;
    /**
     * Index of the next slot to fill; it is reset to the text length in every watcher callback and
     * at the start of onDraw, so it is 0 on empty text.
     */
    private int mCurrentPosition = 0;
    /**
     * Slot width in pixels, set only in onMeasure and read by onDraw for every x coordinate.
     */
    private int mEachRectLength = 0;
    private int mCursorDuration;
    private Timer mCursorTimer;
    private TimerTask mCursorTimerTask;
    /**
     * Toggled by the timer task; the cursor is drawn only while this is false, so the first tick,
     * which runs at once, hides it.
     */
    private boolean isCursorShowing;
    private OnVerificationCodeChangedListener onCodeChangedListener;

    public VerificationCodeEditText2(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before initPaint, because the paints copy the colours and widths it
     * reads; the transparent background hides the stock EditText background so only what onDraw
     * paints shows.
     */
    public VerificationCodeEditText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        initPaint();

        //  获取焦点
        setFocusableInTouchMode(true);

        super.addTextChangedListener(this);
    }

    /**
     * Returns the full display width in pixels; onMeasure falls back to it when the width is not
     * exact, so a wrap_content field spans the screen even if the parent's bound is smaller.
     */
    static int getScreenWidth(Context c) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.VerCodeEditText);
        // Defaults: 4 slots, no gap, a 5 dp underline, a 1 dp cursor and a 400 ms blink; colours
        // not given fall back to the current text colour or darker_gray.
        mFigures = typedArray.getInteger(R.styleable.VerCodeEditText_figures, 4);
        mVerCodeMargin = (int) typedArray.getDimension(R.styleable.VerCodeEditText_verCodeMargin, 0);
        mBottomSelectedColor = typedArray.getColor(R.styleable.VerCodeEditText_bottomLineSelectedColor, getCurrentTextColor());
        mBottomNormalColor = typedArray.getColor(R.styleable.VerCodeEditText_bottomLineNormalColor, getColor(android.R.color.darker_gray));
        mBottomLineHeight = typedArray.getDimension(R.styleable.VerCodeEditText_bottomLineHeight, dp2px(5));
        mSelectedBackgroundColor = typedArray.getColor(R.styleable.VerCodeEditText_selectedBackgroundColor, getColor(android.R.color.darker_gray));
        mCursorWidth = (int) typedArray.getDimension(R.styleable.VerCodeEditText_cursorWidth, dp2px(1));
        mCursorColor = typedArray.getColor(R.styleable.VerCodeEditText_cursorColor, getColor(android.R.color.darker_gray));
        mCursorDuration = typedArray.getInteger(R.styleable.VerCodeEditText_cursorDuration, DEFAULT_CURSOR_DURATION);
        typedArray.recycle();

        // Slot positions are computed from the left padding rightwards, so the layout direction is
        // pinned to left-to-right on API 17 and above, where layout direction exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * The task runs on the Timer thread, so it redraws with postInvalidate rather than invalidate.
     * A cancelled Timer can't be scheduled again, so each attach makes a new Timer and task.
     */
    private void initCursorTimer() {
        mCursorTimerTask = new TimerTask() {
            @Override
            public void run() {
                isCursorShowing = !isCursorShowing;
                postInvalidate();
            }
        };
        mCursorTimer = new Timer();
    }

    private void initPaint() {
        mSelectedBackgroundPaint = new Paint();
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        mNormalBackgroundPaint = new Paint();
        mNormalBackgroundPaint.setColor(getColor(android.R.color.transparent));
        mBottomSelectedPaint = new Paint();
        mBottomNormalPaint = new Paint();
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
        mCursorPaint = new Paint();
        mCursorPaint.setAntiAlias(true);
        mCursorPaint.setColor(mCursorColor);
        mCursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCursorPaint.setStrokeWidth(mCursorWidth);

        // Fill for the dots that stand in for typed characters.
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#CCCCCC"));
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit. More than mFigures characters are trimmed back to mFigures; that
        // delete fires the watcher again, and the nested pass sees exactly mFigures characters and
        // reports completion, e.g. pasting 6 characters into 4 slots.
        mCurrentPosition = getText().length();
        postInvalidate();
        if (getText().length() == mFigures) {
            if (onCodeChangedListener != null)
                onCodeChangedListener.onInputCompleted(getText());
        } else if (getText().length() > mFigures) {
            getText().delete(mFigures, getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Called before the edit, so the length here is still the old one; afterTextChanged
        // updates it again.
        mCurrentPosition = getText().length();
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        initCursorTimer();
        // Ticks start at once (delay 0) and repeat every mCursorDuration ms at a fixed rate on the
        // Timer's own thread.
        mCursorTimer.scheduleAtFixedRate(mCursorTimerTask, 0, mCursorDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the timer thread so no more redraws are posted for a detached view;
        // onAttachedToWindow builds a new one.
        mCursorTimer.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCurrentPosition = getText().length();
        // Every x position below is paddingLeft plus i slots and i gaps. With 255 px slots and 20
        // px gaps, the dot for i = 1 is centred at 255 + 20 + 127.5 = 402.5.
        int perItem = mEachRectLength;
        // Content height without vertical padding; dots sit on its middle and the underline at its
        // bottom.
        int measuredHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        //绘制已输入字符的圆点
        String etStr = getText().toString();
        for (int i = 0; i < etStr.length(); i++) {
            canvas.save();
            canvas.drawCircle(getPaddingLeft() + perItem * i + mVerCodeMargin * i + (perItem / 2.0f), measuredHeight / 2.0f, dp2px(3), circlePaint);
        }

        //绘制底下的横线
        for (int i = 0; i < mFigures; i++) {
            canvas.save();
            // Raising the line by half its stroke keeps the whole stroke inside the content
            // height; a 10 px line is centred 5 px above the bottom.
            float height = measuredHeight - mBottomLineHeight / 2;
            // Slots with an index below mCurrentPosition count as filled, so with 2 of 4
            // characters typed, slots 0 and 1 use the selected paint and slots 2 and 3 the normal
            // one.
            int startPointX = getPaddingLeft() + perItem * i + mVerCodeMargin * i;
            //draw line
            canvas.drawLine(startPointX, height,
                    startPointX + perItem,
                    height, i < mCurrentPosition ?
                            mBottomSelectedPaint : mBottomNormalPaint);
            canvas.restore();
        }

        //draw cursor
        if (!isCursorShowing && isCursorVisible() && mCurrentPosition < mFigures && hasFocus()) {
            // The cursor shows only with focus, with setCursorVisible on, and while a slot is
            // free, so it disappears once all mFigures characters are in.
            canvas.save();
            // Centre of slot mCurrentPosition; with 255 px slots, 20 px gaps and 2 characters
            // typed, x = 2 × 275 + 127 = 677.
            int cursorPosX = getPaddingLeft() + mCurrentPosition * (mVerCodeMargin + perItem) + perItem / 2;
            int cursorPosY = measuredHeight / 2;
            // The stroke runs from a quarter to three quarters of the content height: for 255 px,
            // cursorPosY is 127 and the line goes from 63 to 192.
            canvas.drawLine(cursorPosX, cursorPosY / 2, cursorPosX, measuredHeight - cursorPosY / 2, mCursorPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int widthSize;
        // Only an exact width is kept; for wrap_content or unspecified widths the screen width is
        // used.
        if (widthSpecModel != MeasureSpec.EXACTLY) {
            widthSize = getScreenWidth(getContext());
        } else {
            widthSize = widthSpecSize;
        }

        // Slot width after taking out the horizontal padding and the gaps between slots.
        mEachRectLength = (widthSize - getPaddingLeft() - getPaddingRight() - mVerCodeMargin * (mFigures - 1)) / mFigures;
        int measuredHeight;
        int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact height the field is as tall as one slot, making square slots: a 1080 px
        // width, no padding, 20 px gaps and 4 figures give (1080 − 60) / 4 = 255 px for both.
        if (heightSpecModel != MeasureSpec.EXACTLY) {
            measuredHeight = mEachRectLength;
        } else {
            measuredHeight = heightSpecSize;
        }

        setMeasuredDimension(widthSize, measuredHeight);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reports every edit to the listener with the TextWatcher's start, before and count
        // values; this runs before afterTextChanged trims overlong input.
        mCurrentPosition = getText().length();
        postInvalidate();
        if (onCodeChangedListener != null)
            onCodeChangedListener.onVerCodeChanged(getText(), start, before, count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap down focuses the field, moves the caret to the end and opens the keyboard, so
        // input always appends; returning false skips EditText's own touch handling, and the rest
        // of that gesture is not delivered here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            setSelection(getText().length());
            showKeyBoard(getContext());
            return false;
        } else
            return super.onTouchEvent(event);
    }

    @Override
    public void setBottomLineHeight(int bottomLineHeight) {
        mBottomLineHeight = bottomLineHeight;
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
        postInvalidate();
    }

    @Override
    public void setBottomNormalColor(@ColorRes int bottomNormalColor) {
        mBottomNormalColor = getColor(bottomNormalColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        postInvalidate();
    }

    @Override
    public void setBottomSelectedColor(@ColorRes int bottomSelectedColor) {
        mBottomSelectedColor = getColor(bottomSelectedColor);
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        postInvalidate();
    }

    @Override
    public final void setCursorVisible(boolean visible) {
        super.setCursorVisible(visible);
    }

    @Override
    public void setFigures(int figures) {
        // The slot count feeds the slot width in onMeasure, so a layout pass is needed as well as
        // a redraw; text already longer than the new count is only trimmed on the next edit.
        mFigures = figures;
        requestLayout();
        postInvalidate();
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener onCodeChangedListener) {
        this.onCodeChangedListener = onCodeChangedListener;
    }

    @Override
    public void setSelectedBackgroundColor(@ColorRes int selectedBackgroundColor) {
        mSelectedBackgroundColor = getColor(selectedBackgroundColor);
        postInvalidate();
    }

    @Override
    public void setVerCodeMargin(int verCodeMargin) {
        // The margin also enters the slot width, so layout is requested before the redraw.
        mVerCodeMargin = verCodeMargin;
        requestLayout();
        postInvalidate();
    }

    public void showKeyBoard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called from onTouchEvent right after requestFocus, so the view already has focus when
        // the keyboard is requested.
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }
}
