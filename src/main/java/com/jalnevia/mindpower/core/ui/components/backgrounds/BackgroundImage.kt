/*
 * Picks how to load by the runtime type of image, so one call site can pass either a resource or a
 * remote source.
 */
package com.jalnevia.mindpower.core.ui.components.backgrounds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * Fills the parent and crops to it. An Int image is a drawable id and is drawn at once; anything
 * else (a URL string or a Uri) is loaded by Coil.
 */
@Composable
fun BackgroundImage(image: Any?) {
    // Any Int goes to painterResource, which throws if it is not a valid resource id.
    if (image is Int) {
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    } else {
        // A null image also lands here, and with no placeholder or error painter set, nothing is
        // shown.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
