/*
 * Plain enum telling three category scopes apart; it carries no fields or behavior.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

enum class CategoryScope {
    NORMAL, IMMO, CARS;


}
