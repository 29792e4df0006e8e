/*
 * Copies a collection's elements into arrays while tolerating a size that changes during
 * iteration. The array is sized from collection.size, grown if the iterator yields more elements
 * and trimmed if it yields fewer. a returns an Object array, and b fills the caller's array when
 * it fits, otherwise a new array of the same component type.
 */
package ra

object f_2 {
    private val a = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Every empty result is the same shared zero-length array.
        if (size == 0) return a

        val iterator = collection.iterator()
        if (!iterator.hasNext()) return a

        var os = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            val temp = i + 1
            os[i] = iterator.next()
            if (temp >= os.size) {
                if (!iterator.hasNext()) return os
                // The collection grew while iterating: enlarge by about 1.5x
                val newCapacity = (temp * 3 + 1) ushr 1
                // With temp 4 the new capacity is (13 ushr 1) = 6. If that multiplication
                // overflows, the capacity jumps to Int.MAX_VALUE - 2, and past that an
                // OutOfMemoryError is thrown.
                os = os.copyOf(
                    if (newCapacity > temp) newCapacity
                    else if (temp < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2
                    else throw OutOfMemoryError()
                )
            } else if (!iterator.hasNext()) {
                // The collection shrank, so only the filled elements are kept: a reported size of
                // 5 with 3 elements yields a copy of length 3.
                return os.copyOf(temp)
            }
            i = temp
        }
    }

    // Fills the given array when it is large enough, otherwise a new one of the same component type
    @JvmStatic
    fun <T> b(collection: Collection<*>, ts: Array<T?>): Array<T?> {
        val size = collection.size
        // For an empty collection, a null at index 0 of the given array marks where the elements
        // end.
        if (size == 0) {
            return ts.apply {
                if (isNotEmpty()) {
                    this[0] = null
                }
            }
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return ts.apply {
                if (isNotEmpty()) {
                    this[0] = null
                }
            }
        }

        var os = if (size <= ts.size) ts else {
            // The new array is created reflectively so it has the caller's component type rather
            // than Object.
            java.lang.reflect.Array.newInstance(ts::class.java.componentType, size) as Array<T?>
        }

        var i = 0

        while (true) {
            val temp = i + 1
            os[i] = iterator.next() as T
            if (temp >= os.size) {
                if (!iterator.hasNext()) return os
                // The collection grew while iterating: enlarge by about 1.5x
                val newCapacity = (temp * 3 + 1) ushr 1
                os = os.copyOf(
                    if (newCapacity > temp) newCapacity
                    else if (temp < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2
                    else throw OutOfMemoryError()
                )
            } else if (!iterator.hasNext()) {
                // When the caller's array was filled, a null right after the last element marks
                // the end and later slots are left as they were: length 10 with 3 elements sets
                // index 3 to null.
                if (os === ts) {
                    os[temp] = null
                    return ts
                }
                return os.copyOf(temp)
            }

            i = temp
        }
    }
}
