package com.cydavo.car.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.cydavo.car.room.AppDatabase
import com.cydavo.car.room.entries.Prediction

class PredictionViewModel(application: Application) : AndroidViewModel(application) {

    private val database = AppDatabase.getInstance(application)

    /** The forecast still running (no result yet), or null. */
    val prediction: LiveData<Prediction?> = database.predictionDao().getRunning()

    /** Stores a new forecast, or a settled one under its id, off the main thread. */
    fun makePrediction(prediction: Prediction) {
        database.queryExecutor.execute { database.predictionDao().insert(prediction) }
    }
}
