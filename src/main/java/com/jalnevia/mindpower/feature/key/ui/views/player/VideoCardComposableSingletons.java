/*
 * Holds three composable lambdas that are created once, when the class loads. Each one wraps the
 * single instance of one VideoCardLambda class, so callers reuse the same objects and Compose sees
 * a stable lambda across recompositions rather than a new one each time.
 */
package com.jalnevia.mindpower.feature.key.ui.views.player;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VideoCardComposableSingletons {
    public static final VideoCardComposableSingletons INSTANCE = new VideoCardComposableSingletons();

    /**
     * The integer is the group key Compose uses for this lambda, and false is passed as its
     * tracked flag.
     */
    public static final Function3<RowScope, Composer, Integer, Unit> lambda1 = (Function3) ComposableLambdaKt.composableLambdaInstance(853981942,
            false, VideoCardLambda1.INSTANCE);
    public static final Function2<Composer, Integer, Unit> lambda2 = (Function2) ComposableLambdaKt.composableLambdaInstance(-576619837,
            false, VideoCardLambda2.INSTANCE);
    public static final Function2<Composer, Integer, Unit> lambda3 = (Function2) ComposableLambdaKt.composableLambdaInstance(-91983006,
            false, VideoCardLambda3.INSTANCE);

    /**
     * Returns the shared field, so every call yields the same object.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }

    public final Function2<Composer, Integer, Unit> getLambda3() {
        return lambda3;
    }
}
