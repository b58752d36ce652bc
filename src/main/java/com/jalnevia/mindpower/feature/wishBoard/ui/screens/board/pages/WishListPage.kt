/*
 * Shows a scrollable list of wishes as tappable cards, each with the wish name, its sphere's label
 * and a horizontal strip of images loaded asynchronously, with an add button floating at the
 * bottom centre. WishListPage only forwards to WishListContent, which stacks the list and the
 * button in a Box. A card tap reports that wish's id, and a button tap reports a create request. A
 * preview renders one sample wish in the app theme.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.ui.components.buttons.FabAdd
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishBoard.getSphere

@Composable
fun WishListPage(
	onCreateClick: () -> Unit,
	onSphereClick: (Int) -> Unit,
	list: List<BaguaWish>,

) {
	// The public entry exposes no modifier, so the content always uses the default Modifier.
	WishListContent(onCreateClick, onSphereClick, list)
}

@Composable
private fun WishListContent(
	onCreateClick: () -> Unit,
	onSphereClick: (Int) -> Unit,
	list: List<BaguaWish>,
	modifier: Modifier = Modifier
) {
	Box(modifier = modifier.fillMaxWidth()) {
		// The 120dp bottom padding lets the last card scroll up past the area where the button
		// floats.
		LazyColumn(
			modifier = modifier.fillMaxWidth(),
			contentPadding = PaddingValues(bottom = 120.dp)
		) {
			// Each card's click reports its own wish id. An empty list shows only the add button.
			items(list) { wish ->
				SphereCard(onClick = { onSphereClick(wish.id) }, wish)
			}
		}

		// The button is declared after the list, so it is drawn on top of it inside the Box.
		FabAdd(
			onCreateClick,
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.padding(24.dp)
		)
	}
}


@Composable
private fun SphereCard(
	onClick: () -> Unit,
	wish: BaguaWish,
) {
	// Every card has the same 320dp height, and the whole column, including the image row, is the
	// click target.
	Column(
		modifier = Modifier
			.clickable(onClick = onClick)
			.height(320.dp)
	) {
		Text(
			wish.name,
			modifier = Modifier.padding(
				start = 16.dp,
				end = 16.dp,
				top = 10.dp,
				bottom = 2.dp
			),
			fontSize = 20.sp,
			color = Color.White
		)
		// The numeric wish.sphere value is looked up through getSphere, and that entry's nameId
		// string resource supplies the label.
		Text(
			stringResource(getSphere(wish.sphere).nameId),
			modifier = Modifier.padding(
				start = 16.dp,
				end = 16.dp,
				top = 2.dp,
				bottom = 16.dp
			),
			fontSize = 10.sp,
			color = Color.White
		)
		LazyRow(
			modifier = Modifier.padding(bottom = 20.dp)
		) {
			// Each image is cropped into a rounded square and fades in once loaded. A null
			// contentDescription marks it as decorative for accessibility services.
			items(wish.images) { image ->
				AsyncImage(
					model = ImageRequest.Builder(LocalContext.current).data(image.uri)
						.crossfade(true).build(),
					contentDescription = null,
					modifier = Modifier
						.clip(RoundedCornerShape(4.dp))
						.aspectRatio(1f),
					contentScale = ContentScale.Crop
				)
			}
		}
	}
}


@Preview
@Composable
private fun ListPreview() {
	MindPowerTheme {
		// The sample wish has id 8, sphere 8 and two images with the same URI.
		WishListContent({}, {},
			list =
				listOf(
					BaguaWish(8, "Test",
						images = listOf(
							BaguaWish.Image(0, null, Uri.parse("https://images.example/sample.jpg")),
							BaguaWish.Image(1, null, Uri.parse("https://images.example/sample.jpg"))
						),
						sphere = 8)
				)
		)

	}

}
