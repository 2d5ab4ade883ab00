/*
 * Flag masks as singletons: CombinedFlags computes its mask once from ModifierMasks.DEFAULT, and
 * EmptyFlags reports 0. toString prints the subclass's simple name.
 */
package util.flags;

public abstract class ModifierFlags {
    public abstract int getMask();

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public static final class CombinedFlags extends ModifierFlags {
        public static final CombinedFlags instance = new CombinedFlags();
        private static final int mask;

        static {
            final ModifierMasks.Masks masks = ModifierMasks.DEFAULT;
            int flagsA = masks.flagsA();
            int flagsC = masks.flagsC();
            // Keeps the bits of flagsA that are in neither flagsB nor flagsC. For example, flagsA
            // 0b1111, flagsB 0b0001 and flagsC 0b0100 give 0b1010.
            mask = ~ (masks.flagsB()
                    | flagsC)
                    & flagsA;
        }

        private CombinedFlags() {
        }

        @Override
        public int getMask() {
            return mask;
        }
    }

    public static final class EmptyFlags extends ModifierFlags {
        public static final EmptyFlags instance = new EmptyFlags();

        private EmptyFlags() {
        }

        @Override
        public int getMask() {
            return 0;
        }
    }
}
