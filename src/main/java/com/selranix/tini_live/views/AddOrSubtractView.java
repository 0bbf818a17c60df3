/*
 * Shows a horizontal counter made of a subtract button, a count label and an add button, each
 * taking an equal share of the width. increment and decrement keep count within 0 to 99 and
 * refresh the label. When the count changes between zero and non-zero, the subtract button and
 * label animate in or out. setCount rebuilds the children and sets visibility without animation.
 * Button clicks only reach listeners set from outside, and those listeners are expected to call
 * increment or decrement.
 */
package com.selranix.tini_live.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.selranix.tini_live.R;

/**
 * 
 * 加减控件
 * 
 */
public class AddOrSubtractView extends LinearLayout {
	private ImageButton subtractButton;
	private ImageButton addButton;
	private TextView countText;
	/**
	 * Public, so direct writes bypass refreshState and leave the label and visibility unchanged.
	 */
	public int count = 0;
	/**
	 * Tracks whether the subtract button and label are showing; expand and collapse check it so
	 * each animation runs only once per transition.
	 */
	private boolean expanded = false;

	public AddOrSubtractView(Context context) {
		super(context);
		initViews();
	}

	public AddOrSubtractView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public AddOrSubtractView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Slides the view from offset pixels to the right back to its place, fades alpha from 0.2 to 1
	 * and spins it, all over 150 ms.
	 */
	private void animateIn(View view, int offset) {
		ObjectAnimator transXAnim = ObjectAnimator.ofFloat(view, "translationX", offset, 0);
		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f);

		Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
		Keyframe kf1 = Keyframe.ofFloat(0.5f, 360);
		Keyframe kf2 = Keyframe.ofFloat(1f, 0f);
		PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", kf2, kf1, kf0);

		ObjectAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhRotation);

		AnimatorSet animSetXY = new AnimatorSet();
		animSetXY.setDuration(150);
		// Both play calls anchor on transXAnim, so translation, rotation and fade all start
		// together.
		animSetXY.play(transXAnim).with(rotationAnim);
		animSetXY.play(transXAnim).with(fadeAnim);

		animSetXY.addListener(new ShowAnimatorListener(this, view));
		animSetXY.start();
	}

	/**
	 * Mirror of animateIn: slides the view out to offset pixels and fades alpha down to 0.2 over
	 * 150 ms.
	 */
	private void animateOut(View view, int offset) {
		ObjectAnimator transXAnim = ObjectAnimator.ofFloat(view, "translationX", 0f, offset);
		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f);

		Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
		Keyframe kf1 = Keyframe.ofFloat(0.5f, 360f);
		Keyframe kf2 = Keyframe.ofFloat(1f, 0f);
		PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", kf0, kf1, kf2);
		ObjectAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhRotation);

		AnimatorSet animSetXY = new AnimatorSet();
		animSetXY.setDuration(150);
		animSetXY.play(transXAnim).with(rotationAnim);
		animSetXY.play(transXAnim).with(fadeAnim);

		animSetXY.addListener(new HideOnAnimationEndListener(this, view));
		animSetXY.start();
	}

	private void initViews() {
		// Clears old children so repeated calls rebuild instead of appending. The buttons are new
		// objects afterwards, so click listeners must be set again after setCount.
		this.removeAllViews();
		subtractButton = new ImageButton(getContext());
		subtractButton.setImageResource(R.drawable.icon_subtract);
		subtractButton.setBackgroundColor(Color.parseColor("#00000000"));
		// With a weight of 1 on each of the three children, the width is split equally.
		subtractButton.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		addView(subtractButton);
		countText = new TextView(getContext());
		countText.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		countText.setText(count + "");
		countText.setGravity(Gravity.CENTER);
		addView(countText);

		addButton = new ImageButton(getContext());
		addButton.setImageResource(R.drawable.icon_add);
		addButton.setBackgroundColor(Color.parseColor("#00000000"));
		addButton.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		addView(addButton);
	}

	/**
	 * Animation happens only when expanded state changes. For example, 0 to 1 expands, 1 to 2 only
	 * updates text, and 1 to 0 collapses.
	 */
	private void refreshState() {
		countText.setText(count + "");
		if (count == 0) {
			collapse();
		} else {
			expand();
		}
	}

	public int increment() {
		// At 99 the count stays the same and 99 is returned.
		if (count != 99) {
			count += 1;
			refreshState();
		}
		return count;
	}

	/**
	 * Does not clamp its input. Any value of zero or below hides the subtract button and label
	 * without animating.
	 */
	public void setCount(int count) {
		this.count = count;
		initViews();
		if (count > 0) {
			subtractButton.setVisibility(View.VISIBLE);
			countText.setVisibility(View.VISIBLE);
			expanded = true;
		} else {
			subtractButton.setVisibility(View.INVISIBLE);
			countText.setVisibility(View.INVISIBLE);
			expanded = false;
		}
	}

	public void setOnAddClickListener(View.OnClickListener listener) {
		addButton.setOnClickListener(listener);
	}

	public int decrement() {
		// At 0 nothing changes and 0 is returned.
		if (count != 0) {
			count -= 1;
			refreshState();
		}
		return count;
	}

	public void setOnSubtractClickListener(View.OnClickListener listener) {
		subtractButton.setOnClickListener(listener);
	}

	public void expand() {
		if (!expanded) {
			expanded = true;
			// The subtract button starts 100 px out and the label 50 px out, so both arrive from
			// the add button's side at different distances.
			animateIn(subtractButton, 100);
			animateIn(countText, 50);
		}
	}

	public void collapse() {
		if (expanded) {
			expanded = false;
			animateOut(subtractButton, 100);
			animateOut(countText, 50);
		}
	}

}
