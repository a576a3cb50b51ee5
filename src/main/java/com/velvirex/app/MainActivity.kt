package com.velvirex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.lambda.DialogDefaults
import com.velvirex.app.ui.theme.AFDSTheme

/** The launcher activity: the app's theme around the root screen (ScreenContentLambda case 2). */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AFDSTheme(DialogDefaults.rootContent) }
    }
}
