/*
 * Loads the subject list once, when the view model is created, and publishes it wrapped in a
 * Result. Observers of subjectListLiveData therefore receive either the items or the error.
 */
package com.veltadex.dictation.ui.subject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.SubjectRepository
import app.data.postResult
import app.lesson.item.SubjectViewItem
import kotlinx.coroutines.launch

class SubjectSelectionViewModel : ViewModel() {
    val subjectListLiveData = MutableLiveData<Result<List<SubjectViewItem>>>()

    init {
        fetchData()
    }

    private fun fetchData() = viewModelScope.launch {
        postResult(
            runCatching {
                SubjectRepository.getSubjectList().map {
                    SubjectViewItem(it)
                }
            }, subjectListLiveData
        )
    }
}
