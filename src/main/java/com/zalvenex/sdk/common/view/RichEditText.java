/*
 * An EditText whose nine-patch background switches between unfocused, focused and error frames,
 * and whose right compound icon can act as a button. Focus changes swap the frame automatically,
 * and the three public status methods set it directly. Before each draw, onPreDraw recomputes the
 * right icon's bounds, and onTouchEvent sends a press inside them to the listener stored for the
 * right side. Password mode is turned on by setMode, or by the inputType attribute at
 * construction. It installs a two-level eye icon whose listener toggles between masked and plain
 * text and flips the icon level.
 */
package com.zalvenex.sdk.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalvenex.sdk.tools.kiss.utils.LogUtil;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class RichEditText extends EditText {

    /**
     * 左上右下
     */
    private final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;
    /**
     * Slot 0 is shown when unfocused or after setNormalStatus, slot 1 when focused or after
     * setFocusStatus, and slot 2 after setErroStatus.
     */
    private NinePatchDrawable[] states;
    private NinePatchDrawable currentBg;
    private final boolean debug = false;
    public static final int NORMAL_MODE = -1;
    public static final int PASSWORD_MODE = 0;

    protected int MODE = NORMAL_MODE;
    /**
     * Each array has one slot per side, indexed by LEFT to BOTTOM in the order
     * getCompoundDrawables uses. Only the RIGHT slot of the rects and listeners is ever filled, by
     * initCompound and setCompoundRightClickListener.
     */
    private Drawable[] compoundDrawables;
    private Rect[] compoundRects;
    private View.OnClickListener[] compoundListeners;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * False means the text is masked; switchPasswordShowHide flips it and SwitchPassword reads it
     * to pick the icon level.
     */
    private boolean showHide = false;

    /**
     * LevelListDrawable uses the first range that contains the level, so levels 0 and 1 show the
     * first drawable and only level 2 shows the second. A new drawable starts at level 0 and so
     * shows the first.
     */
    public LevelListDrawable createDrawable(int drawableId1, int drawableId2) {
        LevelListDrawable drawables = new LevelListDrawable();
        drawables.addLevel(0, 1, getResources().getDrawable(drawableId1));
        drawables.addLevel(1, 2, getResources().getDrawable(drawableId2));
        return drawables;
    }

    /**
     * Starting from false, the first call shows plain text and the next masks it again.
     */
    public void switchPasswordShowHide() {
        showHide = !showHide;
        if (showHide) {
            this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

    public RichEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public RichEditText(Context context) {
        this(context, null);
    }


    /**
     * Runs from both attribute constructors; the one-argument constructor reaches it with null
     * attributes, which checkRight treats as zero attributes.
     */
    private void init(AttributeSet attrs) {
        states = new NinePatchDrawable[3];
        states[0] = getNinePatchDrawable(getContext(), IdentifierUtil.getDrawableId("edit_unfocus_frame"));
        states[1] = getNinePatchDrawable(getContext(), IdentifierUtil.getDrawableId("edit_focus_frame"));
        states[2] = getNinePatchDrawable(getContext(), IdentifierUtil.getDrawableId("edit_erro_frame"));
        currentBg = states[0];
        setBackgroundDrawable(currentBg);
        checkRight(attrs);
    }

    private void checkRight(AttributeSet attrs) {
        // Only an inputType whose raw attribute string is exactly "0x81" turns on password mode;
        // any other value, or no attributes, leaves the field in normal mode.
        int count = attrs == null ? 0 : attrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            if ("inputType".equals(attrName)) {
                if ("0x81".equals(attrValue)) {
                    setMode(RichEditText.PASSWORD_MODE);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    private int measureSpec(int measureSpec, int defaultSize) {
        int result = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        }
        if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(result, size);
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * The frame is picked before super.onFocusChanged runs, and an error frame set earlier is
     * replaced on the next focus change in either direction.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            currentBg = states[1];
        } else {
            currentBg = states[0];
        }
        LogUtil.e(RichEditText.class.getSimpleName(), "focused:" + focused);
        setBackgroundDrawable(currentBg);
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /**
     * The error frame stays until setNormalStatus, setFocusStatus or a focus change replaces it.
     */
    public void setErroStatus() {
        currentBg = states[2];
        this.setBackgroundDrawable(currentBg);
        invalidate();
    }

    public void setNormalStatus() {
        currentBg = states[0];
        this.setBackgroundDrawable(currentBg);
        invalidate();
    }

    public void setFocusStatus() {
        currentBg = states[1];
        this.setBackgroundDrawable(currentBg);
        invalidate();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {

        // Keeps the four drawables so initCompound can test them and creates the rect and listener
        // arrays once. It also zeroes the top, right and bottom padding while keeping the left,
        // then hands the drawables to TextView.
        compoundDrawables = new Drawable[]{left, top, right, bottom};

        if (compoundRects == null)
            compoundRects = new Rect[4];

        if (compoundListeners == null)
            compoundListeners = new OnClickListener[4];

        if (compoundDrawables == null)
            compoundDrawables = new Drawable[4];

        setPadding(getPaddingLeft(),0,0,0);

        super.setCompoundDrawables(left, top, right, bottom);
    }


    public void setCompoundRightClickListener(
            OnClickListener singleIconRightClickListener) {
        // The listener array only exists after setCompoundDrawables has run. Passing null makes
        // presses on the icon go to EditText like any other touch.
        if (singleIconRightClickListener == null) {
            compoundListeners[RIGHT] = null;
        } else {
            compoundListeners[RIGHT] = singleIconRightClickListener;
        }
    }

    @Override
    public boolean onPreDraw() {
        // Runs before every frame, so the touch area follows changes of size, scroll and icon.
        initCompound();
        return super.onPreDraw();
    }

    private void initCompound() {
        if (compoundDrawables[LEFT] != null || compoundDrawables[TOP] != null
                || compoundDrawables[RIGHT] != null
                || compoundDrawables[BOTTOM] != null) {
            // The height left between the compound paddings: a view 100 px tall with 10 px of
            // compound padding at each end gives 80.
            int vspace = getBottom() - getTop() - getCompoundPaddingBottom()
                    - getCompoundPaddingTop();

            Drawable[] drawables = getCompoundDrawables();

            // only the right icon gets a touch area
            if (drawables[RIGHT] != null) {
                // The rect sits against the right padding and is centred in vspace; with vspace
                // 80, top compound padding 10 and a 40 px icon, top is scrollY + 10 + 20 = scrollY
                // + 30.
                compoundRects[RIGHT] = new Rect();
                Drawable rightDrawable = drawables[RIGHT];
                int left = getScrollX() + getRight() - getLeft()
                        - getPaddingRight() - rightDrawable.getIntrinsicWidth() + 0;

                int top = getScrollY()
                        + getCompoundPaddingTop()
                        + (vspace - (rightDrawable != null ? rightDrawable.getIntrinsicHeight() : 0)) / 2;
                int right = left + rightDrawable.getIntrinsicWidth();
                int bottom = top + rightDrawable.getIntrinsicHeight();

                compoundRects[RIGHT].set(left, top, right, bottom);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only an ACTION_DOWN inside the right rect, with a listener set, is consumed: the
        // listener runs, focus is requested and EditText never sees that press. Every other event
        // goes to EditText.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (compoundRects != null) {
                    if (compoundRects[RIGHT] != null) {
                        if (compoundRects[RIGHT].contains(x, y)) {
                            if (compoundListeners[RIGHT] != null) {
                                compoundListeners[RIGHT].onClick(RichEditText.this);
                                requestFocus();
                                return true;
                            }
                        }
                    }
                }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Any mode other than PASSWORD_MODE does nothing. The eye icon replaces the right drawable and
     * the other three are kept. The call below passes through the overridden setCompoundDrawables,
     * which creates the listener array, so the listener can only be stored afterwards.
     */
    public void setMode(int mode) {
        if (mode == PASSWORD_MODE) {
            LevelListDrawable drawable = createDrawable(IdentifierUtil.getDrawableId("eye1"),
                    IdentifierUtil.getDrawableId("eye2"));

            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(drawables[LEFT],
                    drawables[TOP], drawable, drawables[BOTTOM]);
            this.setCompoundRightClickListener(new SwitchPassword());
        }
    }

    /**
     * Toggles the masking and sets the icon level: 2 shows the second eye image while the text is
     * plain, 1 the first while it is masked. onTouchEvent requests focus again right after this
     * runs.
     */
    class SwitchPassword implements OnClickListener {
        @Override
        public void onClick(View v) {
            RichEditText.this.clearFocus();
            RichEditText.this.switchPasswordShowHide();
            Drawable drawable = RichEditText.this.getCompoundDrawables()[RIGHT];
            if (showHide) {
                drawable.setLevel(RIGHT);
            } else {
                drawable.setLevel(1);
            }

        }

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Passes the image's nine-patch chunk so the drawable stretches by its patches. The padding
     * rect uses the measured size at call time, which is zero by zero when init calls this before
     * any measure.
     */
    public NinePatchDrawable getNinePatchDrawable(Context context, int resourceId) {

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);

        byte[] chunk = bitmap.getNinePatchChunk();

        return new NinePatchDrawable(context.getResources(), bitmap, chunk,
                new Rect(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight()), null);
    }
}
