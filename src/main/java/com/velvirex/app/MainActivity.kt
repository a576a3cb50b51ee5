package com.velvirex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.lambda.ScreenContentLambda
import com.velvirex.app.ui.theme.AFDSTheme

/** The launcher activity: the app's theme around the root screen (ScreenContentLambda case 2). */
class MainActivity : ComponentActivity() {
    // The root screen is a compiled composable body: it runs in its own restart group, as the
    // compiler's composable lambdas do, so its state reads recompose it.
    @Suppress("UNCHECKED_CAST")
    private val rootScreen = composableLambdaInstance(-1416207347, true, ScreenContentLambda(2)) as @Composable () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AFDSTheme(rootScreen) }
    }
}
