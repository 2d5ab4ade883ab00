package location;

import android.location.Location;
import com.google.android.gms.location.LocationSettingsResult;
import io.reactivex.Single;

/**
 * The device location source that {@link LocationProvider} implements: the current location and
 * the state of the location settings.
 */
public interface CacheStorage {
    Single<Location> getCurrentLocation();

    Single<LocationSettingsResult> getLocationSetting();
}
