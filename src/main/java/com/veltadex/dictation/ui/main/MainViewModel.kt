/*
 * Empty ViewModel with no state, obtained by MainFragment through viewModels().
 */
package com.veltadex.dictation.ui.main

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {


}
