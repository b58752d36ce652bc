/*
 * Renders the error_video_cant_be_played string in black text, the same way VideoCardLambda2 does
 * but with a different resource.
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
final class VideoCardLambda3 extends Lambda implements Function2 {
    public static final VideoCardLambda3 INSTANCE = new VideoCardLambda3();

    VideoCardLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the untyped arguments and delegates; the Number cast unboxes the integer flags.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Drawing is avoided only when (changed & 11) == 2 and the composer is skipping; any other
        // case, such as changed 0, redraws.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Text color is black, and every other styling argument keeps its default.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.error_video_cant_be_played, composer, 0), null,
                    Color.Companion.getBlack_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 384, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
