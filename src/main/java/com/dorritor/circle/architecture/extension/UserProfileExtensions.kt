/*
 * Shows the current user's avatar in a toolbar menu item. The profile menu is inflated and its
 * item gets a click handler. A Glide target sized from a dimension resource then receives a
 * circle-cropped image whenever the view model's current user changes.
 */
package com.dorritor.circle.architecture.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.Target
import com.dorritor.circle.R
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.utils.glid.asGlideTarget
import com.dorritor.circle.data.model.User
import com.dorritor.circle.ui.GlideApp

fun Toolbar.setupProfileMenuItem(
  viewModel: MainActivityViewModel,
  lifecycleOwner: LifecycleOwner,
  userProfileClicked: () -> Unit = {}
) {
  inflateMenu(R.menu.profile)
  // If the inflated menu has no action_profile item, nothing is wired up and no user observer is
  // registered.
  val menuItem = menu.findItem(R.id.action_profile) ?: return
  menuItem.setOnMenuItemClickListener {
    userProfileClicked()
    return@setOnMenuItemClickListener true
  }
  val target = menuItem.asGlideTarget(
    resources.getDimensionPixelSize(R.dimen.toolbar_avatar_image_size)
  )
  viewModel.currentUser.observe(lifecycleOwner, Observer {
    // A null current user starts no image load.
    it?.let { setProfileAvatar(context, target, it) }
  })
}

fun setProfileAvatar(
  context: Context,
  target: Target<Drawable>,
  currentUser: User,
  placeholder: Int = R.drawable.ic_default_avatar
) {
  // An empty URL loads the placeholder drawable itself, still circle-cropped, so a user without a
  // picture gets the same round default avatar.
  if (currentUser.userProfileImageUrl.isNotEmpty())
    GlideApp.with(context)
      .load(currentUser.userProfileImageUrl)
      .transform(CircleCrop())
      .placeholder(placeholder)
      .into(target)
  else
    GlideApp.with(context)
      .load(placeholder)
      .transform(CircleCrop())
      .placeholder(placeholder)
      .into(target)
}
