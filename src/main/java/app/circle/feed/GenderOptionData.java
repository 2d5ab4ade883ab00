/*
 * Immutable value pairing an int select value and an int option string with a checked flag.
 * Equality and hashing cover all three fields, so two options match only when every field is
 * equal.
 */
package app.circle.feed;

public final class GenderOptionData {
    private final int selectValue;
    private final int optionString;
    private final boolean isChecked;

    public GenderOptionData(int selectValue, int optionString, boolean isChecked) {
        this.selectValue = selectValue;
        this.optionString = optionString;
        this.isChecked = isChecked;
    }

    public final int getOptionString() {
        return this.optionString;
    }

    public final int getSelectValue() {
        return this.selectValue;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Any other type, including null, returns false.
        // Otherwise the first field that differs returns false.
        if (this != o) {
            if (o instanceof GenderOptionData) {
                GenderOptionData other = (GenderOptionData)o;
                if (this.selectValue != other.selectValue) {
                    return false;
                }

                if (this.optionString != other.optionString) {
                    return false;
                }

                if (this.isChecked != other.isChecked) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Folds the fields with the multiplier 31. For example, select value 1, option string 2
        // and checked true give (1*31+2)*31+1231 = 2254.
        return (Integer.hashCode(this.selectValue) * 31 + Integer.hashCode(this.optionString)) * 31 + Boolean.hashCode(this.isChecked);
    }

    @Override
    public String toString() {
        return "OptionRadioData(selectValue=" + this.selectValue + ", optionString=" + this.optionString + ", isChecked=" + this.isChecked + ')';
    }
}
