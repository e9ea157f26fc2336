/*
 * Gives each repository subclass Dispatchers.IO as the dispatcher for its service calls.
 */
package app.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class BaseRepository {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
