package com.cydavo.car.helper

import com.cydavo.car.model.PredictionHolder

object FlavorData {

    /** The stakes a player can put on one forecast in this flavor. */
    fun getPredictions(): List<PredictionHolder> =
        listOf(100, 500, 1000, 2000, 5000).map { PredictionHolder(it) }
}
