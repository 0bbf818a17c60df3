/*
 * Makes the target view visible when the animation it listens to starts; its other callbacks do
 * nothing.
 */
package com.selranix.tini_live.views;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Shows the target as its slide-in animation starts; the twin of HideOnAnimationEndListener.
 */
class ShowAnimatorListener implements Animator.AnimatorListener {
	final View targetView;
	final AddOrSubtractView addOrSubtractView;

	ShowAnimatorListener(AddOrSubtractView addOrSubtractView, View v) {
		this.targetView = v;
		this.addOrSubtractView = addOrSubtractView;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// Showing the view at the start, not the end, keeps it visible throughout the slide.
		targetView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
