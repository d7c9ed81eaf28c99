/*
 * Field-less Ad subclass that NoResultViewHolder binds as an empty-results row.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad

class NoResult : Ad()
