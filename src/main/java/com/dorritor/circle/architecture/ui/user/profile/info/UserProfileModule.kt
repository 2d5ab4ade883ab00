/*
 * Registers the user-profile screens with Dagger. Each @Binds @IntoMap method puts a ViewModel
 * implementation into a multibound map, keyed by the class given to ViewModelKey. Each
 * @ContributesAndroidInjector method generates a fragment-scoped subcomponent, so that fragment
 * can be injected. Nothing here ties a fragment to a ViewModel: the two kinds of method are
 * declared independently, and their order in the class has no effect. Only return types, parameter
 * types and keys shape the wiring, never the method names.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFromLocalViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixImageFromLocalFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixViewModel
import com.dorritor.circle.architecture.ui.user.profile.addbio.UserProfileAddBioFragment
import com.dorritor.circle.architecture.ui.user.profile.addbio.UserProfileAddBioViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetFragment
import com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesOutfitsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesTipsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesTipsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowersFragment
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowingFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.OutfitsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.OutfitsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.TipsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.TipsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.saves.EcWishListFragment
import com.dorritor.circle.architecture.ui.user.profile.info.saves.EcWishListViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.saves.PinnedFragment
import com.dorritor.circle.architecture.ui.user.profile.info.saves.PinnedViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.saves.SaveHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.saves.SaveHomeViewModel
import com.dorritor.circle.ui.usertab.container.UserContainerFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class UserProfileModule {
    @ViewModelKey(UserProfileViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindUserProfileViewModel(viewModel: UserProfileViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeUserProfileFragment(): UserProfileFragment

    /**
     * UserContainerFragment sits in another package but is injected through this module, and no
     * ViewModel is bound for it here.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeUserContainerFragment(): UserContainerFragment

    /**
     * The ClosetSolmeRix fragments come from the tag-detail package, and the ViewModels with
     * matching names are bound further down.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeClosetSolmeRixImageFromLocalFragment(): ClosetSolmeRixImageFromLocalFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeClosetSolmeRixFragment(): ClosetSolmeRixFragment

    //Post of User
    @ViewModelKey(OutfitsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindOutfitsViewModel(viewModel: OutfitsViewModel): ViewModel

    /**
     * OutfitsFragment gets its own injector, separate from the OutfitsViewModel map entry declared
     * just above.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeOutfitsFragment(): OutfitsFragment

    /**
     * Keyed by TipsViewModel::class, so any lookup by that class receives this binding.
     */
    @ViewModelKey(TipsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindTipsViewModel(viewModel: TipsViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTipsFragment(): TipsFragment

    /**
     * Binds PinnedViewModel under its own class key; the name bindSavesViewModel has no effect on
     * lookup.
     */
    @ViewModelKey(PinnedViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSavesViewModel(viewModel: PinnedViewModel): ViewModel

    /**
     * The return type PinnedFragment, not the method name, decides which fragment this injector
     * serves.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSavesFragment(): PinnedFragment

    //Follow
    @ViewModelKey(FollowViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindFollowViewModelViewModel(viewModel: FollowViewModel): ViewModel

    /**
     * FollowersFragment and FollowingFragment each get their own injector, while FollowViewModel
     * is the only ViewModel bound in this group.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeFollowerFragment(): FollowersFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeFollowingFragment(): FollowingFragment

    /**
     * The EcWishList injector is declared before its ViewModel binding; Dagger does not depend on
     * that order.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeEcWishListFragment(): EcWishListFragment

    @ViewModelKey(EcWishListViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindEcWishListViewModel(viewModel: EcWishListViewModel): ViewModel

    /**
     * Keyed by ClosetViewModel::class, which is distinct from both ClosetSolmeRix ViewModel keys
     * further down.
     */
    @ViewModelKey(ClosetViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindClosetViewModel(viewModel: ClosetViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeClosetFragment(): ClosetFragment

    //Favorites
    @ViewModelKey(FavoritesViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindFavoritesViewModel(viewModel: FavoritesViewModel): ViewModel

    /**
     * Generates the injector for FavoritesOutfitsFragment; FavoritesViewModel is bound separately
     * just above.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeFavoritesFragment(): FavoritesOutfitsFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeFavoritesTipsFragment(): FavoritesTipsFragment

    /**
     * Keyed by FavoritesTipsViewModel::class, so it sits in the map beside FavoritesViewModel
     * without conflict.
     */
    @ViewModelKey(FavoritesTipsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindFavoritesTipsViewModel(viewModel: FavoritesTipsViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeFavoritesHomeFragment(): ProfileFavoritesHomeFragment

    /**
     * Keyed by ProfileFavoritesHomeViewModel::class; the repeated word in the method name does not
     * matter.
     */
    @ViewModelKey(ProfileFavoritesHomeViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindFavoritesFavoritesHomeViewModel(viewModel: ProfileFavoritesHomeViewModel): ViewModel

    /**
     * The two ClosetSolmeRix ViewModels get distinct keys even though their fragments share a
     * package.
     */
    @ViewModelKey(ClosetSolmeRixViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindClosetSolmeRixViewModel(viewModel: ClosetSolmeRixViewModel): ViewModel

    @ViewModelKey(ClosetSolmeRixFromLocalViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindClosetSolmeRixFromLocalViewModel(viewModel: ClosetSolmeRixFromLocalViewModel): ViewModel

    /**
     * Generates the injector for UserProfileAddBioFragment from the addbio package.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeUserProfileAddBioFragment(): UserProfileAddBioFragment

    @ViewModelKey(UserProfileAddBioViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindUserProfileAddBioViewModel(uerProfileAddBioViewModel: UserProfileAddBioViewModel): ViewModel

    /**
     * Generates the injector for ProfilePostHomeFragment; its ViewModel is bound next under its
     * own class key.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePostHomeFragment(): ProfilePostHomeFragment

    @ViewModelKey(ProfilePostHomeViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindPostHomeViewModel(viewModel: ProfilePostHomeViewModel): ViewModel

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSaveHomeFragment(): SaveHomeFragment

    @ViewModelKey(SaveHomeViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSaveHomeViewModel(viewModel: SaveHomeViewModel): ViewModel
}
