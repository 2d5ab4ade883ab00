/*
 * Immutable value carrying a tips id, a star count and a star flag, with equality and hashing over
 * all three.
 */
package app.viewmodel;

public final class TipsStarInfo {
    private final int tipsId;
    private final long starCount;
    private final boolean starFlag;

    public TipsStarInfo(int tipsId, long starCount, boolean starFlag) {
        this.tipsId = tipsId;
        this.starCount = starCount;
        this.starFlag = starFlag;
    }

    public final long getStarCount() {
        return starCount;
    }

    public final boolean getStarFlag() {
        return starFlag;
    }

    public final int getTipsId() {
        return tipsId;
    }

    /**
     * Returns false on the first differing field, checking id, then count, then flag. Anything not
     * a TipsStarInfo, null included, is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TipsStarInfo)) {
            return false;
        } else {
            TipsStarInfo info = (TipsStarInfo)other;
            if (this.tipsId != info.tipsId) {
                return false;
            } else if (this.starCount != info.starCount) {
                return false;
            } else {
                return this.starFlag == info.starFlag;
            }
        }
    }

    /**
     * Hashes each field and combines them with factor 31, matching equals. Example: id 2, count
     * 10, flag false go 2, then 72, then 72*31+1237 = 3469.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.tipsId);
        result = result * 31 + Long.hashCode(this.starCount);
        return result * 31 + Boolean.hashCode(this.starFlag);
    }

    @Override
    public String toString() {
        return "TipsStarInfo(tipsId=" + this.tipsId + ", starCount=" + this.starCount + ", starFlag=" + this.starFlag + ")";
    }
}
