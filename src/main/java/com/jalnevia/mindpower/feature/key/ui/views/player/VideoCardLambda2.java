/*
 * Renders the error string resource in black text, redrawing only when the changed flags or the
 * composer require it.
 */
package com.jalnevia.mindpower.feature.key.ui.views.player;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.jalnevia.mindpower.core.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: VideoCard.kt */
final class VideoCardLambda2 extends Lambda implements Function2 {
    public static final VideoCardLambda2 INSTANCE = new VideoCardLambda2();

    VideoCardLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the composer and flag arguments before calling the typed overload, then returns
        // Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With mask 11, changed 2 leaves 2 and allows skipping; changed 3 has bit 0 set and forces
        // the text to render.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.error, composer, 0), null,
                    Color.Companion.getBlack_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 384, 0, 131066);
        } else {
            // Skipping keeps the previously emitted text in place.
            composer.skipToGroupEnd();
        }
    }
}
