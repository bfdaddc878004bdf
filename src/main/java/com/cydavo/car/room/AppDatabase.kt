/*
 * A Room database with one Prediction table in predictions.db, handed out per application context
 * so that callers share one instance.
 */
package com.cydavo.car.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cydavo.car.room.dao.PredictionDao
import com.cydavo.car.room.entries.Prediction
import java.util.WeakHashMap

@Database(entities = [Prediction::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun predictionDao(): PredictionDao

    companion object {
        /**
         * Weak keys let an entry be dropped once nothing else holds its context.
         */
        private val instances = WeakHashMap<Context, AppDatabase>()

        /** One database per application. */
        @Synchronized
        fun getInstance(context: Context): AppDatabase = instances.getOrPut(context.applicationContext) {
            // The application context is used so the database holds no activity.
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "predictions.db").build()
        }
    }
}
