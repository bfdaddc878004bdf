package com.cydavo.car.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cydavo.car.room.dao.PredictionDao
import com.cydavo.car.room.entries.Prediction

@Database(entities = [Prediction::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun predictionDao(): PredictionDao

    companion object {
        private var instance: AppDatabase? = null
        private var application: Context? = null

        /** One database per application. */
        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            val app = context.applicationContext
            if (instance == null || application !== app) {
                instance = Room.databaseBuilder(app, AppDatabase::class.java, "predictions.db").build()
                application = app
            }
            return instance!!
        }
    }
}
