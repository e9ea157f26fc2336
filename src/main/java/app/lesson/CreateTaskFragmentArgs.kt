/*
 * Reads the required integer "id" navigation argument out of a Bundle and fails at once when the
 * argument is absent.
 */
package app.lesson

import android.os.Bundle

import androidx.navigation.NavArgs

data class CreateTaskFragmentArgs(
  val id: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateTaskFragmentArgs {
      bundle.setClassLoader(CreateTaskFragmentArgs::class.java.getClassLoader())
      val __id : Int
      // A missing key throws instead of falling back to a value, because no default exists.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return CreateTaskFragmentArgs(__id)
    }
  }
}
