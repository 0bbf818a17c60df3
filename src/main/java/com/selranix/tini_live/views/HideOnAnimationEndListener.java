/*
 * Animator listener from the nineoldandroids library that hides one view when an animation ends.
 * Cancel, repeat and start do nothing.
 */
package com.selranix.tini_live.views;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HideOnAnimationEndListener implements
		Animator.AnimatorListener {
	final View targetView;
    final AddOrSubtractView addOrSubtractView;

	HideOnAnimationEndListener(AddOrSubtractView addOrSubtractView, View v) {
		this.targetView = v;
        this.addOrSubtractView = addOrSubtractView;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// INVISIBLE keeps the view's space in the layout, unlike GONE.
		targetView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
