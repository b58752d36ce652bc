package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.ui.unit.dp

// Height shared by the top bar layouts.
private val TopBarHeight = 56.dp
