/*
 * Drives a user profile screen by turning UI calls into LiveData triggers whose switchMap
 * transformations run use cases. A single MediatorLiveData, resultLive, merges three things: the
 * fetched profile, profile changes from the delegated sync interfaces, and the results of block
 * and unblock calls. initData either resolves the login flag and target user id or starts an id
 * lookup by user name. The profile loaded by fetchUserInfo is passed back to updateUserProfile
 * only after initData has published a login status with isSelf set. Follow and block calls report
 * progress through followLoadingLive and failures through errorLive, and many Event streams relay
 * plain UI signals to observers.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.extractUserIdFromJwt
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnBlockUserUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserIDUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserInfoUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.BlockUserUseCase
import app.notification.User2
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetCurrentUserAccessTokenUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppLanguageUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.data.share.PostDataSyncDelegate
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserIdBusinessModel
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.FollowBusinessModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Members such as currentUserProfile, followStatusOfUser and the update calls come from the two
 * interfaces implemented by delegation to the injected objects.
 */
class UserProfileViewModel(
    private val followUseCase: FollowUseCase,
    private val unFollowUseCase: UnFollowUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val unBlockUserUseCase: UnBlockUserUseCase,
    private val getUserIDUseCase: GetUserIDUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getCurrentUserAccessTokenUseCase: GetCurrentUserAccessTokenUseCase,
    private val getAppRegionUseCase: GetAppRegionUseCase,
    private val getAppLanguageUseCase: GetAppLanguageUseCase,
    private val isUserLoginUseCase: IsUserLoginUseCase,
    private val preferenceStorage: RenleriaPreferences,
    userDataSyncDelegate: UserDataSyncDelegate,
    postDataSyncDelegate: PostDataSyncDelegate
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate, PostDataSyncDelegate by postDataSyncDelegate {

    // --- 私有 LiveData (数据状态) ---
    private val _userLoginStatus = MutableLiveData<IsUserLogin>()
    /**
     * Stays empty until the sign-up branch of initData assigns it.
     */
    val userLoginStatus: LiveData<IsUserLogin>
        get() = _userLoginStatus
    private val _isSelected = MutableLiveData<Int>()
    // --- 根据用户昵称查询 ID 的结果 ---
    // 变换 (Transformation)：当 _userNameQuery 的值改变时，自动调用 UseCase 去查询 ID
    private val _userNameQuery = MutableLiveData<String>()
    /**
     * switchMap reruns getUserIDUseCase for every name set through setSearchQuery and drops the
     * previous result source, so only the latest query reaches observers.
     */
    val userIdQueryLive: LiveData<Resource<UserIdBusinessModel>> =
        _userNameQuery.switchMap { userName ->
            getUserIDUseCase(userName)
        }
    // 2. 触发源：获取用户信息
    private val _get_userInfo = MutableLiveData<String>()
    /**
     * Private and not observed directly; it only runs because _resultLive adds it as a source, so
     * fetches start only while resultLive has an active observer.
     */
    private val getUserInfoLive: LiveData<Resource<UserInfoBusinessModel>> =
        _get_userInfo.switchMap { userId ->
            getUserInfoUseCase(userId)
        }
    // 3. 关注用户流程
    private val _followUser = MutableLiveData<User2>()
    /**
     * Observers of this stream see the raw follow result; resultLive is not updated from it here.
     */
    val followUserLive: LiveData<Resource<FollowBusinessModel>> =
        _followUser.switchMap { user ->
            followUseCase(user)
        }

    // 4. 取关用户流程
    private val _unFollowUser = MutableLiveData<User2>()
    val unFollowUserLive: LiveData<Resource<FollowBusinessModel>> =
        _unFollowUser.switchMap { user ->
            unFollowUseCase(user)
        }

    // 5. 拉黑用户流程
    private val _blockUser = MutableLiveData<Int>()
    /**
     * Like getUserInfoLive, this runs only through _resultLive, which also handles its Loading,
     * Success and Error states.
     */
    private val blockUserLive =
        _blockUser.switchMap { userId ->
            blockUserUseCase(userId)
        }

    // 6. 解除拉黑用户流程
    private val _unBlockUser = MutableLiveData<Int>()
    private val unBlockUserLive =
        _unBlockUser.switchMap { userId ->
            unBlockUserUseCase(userId)
        }
    /**
     * All profile state converges here, so every source below reads the current value before
     * writing a new one.
     */
    private val _resultLive = MediatorLiveData<Resource<UserInfoBusinessModel>>()
    val resultLive: LiveData<Resource<UserInfoBusinessModel>>
        get() = _resultLive
    private val _refreshing = MutableLiveData<Event<Boolean>>()
    val refreshingLive: LiveData<Event<Boolean>>
        get() = _refreshing
    private val _reloadProfile = MutableLiveData<Event<Unit?>>()
    val reloadProfileLive: LiveData<Event<Unit?>>
        get() = _reloadProfile
    private val _followSuccess = MutableLiveData<Event<Unit?>>()
    val followSuccessLive: LiveData<Event<Unit?>>
        get() = _followSuccess
    private val _blockSuccess = MutableLiveData<Event<Unit?>>()
    val blockSuccessLive: LiveData<Event<Unit?>>
        get() = _blockSuccess
    private val _unblockSuccess = MutableLiveData<Event<Unit?>>()
    val unblockSuccessLive: LiveData<Event<Unit?>>
        get() = _unblockSuccess
    private val _retry = MutableLiveData<Event<Unit?>>()
    val retryLive: LiveData<Event<Unit?>>
        get() = _retry

    private val _followLoading = MutableLiveData<Event<Boolean>>()
    val followLoadingLive: LiveData<Event<Boolean>>
        get() = _followLoading

    private val _error = MutableLiveData<Event<Throwable>>()
    val errorLive: LiveData<Event<Throwable>>
        get() = _error

    /**
     * Exposes the same MutableLiveData as _isSelected, so outside writes skip setSelected but
     * reach the same observers.
     */
    val isSelectedItem: MutableLiveData<Int> = _isSelected

    private val _shareEvent = MutableLiveData<Event<Unit?>>()
    val shareEventLive: LiveData<Event<Unit?>>
        get() = _shareEvent

    private val _scrollToTop = MutableLiveData<Event<Unit?>>()
    val scrollToTopLive: LiveData<Event<Unit?>>
        get() = _scrollToTop

    private val _tabPosition = MutableLiveData<Int>()
    /**
     * Typed as MutableLiveData, so callers can set the tab position directly as well as through
     * setTabPosition.
     */
    val tabPositionLive: MutableLiveData<Int>
        get() = _tabPosition

    private val _userEvent = MutableLiveData<Event<Unit?>>()
    val userEventLive: LiveData<Event<Unit?>>
        get() = _userEvent

    private val _profileEvent = MutableLiveData<Event<Unit?>>()
    val profileEventLive: MutableLiveData<Event<Unit?>>
        get() = _profileEvent

    private val _scrollTabHeaderEvent = MutableLiveData<Event<Boolean?>>()
    val scrollTabHeaderEvent: MutableLiveData<Event<Boolean?>>
        get() = _scrollTabHeaderEvent


    /**
     * Filled by initData from the preference use cases and left empty when those return no data.
     */
    var appRegion: String = ""
    var appLanguage: String = ""
    /**
     * Written by the coroutine started in init; read it only after loginFlagLoad completes.
     */
    var isUserLoggedIn: Boolean = false
    var isInitialized: Boolean = false
    private val loginFlagLoad: Job

    /**
     * The login flag is filled in asynchronously; initData waits for that coroutine before it
     * reads the flag.
     */
    init {
        // Kept as a Job so initData can join it; without that join the flag could still hold its
        // default false.
        loginFlagLoad = viewModelScope.launch {
            isUserLoggedIn = isUserLoginUseCase.invoke(Unit).dataOrDefault(false)
        }
        // On success the loaded profile becomes the result and refreshing stops; only the owner's
        // profile is sent on through updateUserProfile. Loading results are ignored here.
        _resultLive.addSource(getUserInfoLive) { result ->
            if (result is Success) {
                setRefreshing(false)
                // The data is asserted non-null, so a Success with null data throws here.
                _resultLive.value = Resource.success(result.data!!)
                val loginStatus = _userLoginStatus.value
                if (loginStatus != null && loginStatus.isSelf) {
                    updateUserProfile(result.data!!)
                }
            }
            if (result is Error) {
                setError(result.throwable)
                setRefreshing(false)
            }
        }
        // Ignored until a profile has been loaded. A profile for a different user only clears
        // refreshing; it never replaces the shown one.
        _resultLive.addSource(currentUserProfile) { profile ->
            val current = _resultLive.value
            if (current != null) {
                when (current) {
                    is Success -> {
                        _refreshing.value = Event(false)
                        if (current.data!!.userId == profile.userId) {
                            _resultLive.value = Resource.success(profile)
                        }
                    }

                    is Error -> {
                        _refreshing.value = Event(false)
                    }

                    else -> {}
                }
            }
        }
        // For the shown user, followerCount 10 becomes 9 on a block event, or takes the event's
        // count when given, else stays 10. A null isFollowing counts as following.
        _resultLive.addSource(followStatusOfUser) { event ->
            val current = _resultLive.value
            if (current is Success && event.userId == current.data!!.userId) {
                val updatedCount =
                    if (event.isBlock) current.data!!.followerCount - 1 else event.followerCount ?: current.data!!.followerCount
                _resultLive.value = Resource.success(
                    current.data!!.copy(
                        followerCount = updatedCount, isFollow = event.isFollowing ?: true
                    )
                )
            }
            // Applies only on the user's own profile when the following count differs. For
            // example, a count of 5 with a block event becomes 4; otherwise the event's count is
            // used, and a null count keeps 5.
            if (current is Success && current.data!!.isSelf && current.data!!.followingCount != event.followingCount) {
                val followingCount =
                    if (event.isBlock) current.data!!.followingCount - 1 else event.followingCount ?: current.data!!.followingCount
                _resultLive.value =
                    Resource.success(current.data!!.copy(followingCount = followingCount))
            }
        }
        // Loading and finished states drive followLoadingLive. A success marks the held profile as
        // blocked and posts it again.
        _resultLive.addSource(blockUserLive) { result ->
            val current = _resultLive.value
            when (result) {
                is Success -> {
                    setFollowLoading(false)
                    if (current is Success) {
                        val updated = current.data!!.apply { isBlock = true }
                        _resultLive.value = Resource.success(updated)

                        // The fourth argument is the follower count less one: 10 is sent as 9. The
                        // follow update is skipped when the profile was not followed.
                        if (updated.isFollow) {
                            updateFollowStatusOfUser(
                                FollowBusinessModel(
                                    true, updated.userId, false, updated.followerCount - 1, userName = updated.userName
                                )
                            )
                        }
                        // Sent whether or not the user was followed, so other block observers
                        // learn of the change.
                        updateBlockStatusOfUser(
                            FollowBusinessModel(
                                true, updated.userId, false, updated.followerCount - 1, userName = updated.userName
                            )
                        )
                    }
                }

                is Loading -> setFollowLoading(true)

                is Error -> {
                    setFollowLoading(false)
                    setError(result.throwable)
                }
            }
        }
        // Unblocking also clears isFollow, because a blocked user was unfollowed by the block. The
        // follower count is sent unchanged.
        _resultLive.addSource(unBlockUserLive) { result ->
            val current = _resultLive.value
            when (result) {
                is Loading -> setFollowLoading(true)
                is Success -> {
                    setFollowLoading(false)
                    if (current is Success) {
                        val updated = current.data!!.apply {
                            isBlock = false
                            isFollow = false
                        }
                        _resultLive.value = Resource.success(updated)
                        updateBlockStatusOfUser(
                            FollowBusinessModel(
                                false, updated.userId, false, updated.followerCount, userName = updated.userName
                            )
                        )
                    }
                }

                is Error -> {
                    setFollowLoading(false)
                    setError(result.throwable)
                }
            }
        }
    }


    /**
     * With isSignUp true this resolves the viewer and target ids; with false it only starts the
     * name lookup and leaves userLoginStatus unset.
     */
    fun initData(isSignUp: Boolean, userId: String, userName: String) {
        when(isSignUp) {
            true -> viewModelScope.launch {
                // Waits until the init coroutine has stored isUserLoggedIn before it is copied
                // into the status.
                loginFlagLoad.join()
                // A missing token becomes an empty string before the user id is extracted from it.
                val token = getCurrentUserAccessTokenUseCase.invoke(Unit).dataOrDefault("")
                val currentUserId = token.extractUserIdFromJwt().toString()
                // An empty userId means the viewer's own profile. For example, userId "" or userId
                // "42" with token id "42" both give true, and "7" gives false.
                val showProfile = userId.isEmpty() || currentUserId == userId

                appRegion = getAppRegionUseCase.invoke(Unit).dataOrDefault("")
                appLanguage = getAppLanguageUseCase.invoke(Unit).dataOrDefault("")

                // Falls back to the token's user id when no userId was passed, so the status
                // always carries a target id.
                _userLoginStatus.value = IsUserLogin(isUserLoggedIn, showProfile, userId.takeIf { it.isNotEmpty() } ?: currentUserId)
            }
            false-> setSearchQuery(userName)
        }
    }

    /**
     * Also called from the resultLive sources to stop the refresh indicator once a load ends.
     */
    fun setRefreshing(refreshing: Boolean) {
        _refreshing.value = Event(refreshing)
    }

    fun triggerReloadProfile() {
        _reloadProfile.value = Event(Unit)
    }

    fun triggerFollowSuccess() {
        _followSuccess.value = Event(Unit)
    }

    fun triggerBlockSuccess() {
        _blockSuccess.value = Event(Unit)
    }

    fun triggerUnblockSuccess() {
        _unblockSuccess.value = Event(Unit)
    }

    fun retryTrigger() {
        _retry.value = Event(Unit)
    }

    fun triggerShareEvent() {
        _shareEvent.value = Event(Unit)
    }

    fun triggerScrollToTop() {
        _scrollToTop.value = Event(Unit)
    }

    fun triggerUserEvent() {
        _userEvent.value = Event(Unit)
    }

    fun setScrollTabHeader(show: Boolean) {
        _scrollTabHeaderEvent.value = Event(show)
    }

    fun setSelected(index: Int) {
        _isSelected.value = index
    }

    fun setTabPosition(position: Int) {
        _tabPosition.value = position
    }

    /**
     * Setting the same id again still starts a new fetch, because switchMap runs for every value
     * set.
     */
    fun fetchUserInfo(userId: String) {
        _get_userInfo.value = userId
    }

    fun followUser(user: User2) {
        _followUser.value = user
    }

    fun unFollowUser(user: User2) {
        _unFollowUser.value = user
    }

    /**
     * The block result arrives through resultLive and followLoadingLive, not through a public
     * stream of its own.
     */
    fun blockUser(userId: Int) {
        _blockUser.value = userId
    }

    /**
     * Like blockUser, the outcome is seen only through resultLive, followLoadingLive and
     * errorLive.
     */
    fun unBlockUser(userId: Int) {
        _unBlockUser.value = userId
    }

    /**
     * Used both by callers and by the resultLive sources for failed fetch, block and unblock
     * results.
     */
    fun setError(error: Throwable) {
        _error.value = Event(error)
    }

    fun setFollowLoading(loading: Boolean) {
        _followLoading.value = Event(loading)
    }

    /**
     * True only when the given flag is set and the information badge has not yet been shown.
     */
    fun needsLogin(isUserLoggedIn: Boolean): Boolean {
        return isUserLoggedIn && !preferenceStorage.showedInformationBadge
    }

    /**
     * Feeds userIdQueryLive; it is called only from the non-sign-up branch of initData.
     */
    private fun setSearchQuery(query: String) {
        _userNameQuery.value = query
    }

}
