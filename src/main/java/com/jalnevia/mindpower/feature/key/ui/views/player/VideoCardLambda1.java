/*
 * Renders the btn_ok string resource as white text inside a RowScope, and skips drawing when the
 * flags and composer show nothing needs redrawing.
 */
package com.jalnevia.mindpower.feature.key.ui.views.player;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.jalnevia.mindpower.core.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/* compiled from: VideoCard.kt */
final class VideoCardLambda1 extends Lambda implements Function3 {
    public static final VideoCardLambda1 INSTANCE = new VideoCardLambda1();

    VideoCardLambda1() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Generic entry point: unboxes the three untyped arguments, forwards them to the typed
        // invoke, then returns Unit.
        invoke((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope buttonScope, Composer composer, int changed) {
        // Example: changed 16 gives 16 & 81 = 16, so the text is skipped if the composer is
        // skipping; changed 17 sets bit 0, so the text is redrawn.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.btn_ok, composer, 0), null,
                    Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 384, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
