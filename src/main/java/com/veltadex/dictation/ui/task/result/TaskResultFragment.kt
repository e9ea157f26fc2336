/*
 * Shows a finished task's results in a list that a view model feeds, and lets the user photograph
 * their work, upload the photo, view it full-screen and save it. The view model's task and
 * photo-status live data drive the adapter. The adapter calls back into this fragment for photo
 * actions, word playback, retries and viewing. Camera and storage work that needs a permission is
 * queued with addToPendingActions and runs through consumePendingActions once the matching
 * launcher reports a grant. The running upload is kept in uploadJob, and both the title tap and
 * the back button check it and the photo status before leaving.
 */
package com.veltadex.dictation.ui.task.result

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer
import com.veltadex.dictation.R
import com.veltadex.dictation.ui.base.BaseFragment
import com.veltadex.dictation.ui.dialog.CameraPermissionNotGrantedDialog
import com.veltadex.dictation.ui.dialog.TaskResultExitConfirmDialog
import app.databinding.LayoutImageViewerBinding
import app.databinding.FragmentTaskResultBinding
import errors.show
import errors.toMessage
import image.ImageSaver
import java.io.File
import kotlinx.coroutines.Job
import app.taskresult.TaskResultAdapter
import app.taskresult.TaskResultFragmentArgs
import center.CenterDirections
import app.taskresult.TaskResultViewHolder
import app.list.getFragmentPreferences
import app.list.getPreferences
import app.list.showToast
import com.veltadex.dictation.api.model.WordItem
import logging.Logger
import app.lesson.item.BaseWordViewItem

