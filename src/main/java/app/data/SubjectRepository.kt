/*
 * Fetches the subject list from the book service. The call runs on the IO dispatcher inherited
 * from BaseRepository.
 */
package app.data

import api.BookService
import app.network.ApiNetManager
import com.veltadex.dictation.api.model.SubjectItem
import kotlinx.coroutines.withContext

object SubjectRepository : BaseRepository() {
    private fun getApi(): BookService {
        return ApiNetManager.getApi(BookService::class.java)
    }

    suspend fun getSubjectList(): List<SubjectItem> {
        return withContext(dispatcher) {
            getApi().getSubjects()
        }
    }
}
