package ui

import com.velvirex.app.AFDSApplication
import kotlinx.coroutines.runBlocking

/** The first route of the app: "login" when no session token is stored, else "home". */
internal fun startRoute(): String =
    if (runBlocking { AFDSApplication.instance.sessionManager.getToken() } == null) "login" else "home"
