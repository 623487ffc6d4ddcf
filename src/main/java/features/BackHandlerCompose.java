/*
 * Compose back handler plus two helpers. backHandler keeps one remembered callback per call site
 * and relaunches an effect whenever enabled changes. It then hands the current
 * OnBackPressedDispatcher, the lifecycle owner and that callback to a DisposableEffect.
 * drawChildren paints a MultiParagraph one paragraph at a time, and zza returns one of two
 * measurement values chosen by type. backHandler must run inside a composition that provides an
 * OnBackPressedDispatcherOwner, and its remembered groups must keep their order, because slots are
 * matched by position and group key.
 */
package features;

import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import Y6.T_2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.u5_2;
import com.google.android.gms.internal.measurement.y5_2;

import androidx.activity.OnBackPressedDispatcherOwner;

import java.util.ArrayList;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shadow;

public final class BackHandlerCompose implements T_2 {
    public final int type;

    public BackHandlerCompose(int type) {
        this.type = type;
    }

    /**
     * The changed flags pack per-parameter state: bits 1-2 (mask 6) carry enabled's state and bits
     * 4-5 (mask 48) carry onBack's, with 4 or 32 meaning the value differs from the last
     * composition and 2 or 16 meaning it matches. A zero slot means the caller did not know, so
     * the composer is asked.
     */
    public static final void backHandler(boolean enabled, kotlin.jvm.functions.Function2 onBack, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-642000585);
        int withEnabled;
        if ((changed & 6) == 0) {
            withEnabled = changed | (restartComposer.changed(enabled) ? 4 : 2);
        } else {
            withEnabled = changed;
        }
        if ((changed & 48) == 0) {
            dirty = withEnabled | (restartComposer.changed(onBack) ? 32 : 16);
        } else {
            dirty = withEnabled;
        }
        // 19 keeps bit 0 and bits 1 and 4, so the body is skipped only when bit 0 is clear, both
        // arguments are known unchanged, and the composer allows skipping. Example: changed 0 with
        // both values unchanged gives 2 | 16 = 18, and 18 & 19 = 18, so the body is skipped.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Shifting by 3 moves onBack's state bits into the first-parameter position, and 14
            // keeps them. Example: dirty 34 (enabled unchanged, onBack changed) gives 34 >> 3 = 4,
            // and 4 & 14 = 4. The returned state is refreshed on each recomposition, so objects
            // built once below can reach the latest lambda through it.
            MutableState currentOnBack = (MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onBack, restartComposer, 14 & (dirty >> 3));
            restartComposer.startReplaceableGroup(-723524056);
            restartComposer.startReplaceableGroup(-3687241);
            // The scope is created on the first composition only and reused afterwards, and the
            // canceller wrapper cancels it when this call leaves the composition.
            Object scopeSlot = restartComposer.rememberedValue();
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scopeSlot == emptySlot) {
                scopeSlot = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, restartComposer));
                restartComposer.updateRememberedValue(scopeSlot);
            }
            restartComposer.endReplaceableGroup();
            kotlinx.coroutines.CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeSlot).getCoroutineScope();
            restartComposer.endReplaceableGroup();
            // A new holder is made on every composition and passed to the effect launched below,
            // while the remembered callback receives only the one made on the first composition.
            Ref.ObjectRef<g.o_2> onBackInstance = new Ref.ObjectRef<>();
            restartComposer.startReplaceableGroup(-1071578855);
            Object callbackSlot = restartComposer.rememberedValue();
            // Built once from the first enabled value and never rebuilt here, so later values of
            // enabled reach the code only through the LaunchedEffect below.
            if (callbackSlot == emptySlot) {
                callbackSlot = new g.t_2(enabled, onBackInstance, scope, currentOnBack);
                restartComposer.updateRememberedValue(callbackSlot);
            }
            g.t_2 callback = (g.t_2) callbackSlot;
            restartComposer.endReplaceableGroup();
            // Keyed on enabled: the running effect is cancelled and a new one launched each time
            // enabled flips, while recompositions with the same enabled keep the running one.
            EffectsKt.LaunchedEffect(Boolean.valueOf(enabled), new g.p_2(callback, enabled, onBackInstance, null), restartComposer, 0);
            OnBackPressedDispatcherOwner dispatcherOwner = androidx.activity.compose.LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(restartComposer, 6);
            // Throws rather than skipping registration, so the host must provide an owner.
            if (dispatcherOwner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            final androidx.activity.OnBackPressedDispatcher on_back_pressed_dispatcher = dispatcherOwner.getOnBackPressedDispatcher();
            final androidx.lifecycle.LifecycleOwner lifecycleOwner = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            restartComposer.startReplaceableGroup(-1071576336);
            // Uses | rather than || so that changed runs for all three values; each call also
            // stores its value in a slot, and short-circuiting would shift the slots.
            boolean invalid = restartComposer.changed(on_back_pressed_dispatcher) | restartComposer.changed(lifecycleOwner) | restartComposer.changed(callback);
            Object effectSlot = restartComposer.rememberedValue();
            // The effect lambda is rebuilt when the dispatcher, lifecycle owner or callback
            // changes, but the DisposableEffect itself restarts only when its two keys, lifecycle
            // owner and dispatcher, change.
            if (invalid || effectSlot == emptySlot) {
                effectSlot = new g.r_2(on_back_pressed_dispatcher, lifecycleOwner, callback);
                restartComposer.updateRememberedValue(effectSlot);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) effectSlot;
            restartComposer.endReplaceableGroup();
            EffectsKt.DisposableEffect(lifecycleOwner, on_back_pressed_dispatcher, function1, restartComposer, 0);
        }
        // endRestartGroup returns null when nothing in this group can trigger recomposition.
        // Otherwise updateScope stores the block Compose calls to rerun backHandler, and that
        // block is given the original changed flags rather than dirty.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new g.s_2(enabled, onBack, changed));
        }
    }

    /**
     * Draws top to bottom by moving the canvas down by each paragraph's height after drawing it.
     * Example: with heights 20 and 30, the second paragraph is drawn at y = 20 and the canvas is
     * left translated by 50, so callers that need the old matrix must save and restore around this
     * call.
     */
    public static final void drawChildren(androidx.compose.ui.text.MultiParagraph multiParagraph, androidx.compose.ui.graphics.Canvas canvas, Brush brush, float alpha, Shadow shadow, androidx.compose.ui.text.style.TextDecoration decoration, androidx.compose.ui.graphics.drawscope.DrawStyle drawStyle, int blendMode) {
        ArrayList paragraphs = (ArrayList) multiParagraph.getParagraphInfoList$ui_text_release();
        int size = paragraphs.size();
        for (int index = 0; index < size; index++) {
            androidx.compose.ui.text.ParagraphInfo paragraphInfo = (androidx.compose.ui.text.ParagraphInfo) paragraphs.get(index);
            paragraphInfo.getParagraph().l(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
            canvas.translate(0.0f, paragraphInfo.getParagraph().getHeight());
        }
    }

    // Reads the measurement flag selected by [type]
    @Override
    public Object zza() {
        switch (type) {
            case 2:
                // Only type 2 takes this branch; the component constructor sets 0, which falls to
                // default like any other value.
                return (int) ((o4_2) p4_2.b.get()).I();
            default:
                return ((y5_2) u5_2.b.get()).h();
        }
    }

    /**
     * Neither the component nor the SDK environment read here is stored; only type is set.
     */
    public BackHandlerCompose(app.di.Injection.AppComponent component) {
        type = 0;
        t3.SdkEnvironment environment = t3.SdkEnvironment.INSTANCE;
    }
}
