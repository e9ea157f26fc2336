/*
 * Loads the subject's books, groups them by grade, and keeps track of which grade volume and which
 * book are selected. The selection lives in the grade list itself: the selection methods give one
 * grade its volume and reset the others to BookVolume.Unknown. selectedGrade reads that mark back.
 * Both selection methods read the list currently held, so they do nothing until the fetch has
 * succeeded. All updates use postValue.
 */
package com.veltadex.dictation.ui.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.veltadex.dictation.api.model.BookItem
import com.veltadex.dictation.ui.model.BookViewItem
import com.veltadex.dictation.ui.model.BookVolume
import com.veltadex.dictation.ui.model.GradeViewItem
import app.data.LessonSource
import app.data.postResult
import kotlinx.coroutines.launch

class BookSelectionViewModel(val subjectId: Int) : ViewModel() {

    /**
     * Holds either the grade list or the fetch error, so the fragment can show a message.
     */
    val gradeViewLiveData = MutableLiveData<Result<List<GradeViewItem>>>()
    val selectedBookLiveData = MutableLiveData<BookViewItem>()

    init {
        fetchInfo()
    }

    /**
     * Runs once, from init. Any exception thrown by getBooks is captured by runCatching and posted
     * as a failure.
     */
    private fun fetchInfo() = viewModelScope.launch {
        postResult(
            runCatching {
                // Example: books A(g1), B(no grade), C(g1) give a single GradeViewItem for g1 with
                // books [A, C]. B is dropped.
                LessonSource.getBooks(subjectId).groupBy { it.grade }.mapNotNull { (key, books) ->
                    if (key == null) {
                        null
                    } else {
                        GradeViewItem(key, books.map { item ->
                            BookViewItem(item)
                        })
                    }
                }
            },
            gradeViewLiveData
        )
    }

    fun selectGradeVolume(item: GradeViewItem) {
        val gradeList =
            gradeViewLiveData.value?.getOrNull() ?: return

        val updatedList = gradeList.map {
            it.copy(
                selectVolume = if (item.grade.id == it.grade.id) {
                    item.selectVolume
                } else {
                    BookVolume.Unknown
                }
            )
        }
        // postValue applies later, so a read of gradeViewLiveData.value straight after this call
        // still returns the old list. That is why the rest of this method works on updatedList.
        gradeViewLiveData.postValue(Result.success(updatedList))

        val anySelectedItem = updatedList.firstOrNull { it.selectVolume != BookVolume.Unknown }
        val selectedBook = selectedBookLiveData.value
        // Keeps the current book when it already belongs to the chosen grade and volume, so
        // re-tapping the same volume does not reset a book picked for it. When nothing is selected
        // and there is no book yet, it also returns.
        if (selectedBook?.book?.grade?.id == anySelectedItem?.grade?.id &&
            selectedBook?.book?.volume == anySelectedItem?.selectVolume?.displayName
        ) {
            return
        }

        // Falls back to a blank BookViewItem when no grade is marked or the volume has no books.
        val newSelectedBook = anySelectedItem?.getBooksByVolume(anySelectedItem.selectVolume)
            ?.firstOrNull() ?: BookViewItem(BookItem())
        selectedBookLiveData.postValue(newSelectedBook)
    }

    fun selectedGrade(): GradeViewItem? {
        return gradeViewLiveData.value?.getOrNull()?.firstOrNull {
            it.selectVolume != BookVolume.Unknown
        }
    }

    /**
     * Finds the grade containing bookId, or returns if it is not loaded. Without forceSelect, the
     * book is applied only when its grade is already the selected one.
     */
    fun selectBookById(bookId: Int, forceSelect: Boolean) {
        val gradeItem = gradeViewLiveData.value?.getOrNull()
            ?.firstOrNull { it.books.any { book -> book.id == bookId } }
            ?: return
        val bookItem = gradeItem.books.first { it.id == bookId }
        if (!forceSelect && selectedGrade()?.grade?.id != gradeItem.grade.id) {
            return
        }
        val updatedList = gradeViewLiveData.value?.getOrNull()?.map {
            if (it.grade.id == gradeItem.grade.id) {
                // Marks the book's grade with the book's own volume, so the grid and the selected
                // book agree.
                gradeItem.copy(selectVolume = bookItem.volume)
            } else {
                it.copy(selectVolume = BookVolume.Unknown)
            }
        } ?: return
        gradeViewLiveData.postValue(Result.success(updatedList))
        selectedBookLiveData.postValue(bookItem)
    }

    class Factory(
        private val subjectId: Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the class through its single Int constructor, passing subjectId. A class
            // without such a constructor makes getConstructor throw NoSuchMethodException.
            return modelClass.getConstructor(Int::class.java).newInstance(subjectId)
        }
    }

}
