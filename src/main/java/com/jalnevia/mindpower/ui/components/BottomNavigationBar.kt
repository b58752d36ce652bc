/*
 * Draws the bottom navigation bar, with one item per entry in a fixed route list. The item whose
 * route equals the current destination's route is highlighted. Tapping an item navigates through
 * the given NavController, first popping back to the graph's start destination so that tabs do not
 * pile up on the back stack.
 */
package com.jalnevia.mindpower.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination

import com.jalnevia.mindpower.core.ui.theme.backgroundBottomNavBarColor
import com.jalnevia.mindpower.core.ui.theme.selectedBottomNavBarColor
import com.jalnevia.mindpower.core.ui.theme.unselectedBottomNavBarColor

/**
 * This list sets the left-to-right item order, which differs from the declaration order
 * (Meditations comes before Keys).
 */
private val items = listOf(
    BottomBarRoutes.Home,
    BottomBarRoutes.Moods,
    BottomBarRoutes.Meditations,
    BottomBarRoutes.Keys,
    BottomBarRoutes.Book,
)

@Composable
fun BottomNavigationBar(
    navController: NavController,
    destination: NavDestination?,
) {
    BottomNavigation(
        backgroundColor = backgroundBottomNavBarColor,
        contentColor = Color.White,
    ) {
        items.forEach { item ->
            val isSelected = destination?.route == item.route
            BottomNavigationItem(
                selected = isSelected,
                onClick = {
                    navController.navigate(item.route) {
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Stops a second copy of a tab that is already on top. Since restoreState
                        // is false, state saved by popUpTo is not restored, so each tap opens the
                        // tab fresh.
                        launchSingleTop = true
                        restoreState = false
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(id = item.resourceId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (isSelected) selectedBottomNavBarColor else unselectedBottomNavBarColor,
                    )
                },
            )
        }
    }
}
