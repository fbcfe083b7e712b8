package com.belmerex.asset;

/**
 * The fields PlayerSorter sorts by, in the order of its compareByField cases.
 */
public enum SortField {
    NAME, TAG, TIMESTAMP, RANK, SLOT
}
