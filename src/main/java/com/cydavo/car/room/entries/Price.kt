/*
 * Holds a symbol and its last price as strings, read by Gson from the JSON keys symbol and price.
 */
package com.cydavo.car.room.entries

import com.google.gson.annotations.SerializedName

class Price(id: String) {

    @SerializedName("symbol")
    var id: String = id

    @SerializedName("price")
    var last: String = "0"

    constructor(id: String, price: Price) : this(id) {
        this.last = price.last
    }
    companion object {

        val PRICE = "last"
    }
}
