/*
 * Contract for on-device state and media work. Flags and stored values are exposed as properties
 * or as getter and setter pairs, while image loading, compression, saving and gallery reads are
 * returned as Singles. Image requests take Glide RequestOptions, imported under an alias to keep
 * its name distinct. Default arguments declared here apply to every implementation and cannot be
 * redeclared in overrides.
 */
package com.dorritor.circle.data.source.datasource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.LibraryLicense
import com.dorritor.circle.data.model.LocationFilter
import com.dorritor.circle.data.model.TagOutfit
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.model.UserGender
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import io.reactivex.Single
import java.io.File
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions

interface LocalDataSource {

    var lastLoginAccountType: Int

    /**
     * This flag is a get and set function pair rather than a var, unlike userId and isLoginEmail,
     * so implementations must override both functions.
     */
    fun getIsGetStart(): Boolean

    fun setIsGetStart(isGetStart: Boolean)

    var userId: String?

    val isFirstOpenApp: Boolean

    val isFirstOpenVeldeNix: Boolean

    var isLoginEmail: Boolean

    var accountLoginType: Int

    fun setLocaleOfApp(language: String): Context

    fun setFirstOpenApp()

    fun setFirstOpenVeldeNix()

    val apiToken: String

    val deviceLanguageCode: String

    val regionOfApp: String

    val regionDevice: String

    val isAnonymousUser: Boolean

    fun saveAnonymousUser(value: Boolean)

    fun saveApiToken(deviceToken: String)

    fun saveAccessToken(token: AccessToken)

    /**
     * getImageBitmap has four overloads, told apart by their parameters: a uri string, a uri with
     * a ratio, Glide options with a path, and Glide options with a File.
     */
    fun getImageBitmap(uri: String): Single<Bitmap>

    fun getImageBitmap(uri: String, ratio: Float): Single<Bitmap>

    val theNewestImage: Single<String>

    /**
     * isFromServer defaults to false, so a call with only options and path uses that value.
     */
    fun getImageBitmap(options: GlideRequestOptions, path: String, isFromServer: Boolean = false): Single<Bitmap>

    fun compressBitmapWithFixedRatio(
        options: GlideRequestOptions,
        quality: Int,
        file: File
    ): Single<File>

    fun compress(options: GlideRequestOptions, quality: Int, file: File): Single<File>

    fun compressToDraft(options: GlideRequestOptions, quality: Int, file: File): Single<File>

    /**
     * typeImage defaults to the value of LocalRepository.ImageType.JPEG, the same default
     * saveFileToCacheDir uses.
     */
    fun saveFileToDraftDir(
        data: ByteArray,
        typeImage: String = LocalRepository.ImageType.JPEG.value
    ): Single<File>

    fun saveFileToCacheDir(
        data: ByteArray,
        typeImage: String = LocalRepository.ImageType.JPEG.value
    ): Single<File>

    fun getImageBitmapResized(options: GlideRequestOptions, path: String): Single<Bitmap>

    fun selectImageFromGallery(uriStr: String, page: Int, maxItem: Int): Single<List<GalleryImage>>

    fun getImageBitmap(options: GlideRequestOptions, file: File): Single<Bitmap>

    val isFirstOpenVeldeNixResult: Boolean

    val appLanguageCode: String?

    fun setLanguageForApp(language: String?)

    fun setRegionForApp(region: String?)

    fun saveExploreOptionGender(gender: Int)

    val exploreOptionGender: Int

    /**
     * Both location filters and both recent-location lists are nullable, so callers must handle a
     * null result.
     */
    val outfitOptionLocation: LocationFilter?

    val peopleOptionLocation: LocationFilter?

    fun saveOptionOutfitLocation(locationFilter: LocationFilter?)

    fun savePeopleOptionLocation(locationFilter: LocationFilter?)

    /**
     * These lists are read as MutableList but saved from a read-only List.
     */
    val outfitOptionListRecentLocation: MutableList<LocationFilter>?

    val peopleOptionListRecentLocation: MutableList<LocationFilter>?

    fun saveOutfitOptionListRecentLocation(recentLocations: List<LocationFilter>)

    fun savePeopleOptionListRecentLocation(recentLocations: List<LocationFilter>)

    var ootdMsg: Boolean

    /**
     * There are two overloads: one takes a TagOutfit and the container View, the other a
     * TaggedItem and a container Point. Both may return null.
     */
    fun getTagOutfitBox(tagOutfit: TagOutfit, container: View, originalPoint: Point, scalePoint: Point): TagOutfitBox?

    fun getTagOutfitBox(tagOutfit: TaggedItem, containerPoint: Point, originalPoint: Point, scalePoint: Point): TagOutfitBox?

    fun savePeopleOptionGender(gender: Int)

    fun getUUID(): String

    val peopleOptionGender: Int

    val outfitGenders: List<Gender>

    fun getSignUpInitGenders(key: String): Set<String>

    val userGenders: MutableList<UserGender>

    fun getGenderSelected(value: Int): String

    fun getGenderUserProfileSelected(vale: Int): String

    /**
     * Both arguments are nullable here, while getSignUpInitGenders requires a non-null key.
     */
    fun saveSignUpInitGenders(key: String?, outfitGenders: Set<String>?)

    fun saveImageToLocalFolder(bitmapImage: Bitmap, isGalleryPermissionAllowed: Boolean): Single<String>

    fun logout(): Single<Boolean>

    fun saveUUID(uuid: String)

    fun saveLocalEmail(email: String)

    fun getLocalEmail(): String

    fun markPermissionBeenRequested(permission: String, isRequest: Boolean)

    fun hasPermissionBeenRequested(permission: String): Boolean

    val isAFRegister: Boolean

    fun saveAFRegister()

    fun hasBanner(bannerId: String): Boolean

    fun saveBanner(bannerId: String)

    fun getLatestVersion(): String

    fun saveLatestVersion(versionLatest: String)

    fun getAllAlbumFromGallery(): Single<List<Album>>

    fun getAllImagesFromAlbum(id: Int, page: Int, maxItem: Int): Single<List<GalleryImage>>

    fun getLibraryLicenses(): List<LibraryLicense>

    fun downloadImage(url: String): Single<String>

    /**
     * Nullable, so callers must handle the case where no AccessToken is available.
     */
    val accessToken: AccessToken?
}
