/*
 * An image view that plays an Animatable drawable and can restart it each time it ends. Setting
 * autoPlay, swapping the drawable, or finishing inflation calls startAnimation. startAnimation
 * resets the play counter and attaches or detaches the shared end callback according to loop.
 * stopAnimation always detaches the callback and stops the drawable. The callback counts finished
 * plays against repeatCount, so repeatCount only matters while loop is true.
 */
package com.draratix.mobile.ui.common.control

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.base.StyleableAttrs

class AnimatedImageView(
	context: Context,
	attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {
	/**
	 * Copied into the callback's repeatLimit on every set, where -1 means no limit.
	 */
	var repeatCount: Int = -1
		set(value) {
			field = value
			animationCallback.repeatLimit = value
		}

	/**
	 * Attaches or detaches the callback on the current drawable at once; with no drawable, nothing
	 * happens until startAnimation runs.
	 */
	var loop: Boolean = false
		set(value) {
			field = value
			drawable?.let {
				if (value) {
					AnimatedVectorDrawableCompat.registerAnimationCallback(it, animationCallback)
				} else {
					AnimatedVectorDrawableCompat.unregisterAnimationCallback(it, animationCallback)
				}
			}
		}

	var autoPlay: Boolean = false
		set(value) {
			field = value
			if (value) startAnimation() else stopAnimation()
		}

	/**
	 * Reset by each startAnimation and incremented only by the end callback.
	 */
	private var playCount = 0
	private val animationCallback = AnimationEndCallback()

	/**
	 * Must stay below animationCallback, because the setters called here write to it.
	 */
	init {
		attrs?.let {
			with(context.obtainStyledAttributes(
				it, StyleableAttrs.themeAttrs, 0, 0)) {
				autoPlay = getBoolean(1, false)
				loop = getBoolean(2, false)
				repeatCount = getInt(3, -1)
				recycle()
			}
		}
	}

	fun startAnimation() {
		drawable?.run {
			playCount = 0
			drawable?.let {
				if (loop) {
					AnimatedVectorDrawableCompat.registerAnimationCallback(it, animationCallback)
				} else {
					AnimatedVectorDrawableCompat.unregisterAnimationCallback(it, animationCallback)
				}
			}
			if (this is Animatable) start()
		}
	}

	fun stopAnimation() {
		drawable?.run {
			AnimatedVectorDrawableCompat.unregisterAnimationCallback(this, animationCallback)
			if (this is Animatable) stop()
		}
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		if (autoPlay) startAnimation()
	}

	/**
	 * Stopping first detaches the callback from the outgoing drawable, and autoPlay then restarts
	 * on the new one.
	 */
	override fun setImageDrawable(drawable: Drawable?) {
		stopAnimation()
		super.setImageDrawable(drawable)
		if (autoPlay) startAnimation()
	}

	override fun setImageResource(resId: Int) {
		stopAnimation()
		super.setImageResource(resId)
		if (autoPlay) startAnimation()
	}

	inner class AnimationEndCallback : Animatable2Compat.AnimationCallback() {
		var repeatLimit: Int = -1

		// restarts the drawable until the repeat limit is reached (-1 repeats forever)
		override fun onAnimationEnd(drawable: Drawable?) {
			// With repeatCount 2, the ends see playCount 0, 1 and 2, so the animation plays three
			// times in all.
			if (repeatLimit == -1 || playCount++ < repeatLimit)
				// Posting defers the restart to a later main-thread message instead of starting
				// inside the end notification.
				post { (drawable as? Animatable)?.start() }
		}
	}
}
