package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.FragmentListener;
import app.ui2.StepperFragmentCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of numbered steps joined by a line: the steps up to the current one in the foreground
 * colour, the rest in the background colour. It follows the fragment shown in
 * R.id.fragmentContainer of the fragment manager it is given, and tells its StepChangeListeners
 * when the step changes.
 */
public class SCMStepper extends View {

    /**
     * Each step's value is its 1-based position, which the drawing compares with the loop indices.
     */
    public enum StepNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        public final int value;

        StepNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The same steps under the name some callers use. */
    public static final class StateNumber {
        public static final StepNumber ONE = StepNumber.ONE;
        public static final StepNumber TWO = StepNumber.TWO;
        public static final StepNumber THREE = StepNumber.THREE;
        public static final StepNumber FOUR = StepNumber.FOUR;
        public static final StepNumber FIVE = StepNumber.FIVE;

        private StateNumber() {
        }
    }

    public interface StepChangeListener {
        void onStepChanged(StepNumber number, String label);
    }

    /** Turns a 1-based step count into a StepNumber (below one gives ONE, above five FIVE). */
    public static final class StepNumberMapper {
        public static StepNumber fromCount(int count) {
            StepNumber[] values = StepNumber.values();
            // The count is clamped to 1..5 before indexing: 0 or less gives ONE, 3 gives THREE, 7
            // or more gives FIVE.
            return values[Math.max(1, Math.min(values.length, count)) - 1];
        }

        public static StepNumber stepNumberOf(int count) {
            return fromCount(count);
        }

        public static StepNumber toStepNumber(int count) {
            return fromCount(count);
        }

        public static StepNumber fromPosition(int position) {
            return fromCount(position);
        }

        public static StepNumber fromInt(int count) {
            return fromCount(count);
        }
    }

    /**
     * StepNumberMapper's methods are static, so this instance only gives callers a field to reach
     * them through.
     */
    public static final StepNumberMapper Companion = new StepNumberMapper();
    public static final StepNumberMapper companion = Companion;

    public static StepNumber fromInt(int count) {
        return StepNumberMapper.fromCount(count);
    }

    public static StepNumber toStateNumber(int count) {
        return StepNumberMapper.fromCount(count);
    }

    public static StepNumber getStateNumber(int count) {
        return StepNumberMapper.fromCount(count);
    }

    public FragmentManager fragmentManager;
    public Fragment currentFragment;

    private final List<StepChangeListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StepNumber maxStateNumber = StepNumber.ONE;
    private StepNumber currentStateNumber = StepNumber.ONE;
    private int foregroundColor = Color.BLUE;
    private int backgroundLineColor = Color.LTGRAY;
    private int stateNumberBackgroundColor = Color.LTGRAY;
    private int stateNumberForegroundColor = Color.WHITE;
    private int currentStateDescriptionColor = Color.BLUE;
    private int stateDescriptionColor = Color.GRAY;
    private boolean animationEnabled;

    public SCMStepper(Context context) {
        super(context);
    }

    public SCMStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCMStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setForegroundColor(int color) {
        foregroundColor = color;
        invalidate();
    }

    public void setStateNumberBackgroundColor(int color) {
        stateNumberBackgroundColor = color;
        // The line between pending steps takes the same colour as the pending circles.
        backgroundLineColor = color;
        invalidate();
    }

    public void setStateNumberForegroundColor(int color) {
        stateNumberForegroundColor = color;
        invalidate();
    }

    public void setCurrentStateDescriptionColor(int color) {
        currentStateDescriptionColor = color;
        invalidate();
    }

