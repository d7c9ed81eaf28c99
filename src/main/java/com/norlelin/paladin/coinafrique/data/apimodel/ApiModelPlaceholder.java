package com.norlelin.paladin.coinafrique.data.apimodel;

/**
 * Empty class of the API model package.
 */

public final class ApiModelPlaceholder {
}
