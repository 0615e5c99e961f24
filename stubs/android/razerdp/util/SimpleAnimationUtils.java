/*
 * Stand-in for BasePopup 2.x's animation helpers (razerdp.util; see BasePopupWindow): the default
 * popup animations.
 */
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class SimpleAnimationUtils {

    private static final long DEFAULT_DURATION_MS = 300;

    /**
     * A scale about the centre: from nothing to full size when in, the reverse when not.
     */
    public static Animation getDefaultScaleAnimation(boolean in) {
        ScaleAnimation animation = new ScaleAnimation(in ? 0f : 1f, in ? 1f : 0f, in ? 0f : 1f, in ? 1f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DEFAULT_DURATION_MS);
        animation.setFillAfter(!in);
        return animation;
    }
}
