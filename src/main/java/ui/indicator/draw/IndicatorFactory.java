/*
 * Picks the drawer from the config's indicator type: 2 gives RectIndicator, 4 gives
 * RoundRectIndicator, and any other value gives DotIndicator.
 */
package ui.indicator.draw;

import indicator.IndicatorConfig;

abstract class IndicatorFactory {

    static Indicator create(IndicatorConfig config) {
        switch (config.getIndicatorType()) {
            default:
                return new DotIndicator(config);
            case 2:
                return new RectIndicator(config);
            case 4:
                return new RoundRectIndicator(config);
        }
    }
}
