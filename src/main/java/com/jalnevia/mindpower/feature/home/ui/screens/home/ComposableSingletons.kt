package com.jalnevia.mindpower.feature.home.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.ui.components.CategoryShimmerLayout
import com.jalnevia.mindpower.core.ui.components.cards.ShimmerCard

/**
Lambda-функции (композируемые блоки), которые не зависят от внешних данных. Будучи вынесенными
в отдельный объект, они создаются один раз при первом обращении, а не пересоздаются при каждой
рекомпозиции.**/
internal object ComposableSingletons {

    /**Лямбда для отображения карточки-заглушки при загрузке**/
    val lambda_1: @Composable (LazyItemScope.(index: Int) -> Unit) =
        { ShimmerCard() }

    /**Лямбда для отображения заглушки категории**/
    val lambda_2: @Composable (LazyItemScope.() -> Unit) =
        { CategoryShimmerLayout() }

    /**Лямбда для отображения заглушки категории (та же, что и lambda_2)*/
    val lambda_3: @Composable (LazyItemScope.() -> Unit) =
        { CategoryShimmerLayout() }

    /**Лямбда, вызывающая HomeContent с пустым списком категорий и пустыми обработчиками**/
    val lambda_4: @Composable (() -> Unit) = {
        HomeContent(
            {},
            {},
            false,
            false,
            emptyList(),
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            {}
        )
    }
}
