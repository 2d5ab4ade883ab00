/*
 * Maps each controller interface in this package to one concrete class and creates a new object on
 * every call, keeping no state between calls. The providers reach their controllers through these
 * static methods.
 */
package app.viewmodel;

public final class ViewModelFactory {
    /**
     * This is the only possible instance, since the constructor is private, and the static create
     * methods do not use it.
     */
    public static final ViewModelFactory instance = new ViewModelFactory();

    private ViewModelFactory() {
    }

    public static final ClosetController createClosetViewModel() {
        return new OutfitDeleteEvents();
    }

    public static final OptionController createOptionViewModel() {
        return new ForYouOptionEvents();
    }

    public static final PinController createPinViewModel() {
        return new ClosetUpdateEvents();
    }

    public static final SettingsController createSettingsViewModel() {
        return new SettingsViewModel();
    }

    public static final ToggleEvents createToggleViewModel() {
        return new ToggleEventsImpl();
    }

    public static final TipsController createTipsViewModel() {
        return new OutfitUpdateEvents();
    }

    public static final TipsStarController createTipsStarViewModel() {
        return new TipsStarInfoHolder();
    }

    public static final UserProfileController createProfileViewModel() {
        return new FollowStateHolder();
    }

}
