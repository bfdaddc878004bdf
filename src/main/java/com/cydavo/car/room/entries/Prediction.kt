package com.cydavo.car.room.entries

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One forecast: id is its creation time in ms, result stays null while it runs, then 1 for a win
 * and 0 for a loss; remainingPoints is the balance once it was settled.
 */
@Entity
data class Prediction(
    @PrimaryKey var id: Long,
    var isGoingUp: Boolean,
    var currentPrice: Double,
    var points: Int,
    var result: Int? = null,
    var remainingPoints: Int = 0
)
