/*
 * Copies an image into the shared Pictures collection on the IO dispatcher and returns its
 * MediaStore uri, or null after logging any failure. From Android Q on, it inserts a pending entry
 * under a relative path, streams the bytes in, then clears the pending flag. Earlier versions
 * write the file into the public Pictures directory and register its path.
 */
package image

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File

object ImageSaver {

    /**
     * Copies the image (a local file, or a remote URL fetched through Glide's cache) into the
     * shared Pictures collection. Returns its MediaStore uri, or null when it could not be saved.
     */
    suspend fun saveImage(fragment: Fragment, uri: Uri): Uri? = withContext(Dispatchers.IO) {
        // The fragment must be attached: requireContext runs outside runCatching, so a detached
        // fragment throws to the caller instead of giving null.
        val context = fragment.requireContext().applicationContext
        runCatching {
            // Glide's blocking get downloads the image to a cache file, which is acceptable on the
            // IO thread.
            val source = if (uri.scheme == "file") File(uri.path!!) else Glide.with(context).asFile().load(uri).submit().get()
            // Two saves in the same millisecond share a name; before Q the later copy overwrites
            // the earlier.
            val name = "IMG_${System.currentTimeMillis()}.jpg"
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val resolver = context.contentResolver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // While pending, the entry stays hidden from other apps until the copy finishes.
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
                val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: error("MediaStore refused $name")
                resolver.openOutputStream(target)?.use { output ->
                    source.inputStream().use { it.copyTo(output) }
                }
                // Cleared so the update changes only the pending flag.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(target, values, null, null)
                target
            } else {
                @Suppress("DEPRECATION")
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                directory.mkdirs()
                val file = File(directory, name)
                source.copyTo(file, overwrite = true)
                @Suppress("DEPRECATION")
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                // Returns the inserted uri, which is null if the insert fails.
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
        }.onFailure {
            Logger.log("Image not saved: $uri", it)
        }.getOrNull()
    }
}
