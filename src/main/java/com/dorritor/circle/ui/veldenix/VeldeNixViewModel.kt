/*
 * Supplies the user id from LocalRepository and holds two pieces of screen state: a selected
 * gallery image and a gender filter that starts at Gender.ALL.
 */
package com.dorritor.circle.ui.veldenix

import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.source.LocalRepository

class VeldeNixViewModel(private val localRepository: LocalRepository) :
  VeldeNixContainerVMContract {

  override fun getUserId(): String {
    // Throws NullPointerException when no user id is stored.
    return localRepository.userId!!
  }

  internal var galleryImageSelected: GalleryImage? = null
  internal var selectedItemGender: Gender = Gender.ALL
}
