/*
 * Holds shared composable lambdas for the activity's title text, back arrow and a preview; the
 * title and the arrow both take their color from AppColors.textColor().
 */
package com.lanlenia.android.dorbetor

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import theme.AppTypography

object DorbeTorActivityComposables {
    val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_activity_dorbetor),
            color = AppColors.textColor(),
            style = AppTypography.title
        )
    }

    /**
     * The description is a fixed English literal, unlike the title, which comes from a string
     * resource.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = AppColors.textColor()
        )
    }

    /**
     * Calls AppContent on an activity instance that never runs onCreate, so the preview has no
     * AppScaffold or Surface wrapper.
     */
    val previewContent: @Composable () -> Unit = {
        DorbeTorActivity().AppContent()
    }
}