class TaskResultFragment : BaseFragment(), TaskResultAdapter.TaskResultCallback {

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed. They also
     * read binding, which setupBinding must already have assigned.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        viewModel.taskLiveData.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let {
                it.toMessage().show(context)
            }
            if (result.isSuccess) {
                val updatedTask = result.getOrThrow()
                adapter.setTask(updatedTask)

                // The guide shows unless the stored flag is exactly true. If
                // getFragmentPreferences returns null, null != true holds, so the guide still
                // shows.
                val shouldShowGuide = getFragmentPreferences()
                    ?.getBoolean("task_result_check_guide", false) != true

                // Custom tasks never show the guide, whatever the flag says.
                if (shouldShowGuide && !updatedTask.isCustom) {
                    // A subjectId of 1 picks the first guide image, and any other id picks the
                    // alternate.
                    binding.guideCheck.setImageResource(
                        if (updatedTask.subjectId == 1) {
                            R.drawable.guide_task_result_check
                        } else {
                            R.drawable.guide_task_result_check_en
                        }
                    )
                    // For subjectId 1, the left and right padding each grow by twice the common
                    // margin. For example, a 16px margin adds 32px on each side.
                    if (updatedTask.subjectId == 1) {
                        val margin = resources.getDimensionPixelSize(R.dimen.common_margin_horizontal)
                        binding.guideCheck.setPadding(
                            binding.guideCheck.paddingLeft + margin * 2,
                            binding.guideCheck.paddingTop,
                            binding.guideCheck.paddingRight + margin * 2,
                            binding.guideCheck.paddingBottom
                        )
                    }
                    // A tap stores the flag and hides the guide, so later results skip this block.
                    binding.guideCheck.setOnClickListener { view ->
                        val sp = view.context.getPreferences()
                        sp.edit {
                            putBoolean("task_result_check_guide", true)
                        }
                        binding.guideCheck.isVisible = false
                    }
                    binding.guideCheck.isVisible = true
                }
            }
        }
        viewModel.photoStatusLiveData.observe(viewLifecycleOwner) { photoStatus ->
            adapter.setPhotoStatus(photoStatus)
        }
    }

    /**
     * The upload in progress is cancelled before the image is cleared, so no running upload job is
     * left behind the clear.
     */
    override fun onPhotoAction(shouldClear: Boolean) {
        if (shouldClear) {
            uploadJob?.cancel()
            viewModel.clearImage()
        } else {
            takePhoto()
        }
    }

    /**
     * The animation starts at once. The callback handed to the view model's playWord stops it and
     * rewinds it to frame 0.
     */
    override fun playWord(wordViewItem: BaseWordViewItem, animationView: LottieAnimationView) {
        animationView.playAnimation()
        viewModel.playWord(wordViewItem) {
            animationView.cancelAnimation()
            animationView.progress = 0f
        }
    }

    /**
     * Retries with the last captured file and does nothing if no photo has been taken yet. Any
     * earlier job is cancelled, so uploadJob tracks one upload at a time.
     */
    override fun retryUpload() {
        pictureFile?.let {
            val uri = Uri.fromFile(it)
            Logger.log("Picture uri $uri")
            uploadJob?.cancel()
            uploadJob = viewModel.uploadImage(uri)
        }
    }

    override fun setupBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        // The field is assigned here, before the click listeners below read it through binding.
        binding = DataBindingUtil.inflate<FragmentTaskResultBinding>(
            inflater,
            R.layout.fragment_task_result,
            container,
            false
        ).apply {
            // Setting lifecycleOwner lets the layout's binding expressions observe live data.
            lifecycleOwner = viewLifecycleOwner
            recyclerView.adapter = adapter
            // Tapping the title finishes the task. It saves the skipped words through updateTask
            // and then navigates to the center screen.
            actionBar.titleView.setOnClickListener {
                val errorWords = mutableListOf<WordItem>()
                // Only rows attached to the RecyclerView are visited. Skipped words in rows
                // scrolled off screen and recycled are not gathered.
                binding.recyclerView.children.forEach {
                    val holder = binding.recyclerView.getChildViewHolder(it)
                    if (holder is TaskResultViewHolder) {
                        errorWords.addAll(holder.getSkippedWords().toList())
                    }
                }
                // While an upload is active, the user must confirm. Only BUTTON_NEGATIVE saves and
                // navigates; any other button just closes the dialog.
                if (uploadJob?.isActive == true) {
                    TaskResultExitConfirmDialog.show(
                        childFragmentManager,
                        getString(R.string.task_result_photo_uploading_content)
                    ) { dialog, which ->
                        dialog.dismiss()
                        when (which) {
                            DialogInterface.BUTTON_NEGATIVE -> {
                                viewModel.updateTask(errorWords)
                                findNavController().navigate(
                                    CenterDirections
                                        .toCenter()
                                )
                            }
                        }
                    }
                } else if (viewModel.photoStatusLiveData.value?.isFailed == true) {
                    TaskResultExitConfirmDialog.show(
                        childFragmentManager,
                        getString(R.string.task_result_photo_upload_failed_content)
                    ) { dialog, which ->
                        dialog.dismiss()
                        when (which) {
                            DialogInterface.BUTTON_NEGATIVE -> {
                                viewModel.updateTask(errorWords)
                                findNavController().navigate(
                                    CenterDirections
                                        .toCenter()
                                )
                            }
                        }
                    }
                } else {
                    // With no active or failed upload, the task is saved and the user leaves
                    // without a prompt.
                    viewModel.updateTask(errorWords)
                    findNavController().navigate(CenterDirections.toCenter())
                }
            }
            // The callback is tied to viewLifecycleOwner and created enabled, so it takes every
            // back press while the view exists. Unlike the title tap, leaving by back only pops
            // the stack and never calls updateTask.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (uploadJob?.isActive == true) {
                            TaskResultExitConfirmDialog.show(
                                childFragmentManager,
                                getString(R.string.task_result_photo_uploading_content)
                            ) { dialog, which ->
                                dialog.dismiss()
                                when (which) {
                                    DialogInterface.BUTTON_NEGATIVE -> {
                                        findNavController().popBackStack()
                                    }
                                }
                            }
                        } else if (viewModel.photoStatusLiveData.value?.isFailed == true) {
                            TaskResultExitConfirmDialog.show(
                                childFragmentManager,
                                getString(R.string.task_result_photo_upload_failed_content)
                            ) { dialog, which ->
                                dialog.dismiss()
                                when (which) {
                                    DialogInterface.BUTTON_NEGATIVE -> {
                                        findNavController().popBackStack()
                                    }
                                }
                            }
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                }
            )
        }
        return binding
    }

    /**
     * Nothing happens without a context. The camera gets a content Uri from FileProvider for a new
     * cache file named by the current milliseconds. getUriForFile throws if the authority does not
     * match a declared provider.
     */
    override fun takePhoto() {
        context?.let { context ->
            val permission = Manifest.permission.CAMERA
            if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED
            ) {
                // pictureFile is set before the launch because takePictureLauncher's result
                // callback reads it to find the captured image.
                pictureFile = File(context.cacheDir, "tmp-image-${System.currentTimeMillis()}")
                val pictureFileUri = FileProvider.getUriForFile(
                    context,
                    "com.veltadex.dictation" + ".provider",
                    pictureFile!!
                )
                takePictureLauncher.launch(pictureFileUri)
            } else {
                // 权限授予后再拍照
                addToPendingActions {
                    // The file is created inside the queued action, so its name uses the time at
                    // which the grant arrives.
                    pictureFile =
                        File(context.cacheDir, "tmp-image-${System.currentTimeMillis()}")
                    val pictureFileUri = FileProvider.getUriForFile(
                        context,
                        "com.veltadex.dictation" + ".provider",
                        pictureFile!!
                    )
                    takePictureLauncher.launch(pictureFileUri)
                }
                // The queued action runs only on a grant. On a denial, cameraPermissionLauncher
                // shows a dialog and pops back instead.
                cameraPermissionLauncher.launch(permission)
            }
        }
    }

    /**
     * Opens a viewer for the single uri, with an overlay of two images. The left one closes the
     * viewer and the right one saves the picture.
     */
    override fun viewPhoto(uri: Uri) {
        context?.let { context ->
            val dualImageBinding = DataBindingUtil.inflate<LayoutImageViewerBinding>(
                layoutInflater,
                R.layout.layout_image_viewer,
                null,
                false
            )
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            val viewer = StfalconImageViewer.Builder<Uri>(
                context,
                listOf(uri)
            ) { view, article ->
                Glide.with(this)
                    .load(article)
                    .into(view)
            }
                .withBackgroundColor(Color.BLACK)
                .withOverlayView(dualImageBinding.root).show()
            dualImageBinding.leftImage.setOnClickListener {
                viewer.dismiss()
            }
            dualImageBinding.rightImage.setOnClickListener {
                val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                // Write permission is checked only below Android Q (API 29). From Q on, the save
                // runs at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(context, storagePermission)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    addToPendingActions {
                        // launchWhenResumed holds the save until the view is resumed, for example
                        // after the permission dialog closes.
                        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                            ImageSaver.saveImage(this@TaskResultFragment, uri)
                            showToast(R.string.info_image_saved, Toast.LENGTH_SHORT)
                        }
                    }
                    storagePermissionLauncher.launch(storagePermission)
                } else {
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        ImageSaver.saveImage(this@TaskResultFragment, uri)
                        showToast(R.string.info_image_saved, Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    /**
     * Reading this before setupBinding runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTaskResultBinding

    /**
     * The factory gets taskId from the navigation args, which are resolved when viewModel is first
     * used.
     */
    private val viewModel: TaskResultViewModel by viewModels {
        TaskResultViewModel.Factory(this.requireActivity().application, args.taskId)
    }
    /**
     * The adapter is created on first use, with this fragment as its callback.
     */
    private val adapter by lazy { TaskResultAdapter(this) }
    private val args: TaskResultFragmentArgs by navArgs()
    /**
     * Launchers are registered in field initializers, so registration happens while the fragment
     * is constructed. That is before it starts, as registerForActivityResult requires.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted)
                consumePendingActions()
            else {
                showToast(R.string.error_permission_not_granted, Toast.LENGTH_SHORT)
            }
        }

    /**
     * A grant runs the queued capture. On a denial, any button in the dialog pops back, leaving
     * the screen.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            consumePendingActions()
        } else {
            // 未拿到相机权限，放弃拍照并返回
            CameraPermissionNotGrantedDialog.show(childFragmentManager) { dialog, which ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
        }
    }
    /**
     * TakePicture writes into the content Uri given at launch. The upload then reads the same file
     * through a file Uri built from pictureFile.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                pictureFile?.let { file ->
                    val uri = Uri.fromFile(file)
                    Logger.log("Picture uri $uri")
                    uploadJob?.cancel()
                    uploadJob = viewModel.uploadImage(uri)
                }
            } else {
                Logger.log("failed")
            }
        }

    /**
     * This is the most recent capture target. It is null until the first takePhoto and is reused
     * by retryUpload.
     */
    private var pictureFile: File? = null

    /**
     * This is the current upload. It is null until the first upload, and isActive is checked
     * before leaving the screen.
     */
    private var uploadJob: Job? = null

}
