/*
 * Drives the task result screen's list. Once a task is set, it shows a header, the task, a photo
 * row and a feedback row in that order; with no task it shows nothing. setTask and setPhotoStatus
 * store state and rebuild the whole list, which the base adapter's differ compares with the
 * previous one. createBindingViewHolder maps view types 1, 103, 104 and 105 to holders.
 * onBindViewHolder binds the task and photo rows and gives any other holder a survey link on its
 * feedback view.
 */
package app.taskresult

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import com.airbnb.lottie.LottieAnimationView
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.browser.BrowserFragment
import com.veltadex.dictation.ui.model.TaskViewItem
import browser.BrowserDirections
import app.lesson.item.BaseWordViewItem
import app.list.BaseAdapter
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.getLayoutInflater
import app.list.navigateToDirection

class TaskResultAdapter(
    private val contract: TaskResultCallback
) : BaseAdapter() {

    data class Header(val id: Int = -1) : ListItem {

        override val itemId: Int get() = id

        override val viewType: Int get() = 1
    }

    data class Feedback(val id: Int = -2) : ListItem {
        override val itemId: Int get() = id

        override val viewType: Int get() = 104
    }

    /**
     * State of the single photo row: the Uri (Uri.EMPTY when there is none), the upload progress,
     * where 1 counts as done, and whether the upload failed.
     */
    data class PhotoItem(val isFailed: Boolean, val progress: Float, val uri: Uri) : ListItem {
        override val itemId: Int get() = -2
        override val viewType: Int get() = 105
    }

    private var task: TaskViewItem? = null
    /**
     * The default has no photo and nothing pending, which the holder shows as the take-photo
     * placeholder.
     */
    private var photoStatus = PhotoItem(isFailed = false, progress = 1f, uri = Uri.EMPTY)

    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = parent.getLayoutInflater()
        return when (viewType) {
            1 -> {
                object : BindingViewHolder(
                    DataBindingUtil.inflate(layoutInflater, R.layout.header_task_result, parent, false)
                ) {}
            }
            104 -> {
                BindingViewHolder(
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_task_result_feedback, parent, false)
                )
            }
            103 -> {
                TaskResultViewHolder(
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_task_result_group, parent, false),
                    parent.measuredWidth,
                    contract
                )
            }
            105 -> {
                TaskPhotoViewHolder(
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_task_result_photo, parent, false),
                    contract
                )
            }
            else -> {
                super.createBindingViewHolder(parent, viewType)
            }
        }
    }

    private fun rebuildItems() {
        val items = mutableListOf<ListItem>()
        // Without a task the list is emptied, even if a photo status was stored earlier.
        if (task == null) {
            differ.submitList(emptyList())
            return
        }
        items.add(Header())
        items.add(task!!)
        items.add(photoStatus)
        items.add(Feedback())
        differ.submitList(items)
    }

    private fun openSurvey(view: View) {
        Navigation.findNavController(view).navigateToDirection(
            BrowserDirections.actionToBrowser(BrowserFragment.URL_SURVEY)
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is TaskResultViewHolder -> {
                val data = getItem(position) as TaskViewItem
                holder.bindTask(data)
            }
            is TaskPhotoViewHolder -> {
                holder.bind(getItem(position) as PhotoItem)
            }
            else -> {
                // Header and feedback rows both land here. findViewById returns null when a layout
                // lacks R.id.feedback, so only rows with that view get the survey click.
                val feedbackView = holder.itemView.findViewById<View>(R.id.feedback)
                feedbackView?.setOnClickListener { openSurvey(it) }
            }
        }
    }

    fun setTask(task: TaskViewItem) {
        this.task = task
        // A blank imageUrl means no photo; a non-blank one is shown as already uploaded, with
        // progress 1 and not failed. Either way, any earlier photo status is replaced.
        photoStatus = if (task.imageUrl.isNotBlank()) {
            PhotoItem(isFailed = false, progress = 1f, uri = Uri.parse(task.imageUrl))
        } else {
            PhotoItem(isFailed = false, progress = 1f, uri = Uri.EMPTY)
        }

        rebuildItems()
    }

    fun setPhotoStatus(photoStatus: PhotoItem) {
        // A status set before any task is kept but not shown until setTask runs.
        this.photoStatus = photoStatus
        rebuildItems()
    }

    interface TaskResultCallback {
        fun playWord(word: BaseWordViewItem, progress: LottieAnimationView)
        fun viewPhoto(uri: Uri)
        fun takePhoto()
        fun retryUpload()
        fun onPhotoAction(isClean: Boolean)
    }
}
