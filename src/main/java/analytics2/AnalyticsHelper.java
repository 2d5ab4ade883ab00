/*
 * Declares the analytics contract: setters for attribution and session values such as campaign,
 * source, medium, language and user id, an opt-out switch, flush, and track for interactions. The
 * nested Companion adds track$default, which fills in an omitted flag and then delegates to the
 * implementation's track.
 */
package analytics2;

import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction;

public interface AnalyticsHelper {
    abstract void flush();

    abstract void setAppVersion(String value);

    abstract void setCampaign(String value);

    abstract void setContent(String value);

    abstract void setLanguage(String value);

    abstract void setMedium(String value);

    abstract void setOptedOut(boolean value);

    abstract void setScreenName(String value);

    abstract void setSource(String value);

    abstract void setTerm(String value);

    abstract void setUserId(String value);

    abstract void setUserProperty(String value);

    abstract void track(BaseInteraction event, boolean flag);

    public abstract class Companion {
        public static void track$default(AnalyticsHelper analyticsHelper, BaseInteraction event, boolean flag, int mask, Object handler) {
            // A non-null handler marks a super call, which this helper does not support, so it
            // throws before anything is tracked.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: track");
            }
            // Bit 2 of mask means the flag argument was left out, so the flag falls back to false;
            // for example, mask 2 with flag true still calls track(event, false).
            if ((mask & 2) != 0x0) {
                flag = false;
            }
            analyticsHelper.track(event, flag);
        }
    }
}
