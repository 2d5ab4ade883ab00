/*
 * Holds a binary version as an int array, with the first three entries read as major, minor and
 * patch (-1 when absent) and the rest kept as extra numbers. isAtLeast and isAtMost compare only
 * major, minor and patch, in that order. equals and hashCode also take in the runtime class and
 * the extra numbers. isCompatibleWith lets subclasses check against their own version.
 */
package app.metadata


/**
 * メジャー、マイナー、パッチの番号と、それに続く追加の番号からなるバイナリバージョンの表現。
 */
public abstract class BinaryVersion(vararg numbers: Int) {
    private val numbers: IntArray = numbers

    /**
     * バイナリファイルのメジャー番号
     */
    public val major: Int

    /**
     * バイナリファイルのマイナー番号
     */
    public val minor: Int

    /**
     * バイナリファイルのパッチ番号
     */
    public val patch: Int

    /**
     * Entries from index 3 on become the extras, so 1.2.3.4.5 gives [4, 5]. More than 1024 entries
     * throws while the object is being built.
     */
    private val extraNumbers: List<Int> = if (this.numbers.size > 3) {
        if (this.numbers.size > 1024) {
            throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${this.numbers.size}.")
        }

        this.numbers.asList().subList(3, this.numbers.size).toList()
    } else {
        listOf()
    }

    /**
     * Missing positions fall back to -1, so a version built from just 1 has minor and patch of -1.
     */
    init {
        this.major = this.numbers.getOrNull(0) ?: -1
        this.minor = this.numbers.getOrNull(1) ?: -1
        this.patch = this.numbers.getOrNull(2) ?: -1
    }

    /**
     * 与えられたバージョン(major, minor, patch)に対して、呼び出しがバージョンよりも新しいか等しい場合は`true`を返す。
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        // Decides at the first field that differs. For example, 1.4.0 against (1, 3, 9) returns
        // true at the minor check, and a full tie passes the patch >= test.
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        if (this.patch >= patch) return true

        return false
    }

    /**
     * 指定のバージョンに対して、呼び出しがバージョンと同じか新しい場合は「true」を返す。
     */
    public fun isAtLeast(version: BinaryVersion) = isAtLeast(version.major, version.minor, version.patch)

    /**
     * 与えられたバージョン(major, minor, patch)に対して、呼び出しがバージョンと同じか古い場合は`true`を返す。
     */
    public fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major < major) return true
        if (this.major > major) return false

        if (this.minor < minor) return true
        if (this.minor > minor) return false

        if (this.patch <= patch) return true

        return false
    }

    /**
     * Two versions with the same numbers but different subclasses are never equal.
     */
    override fun equals(other: Any?) =
            other != null && this.javaClass == other.javaClass &&
            major == (other as BinaryVersion).major &&
            minor == other.minor &&
            patch == other.patch &&
            extraNumbers == other.extraNumbers

    /**
     * Version 0 needs an exact minor match, so 0.3 against 0.4 is false. Otherwise majors must
     * match and this minor may not exceed ours, so 1.3 against 1.5 is true.
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean =
            when {
                major == 0 ->
                    ourVersion.major == 0 && minor == ourVersion.minor
                else ->
                    major == ourVersion.major && minor <= ourVersion.minor
            }

    /**
     * Returns the stored array itself, not a copy.
     */
    public fun getNumbers(): IntArray {
        return numbers
    }

    /**
     * Mixes the same fields equals compares, so equal versions hash alike.
     */
    override fun hashCode(): Int {
        var result = major
        result += (31 * result) + minor
        result += (31 * result) + patch
        result += (31 * result) + extraNumbers.hashCode()
        return result
    }

    /**
     * Prints numbers up to the first -1, so [1, -1, 5] gives "1", and an array starting with -1 or
     * an empty one gives "unknown".
     */
    override fun toString() = getNumbers().takeWhile { it != -1 }.let {
        when {
            it.isEmpty() -> "unknown"
            else -> it.joinToString(separator = ".")
        }
    }

    public companion object
}
