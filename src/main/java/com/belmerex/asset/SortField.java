package com.belmerex.asset;

/**
 * The fields PlayerSorter sorts by.
 */
public enum SortField {
    NAME, TAG, TIMESTAMP, RANK, SLOT
}
