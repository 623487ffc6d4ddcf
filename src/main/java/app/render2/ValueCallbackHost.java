/*
 * Declares the contract for elements that take part in Lottie key-path resolution and accept a
 * color-filter value callback.
 */
package app.render2;

import android.graphics.ColorFilter;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

public interface ValueCallbackHost {
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    void addValueCallback(ColorFilter value, LottieValueCallback<ColorFilter> callback);
}
