package com.cydavo.car.model

/** One stake a player can choose for a forecast. */
data class PredictionHolder(val points: Int)
