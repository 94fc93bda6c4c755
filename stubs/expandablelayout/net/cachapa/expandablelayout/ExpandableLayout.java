/*
 * Stand-in for net.cachapa.expandablelayout.ExpandableLayout (the expandablelayout library), which
 * no registry here serves. It keeps the members the app calls: a layout that shows or hides its
 * content, animated (its height follows the expansion fraction) or at once. It starts collapsed.
 */
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private static final int DURATION = 300;

    private float expansion;
    private float target;
    private int state = State.COLLAPSED;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    /**
     * Unlike the library, which reads el_expanded, el_duration and the orientation from the XML
     * attributes, this stub only passes attrs on to FrameLayout. It therefore always starts
     * collapsed, always takes 300 ms, and in onMeasure scales only the height, never the width.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expansion != 1) {
            setMeasuredDimension(getMeasuredWidth(), Math.max(0, Math.round(getMeasuredHeight() * expansion)));
        }
    }

    public boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) {
            return;
        }
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.cancel();
        }
        target = expand ? 1 : 0;
        if (animate) {
            animateTo(target);
        } else {
            setExpansion(target);
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void animateTo(final float end) {
        final ValueAnimator running = ValueAnimator.ofFloat(expansion, end);
        running.setDuration(DURATION);
        running.setInterpolator(interpolator);
        running.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animator == running) {
                    setExpansion((float) animation.getAnimatedValue());
                }
            }
        });
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == running) {
                    animator = null;
                    setExpansion(end);
                }
            }
        });
        animator = running;
        running.start();
    }

    /** Sets the shown fraction of the content's height: 0 hides it (GONE), 1 shows all of it. */
    private void setExpansion(float value) {
        expansion = value;
        if (value == target) {
            state = target == 0 ? State.COLLAPSED : State.EXPANDED;
        } else {
            state = target == 0 ? State.COLLAPSING : State.EXPANDING;
        }
        setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(value, state);
        }
    }
}
