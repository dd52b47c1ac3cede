/*
 * Hosts the Compose UI. attachBaseContext swaps in the context built by wrapBaseContext, and
 * onCreate then enables edge-to-edge drawing and shows MainScreen with the activity-scoped view
 * model.
 */
package com.example.baixiaosheng.ui

import app.ui.reply.MainViewModel

import android.content.Context
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import kotlinx.coroutines.runBlocking

class MainActivity : ComponentActivity() {
    private val viewModel: MainViewModel by viewModels()

    override fun attachBaseContext(newBase: Context) {
        var adjusted = newBase
        // runBlocking holds the main thread until wrapBaseContext returns. Any exception is
        // printed and leaves the original newBase attached.
        try {
            // Build the base context before the activity attaches it
            runBlocking {
                adjusted = wrapBaseContext(newBase)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.attachBaseContext(adjusted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            MainScreen(viewModel = viewModel)
        }
    }
}
