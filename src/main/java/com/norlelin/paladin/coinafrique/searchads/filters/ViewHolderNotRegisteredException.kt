/*
 * Exception for a missing ViewHolder; its message names the item class and shows an example
 * addViewHolder registration. A null class name is printed as "null".
 */
package com.norlelin.paladin.coinafrique.searchads.filters

class ViewHolderNotRegisteredException(itemClassName: String?) : Exception("There is no any ViewHolder for $itemClassName::class. Use addViewHolder()" +
        " to register ViewHolder factory. For example: addViewHolder(User::class, R.layout.viewholder_user, { UserViewHolder(it) }) ")
