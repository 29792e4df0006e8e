package app.main

/** A screen that takes named values from its pages, such as "OPTIMIZATION" when one finished. */
interface DataReceiver {
    fun onData(data: String, value: Boolean?)
}