    public void setStateDescriptionColor(int color) {
        stateDescriptionColor = color;
        invalidate();
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public void setMaxStateNumber(StepNumber max) {
        maxStateNumber = max;
        // Lowering the maximum pulls the current step down with it, and listeners are not told of
        // this change.
        if (currentStateNumber.value > max.value) {
            currentStateNumber = max;
        }
        invalidate();
    }

    public StepNumber getMaxStateNumber() {
        return maxStateNumber;
    }

    public void setCurrentStateNumber(StepNumber current) {
        // A null step is ignored; the current step stays as it was.
        if (current == null) {
            return;
        }
        StepNumber previous = currentStateNumber;
        // A step above the maximum is clamped: with a maximum of THREE, FIVE becomes THREE.
        currentStateNumber = current.value > maxStateNumber.value ? maxStateNumber : current;
        invalidate();
        // Listeners hear only of a real change; setting the same step again only redraws.
        if (previous != currentStateNumber) {
            notifyStepChanged();
        }
    }

    public StepNumber getCurrentStateNumber() {
        return currentStateNumber;
    }

    public void addStepChangeListener(StepChangeListener listener) {
        listeners.add(listener);
    }

    public void setStepChangeListener(StepChangeListener listener) {
        // This replaces every listener added before; null leaves none.
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Follows the fragments the manager resumes. */
    public void setLifeCycleChangeListener(FragmentManager manager) {
        fragmentManager = manager;
        // With false, only fragments of this manager are followed, not their child fragments.
        manager.registerFragmentLifecycleCallbacks(new StepperFragmentCallbacks(this), false);
    }

    /** Follows the manager's back stack. */
    public void setFragmentBackStackChangeListener(FragmentManager manager) {
        fragmentManager = manager;
        manager.addOnBackStackChangedListener(new FragmentListener(this, 2));
    }

    public void setCurrFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    public Fragment getCurrFragment() {
        return currentFragment;
    }

    /** The step follows the number of fragments on the back stack (one more than its entries). */
    public void refreshCurrentStep() {
        if (fragmentManager != null) {
            // Zero back stack entries give ONE, two give THREE, and the result is then clamped to
            // the maximum.
            setCurrentStateNumber(StepNumberMapper.fromCount(fragmentManager.getBackStackEntryCount() + 1));
        }
        // This runs even when the step is unchanged or no manager is set; when the step did
        // change, listeners are called once above and again here.
        notifyStepChanged();
    }

    public void refreshSteps() {
        refreshCurrentStep();
    }

    private void notifyStepChanged() {
        // With no current fragment, or one without a tag, listeners get an empty label.
        String label = "";
        if (currentFragment != null && currentFragment.getTag() != null) {
            label = currentFragment.getTag();
        }
        // Iterating over a copy lets a listener add or replace listeners during the callback
        // without a ConcurrentModificationException.
        for (StepChangeListener listener : new ArrayList<>(listeners)) {
            listener.onStepChanged(currentStateNumber, label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asked for is 32dp plus the vertical padding: at density 2.0 that is 64 px
        // before padding.
        int wanted = (int) (32 * getResources().getDisplayMetrics().density);
        int height = resolveSize(wanted + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = maxStateNumber.value;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius is capped by half the height and by a third of each step's share of the
        // width, so circles never overlap. With width 600, height 64 and five steps it is min(32,
        // 40) = 32.
        float radius = Math.min(height / 2f, width / (count * 3f));
        float cy = getPaddingTop() + height / 2f;
        // Circle centres run from radius to width minus radius. With width 600 and radius 32, five
        // steps lie 134 apart; a single step has no spacing and is centred below.
        float step = count > 1 ? (width - 2 * radius) / (count - 1) : 0;
        paint.setStrokeWidth(radius / 4f);
        for (int i = 0; i < count - 1; i++) {
            float x = getPaddingLeft() + radius + i * step;
            // Segment i joins steps i+1 and i+2 and is coloured once step i+2 is reached: at step
            // 3 the first two segments are coloured.
            paint.setColor(i + 1 < currentStateNumber.value ? foregroundColor : backgroundLineColor);
            canvas.drawLine(x, cy, x + step, cy, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius);
        for (int i = 0; i < count; i++) {
            float cx = count > 1 ? getPaddingLeft() + radius + i * step : getPaddingLeft() + width / 2f;
            // Steps 1 up to the current one are drawn as done; at step 3 that is the first three
            // circles.
            boolean done = i < currentStateNumber.value;
            paint.setColor(done ? foregroundColor : stateNumberBackgroundColor);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(done ? stateNumberForegroundColor : stateDescriptionColor);
            // The ascent is negative, so this offset moves the baseline to put the digit's middle
            // on cy.
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
