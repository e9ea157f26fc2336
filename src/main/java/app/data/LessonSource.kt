/*
 * Each public function switches to the dispatcher inherited from BaseRepository with withContext
 * and asks ApiNetManager for the Retrofit service on every call. fetchBook wraps the single book
 * in a BookViewItem, and fetchUnits wraps each returned element, so callers get view items instead
 * of raw models.
 */
package app.data

import api.BookService
import api.BookWordService
import app.lesson.item.BookUnitViewItem
import app.network.ApiNetManager
import com.veltadex.dictation.api.model.BookItem
import com.veltadex.dictation.ui.model.BookViewItem
import kotlinx.coroutines.withContext

/**
 * Textbooks of a subject, one book, and a book's words grouped by unit.
 */
object LessonSource : BaseRepository() {
    private fun getBookApi(): BookService {
        return ApiNetManager.getApi(BookService::class.java)
    }

    private fun getWordApi(): BookWordService {
        return ApiNetManager.getApi(BookWordService::class.java)
    }

    suspend fun getBooks(subjectId: Int): List<BookItem> {
        return withContext(dispatcher) {
            getBookApi().getTextbooks(subjectId = subjectId)
        }
    }

    suspend fun fetchBook(bookId: Int): BookViewItem {
        return withContext(dispatcher) {
            BookViewItem(getBookApi().getBook(bookId = bookId))
        }
    }

    suspend fun fetchUnits(bookId: Int): List<BookUnitViewItem> {
        return withContext(dispatcher) {
            // Results stay in service order, one BookUnitViewItem per element, and an empty
            // response gives an empty list.
            getWordApi().getBookWords(bookId = bookId).map { BookUnitViewItem(it) }
        }
    }
}
