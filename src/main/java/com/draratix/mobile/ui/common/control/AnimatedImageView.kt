package com.draratix.mobile.ui.common.control

import anim.AnimatedDrawableCallback
import anim.AnimatedDrawableUtils
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.base.StyleableAttrs

class AnimatedImageView(
	context: Context,
	attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {
	var repeatCount: Int = -1
		set(value) {
			field = value
			// Kept in step with the callback, which reads its own copy when an animation ends.
			animationCallback.repeatLimit = value
		}

	var loop: Boolean = false
		set(value) {
			field = value
			drawable?.let {
				if (value) {
					AnimatedDrawableUtils.registerCallback(it, animationCallback)
					if (it is Animatable) {
						(it as AnimatedVectorDrawable).registerAnimationCallback(
							animationCallback.getPlatformCallback())
					}
				} else {
					AnimatedDrawableUtils.registerCallback(it, animationCallback)
				}
			}
		}

	var autoPlay: Boolean = false
		set(value) {
			field = value
			if (value) startAnimation() else stopAnimation()
		}

	private var playCount = 0
	private val animationCallback = AnimationEndCallback()

	init {
		attrs?.let {
			with(context.obtainStyledAttributes(
				it, StyleableAttrs.themeAttrs, 0, 0)) {
				// Attribute indexes follow the order of StyleableAttrs.themeAttrs.
				autoPlay = getBoolean(1, false)
				loop = getBoolean(2, false)
				// -1 matches the callback's repeat-forever value.
				repeatCount = getInt(3, -1)
				recycle()
			}
		}
	}

	fun startAnimation() {
		drawable?.run {
			// Each start resets the restart count so a new run gets the full repeat limit again.
			playCount = 0
			drawable?.let {
				if (loop) {
					AnimatedDrawableUtils.registerCallback(it, animationCallback)
					if (it is Animatable) {
						(it as AnimatedVectorDrawable).registerAnimationCallback(
							animationCallback.getPlatformCallback())
					}
				} else {
					AnimatedDrawableUtils.registerCallback(it, animationCallback)
				}
			}
			// Only Animatable drawables can be started; others are left as they are.
			if (this is Animatable) start()
		}
	}

	fun stopAnimation() {
		drawable?.run {
			AnimatedDrawableUtils.registerCallback(this, animationCallback)
			if (this is Animatable) stop()
		}
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		if (autoPlay) startAnimation()
	}

	override fun setImageDrawable(drawable: Drawable?) {
		// The old drawable is stopped before it is replaced.
		stopAnimation()
		super.setImageDrawable(drawable)
		// The new drawable starts only when autoPlay is set.
		if (autoPlay) startAnimation()
	}

	override fun setImageResource(resId: Int) {
		stopAnimation()
		super.setImageResource(resId)
		if (autoPlay) startAnimation()
	}

	inner class AnimationEndCallback : AnimatedDrawableCallback() {
		var repeatLimit: Int = -1

		// restarts the drawable until the repeat limit is reached (-1 repeats forever)
		override fun onAnimationEnd(drawable: Drawable?) {
			// playCount counts restarts, so with repeatLimit 2 the drawable restarts twice after
			// the first run and then stays stopped; -1 never stops.
			if (repeatLimit == -1 || playCount++ < repeatLimit)
				// The restart is posted so it runs after the end callback returns rather than
				// inside it.
				post { (drawable as? Animatable)?.start() }
		}
	}
}
