/*
 * Defines the fixed set of account kinds, each with a numeric local value and a string type code,
 * and groups them under a coarser parent kind reported both as a string and as a number. Every
 * constant except UN_KNOWN overrides the two parent methods, and UN_KNOWN inherits the open
 * defaults. The codes and parent constants come from the top-level constants in AccountTypeKt,
 * whose lookups turn a stored string or number back into a constant. All regional UNIQLO and GU
 * accounts share one UNIQLO parent, while INSTAGRAM, TWITTER and PLST each have their own.
 */
package com.dorritor.circle.data.model

/**
 * value is the number that getAccountTypeByLocalValue matches, and type is the string that
 * getAccountTypeByString matches. Both must stay unique across constants, because each lookup
 * returns the first matching when branch, so a repeated key would make later constants
 * unreachable.
 */
enum class AccountType(val value: Int, val type: String) {
    /**
     * INSTAGRAM's type and parent type have the same text. Its parent value 2 differs from its own
     * value 1 because parent values are numbered separately, from 1 to 4.
     */
    INSTAGRAM(1, ACCOUNT_INSTAGRAM) {
        override fun accountParentType(): String {
            return PARENT_TYPE_INSTAGRAM
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_INSTAGRAM_VALUE
        }
    },

    /**
     * Each regional UNIQLO constant repeats this pair of overrides, so all of them report
     * PARENT_TYPE_UNIQLO and parent value 1. A new region without these overrides would fall back
     * to the unknown parent.
     */
    UNIQLO_US(2, ACCOUNT_UQ_US) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_JP(3, ACCOUNT_UQ_JP) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_GB(4, ACCOUNT_UQ_GB) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_FR(5, ACCOUNT_UQ_FR) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_IT(6, ACCOUNT_UQ_IT) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_DE(7, ACCOUNT_UQ_DE) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_ES(8, ACCOUNT_UQ_ES) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_DK(9, ACCOUNT_UQ_DK) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_SE(10, ACCOUNT_UQ_SE) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_TH(11, ACCOUNT_UQ_TH) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_PH(12, ACCOUNT_UQ_PH) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_SG(13, ACCOUNT_UQ_SG) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_MY(14, ACCOUNT_UQ_MY) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },

    /**
     * TWITTER sits among the UNIQLO regions by value (15) but has its own parent,
     * PARENT_TYPE_TWITTER, with parent value 3.
     */
    TWITTER(15, ACCOUNT_TWITTER) {
        override fun accountParentType(): String {
            return PARENT_TYPE_TWITTER
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_TWITTER_VALUE
        }
    },

    /**
     * PLST's type code has the same text as its parent type string, and its parent value is 4.
     */
    PLST(16, ACCOUNT_UQ_PLST) {
        override fun accountParentType(): String {
            return PARENT_TYPE_PLST
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_PLST_VALUE
        }
    },

    UNIQLO_CA(17, ACCOUNT_UQ_CA) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_AU(18, ACCOUNT_UQ_AU) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_TW(19, ACCOUNT_UQ_TW) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    /**
     * GU_TW, like GU_US and GU_HK, reports the UNIQLO parent even though its type code is a
     * separate GU code, so grouping by parent treats GU and UNIQLO accounts alike.
     */
    GU_TW(20, ACCOUNT_GU_TW) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_ID(21, ACCOUNT_UQ_ID) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_IN(22, ACCOUNT_UQ_IN) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_VN(23, ACCOUNT_UQ_VN) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_KR(24, ACCOUNT_UQ_KR) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    /**
     * GU_US has value 27 but is declared before UNIQLO_HK (25) and GU_HK (26), so ordinal order
     * does not follow value order. Persist and compare value, not ordinal or position in values().
     */
    GU_US(27, ACCOUNT_GU_US) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    UNIQLO_HK(25, ACCOUNT_UQ_HK) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    GU_HK(26, ACCOUNT_GU_HK) {
        override fun accountParentType(): String {
            return PARENT_TYPE_UNIQLO
        }

        override fun accountParentTypeValue(): Int {
            return PARENT_TYPE_UNIQLO_VALUE
        }
    },
    /**
     * UN_KNOWN is what both enum lookups return for unmatched input. It overrides nothing, so it
     * gets the open defaults below.
     */
    UN_KNOWN(-1, TYPE_UN_KNOWN);

    /**
     * Only UN_KNOWN reaches this default, which returns TYPE_UN_KNOWN, the same code as UN_KNOWN's
     * own type.
     */
    open fun accountParentType(): String {
        return TYPE_UN_KNOWN
    }

    /**
     * Reuses UN_KNOWN.value, so an unknown account reports -1 for both its own value and its
     * parent value.
     */
    open fun accountParentTypeValue(): Int {
        return UN_KNOWN.value
    }
}
