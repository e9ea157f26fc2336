/*
 * View holder for the empty-filter row; the adapter never binds data to it.
 */
package app.lesson

import androidx.databinding.ViewDataBinding

import app.list.BindingViewHolder

class EmptyFilterViewHolder(
  binding: ViewDataBinding
) : BindingViewHolder(binding) {}
