/*
 * Contract for supplying the animators to run on a given view.
 */
package com.priretec.xj.ui.adapter.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
