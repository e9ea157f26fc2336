/*
 * Binds the task result photo row. An empty Uri shows a take-photo placeholder; otherwise Glide
 * loads the photo center-cropped with 5 dp rounded corners, and tapping it opens the viewer. Every
 * click is forwarded to the adapter's TaskResultCallback. The divider acts as a retry button only
 * while the item is marked failed. Because holders are recycled, each bind call resets the image
 * and every listener.
 */
package app.taskresult

import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.veltadex.dictation.R
import app.databinding.ItemTaskResultPhotoBinding
import app.list.BindingViewHolder
import app.list.dpToPx
import app.list.resizeImageUrl

class TaskPhotoViewHolder(
    binding: ItemTaskResultPhotoBinding,
    private val contract: TaskResultAdapter.TaskResultCallback
) : BindingViewHolder(binding) {
    override val binding: ItemTaskResultPhotoBinding = binding

    fun bind(data: TaskResultAdapter.PhotoItem) {
        binding.setState(data)
        if (data.uri == Uri.EMPTY) {
            // A load still pending from the holder's previous item would overwrite the artwork.
            Glide.with(itemView).clear(binding.icon)
            binding.icon.setImageResource(R.drawable.bg_task_result_photo)
            binding.icon.setOnClickListener(::onTakePhotoClicked)
        } else {
            // Uris with an http or https scheme are passed as strings through resizeImageUrl(512).
            // Any other or null scheme, such as content or file, is loaded as the Uri itself.
            when (data.uri.scheme?.startsWith("http") == true) {
                true -> {
                    val url = data.uri.toString()
                    val radius = itemView.context.dpToPx(5f)
                    Glide.with(itemView).asBitmap().load(url.resizeImageUrl(512))
                        .transform(CenterCrop(), RoundedCorners(radius))
                        .placeholder(R.drawable.place_holder_corner_image).into(binding.icon)
                }
                else -> {
                    val radius = itemView.context.dpToPx(5f)
                    Glide.with(itemView).asBitmap().load(data.uri).transform(CenterCrop(), RoundedCorners(radius))
                        .placeholder(R.drawable.place_holder_corner_image).into(binding.icon)
                }
            }
            binding.icon.setOnClickListener { view -> onViewPhotoClicked(view, data) }
        }
        binding.detail.setOnClickListener { view -> onPhotoActionClicked(view, data) }
        when (data.isFailed) {
            true -> {
                binding.divider.setOnClickListener { view -> onRetryClicked(view) }
            }
            else -> {
                // Clearing the listener stops a recycled holder from retrying an upload that did
                // not fail.
                binding.divider.setOnClickListener(null)
            }
        }
    }

    private fun onTakePhotoClicked(view: View?) {
        contract.takePhoto()
    }

    private fun onViewPhotoClicked(view: View, data: TaskResultAdapter.PhotoItem) {
        contract.viewPhoto(data.uri)
    }

    private fun onPhotoActionClicked(view: View, data: TaskResultAdapter.PhotoItem) {
        // Passes true while the upload is unfinished or failed. For example, progress 0.4 gives
        // true, while progress 1 and not failed gives false.
        contract.onPhotoAction(data.progress < 1f || data.isFailed)
    }

    private fun onRetryClicked(view: View?) {
        contract.retryUpload()
    }
}
