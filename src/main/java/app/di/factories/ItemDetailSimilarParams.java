/*
 * Immutable value of three ints with field-by-field equality, a matching hash and a readable
 * string form.
 */
package app.di.factories;

public final class ItemDetailSimilarParams {
    private final int id;
    private final int page;
    private final int resultLimit;

    /**
     * The constructor takes resultLimit before page, while the field and getter order lists page
     * first, so callers must follow the constructor's order: id, resultLimit, page.
     */
    public ItemDetailSimilarParams(int id, int resultLimit, int page) {
        this.id = id;
        this.page = page;
        this.resultLimit = resultLimit;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getResultLimit() {
        return this.resultLimit;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type returns false; otherwise all three
        // fields must match.
        if (this != other) {
            if (other instanceof app.di.factories.ItemDetailSimilarParams) {
                app.di.factories.ItemDetailSimilarParams params = (app.di.factories.ItemDetailSimilarParams)other;
                if (this.id != params.id) {
                    return false;
                }

                if (this.resultLimit != params.resultLimit) {
                    return false;
                }

                if (this.page != params.page) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is (id*31 + resultLimit)*31 +
        // page; for id=1, resultLimit=20, page=2 that is (31+20)*31+2 = 1583, and large values
        // wrap on int overflow.
        int result = Integer.hashCode(this.id) * 31;
        result = (result + Integer.hashCode(this.resultLimit)) * 31;
        return result + Integer.hashCode(this.page);
    }

    @Override
    public String toString() {
        return "ItemDetailSimilarParams(id=" + this.id + ", resultLimit=" + this.resultLimit + ", page=" + this.page + ")";
    }
}
