package com.cydavo.car.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydavo.car.room.entries.Prediction

@Dao
interface PredictionDao {

    /** The newest forecast that has no result yet, or null. */
    @Query("SELECT * FROM Prediction WHERE result IS NULL ORDER BY id DESC LIMIT 1")
    fun getRunning(): LiveData<Prediction?>

    /** Inserts a new forecast, or replaces it by id once settled. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(prediction: Prediction)
}
