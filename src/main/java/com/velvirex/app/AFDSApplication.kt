/*
 * Application subclass that creates the API client and channel repository in onCreate and
 * publishes itself through a static instance.
 */
package com.velvirex.app

import android.app.Application
import api.ApiService
import data.ChannelRepository

class AFDSApplication : Application() {
    lateinit var apiClient: ApiService
    lateinit var sessionManager: ChannelRepository
    
    override fun onCreate() {
        super.onCreate()
        instance = this
        apiClient = ApiService()
        sessionManager = ChannelRepository(this)
    }
    
    override fun onTerminate() {
        super.onTerminate()
        apiClient.client.close()
    }
    
    companion object {
        /**
         * Reading this before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AFDSApplication
    }
}
