package com.velvirex.app

import android.app.Application
import api.ApiService
import session.SessionManager

class AFDSApplication : Application() {
    lateinit var apiClient: ApiService
    lateinit var sessionManager: SessionManager
    
    override fun onCreate() {
        super.onCreate()
        instance = this
        apiClient = ApiService()
        sessionManager = SessionManager(this)
    }
    
    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so on devices this close may never
        // run.
        apiClient.client.close()
    }
    
    companion object {
        /**
         * Set in onCreate; reading it earlier throws.
         */
        lateinit var instance: AFDSApplication
    }
}
