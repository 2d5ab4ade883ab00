/*
 * Immutable value holding an item id, a star count and a star flag, compared and hashed over all
 * three.
 */
package app.viewmodel;

public final class ItemPinInfo {
    private final int idPfItem;
    private final long starCount;
    private final boolean starFlag;

    public ItemPinInfo(int idPfItem, long starCount, boolean starFlag) {
        this.idPfItem = idPfItem;
        this.starCount = starCount;
        this.starFlag = starFlag;
    }

    public final int getIdPfItem() {
        return this.idPfItem;
    }

    public final long getStarCount() {
        return this.starCount;
    }

    public final boolean getStarFlag() {
        return this.starFlag;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Any object
     * that is not an ItemPinInfo, null included, is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemPinInfo)) {
            return false;
        } else {
            ItemPinInfo info = (ItemPinInfo)other;
            if (this.idPfItem != info.idPfItem) {
                return false;
            } else if (this.starCount != info.starCount) {
                return false;
            } else {
                return this.starFlag == info.starFlag;
            }
        }
    }

    /**
     * Combines the three field hashes with factor 31, matching equals. Example: id 7, count 3,
     * flag true go 7, then 7*31+3 = 220, then 220*31+1231 = 8051.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.idPfItem);
        result = result * 31 + Long.hashCode(this.starCount);
        return result * 31 + Boolean.hashCode(this.starFlag);
    }

    @Override
    public String toString() {
        return "ItemPinInfo(idPfItem=" + this.idPfItem + ", starCount=" + this.starCount + ", starFlag=" + this.starFlag + ")";
    }
}
